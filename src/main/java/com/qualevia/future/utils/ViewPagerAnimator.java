/*
 * Scrolls a ViewPager2 to a target page over a set time by driving a fake drag. An int animator
 * runs from 0 to the total pixel distance, and each frame drags by the change since the previous
 * frame. The drag begins in onAnimationStart and ends in onAnimationEnd, where the pager settles
 * on a page.
 */
package com.qualevia.future.utils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.viewpager2.widget.ViewPager2;

public class ViewPagerAnimator {
    /**
     * One static value is shared by all calls, so only one scroll should run at a time.
     */
    private static int lastValue;

    public static void animateScroll(final ViewPager2 viewPager, final int toItem, final long duration) {
        lastValue = 0;
        final int fromItem = viewPager.getCurrentItem();
        // Width 1080 going from page 1 to 3 animates 0 to 2160; going backwards gives a negative
        // end value.
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(0, viewPager.getWidth() * (toItem - fromItem));
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (Integer) animation.getAnimatedValue();
                float currentPxOnCanvas = currentValue - lastValue;
                // A negative drag moves content toward higher pages; over 0 to 2160 the deltas add
                // up to -2160 px, two pages.
                viewPager.fakeDragBy(-currentPxOnCanvas);
                lastValue = currentValue;
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                viewPager.endFakeDrag();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                viewPager.beginFakeDrag();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }
}
