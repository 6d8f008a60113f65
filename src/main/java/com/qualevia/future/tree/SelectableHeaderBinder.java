package com.qualevia.future.tree;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.qualevia.future.R;

/**
 * A chapter node: its icon and name, with a mark that tells whether its knowledge points are
 * shown (a tap on the chapter opens or closes it).
 */
public class SelectableHeaderBinder extends com.unnamed.b.atv.model.TreeNode.BaseNodeViewHolder<TreeNode> {
    private TextView textView;
    private TreeNode value;

    public SelectableHeaderBinder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(com.unnamed.b.atv.model.TreeNode node, TreeNode value) {
        this.value = value;
        textView = new TextView(context);
        textView.setTextColor(context.getResources().getColor(R.color.discuss_all_color));
        textView.setTextSize(16);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.d8);
        textView.setPadding(padding, padding, padding, padding);
        toggle(node.isExpanded());
        return textView;
    }

    @Override
    public void toggle(boolean active) {
        textView.setText((active ? "▾ " : "▸ ") + context.getString(value.iconRes) + " " + value.text);
    }
}
