/*
 * Holds four strings for a submission summary: a code, a student name, a submit count and a submit
 * sort, each behind a plain getter and setter.
 */
package com.qualevia.future.model;

public class ContributeSubmitModel {
    private String code;

    private String studentName;

    /**
     * The count and sort are kept as strings, so a caller must parse them before doing arithmetic
     * or ordering them by number; for example, "10" sorts before "9" as text.
     */
    private String submitCount;

    private String submitSort;

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getStudentName() {
        return this.studentName;
    }

    public void setSubmitCount(String submitCount) {
        this.submitCount = submitCount;
    }

    public String getSubmitCount() {
        return this.submitCount;
    }

    public void setSubmitSort(String submitSort) {
        this.submitSort = submitSort;
    }

    public String getSubmitSort() {
        return this.submitSort;
    }

}
