/*
 * Marker presenter type that declares no members beyond BaseCallback.
 */
package com.qualevia.future.biz.live.contract;

import com.qualevia.future.base.BaseCallback;

public interface ILiveCourseListPresenter extends BaseCallback {

}
