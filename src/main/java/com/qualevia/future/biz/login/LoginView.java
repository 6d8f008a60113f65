/*
 * Callbacks through which a login request reports its outcome.
 */
package com.qualevia.future.biz.login;

import com.qualevia.future.base.BaseListener;

/**
 * 登陆
 */
public interface LoginView extends BaseListener {
    void loginSuccess();

    void loginError(String msg);
}
