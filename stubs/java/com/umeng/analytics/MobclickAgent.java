package com.umeng.analytics;

import android.content.Context;

/**
 * Stands in for Umeng's analytics SDK (an analytics service, not served, not rebuilt): it records
 * nothing.
 */
public class MobclickAgent {

    public enum EScenarioType {
        E_UM_NORMAL
    }

    public static void setScenarioType(Context context, EScenarioType type) {
    }

    public static void setCatchUncaughtExceptions(boolean enabled) {
    }
}
