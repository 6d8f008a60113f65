/*
 * Builds a themed context for a view. readOverlayResId reads materialThemeOverlay from the view's
 * attributes and default style. wrapWithOverlay wraps the context in a ContextThemeWrapper for
 * that overlay, then applies the view's own theme attribute over it. A context already wrapped
 * with the same overlay is returned unchanged.
 */
package com.google.android.material.theme.overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public class ThemeOverlayHelper
{
    private static final int[] THEME_ATTRS = {android.R.attr.theme, R.attr.theme};

    private static final int[] OVERLAY_ATTRS = {R.attr.materialThemeOverlay};

    // Prefers android:theme and falls back to the app's theme attribute.
    private static int readThemeOverlayId(Context context, AttributeSet attrs) {
        int themeOverlayId;
        TypedArray a = context.obtainStyledAttributes(attrs, THEME_ATTRS);
        // Indices 0 and 1 follow the order of THEME_ATTRS, and 0 means the attribute is unset.
        int themeId = a.getResourceId(0, 0);
        int overlayThemeId = a.getResourceId(1, 0);
        a.recycle();

        if (themeId != 0)
            themeOverlayId = themeId;
        else
            themeOverlayId = overlayThemeId;

        return themeOverlayId;
    }

    // Wraps the context with the material theme overlay unless it is already applied.
    public static Context wrapWithOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int overlayId = readOverlayResId(context, attrs, defStyleAttr, defStyleRes);
        // Checking the wrapper's theme resource avoids stacking the same overlay twice when nested
        // views inflate from an already wrapped context.
        boolean wrapped = ((context instanceof ContextThemeWrapper) && ((ContextThemeWrapper)context).getThemeResId() == overlayId);

        if ((overlayId != 0) && (!wrapped)) {
            ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, overlayId);

            int themeOverlayId = readThemeOverlayId(context, attrs);
            if (themeOverlayId != 0) {
                // The force flag of true lets values from the view's theme attribute replace any
                // the overlay set.
                contextThemeWrapper.getTheme().applyStyle(themeOverlayId, true);
            }
            return contextThemeWrapper;
        }

        return context;
    }

    private static int readOverlayResId(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        // A result of 0 means no overlay is set, and wrapWithOverlay then returns the original
        // context.
        int overlayResId = a.getResourceId(0, 0);
        a.recycle();

        return overlayResId;
    }
}
