/*
 * Declares no members beyond BaseCallback; TodayWorkPresenterImpl implements it to load today's
 * homework pages.
 */
package com.qualevia.future.biz.task.presenter;

import com.qualevia.future.base.BaseCallback;

public interface TodayWorkPresenter extends BaseCallback {
}
