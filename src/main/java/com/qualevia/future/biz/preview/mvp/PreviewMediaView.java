package com.qualevia.future.biz.preview.mvp;

import com.qualevia.future.base.BaseListener;
import com.qualevia.future.model.GradeModel;
import com.qualevia.future.model.Knowledge;
import com.qualevia.future.model.PreviewVideoModel;
import com.qualevia.future.model.SubjectModel;

import java.util.ArrayList;

/**
 * 预习媒体回调
 */

public interface PreviewMediaView extends BaseListener {
    /**
     * 获取科目失败接口
     */
    void onSubjectFailed();

    /**
     * 获取科目成功接口
     */
    void showSubjects(ArrayList<SubjectModel> models);

    /**
     * 显示知识点
     */
    void showKnowledge(Knowledge model);

    /**
     * 获取知识点失败
     */
    void onKnowledgeFailed();

    /**
     * 显示音频
     */
    void showAudios(ArrayList<PreviewVideoModel> models);

    /**
     * 获取音频失败
     */
    void onAudioFailed();

    /**
     * 显示年级
     */
    void showGrades(ArrayList<GradeModel> models);

    /**
     * 显示视频
     */
    void showVideos(ArrayList<PreviewVideoModel> models);


    /**
     * 获取年级失败
     */
    void onGradeFailed();

    /**
     * 获取预习视频失败
     */
    void onVideoFailed();
}
