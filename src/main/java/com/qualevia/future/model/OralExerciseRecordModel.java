/*
 * Holds three identifiers as strings, and each one has a getter and a setter.
 */
package com.qualevia.future.model;

public class OralExerciseRecordModel {

    private String prelessionQuestionId;
    private String questionId;
    /**
     * Kept as text, so sorting by it compares characters: "10" comes before "9".
     */
    private String sortId;

    public String getPrelessionQuestionId() {
        return prelessionQuestionId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getSortId() {
        return sortId;
    }

    public void setPrelessionQuestionId(String prelessionQuestionId) {
        this.prelessionQuestionId = prelessionQuestionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setSortId(String sortId) {
        this.sortId = sortId;
    }
}
