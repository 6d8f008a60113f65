package com.qualevia.future.biz.inclass;

import com.qualevia.future.base.BaseCallback;

/**
 * 投稿 Presenter接口
 *
 */
public interface ContributePresenter extends BaseCallback {


}
