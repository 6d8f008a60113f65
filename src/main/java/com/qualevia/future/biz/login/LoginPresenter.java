/*
 * Contract for starting a login with credentials, device details and ID.
 */
package com.qualevia.future.biz.login;

import com.qualevia.future.base.BaseCallback;

/**
 * 登陆
 */
public interface LoginPresenter extends BaseCallback {
    void login(String userName, String pwd, String info, String deviceId);

}
