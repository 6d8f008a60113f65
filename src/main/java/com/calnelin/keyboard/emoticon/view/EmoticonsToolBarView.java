package com.calnelin.keyboard.emoticon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calnelin.keyboard.DimenIds;
import com.calnelin.keyboard.model.EmoticonSet;
import com.calnelin.keyboard.util.AssetDrawableLoader;

import java.util.List;

/**
 * A row of tool buttons, one per emoticon set in the order of EmoticonsPageView, each showing the
 * set's icon. The selected button gets a darker background.
 */
public class EmoticonsToolBarView extends HorizontalScrollView {

    private static final int SELECTED_COLOR = 0xFFCCCCCC;

    private final LinearLayout toolButtons;
    private ToolBarItemClickListener itemClickListener;

    public EmoticonsToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        toolButtons = new LinearLayout(context);
        addView(toolButtons);
        int size = getResources().getDimensionPixelSize(DimenIds.bar_height);
        List<EmoticonSet> sets = EmoticonsPageView.loadSets(context);
        for (int i = 0; i < sets.size(); i++) {
            final int position = i;
            ImageView button = new ImageView(context);
            button.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            button.setImageDrawable(AssetDrawableLoader.getInstance(context).loadDrawable(sets.get(i).getIconUri()));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setToolBtnSelect(position);
                    if (itemClickListener != null) {
                        itemClickListener.onToolBarItemClick(position);
                    }
                }
            });
            toolButtons.addView(button, new LinearLayout.LayoutParams(size, size));
        }
        setToolBtnSelect(0);
    }

    public void setOnToolBarItemClickListener(ToolBarItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setToolBtnSelect(int position) {
        for (int i = 0; i < toolButtons.getChildCount(); i++) {
            toolButtons.getChildAt(i).setBackgroundColor(i == position ? SELECTED_COLOR : 0);
        }
    }

    public interface ToolBarItemClickListener {
        void onToolBarItemClick(int position);
    }
}
