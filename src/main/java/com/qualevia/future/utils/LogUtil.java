/*
 * Gates Log.d, Log.i and Log.e under one fixed tag; nothing is written until enabled is set to
 * true.
 */
package com.qualevia.future.utils;

import android.util.Log;

public class LogUtil {
    /**
     * Starts false, and any code can switch logging on or off for the whole app.
     */
    public static boolean enabled;

    private static String tag = "qualevia_jlb";

    public static void logDebug(String content) {
        if (enabled)
            Log.d(tag, content);
    }

    public static void logInfo(String content) {
        if (enabled)
            Log.i(tag, content);
    }

    public static void logError(String content) {
        if (enabled)
            Log.e(tag, content);
    }
}
