/*
 * Wraps any failure in a checked exception whose message can be overridden: a non-empty detail set
 * through setDetail wins over the wrapped cause's message, otherwise the inherited message is
 * returned.
 */
package com.qualevia.future.api;

import android.text.TextUtils;

/**
 *
 * 网络异常
 */
public class ApiException extends Exception {

    private String detail;

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public ApiException(Throwable throwable) {
        super(throwable);
    }

    public String getErrorMessage() {
        return getMessage();
    }

    @Override
    public String getMessage() {

        if (TextUtils.isEmpty(detail)) {
            return super.getMessage();
        } else {
            return detail;
        }
    }

}
