/*
 * Carries one vote result as three text fields with plain getters and setters and no checks.
 */
package com.qualevia.future.model;

/**
 *          投票结果
 */

public class VoteResultModel {

    /**
     * All three fields are null until set, and the only constructor takes no arguments, so callers
     * must set each one.
     */
    private String customTaskSendId;
    private String studentAnswer;
    private String voteContent;

    public VoteResultModel() {
    }

    public String getCustomTaskSendId() {
        return customTaskSendId;
    }

    public String getStudentAnswer() {
        return studentAnswer;
    }

    public String getVoteContent() {
        return voteContent;
    }

    public void setCustomTaskSendId(String customTaskSendId) {
        this.customTaskSendId = customTaskSendId;
    }

    public void setStudentAnswer(String studentAnswer) {
        this.studentAnswer = studentAnswer;
    }

    public void setVoteContent(String voteContent) {
        this.voteContent = voteContent;
    }
}
