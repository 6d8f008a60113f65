package com.qualevia.future.tree;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.qualevia.future.R;

/**
 * A knowledge point under a chapter (its value is the name). The style is the point's place among
 * its siblings, which draws the tree's branch before it: "0" first and "3" middle continue the
 * branch, "1" last of several and "2" the only one end it.
 */
public class SelectableItemBinder extends com.unnamed.b.atv.model.TreeNode.BaseNodeViewHolder<String> {
    private final String style;

    public SelectableItemBinder(Context context, String style) {
        super(context);
        this.style = style;
    }

    @Override
    public View createNodeView(com.unnamed.b.atv.model.TreeNode node, String value) {
        TextView textView = new TextView(context);
        textView.setText(("1".equals(style) || "2".equals(style) ? "└─ " : "├─ ") + value);
        textView.setTextColor(context.getResources().getColor(R.color.discuss_all_color));
        int padding = context.getResources().getDimensionPixelSize(R.dimen.d8);
        textView.setPadding(padding * 3, padding, padding, padding);
        return textView;
    }
}
