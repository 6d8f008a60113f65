/*
 * ViewPager whose swipe paging can be turned off and on at run time through setScanScroll.
 */
package com.qualevia.future.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可禁止滑动的Viewpager
 *
 */
public class CustomViewPager extends ViewPager {

    private boolean scanScroll = true;
    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent arg0) {
        // When scanScroll is false both methods return false without calling super, so the pager
        // neither takes touches from its children nor pages on swipe.
        return scanScroll && super.onInterceptTouchEvent(arg0);

    }

    @Override
    public boolean onTouchEvent(MotionEvent arg0) {
        return scanScroll && super.onTouchEvent(arg0);

    }

    public void setScanScroll(boolean isCan){
        scanScroll = isCan;
    }

}
