/*
 * Serializable bean for one homework entry in a list, made of private fields with one getter and
 * one setter each and no other logic. Values are stored and returned exactly as given, with no
 * parsing, range checks or cross-field rules, so any consistency between the counts and flags
 * depends on whoever fills the object. No serialVersionUID is declared, so Java derives one from
 * the class shape. Adding, removing or retyping a field therefore makes previously serialized
 * instances fail to deserialize.
 */
package com.qualevia.future.model;

import java.io.Serializable;

public class HomeWorkListModel implements Serializable {
    /**
     * The time fields beginTime, doTime, endTime and issueTime are plain strings; nothing here
     * parses them or checks that begin comes before end.
     */
    private String beginTime;
    /**
     * countdownTime is the only long field, and its getter and setter take long, so retyping it to
     * int would cut off values above 2147483647.
     */
    private long countdownTime;
    private String curl;
    private String curlNew;
    private String doTime;
    private String endTime;
    private int homeworkId;
    private String homeworkSendId;
    /**
     * The is-prefixed flags are ints, not booleans, and accept any int value, so code reading them
     * should not assume that only 0 or 1 arrives.
     */
    private int isComplete;
    private int isDel;
    private int isExpired;
    private int isFuture;
    private int isQuick;
    private int isToday;
    private String issueTime;
    /**
     * knowledgeId, homeworkSendId and subjectId are strings, while homeworkId and studentId are
     * ints; each setter's parameter type has to stay matched to its field.
     */
    private String knowledgeId;
    /**
     * The counts are independent ints: nothing ties rightCount plus wrongCount to questionCount,
     * and all of them read 0 until set.
     */
    private int questionCount;
    private String remark;
    private int rightCount;
    private int rowCount;
    private int rowStart;
    private String sortColumn;
    private int studentId;
    private String subjectId;
    private String subjectName;
    /**
     * submittedCont keeps this spelling in the field, the getter and the setter alike.
     */
    private int submittedCont;
    private String title;
    private int type;
    private int wrongCount;

    /**
     * Getters return the stored value unchanged. Unset ints and the long read 0, and unset strings
     * read null.
     */
    public String getBeginTime() {
        return beginTime;
    }

    public long getCountdownTime() {
        return countdownTime;
    }

    public String getCurl() {
        return curl;
    }

    public String getCurlNew() {
        return curlNew;
    }

    public String getDoTime() {
        return doTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getHomeworkId() {
        return homeworkId;
    }

    public String getHomeworkSendId() {
        return homeworkSendId;
    }

    public int getIsComplete() {
        return isComplete;
    }

    public int getIsDel() {
        return isDel;
    }

    public int getIsExpired() {
        return isExpired;
    }

    public int getIsFuture() {
        return isFuture;
    }

    public int getIsQuick() {
        return isQuick;
    }

    public int getIsToday() {
        return isToday;
    }

    public String getIssueTime() {
        return issueTime;
    }

    public String getKnowledgeId() {
        return knowledgeId;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public String getRemark() {
        return remark;
    }

    public int getRightCount() {
        return rightCount;
    }

    public int getRowCount() {
        return rowCount;
    }

    public int getRowStart() {
        return rowStart;
    }

    public String getSortColumn() {
        return sortColumn;
    }

    public int getStudentId() {
        return studentId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public int getSubmittedCont() {
        return submittedCont;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getWrongCount() {
        return wrongCount;
    }

    /**
     * Setters assign without validation, so null strings and negative numbers are accepted as
     * given.
     */
    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setCountdownTime(long countdownTime) {
        this.countdownTime = countdownTime;
    }

    public void setCurl(String curl) {
        this.curl = curl;
    }

    public void setCurlNew(String curlNew) {
        this.curlNew = curlNew;
    }

    public void setDoTime(String doTime) {
        this.doTime = doTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setHomeworkId(int homeworkId) {
        this.homeworkId = homeworkId;
    }

    public void setHomeworkSendId(String homeworkSendId) {
        this.homeworkSendId = homeworkSendId;
    }

    public void setIsComplete(int isComplete) {
        this.isComplete = isComplete;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public void setIsExpired(int isExpired) {
        this.isExpired = isExpired;
    }

    public void setIsFuture(int isFuture) {
        this.isFuture = isFuture;
    }

    public void setIsQuick(int isQuick) {
        this.isQuick = isQuick;
    }

    public void setIsToday(int isToday) {
        this.isToday = isToday;
    }

    public void setIssueTime(String issueTime) {
        this.issueTime = issueTime;
    }

    public void setKnowledgeId(String knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRightCount(int rightCount) {
        this.rightCount = rightCount;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public void setRowStart(int rowStart) {
        this.rowStart = rowStart;
    }

    public void setSortColumn(String sortColumn) {
        this.sortColumn = sortColumn;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setSubmittedCont(int submittedCont) {
        this.submittedCont = submittedCont;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * type is a plain int, and no constants are defined here to limit its values.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
    }
}
