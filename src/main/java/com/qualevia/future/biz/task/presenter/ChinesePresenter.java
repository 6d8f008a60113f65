/*
 * Declares no members beyond BaseCallback; ChinesePresenterImpl implements it.
 */
package com.qualevia.future.biz.task.presenter;

import com.qualevia.future.base.BaseCallback;

public interface ChinesePresenter extends BaseCallback {
}
