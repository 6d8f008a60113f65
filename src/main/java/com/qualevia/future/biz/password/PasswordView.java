/*
 * Callbacks through which a password presenter reports an error message or success.
 */
package com.qualevia.future.biz.password;

import com.qualevia.future.base.BaseListener;

public interface PasswordView extends BaseListener {
    void showError(String msg);

    void onPasswordChanged();
}
