/*
 * LinearLayout that measures how much of the window the soft keyboard covers and reports it to one
 * registered listener. updateKeyboardState runs on every global layout pass of the root view while
 * attached, and after each layout of this view. It subtracts the visible display frame from the
 * root height, less the portrait status bar and the bottom stable inset. Unlike ObservableLayout,
 * it neither reads nor saves the KeyboardUtils height and reports every computed value, including
 * zero or negative ones.
 */
package com.calnelin.keyboard.view;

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
import android.widget.LinearLayout;

import java.lang.reflect.Field;

public class ObservableLinearLayout extends LinearLayout {
    public interface LinearLayoutKeyboardListener {
        /**
         * offsetFromBottom is the raw computed height. For example, in portrait a 1920 root with a
         * 63 status bar and a visible frame of 0 to 1920 gives -63.
         */
        abstract public void onKeyboardChanged(int offsetFromBottom, boolean isLandscape);
    }

    /**
     * Holds one listener at a time; setting another replaces it, and null stops delivery.
     */
    private LinearLayoutKeyboardListener listener;

    public int navigationBarHeight = 0;

    private int statusBarHeight;
    private int keyboardHeight;

    private final Point screenSize = new Point();

    private boolean keyboardShowing;

    public ObservableLinearLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        init(context);
    }

    public ObservableLinearLayout(Context context) {
        super(context);

        init(context);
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
        // The listener goes on the root view's observer, so any layout change in the window
        // triggers a recomputation.
        getRootView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    protected void onDetachedFromWindow() {
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            getRootView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Recomputing after this view's own layout as well as in the global listener means a
        // single change can be reported more than once.
        updateKeyboardState();
    }

    public void setKeyBoardChangeListener(LinearLayoutKeyboardListener listener) {
        this.listener = listener;
    }

    private void init(Context context)
    {
        setWillNotDraw(false);
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0)
        {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        } else
        {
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
        if(null != display && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB_MR2) {
            display.getSize(screenSize);
        }
    }

    public boolean hasNavigationBar() {
        int id = getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        return id>0&&getResources().getBoolean(id);
    }

    private Rect visibleFrame = new Rect();

    protected void updateKeyboardState() {
        getWindowVisibleDisplayFrame(visibleFrame);

        boolean portrait = this.isPortrait();
        // keyboard = screen - (visibleframe + navbar) - statusbar

        View rootView = getRootView();
        int height = portrait? (rootView.getHeight() - statusBarHeight) : (rootView.getHeight());
        height -= getStableInsetBottom(rootView);
        // Unlike in ObservableLayout, the field is overwritten on every pass, so it can drop to 0
        // or below. For example, a 1080 landscape root with no inset and a visible frame of 0 to
        // 1080 gives 0.
        keyboardHeight = height - (visibleFrame.bottom - visibleFrame.top);

        // Showing is judged against the status bar height, so small differences are not taken for
        // a keyboard.
        keyboardShowing = keyboardHeight > statusBarHeight;

        if (listener != null) {
            // The runnable reads keyboardHeight when it runs, not when it is posted, so a later
            // pass may already have changed it. The listener is checked again because it may have
            // been cleared in the meantime.
            this.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onKeyboardChanged(keyboardHeight, !portrait);
                    }
                }
            });
        }
    }

    // Reads the bottom stable inset from the view's hidden attach info via reflection
    public static int getStableInsetBottom(View _view) {
        // Same reflective read as in ObservableLayout: 0 below API 21, for a null view or one with
        // no attach info, or on any reflection failure.
        int result = 0;
        if (_view != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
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
}
