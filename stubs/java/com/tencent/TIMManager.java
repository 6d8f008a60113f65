package com.tencent;

import android.content.Context;

/**
 * Stands in for Tencent's IM SDK manager (an IM service, not served, not rebuilt): it keeps the
 * user-status listener, and forceOffline plays the service telling this client that the account
 * logged in elsewhere.
 */
public class TIMManager {
    private static final TIMManager instance = new TIMManager();
    private TIMUserStatusListener userStatusListener;

    public static TIMManager getInstance() {
        return instance;
    }

    public void disableBeaconReport() {
    }

    public void init(Context context) {
    }

    public void setUserStatusListener(TIMUserStatusListener listener) {
        userStatusListener = listener;
    }

    /** What the service does when the same account logs in on another device. */
    public void forceOffline() {
        if (userStatusListener != null) userStatusListener.onForceOffline();
    }
}
