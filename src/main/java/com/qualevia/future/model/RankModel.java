/*
 * Mutable bean for one points record of a student, with private fields reached through getters and
 * setters only. Field names match the sample keys above. The ids classId, gradeId, schoolId and
 * studentId are ints that stay 0 until set. The record id is a String, as are the time fields.
 */
package com.qualevia.future.model;

import java.io.Serializable;

public class RankModel implements Serializable {
    /**
     * classId : 0
     * createTime :
     * endTime :
     * gradeId : 0
     * id : 01eb30d1-e47a-cfc1-fb8d-4fcd72e9c81c
     * integral : 1
     * modelName : 课堂表现
     * modelType : 3
     * rowCount : 0
     * rowStart : 0
     * rulesCode : 0
     * rulesName :
     * schoolId : 0
     * sortColumn :
     * startTime :
     * studentId : 1
     * studentName : 学生A
     * totalIntegral : 32
     */

    private int classId;
    private String createTime;
    private String endTime;
    private int gradeId;
    /**
     * id is a String: the sample value is a hyphenated token, not a number, so it cannot be held
     * in an int.
     */
    private String id;
    /**
     * integral and totalIntegral are both ints, and in the sample they differ (1 and 32), so each
     * is read from its own key and neither is computed from the other here.
     */
    private int integral;
    private String modelName;
    /**
     * modelType is a String although the sample shows 3. ResultModel's sample also sends it as a
     * bare number, 2, so it is stored as text.
     */
    private String modelType;
    private int rowCount;
    private int rowStart;
    /**
     * rulesCode is a String. ResultModel's sample value 001002 keeps its leading zeros only as
     * text, and would become 1002 as an int.
     */
    private String rulesCode;
    private String rulesName;
    private int schoolId;
    private String sortColumn;
    private String startTime;
    private int studentId;
    private String studentName;
    private int totalIntegral;

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getModelType() {
        return modelType;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public int getRowCount() {
        return rowCount;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public int getRowStart() {
        return rowStart;
    }

    public void setRowStart(int rowStart) {
        this.rowStart = rowStart;
    }

    public String getRulesCode() {
        return rulesCode;
    }

    public void setRulesCode(String rulesCode) {
        this.rulesCode = rulesCode;
    }

    public String getRulesName() {
        return rulesName;
    }

    public void setRulesName(String rulesName) {
        this.rulesName = rulesName;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public String getSortColumn() {
        return sortColumn;
    }

    public void setSortColumn(String sortColumn) {
        this.sortColumn = sortColumn;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public int getTotalIntegral() {
        return totalIntegral;
    }

    public void setTotalIntegral(int totalIntegral) {
        this.totalIntegral = totalIntegral;
    }
}
