package com.qualevia.future.biz.evaluating;

import com.qualevia.future.base.BaseListener;
import com.qualevia.future.model.OngoingModel;

import java.util.ArrayList;

/**
 * Callbacks of EvaluationPresenterImpl; a failed call passes null, -1L, false or "失败".
 */
public interface VoiceEvaluationView extends BaseListener {

    void selectQuestionByKnowledgeIdSucc(ArrayList<OngoingModel> questions);

    void newEvaluationSucc(Long evaluationId, int evaluationType);

    void saveVoiceEvaluationDetailSucc(String state);

    void getVoiceEvaluationDetailsSucc(ArrayList<OngoingModel.EvaluationBean> evaluations, String state);

    void finEvaluationSucc(Boolean state);

    void checkVoiceEvaluationTimeSucc(String state);

    void simpleUploadSucc(String path);
}
