/*
 * Holds one subject record and an isCheck flag, with getters, setters and a toString that prints
 * every field except isCheck. There is no validation. Fields that are never set read 0, null or
 * false.
 */
package com.qualevia.future.model;

public class OralSubjectModel {

    /**
     * id is an int while subjectId is a String; the class does not relate the two.
     */
    private int id;
    private String name;
    /**
     * alias, description and tikuSubjectCode are typed as Object, so callers must check their
     * runtime type before using them.
     */
    private Object alias;
    private Object description;
    private int status;
    private int sortId;
    private Object tikuSubjectCode;
    private String createTime;
    private String updateTime;
    private int learndepId;
    private int gradeId;
    private String subjectId;

    /**
     * Left out of toString, so two objects that differ only here print the same text; the
     * accessors isCheck and setCheck name the bean property check.
     */
    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Object getAlias() {
        return alias;
    }

    public Object getDescription() {
        return description;
    }

    public int getStatus() {
        return status;
    }

    public int getSortId() {
        return sortId;
    }

    public Object getTikuSubjectCode() {
        return tikuSubjectCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getLearndepId() {
        return learndepId;
    }

    public int getGradeId() {
        return gradeId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAlias(Object alias) {
        this.alias = alias;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    public void setTikuSubjectCode(Object tikuSubjectCode) {
        this.tikuSubjectCode = tikuSubjectCode;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setLearndepId(int learndepId) {
        this.learndepId = learndepId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    /**
     * Builds the text by concatenation, with String fields wrapped in single quotes and other
     * fields not. For example, id 3, name Math and a null alias give OralSubjectModel{id=3,
     * name='Math', alias=null, ...}, and a null String field prints as 'null' inside its quotes.
     */
    @Override
    public String toString() {
        return "OralSubjectModel{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", alias=" + alias +
                ", description=" + description +
                ", status=" + status +
                ", sortId=" + sortId +
                ", tikuSubjectCode=" + tikuSubjectCode +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", learndepId=" + learndepId +
                ", gradeId=" + gradeId +
                ", subjectId='" + subjectId + '\'' +
                '}';
    }
}
