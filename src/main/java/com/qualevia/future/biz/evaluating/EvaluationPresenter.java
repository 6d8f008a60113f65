package com.qualevia.future.biz.evaluating;

import com.qualevia.future.base.BaseCallback;

/**
 * The evaluation presenter's contract: the questions of a knowledge point, the answers saved for
 * an evaluation, and finishing it. Results come back through VoiceEvaluationView.
 */
public interface EvaluationPresenter extends BaseCallback {

    void loadQuestionsByKnowledgeId(String knowledgeId);

    void loadVoiceEvaluationDetails(Long readId, String knowledgeId);

    void finishEvaluation(Long readId);
}
