/*
 * Presenter contract for the user info screen, adding nothing to BaseCallback.
 */
package com.qualevia.future.biz.user;

import com.qualevia.future.base.BaseCallback;

public interface UserInfoPresenter2 extends BaseCallback {
}
