/*
 * Callbacks OralExercisePresenterImpl uses to return oral-exercise results. Each one receives null
 * when its request fails, except simpleUploadSucc, which receives a fixed text.
 */
package com.qualevia.future.biz.inclass;

import com.qualevia.future.base.BaseListener;
import com.qualevia.future.model.OngoingModel;
import com.qualevia.future.model.OralExerciseDetailsModel;

import java.util.ArrayList;

/**
 * 语练习接口
 *
 */
public interface OralExerciseView extends BaseListener {

    void getOngoingSucc(ArrayList<OngoingModel> path);

    void simpleUploadSucc(String path);

    /**
     * index is not part of the request; it comes back unchanged next to id.
     */
    void getAnalysisDetailSucc(String id, int index, OngoingModel.EvaluationBean.AnalysisDetailBean bean);


    void uploadAnswerSucc(String id);

    void getExerciseDetailsSucc(ArrayList<OralExerciseDetailsModel> list);
}
