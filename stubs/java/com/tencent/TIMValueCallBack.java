package com.tencent;

/**
 * Stands in for Tencent IM's callback that hands back a value (not served).
 */
public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T value);
}
