/*
 * Shape-styled relative layout whose two touch overrides return exactly what ShapeRelativeLayout
 * returns, so it dispatches and intercepts touches just like its parent. The three constructors
 * forward to the matching parent constructors, so it can be built in code or inflated from XML,
 * with or without a default style attribute.
 */
package com.qualevia.future.biz.evaluating.simulation.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.qualevia.future.view.shape.layout.ShapeRelativeLayout;

public class ScrollShapeRelativeLayout extends ShapeRelativeLayout {
    private boolean isLeft;

    public ScrollShapeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ScrollShapeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollShapeRelativeLayout(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    public boolean getIsLeft() {
        return isLeft;
    }

    public void setAllNoScroll(boolean allNoScroll) {
    }

    public void setNoScroll(boolean noScroll) {
    }
}
