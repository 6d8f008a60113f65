/*
 * FrameLayout that watches global layout passes on its root view to infer the soft keyboard's
 * height from how much of the window is covered. Each pass compares the root height, less the
 * portrait status bar and the bottom stable inset, with the visible display frame. A new positive
 * height above the status bar height is kept and saved through KeyboardUtils, whose stored or
 * guessed value also seeds the field at construction. The result goes to onKeyboardChanged, an
 * empty hook for subclasses, through a post and runOnUiThread.
 */
package com.calnelin.keyboard.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.calnelin.keyboard.util.KeyboardUtils;

import java.lang.reflect.Field;

public class ObservableLayout extends FrameLayout {
    public interface LayoutKeyboardListener {

    }

    /**
     * Last accepted keyboard height in pixels; it is replaced only by a new positive value above
     * the status bar height.
     */
    private int keyboardHeight;
    private boolean keyboardShowing;

    /**
     * Stays 0 unless hasNavigationBar is true at construction.
     */
    public int navigationBarHeight = 0;

    public int statusBarHeight;

    private final Point screenSize = new Point();

    public ObservableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public ObservableLayout(Context context) {
        super(context);

        init(context);
    }

    
    private void init(Context context) {
        setWillNotDraw(false);
        // The platform's own status_bar_height dimension is looked up by name; the height is 0
        // when the platform has none.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        } else {
            statusBarHeight = 0;
        }

        if(hasNavigationBar()) {
            int navigationBarResourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                navigationBarHeight = getResources().getDimensionPixelSize(navigationBarResourceId);
            } else {
                navigationBarHeight = 0;
            }
        }

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // screenSize is filled only when a display exists on API 13 or later; otherwise it stays 0
        // by 0.
        if(null != display && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB_MR2) {
            display.getSize(screenSize);
        }

        // Starts from the stored height for the current orientation, or from the screen-fraction
        // guess that KeyboardUtils saves when none exists.
        keyboardHeight = KeyboardUtils.getKeyboardHeight(context);
    }

    public boolean hasNavigationBar() {
        int id = getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        return id>0&&getResources().getBoolean(id);
    }

    public boolean isKeyboardShowing() {
        return keyboardShowing;
    }

    public boolean isPortrait() {
        return getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public int getKeyboardHeight() {
        return keyboardHeight;
    }

    ViewTreeObserver.OnGlobalLayoutListener layoutListener =  new ViewTreeObserver.OnGlobalLayoutListener() {
        public void onGlobalLayout() {
            updateKeyboardState();
        }
    };

    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener goes on the root view's observer, so a layout change anywhere in the
        // window, such as a keyboard resize, triggers updateKeyboardState.
        getRootView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    protected void onDetachedFromWindow() {
        // Removal is guarded to API 16 and up, where removeOnGlobalLayoutListener exists.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            getRootView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        super.onDetachedFromWindow();
    }

    private Rect visibleFrame = new Rect();
    protected void updateKeyboardState() {
        getWindowVisibleDisplayFrame(visibleFrame);

        boolean portrait = this.isPortrait();
        // keyboard = screen - (visibleframe + navbar) - statusbar

        View rootView = getRootView();
        // In portrait, a root height of 1920, a status bar of 63 and a stable bottom inset of 126
        // give 1731. A visible frame from 63 to 1000 then gives a keyboard height of 1731 - 937 =
        // 794.
        int height = portrait? (rootView.getHeight() - statusBarHeight) : (rootView.getHeight());
        height -= getStableInsetBottom(rootView);
        int newHeight = height - (visibleFrame.bottom - visibleFrame.top);

        // Zero or negative results, repeats of the current value, and anything not above the
        // status bar height leave the stored height unchanged.
        if (newHeight > 0 &&
            newHeight != keyboardHeight &&
            newHeight > statusBarHeight) {
            // if keyboard existed and is not equal to previous keyboard, update. Ignore when its "0", meaning no keyboard is present.
            keyboardHeight = newHeight;
            KeyboardUtils.saveKeyboardHeight(this.getContext(), keyboardHeight);
        }

        // Showing is judged against the status bar height, so small differences are not taken for
        // a keyboard.
        keyboardShowing = newHeight > statusBarHeight;
        // Copied into a final local so the nested runnables can capture it.
        final int height1 = newHeight;

        // Delivery is deferred with post and then passed through runOnUiThread, which needs the
        // context to be an Activity; the cast throws ClassCastException otherwise.
        this.post(new Runnable() {
            @Override
            public void run() {
                Log.e("ObservableLayout", height1 + ":" + (!portrait));
                ((Activity)getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onKeyboardChanged(height1, !portrait);
                    }
                });
            }
        });
    }

    // Reads the bottom stable inset from the view's hidden attach info via reflection
    public static int getStableInsetBottom(View _view) {
        // Stable insets are read only on API 21 and up; a null view, a view with no attach info,
        // or an older API gives 0.
        int result = 0;
        if (_view != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                // Private framework fields are read by reflection; any missing field or access
                // failure is logged and leaves the result at 0.
                Field attachField = View.class.getDeclaredField("mAttachInfo");
                attachField.setAccessible(true);
                Object mAttachInfo = attachField.get(_view);
                if (mAttachInfo != null) {
                    Field mStableInsetsField = mAttachInfo.getClass().getDeclaredField("mStableInsets");
                    mStableInsetsField.setAccessible(true);
                    Rect mStableInsets = (Rect) mStableInsetsField.get(mAttachInfo);
                    result = mStableInsets.bottom;
                }
            } catch (Exception e) {
                Log.e("libtd", "reflection err", e);
            }
        }
        return result;
    }

    // The listener is not stored by this layout
    public void setKeyBoardChangeListener(LayoutKeyboardListener listener) {
    }

    // Hook for subclasses; does nothing by default
    protected void onKeyboardChanged(int height, boolean landscape) {
    }
}
