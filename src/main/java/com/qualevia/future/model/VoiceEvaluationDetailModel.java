/*
 * Holds one answered question of an evaluation: answer text, recording path, record id, question
 * number, question id and type, each with a plain getter and setter.
 */
package com.qualevia.future.model;

public class VoiceEvaluationDetailModel {

    private String answer;                   //答案
    private String answerPath;               //录音路径
    /**
     * evaluationId, number and questionType are boxed Long and Integer, so they stay null until
     * set, and unboxing them into primitives then throws NullPointerException.
     */
    private Long evaluationId;             //测评记录id
    private Integer number;                  //题号
    /**
     * questionId is text while evaluationId is a Long, so the two ids cannot be compared directly.
     */
    private String questionId;             //题目id
    private Integer questionType;              //题型

    public VoiceEvaluationDetailModel() {
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnswerPath() {
        return answerPath;
    }

    public void setAnswerPath(String answerPath) {
        this.answerPath = answerPath;
    }

    public Long getEvaluationId() {
        return evaluationId;
    }

    public void setEvaluationId(Long evaluationId) {
        this.evaluationId = evaluationId;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public Integer getQuestionType() {
        return questionType;
    }

    public void setQuestionType(Integer questionType) {
        this.questionType = questionType;
    }
}
