/*
 * A ViewPager that can stop leftward swipes, which move toward the next page, while rightward and
 * mostly vertical gestures pass. It shows a hint toast when a blocked leftward swipe ends.
 * allNoScroll blocks every horizontal-dominant move, and it is checked first. noScroll blocks
 * leftward moves in interception and touch handling, and innerScroll does the same at the dispatch
 * level. All three touch methods share lastX and lastY, which only ACTION_DOWN writes, so every
 * delta is measured from the point where the finger went down.
 */
package com.qualevia.future.biz.evaluating.simulation.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.qualevia.future.utils.LogUtil;
import com.qualevia.future.utils.ToastUtils;

/**
 * 可也设置是否可以进行滑动的viewpager
 */
public class ScrollViewPager extends ViewPager {
 
    /**
     * Defaults to true, so a new pager blocks leftward swipes in onInterceptTouchEvent and
     * onTouchEvent until setNoScroll(false) is called.
     */
    private boolean noScroll = true;
    private boolean allNoScroll = false;
    private int lastX = 0;
    private int lastY = 0;
    /**
     * Defaults to false; when true, dispatchTouchEvent swallows leftward moves before the pager or
     * its children see them.
     */
    private boolean innerScroll;

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
        LogUtil.logError("fdsafafa setNoScroll   " + noScroll);
    }

    public void setAllNoScroll(boolean allNoScroll) {
        this.allNoScroll = allNoScroll;
        LogUtil.logError("fdsafafa setAllNoScroll   " + allNoScroll);
    }

    public void setIneerScroll(boolean innerScroll) {
        this.innerScroll = innerScroll;
        LogUtil.logError("fdsafafa setIneerScroll   " + innerScroll);
    }
 
    public ScrollViewPager(Context context) {
        super(context);
    }
 
    public ScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returning true here without calling super swallows the event for the pager and its whole
     * child subtree.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Log.e("TAG", "onTouch:ViewPager dispatchTouchEvent  isIneerScroll =  " + innerScroll);

        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                Log.e("TAG", "onTouch:ViewPager dispatchTouchEvent  MotionEvent.ACTION_DOWN   " + x + "   " + lastX);
                break;
            case MotionEvent.ACTION_MOVE:
                if (allNoScroll) {
                    int deltaX = x - lastX;
                    int deltaY = y - lastY;
                    // Vertical-dominant moves pass on, so vertically scrolling children keep
                    // working. A tie, including a move with no change at all, counts as horizontal
                    // and is swallowed.
                    if (Math.abs(deltaX) < Math.abs(deltaY)) {
                        return super.dispatchTouchEvent(ev);
                    }
                    return true;
                }
                if (innerScroll) {
                    int deltaX = x - lastX;
                    int deltaY = y - lastY;
                    if (Math.abs(deltaX) < Math.abs(deltaY)) {
                        return super.dispatchTouchEvent(ev);
                    }
                    // Example: a finger down at x=200 that moves to x=150 returns true, so nothing
                    // else sees the move; a move to x=250 passes on.
                    if (x > lastX) {
                        Log.e("TAG", "onTouch:ViewPager dispatchTouchEvent  MotionEvent.ACTION_MOVE   x>mLastX " + x + "   " + lastX);
                        return super.dispatchTouchEvent(ev);
                    } else {
                        Log.e("TAG", "onTouch:ViewPager dispatchTouchEvent  MotionEvent.ACTION_MOVE   x<mLastX " + x + "   " + lastX);
                        return true;
                    }
                }
            // A move falls through to this case only when both flags are off, and then the check
            // below is skipped, so this check acts on ACTION_UP alone.
            case MotionEvent.ACTION_UP:
            if (allNoScroll||innerScroll) {
                int deltaX = x - lastX;
                int deltaY = y - lastY;
                // Example: down at (300,100) and up at (250,110) gives |dx| 50 > |dy| 10, with 250
                // <= 300 and 50 > 20, so the hint shows; an up at x=290 moves only 10 px and shows
                // nothing.
                if (Math.abs(deltaX) > Math.abs(deltaY) && x <= lastX && Math.abs(x - lastX) > 20) {
                    ToastUtils.showToast("答完本题才能回答下一题哟");
                }
            }
            break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returning false leaves the event with the children, so the pager never starts a drag;
     * calling super keeps ViewPager's own drag detection.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        Log.e("TAG", "onTouch:ViewPager onInterceptTouchEvent    noScroll  = " + noScroll);

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                Log.e("TAG", "onTouch:ViewPager onInterceptTouchEvent MotionEvent.ACTION_DOWN   " + x + "   " + lastX);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_CANCEL:
            // UP and CANCEL get the same checks as MOVE, but here they only decide interception
            // and show no toast.
            case MotionEvent.ACTION_UP:
                if (allNoScroll) {
                    int deltaX = x - lastX;
                    int deltaY = y - lastY;
                    if (Math.abs(deltaX) < Math.abs(deltaY)) {
                        return super.onInterceptTouchEvent(ev);
                    }
                    return false;
                }

                if (noScroll) {
                    int deltaX = x - lastX;
                    int deltaY = y - lastY;
                    if (Math.abs(deltaX) < Math.abs(deltaY)) {
                        return super.onInterceptTouchEvent(ev);
                    }
                    if (x > lastX) {
                        Log.e("TAG", "onTouch:ViewPager onInterceptTouchEvent    x>mLastX " + x + "   " + lastX);
                        return super.onInterceptTouchEvent(ev);
                    } else {
                        Log.e("TAG", "onTouch:ViewPager onInterceptTouchEvent    x<mLastX " + x + "   " + lastX);
                        return false;
                    }
                }
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Returning true consumes the move without passing it to ViewPager, so the page does not
     * follow the finger.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        Log.e("TAG", "onTouch:ViewPager onTouchEvent    noScroll =   " + noScroll);

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                Log.e("TAG", "onTouch:ViewPager onTouchEvent   MotionEvent.ACTION_DOWN   " + x + "   " + lastX);
                break;
            case MotionEvent.ACTION_MOVE:
            // With a flag set, a cancel is judged like a move, so a horizontal cancel that does
            // not go rightward is consumed here and does not reach ViewPager.
            case MotionEvent.ACTION_CANCEL:
                if (allNoScroll) {
                    int deltaX = x - lastX;
                    int deltaY = y - lastY;
                    if (Math.abs(deltaX) < Math.abs(deltaY)) {
                        return super.onTouchEvent(ev);
                    }
                    return true;
                }
                if (noScroll) {
                    int deltaX = x - lastX;
                    int deltaY = y - lastY;
                    if (Math.abs(deltaX) < Math.abs(deltaY)) {
                        return super.onTouchEvent(ev);
                    }
                    if (x > lastX) {
                        Log.e("TAG", "onTouch:ViewPager onTouchEvent      x>mLastX " + x + "   " + lastX);
                        return super.onTouchEvent(ev);
                    } else {
                        Log.e("TAG", "onTouch:ViewPager onTouchEvent      x<mLastX " + x + "   " + lastX);
                        return true;
                    }

                }
            // As in dispatchTouchEvent, a move or cancel reaches this case only with both flags
            // off, so the toast check runs for ACTION_UP alone.
            case MotionEvent.ACTION_UP:
            if (allNoScroll||noScroll) {
                int deltaX = x - lastX;
                int deltaY = y - lastY;
                if (Math.abs(deltaX) > Math.abs(deltaY) && x <= lastX && Math.abs(x - lastX) > 20) {
                    ToastUtils.showToast("答完本题才能回答下一题哟");
                }
            }
            break;


        }
        return super.onTouchEvent(ev);
    }
}
