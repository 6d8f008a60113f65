/*
 * Callbacks a preview screen receives from PreviewPresenterImpl: subject results, a page of
 * previews, and an end signal for each preview load.
 */
package com.qualevia.future.biz.preview.mvp;

import com.qualevia.future.model.PreviewModel;
import com.qualevia.future.model.SubjectModel;

import java.util.ArrayList;

import com.qualevia.future.base.BaseListener;

/**
 * 预习回调
 */

public interface PreviewView extends BaseListener {

    /**
     * 获取科目失败接口
     */
    void onSubjectFailed();

    /**
     * 获取科目成功接口
     */
    void showSubjects(ArrayList<SubjectModel> models);

    void onPreviewFinished();

    /**
     * 显示预习列表
     */
    void showPreviews(ArrayList<PreviewModel> models);
}
