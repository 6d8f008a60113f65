/*
 * Serializable bean for one homework entry listed by day, carrying issue, begin and end times, a
 * countdown, counts of questions, right and wrong answers and submissions, and several int flags.
 * Every field is private and reached through a getter and setter. None is computed from another;
 * each value is stored as the caller sets it.
 */
package com.qualevia.future.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field changes it, and instances serialized earlier then fail to read back.
 */
public class DayWorkModel implements Serializable {

    private String subjectName;
    private String month;

    /**
     * issueTime, beginTime and endTime are unparsed strings, as are day and month. Comparing them
     * as text orders correctly only when every value uses the same zero-padded format: "9" sorts
     * after "10" as text.
     */
    private String issueTime;
    /**
     * wrongCount, rightCount and questionCount are independent ints, and nothing here checks that
     * right plus wrong stays within questionCount. A caller deriving a ratio such as 3 right of 5
     * questions must guard against questionCount being 0 before dividing.
     */
    private int wrongCount;
    private int homeworkId;
    /**
     * rowStart, rowCount and sortColumn sit beside the homework data and have no logic in this
     * class; both ints default to 0.
     */
    private int rowStart;
    private int submittedCont;
    private String beginTime;
    private String knowledgeId;
    private String subjectId;
    private int studentId;
    /**
     * isFuture, isComplete, isToday, isDel and isQuick are ints rather than booleans, so they
     * default to 0 and accept any value; only the caller's comparisons decide which values count
     * as set.
     */
    private int isFuture;
    private String remark;
    private String day;
    private String title;
    private int rowCount;
    /**
     * homeworkSendId is a String while homeworkId is an int, so the two ids cannot be compared
     * without converting one of them.
     */
    private String homeworkSendId;
    private String curl;


    private int isComplete;
    /**
     * countdownTime is the only long field, which keeps values above the int limit of 2147483647
     * from overflowing; it defaults to 0.
     */
    private long countdownTime;
    private String endTime;
    private String sortColumn;
    private int isToday;
    private int questionCount;
    private int rightCount;
    private int isDel;
    private int isQuick;


    public String getBeginTime() {
        return beginTime;
    }

    public long getCountdownTime() {
        return countdownTime;
    }

    public String getCurl() {
        return curl;
    }

    public String getDay() {
        return day;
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

    public String getMonth() {
        return month;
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

    public int getWrongCount() {
        return wrongCount;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setCountdownTime(long countdownTime) {
        this.countdownTime = countdownTime;
    }

    public void setCurl(String curl) {
        this.curl = curl;
    }

    public void setDay(String day) {
        this.day = day;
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

    public void setMonth(String month) {
        this.month = month;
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

    public void setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
    }
}
