package cn.renrador.utils.log;

import cn.renrador.views.utils.MyLog;

/**
 * The library's short log calls, written through MyLog.
 */
public class CLog {
    private static final String TAG = "CLog";

    public static void e(String msg) {
        MyLog.e(TAG, msg);
    }
}
