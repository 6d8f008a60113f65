/*
 * Entry for a sectioned question list that extends a library section entity. The five-argument
 * constructor sets the header flag, object text, answer, finish state and sub-type id. object and
 * answer have no setters, so the constructor is the only way to set them. count is set only
 * through setCount.
 */
package com.qualevia.future.model;

/**
 * 实体
 */

public class QuestionNumModel extends com.chad.library.adapter.base.entity.JSectionEntity {
    private boolean isHeader;
    private String object;
    private String answer;
    private boolean finish;
    private int count;
    private int qstTypeSubId;

    public QuestionNumModel() {
    }

    public String getAnswer() {
        return answer;
    }

    public int getCount() {
        return count;
    }

    public String getObject() {
        return object;
    }

    public int getQstTypeSubId() {
        return qstTypeSubId;
    }

    public boolean isFinish() {
        return finish;
    }

    /**
     * Returns this class's own isHeader field instead of any state in the parent. An instance
     * built with the no-argument constructor therefore reports false.
     */
    @Override
    public boolean isHeader() {
        return isHeader;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public void setQstTypeSubId(int qstTypeSubId) {
        this.qstTypeSubId = qstTypeSubId;
    }

    public QuestionNumModel(boolean isHeader, String object, String answer, boolean finish, int qstTypeSubId) {
        this.isHeader = isHeader;
        this.object = object;
        this.answer = answer;
        this.finish = finish;
        this.qstTypeSubId = qstTypeSubId;
    }
}
