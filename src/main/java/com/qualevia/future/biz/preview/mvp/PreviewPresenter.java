package com.qualevia.future.biz.preview.mvp;

import com.qualevia.future.base.BaseCallback;

/**
 * 预习presenter
 */

public interface PreviewPresenter extends BaseCallback {

    /**
     * 加载所有科目
     */
    void loadSubjects();

    /**
     * 根据科目加载预习视频
     */
    void loadPreviews(int pageNo, Long subjectID);
}
