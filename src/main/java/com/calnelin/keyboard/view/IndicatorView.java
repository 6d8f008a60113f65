/*
 * Row of page dots: setIndicatorCount rebuilds the row with one ImageView per page and the first
 * highlighted, and selectDot moves the highlight. The two drawables are loaded once and shared by
 * every dot. The dots list is kept in the same order as the child views, so setIndicatorCount must
 * run before selectDot.
 */
package com.calnelin.keyboard.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.calnelin.keyboard.DimenIds;
import com.calnelin.keyboard.DrawableIds;

import java.util.ArrayList;

public class IndicatorView extends LinearLayout {
    private Context context;
    private Drawable selectedDrawable;
    private Drawable normalDrawable;
    private ArrayList<ImageView> dots = new ArrayList<ImageView>();
    private int dotMargin = 0;

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        setOrientation(LinearLayout.HORIZONTAL);

        selectedDrawable = ContextCompat.getDrawable(this.context, DrawableIds.indicator_point_select);
        normalDrawable = ContextCompat.getDrawable(this.context, DrawableIds.indicator_point_normal);
        dotMargin = getResources().getDimensionPixelSize(DimenIds.indicator_margin);
    }

    /**
     * Every dot is reset before one is highlighted, so exactly one shows as selected; an index
     * outside 0 to count - 1 throws from the list.
     */
    public void selectDot(int i) {
        for (ImageView dot : dots) {
            dot.setImageDrawable(normalDrawable);
        }
        dots.get(i).setImageDrawable(selectedDrawable);
    }

    public void setIndicatorCount(int dotCount) {
        // Clearing both the list and the child views first lets the count change repeatedly
        // without leftover dots.
        dots.clear();
        removeAllViews();
        for (int i = 0; i < dotCount; ++i) {
            ImageView dot = null;
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Each dot gets indicator_margin on its left and right, so neighbouring dots sit two
            // margins apart.
            params.setMargins(dotMargin, 0, dotMargin, 0);
            dot = new ImageView(context);
            if (i == 0) {
                dot.setImageDrawable(selectedDrawable);
                addView(dot, params);
            } else {
                dot.setImageDrawable(normalDrawable);
                addView(dot, params);
            }
            dots.add(dot);
        }
    }
}
