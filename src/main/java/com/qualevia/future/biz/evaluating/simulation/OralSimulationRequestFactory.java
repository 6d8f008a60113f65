package com.qualevia.future.biz.evaluating.simulation;

import com.google.gson.Gson;
import com.qualevia.future.model.OralSimulationSendAnswerModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The JSON bodies a simulated exam's answers are sent in (OralSimulationSendAnswerModel): the
 * evaluation, the question and its place in the evaluation, and the answer itself.
 */
public class OralSimulationRequestFactory {

    /** 听后选择: the option picked. */
    public static RequestBody buildListenAnswerBody(Long evaluationId, String listenAnswer, String questionId, Long evaluationQuestionId) {
        OralSimulationSendAnswerModel model = answer(evaluationId, questionId, evaluationQuestionId);
        model.setListenAnswer(listenAnswer);
        return body(model);
    }

    /** 听后记录: the blanks' answers, comma-separated. */
    public static RequestBody buildAnswersBody(Long evaluationId, String answers, String questionId, Long evaluationQuestionId) {
        OralSimulationSendAnswerModel model = answer(evaluationId, questionId, evaluationQuestionId);
        model.setAnswers(answers);
        return body(model);
    }

    /** 朗读 and 听后回答: where the uploaded recording is. */
    public static RequestBody buildVoiceAnswerBody(Long evaluationId, String voiceAnswerPath, String questionId, Long evaluationQuestionId) {
        OralSimulationSendAnswerModel model = answer(evaluationId, questionId, evaluationQuestionId);
        model.setVoiceAnswerPath(voiceAnswerPath);
        return body(model);
    }

    private static OralSimulationSendAnswerModel answer(Long evaluationId, String questionId, Long evaluationQuestionId) {
        OralSimulationSendAnswerModel model = new OralSimulationSendAnswerModel();
        model.setEvaluationId(evaluationId);
        model.setQuestionId(questionId);
        model.setEvaluationQuestionId(evaluationQuestionId);
        return model;
    }

    private static RequestBody body(OralSimulationSendAnswerModel model) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(model));
    }
}
