package com.tencent;

/**
 * Stands in for Tencent IM's user-status callback (not served).
 */
public interface TIMUserStatusListener {
    void onForceOffline();

    void onUserSigExpired();
}
