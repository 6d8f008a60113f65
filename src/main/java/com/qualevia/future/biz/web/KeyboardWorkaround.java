/*
 * Resizes the activity's root content view to the part of the window left visible, so the content
 * shrinks when the soft keyboard or anything else hides over a quarter of the screen, and returns
 * to full height afterwards. A global-layout listener registered in the constructor calls
 * adjustContentHeight on every layout pass; assistActivity only creates the instance, which the
 * listener keeps reachable.
 */
package com.qualevia.future.biz.web;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyboardWorkaround {
    public static void assistActivity (Activity activity) {
        new KeyboardWorkaround(activity);
    }

    private View contentView;
    private int previousVisibleHeight;
    private FrameLayout.LayoutParams contentParams;

    private KeyboardWorkaround (Activity activity) {
        contentView = ((FrameLayout)activity.findViewById(android.R.id.content)).getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout () {
                    adjustContentHeight();
                }
            });
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    private void adjustContentHeight () {
        int visibleHeight = computeVisibleHeight();
        if (visibleHeight != previousVisibleHeight) {
            int screenHeight = contentView.getRootView().getHeight();
            int invisibleHeight = screenHeight - visibleHeight;

            // Example: with a root height of 1920 and 1100 visible, 820 is hidden, which is more
            // than 480, so the height becomes 1100; with 1800 visible only 120 is hidden and the
            // full 1920 is kept.
            if (invisibleHeight > screenHeight / 4) {
                contentParams.height = screenHeight - invisibleHeight;
            } else {
                contentParams.height = screenHeight;
            }
            contentView.requestLayout();
            // Remembering the height stops a loop: requestLayout triggers another global layout,
            // which then finds no change and does nothing.
            previousVisibleHeight = visibleHeight;
        }
    }

    private int computeVisibleHeight () {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        return rect.bottom - rect.top;
    }
}
