/*
 * Declares no members beyond BaseCallback; TaskPresenterImpl implements it to load a class's
 * subject list.
 */
package com.qualevia.future.biz.task.presenter;

import com.qualevia.future.base.BaseCallback;

public interface TaskPresenter extends BaseCallback {
}
