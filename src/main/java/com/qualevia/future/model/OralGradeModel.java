/*
 * Holds one grade entry as plain fields with getters and setters, plus a boolean check flag and a
 * toString for display. No method checks or derives anything, and toString only reads the stored
 * fields. The flag can change on its own without affecting any other field.
 */
package com.qualevia.future.model;

public class OralGradeModel {

    private Object alias;
    private String createTime;
    private Object description;
    private String gradeId;
    private int id;
    private int learndepId;
    private String name;
    private int sortId;
    private int status;
    /**
     * The field is named isCheck, but its accessors are isCheck() and setCheck(boolean).
     */
    private boolean isCheck;
    private Object tikuDivisionCode;
    private String updateTime;

    public Object getAlias() {
        return alias;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Object getDescription() {
        return description;
    }

    public String getGradeId() {
        return gradeId;
    }

    public int getId() {
        return id;
    }

    public int getLearndepId() {
        return learndepId;
    }

    public String getName() {
        return name;
    }

    public int getSortId() {
        return sortId;
    }

    public int getStatus() {
        return status;
    }

    public Object getTikuDivisionCode() {
        return tikuDivisionCode;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Defaults to false until setCheck runs.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setAlias(Object alias) {
        this.alias = alias;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLearndepId(int learndepId) {
        this.learndepId = learndepId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTikuDivisionCode(Object tikuDivisionCode) {
        this.tikuDivisionCode = tikuDivisionCode;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Lists every field except isCheck, so two objects that differ only in the flag print the same
     * text.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes and Object fields print through their own
        // toString. With id=3, name "A" and all else unset, the text begins OralGradeModel{id=3,
        // name='A', alias=null, and shows createTime='null' for the unset time.
        return "OralGradeModel{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", alias=" + alias +
                ", description=" + description +
                ", status=" + status +
                ", sortId=" + sortId +
                ", tikuDivisionCode=" + tikuDivisionCode +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", learndepId=" + learndepId +
                ", gradeId='" + gradeId + '\'' +
                '}';
    }
}
