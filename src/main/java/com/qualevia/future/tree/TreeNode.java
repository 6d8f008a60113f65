package com.qualevia.future.tree;

/**
 * The value of a section or chapter node of a knowledge tree: an icon (a string resource whose
 * text is the icon) and the node's name.
 */
public class TreeNode {
    public final int iconRes;
    public final String text;

    public TreeNode(int iconRes, String text) {
        this.iconRes = iconRes;
        this.text = text;
    }
}
