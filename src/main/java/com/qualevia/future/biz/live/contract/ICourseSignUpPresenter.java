/*
 * Marker type for the sign-up presenter; it adds nothing to BaseCallback.
 */
package com.qualevia.future.biz.live.contract;

import com.qualevia.future.base.BaseCallback;

public interface ICourseSignUpPresenter extends BaseCallback {

}
