/*
 * A RelativeLayout that measures as a square: the width spec is passed for both dimensions, so the
 * height follows the width.
 */
package com.qualevia.future.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 正方形
 */

public class SquareRelativeLayout extends RelativeLayout {


    public SquareRelativeLayout(Context context) {
        super(context);

    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: EXACTLY 300 for the width yields 300 for the height too, whatever height was
        // asked for.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
