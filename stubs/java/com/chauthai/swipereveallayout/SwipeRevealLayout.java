package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Stand-in for SwipeRevealLayout (com.chauthai.swipereveallayout, not served): a row whose main
 * view (the second child) slides left under the finger to reveal the view behind it (the first
 * child, at the right edge). Let go past half of the hidden view's width, the row opens; else it
 * closes.
 */
public class SwipeRevealLayout extends ViewGroup {

    public interface SwipeListener {
        void onClosed(SwipeRevealLayout view);

        void onOpened(SwipeRevealLayout view);

        void onSlide(SwipeRevealLayout view, float slideOffset);
    }

    private final int touchSlop;
    private SwipeListener swipeListener;
    /** the helper that keeps this row's state under its id (ViewBinderHelper.bind) */
    ViewBinderHelper binder;
    String id;
    private boolean opened;
    private float downX, startOffset;

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeListener(SwipeListener listener) {
        swipeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View main = getChildAt(1);
        measureChild(main, widthMeasureSpec, heightMeasureSpec);
        int height = main.getMeasuredHeight();
        getChildAt(0).measure(MeasureSpec.makeMeasureSpec(main.getMeasuredWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(resolveSize(main.getMeasuredWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View secondary = getChildAt(0);
        secondary.layout(r - l - secondary.getMeasuredWidth(), 0, r - l, b - t);
        getChildAt(1).layout(0, 0, r - l, b - t);
        getChildAt(1).setTranslationX(opened ? -secondary.getMeasuredWidth() : 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            startOffset = getChildAt(1).getTranslationX();
            return false;
        }
        boolean dragging = event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop;
        if (dragging) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float range = getChildAt(0).getWidth();
        float offset = Math.max(-range, Math.min(0, startOffset + event.getX() - downX));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                startOffset = getChildAt(1).getTranslationX();
                break;
            case MotionEvent.ACTION_MOVE:
                getChildAt(1).setTranslationX(offset);
                if (swipeListener != null) swipeListener.onSlide(this, range == 0 ? 0 : -offset / range);
                break;
            default:
                setOpened(-offset > range / 2);
                break;
        }
        return true;
    }

    public boolean isOpened() {
        return opened;
    }

    public void open(boolean animation) {
        setOpened(true);
    }

    public void close(boolean animation) {
        setOpened(false);
    }

    private void setOpened(boolean open) {
        getChildAt(1).setTranslationX(open ? -getChildAt(0).getWidth() : 0);
        if (open == opened) return;
        opened = open;
        if (binder != null) binder.stateChanged(this, open);
        if (swipeListener == null) return;
        if (open) swipeListener.onOpened(this);
        else swipeListener.onClosed(this);
    }
}
