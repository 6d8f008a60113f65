/*
 * Holds one class record's public fields plus a list of DataBean entries. Each entry pairs a
 * question id with a prelession question id and a sort id. On the outer class only id and data
 * have accessors, and toString prints a subset of the fields.
 */
package com.qualevia.future.model;

import java.util.List;

public class ClassRecordModel  {
    public  String name;
    public  String url;
    public  int  type;
    public  String teacherId;
    /**
     * status, customType, classtype, subtype and isEnd are boxed Integers, so they may be null,
     * and unboxing one without a check throws NullPointerException.
     */
    public  Integer status;
    public  String endTime;
    public  String id;
    public Integer customType;
    public Integer classtype;
    public Integer subtype;
    public Integer isEnd;
    public java.lang.String liveCustomSendId;
    /**
     * Stays null until setData runs or the field is assigned; getData and setData pass the list
     * reference through as it is.
     */
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setId(String id) {

        this.id = id;
    }
    /**
     * The fields are private and reached only through these setters and getters; sortId reads 0
     * when it was never set.
     */
    public static class DataBean {

        public void setPrelessionQuestionId(String prelessionQuestionId) {
            this.prelessionQuestionId = prelessionQuestionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public void setSortId(int sortId) {
            this.sortId = sortId;
        }

        private String prelessionQuestionId;
        private String questionId;
        private int sortId;

        public String getPrelessionQuestionId() {
            return prelessionQuestionId;
        }

        public String getQuestionId() {
            return questionId;
        }

        public int getSortId() {
            return sortId;
        }
    }

    @Override
    public String toString() {
        // Leaves out id, classtype, subtype, isEnd and data, and prints liveCustomSendId under the
        // key customTaskSendId, so the printed label differs from the field name.
        return "ClassRecordModel{" +
                "name='" + name + '\'' +
                ", url='" + url + '\'' +
                ", type=" + type +
                ", teacherId='" + teacherId + '\'' +
                ", status=" + status +
                ", endTime='" + endTime + '\'' +
                ", customType=" + customType +
                ", customTaskSendId='" + liveCustomSendId + '\'' +
                '}';
    }
}
