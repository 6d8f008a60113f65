package com.qualevia.future.biz.preview.mvp;

import com.qualevia.future.base.BaseCallback;

/**
 * 预习媒体presenter
 */

public interface PreviewMediaPresenter extends BaseCallback {

}
