/*
 * Static helpers that turn text into ints, millisecond counts into clock text, and
 * density-independent sizes into pixels.
 */
package com.qualevia.future.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class ConvertUtil {

    /**
     * Returns -1 for any text that is not a valid int, including null, so a real parsed "-1"
     * cannot be told apart from a failure.
     */
    public static int parseIntSafe(String text) {
        int value = -1;
        try {
            value = Integer.parseInt(text);
        } catch (NumberFormatException e) {

        }
        return value;
    }

    /**
     * Builds hh:mm:ss with each part padded to two digits, and hours are not wrapped: 3725000 ms
     * gives 3725 s, so hh 1, mm 2, ss 5, "01:02:05". 100 hours prints "100:00:00", and leftover
     * milliseconds under a second are dropped.
     */
    public static String formatDuration(int ms) {
        int second = ms / 1000;
        int hh = second / 3600;
        int mm = second % 3600 / 60;
        int ss = second % 3600 % 60;
        String str = "";
        if (hh < 10) {
            str = str + "0" + hh + ":";
        } else {
            str += hh + ":";
        }
        if (mm < 10) {
            str = str + "0" + mm + ":";
        } else {
            str += mm + ":";
        }
        if (ss < 10) {
            str += "0" + ss;
        } else {
            str += ss;
        }
        return str;
    }

    public static int dpToPx(Context context, int dp) {
        Resources res = context.getResources();
        DisplayMetrics metrics = res.getDisplayMetrics();
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel, e.g. 10 dp
        // at density 2.625 gives 26.25 + 0.5, which becomes 26.
        return (int) (dp * metrics.density + 0.5f);
    }
}
