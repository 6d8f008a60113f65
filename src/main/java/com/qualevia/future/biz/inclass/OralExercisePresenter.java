package com.qualevia.future.biz.inclass;

import com.qualevia.future.base.BaseCallback;

/**
 * 口语练习派发接口
 *
 */
public interface OralExercisePresenter extends BaseCallback {
}
