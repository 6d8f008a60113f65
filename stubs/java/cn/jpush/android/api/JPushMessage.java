package cn.jpush.android.api;

/**
 * Stands in for JPush's tag/alias operation result (the push client is not served).
 */
public class JPushMessage {
    private final int errorCode;

    public JPushMessage(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
