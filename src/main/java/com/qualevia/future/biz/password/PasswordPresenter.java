/*
 * Contract for submitting a password change together with a caller-supplied tag.
 */
package com.qualevia.future.biz.password;

import com.qualevia.future.base.BaseCallback;

public interface PasswordPresenter extends BaseCallback {
    void changePassword(Object tag, String oldPassword, String newPassword);
}
