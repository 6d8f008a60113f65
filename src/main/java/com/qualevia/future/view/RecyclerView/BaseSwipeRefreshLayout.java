/*
 * A SwipeRefreshLayout that applies a fixed four-step colour cycle and sets the spinner's resting
 * position to 24dp from the top, with the same setup from both constructors.
 */
package com.qualevia.future.view.RecyclerView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class BaseSwipeRefreshLayout extends SwipeRefreshLayout {

    public BaseSwipeRefreshLayout(Context context) {
        super(context);
        init();
    }

    public BaseSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {

        setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_blue_bright);
        // The 24dp end offset is converted to pixels with the display density and truncated, for
        // example 72 at density 3; the start is 0 and scaling is off.
        setProgressViewOffset(false, 0, ((Float) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                        getResources().getDisplayMetrics())).intValue());

    }
}
