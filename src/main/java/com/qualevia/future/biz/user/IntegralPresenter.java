/*
 * Presenter contract for the integral screen, adding nothing to BaseCallback.
 */
package com.qualevia.future.biz.user;

import com.qualevia.future.base.BaseCallback;

public interface IntegralPresenter extends BaseCallback{
}
