package tencent.tls.platform;

import android.content.Context;

/**
 * Stands in for Tencent's TLS sign-in helper (a sign-in service, not served, not rebuilt): it
 * keeps the app's settings.
 */
public class TLSLoginHelper {
    private static final TLSLoginHelper instance = new TLSLoginHelper();
    private long appId;
    private int timeOut;

    public static TLSLoginHelper getInstance() {
        return instance;
    }

    public TLSLoginHelper init(Context context, long sdkAppId, int accountType, String appVersion) {
        appId = sdkAppId;
        return this;
    }

    public void setTimeOut(int millis) {
        timeOut = millis;
    }
}
