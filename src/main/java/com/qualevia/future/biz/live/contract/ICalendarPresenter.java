/*
 * Marker type for the calendar presenter; it adds nothing to BaseCallback.
 */
package com.qualevia.future.biz.live.contract;

import com.qualevia.future.base.BaseCallback;

public interface ICalendarPresenter extends BaseCallback {

}
