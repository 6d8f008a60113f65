/*
 * Marker type for LiveDetailPresenter; it declares nothing beyond BaseCallback.
 */
package com.qualevia.future.biz.live.contract;

import com.qualevia.future.base.BaseCallback;

public interface ILiveDetailPresenter extends BaseCallback {

}
