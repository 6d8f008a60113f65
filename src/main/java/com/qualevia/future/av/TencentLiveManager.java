package com.qualevia.future.av;

import android.content.Context;

/**
 * The live-video side of the Tencent SDK; set up once when the app starts.
 */
public class TencentLiveManager {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
