package com.qualevia.future.tree;

import android.content.Context;
import android.view.View;

/**
 * The section node at the top of a knowledge tree. The row around the tree already names the
 * section (tv_section), so the node itself shows nothing; it only holds the chapters.
 */
public class ProfileNodeBinder extends com.unnamed.b.atv.model.TreeNode.BaseNodeViewHolder<TreeNode> {

    public ProfileNodeBinder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(com.unnamed.b.atv.model.TreeNode node, TreeNode value) {
        return new View(context);
    }
}
