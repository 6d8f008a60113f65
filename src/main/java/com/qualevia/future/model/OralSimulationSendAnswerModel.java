/*
 * Collects one answer's text, listen answer, question id, voice answer path and two evaluation
 * ids, with plain accessors and no checks. The two ids are boxed Long, so they may be null.
 * Unboxing a null id into a long, for example when passing it to
 * OralSimulationResultModel.setEvaluationId, throws NullPointerException.
 */
package com.qualevia.future.model;

public class OralSimulationSendAnswerModel {

    private String answers;
    private Long evaluationId;
    private Long evaluationQuestionId;
    private String listenAnswer;
    private String questionId;
    /**
     * A plain String; the class neither checks nor opens the path.
     */
    private String voiceAnswerPath;

    public String getAnswers() {
        return answers;
    }

    public Long getEvaluationId() {
        return evaluationId;
    }

    public Long getEvaluationQuestionId() {
        return evaluationQuestionId;
    }

    public String getListenAnswer() {
        return listenAnswer;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getVoiceAnswerPath() {
        return voiceAnswerPath;
    }

    public void setAnswers(String answers) {
        this.answers = answers;
    }

    public void setEvaluationId(Long evaluationId) {
        this.evaluationId = evaluationId;
    }

    public void setEvaluationQuestionId(Long evaluationQuestionId) {
        this.evaluationQuestionId = evaluationQuestionId;
    }

    public void setListenAnswer(String listenAnswer) {
        this.listenAnswer = listenAnswer;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setVoiceAnswerPath(String voiceAnswerPath) {
        this.voiceAnswerPath = voiceAnswerPath;
    }
}
