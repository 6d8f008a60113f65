package com.qualevia.future.utils;

import android.content.res.Resources;

import androidx.core.content.ContextCompat;

/**
 * Reads colours, dimensions and strings of the app's resources without a context at hand.
 */
public class ResourceUtils {

    private static Resources res() {
        return AppContext.getContext().getResources();
    }

    public static int getColor(int colorId) {
        return ContextCompat.getColor(AppContext.getContext(), colorId);
    }

    /** The dimension in whole pixels, rounded down. */
    public static int getDimen(int dimenId) {
        return (int) res().getDimension(dimenId);
    }

    public static float getDimension(int dimenId) {
        return res().getDimension(dimenId);
    }

    /** The dimension in whole pixels as a size (rounded, at least 1 for non-zero). */
    public static int getDimenPx(int dimenId) {
        return res().getDimensionPixelSize(dimenId);
    }

    public static int getDimensionPixelSize2(int dimenId) {
        return res().getDimensionPixelSize(dimenId);
    }

    public static String getString(int stringId) {
        return res().getString(stringId);
    }
}
