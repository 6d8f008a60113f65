package com.qualevia.future.model;

public class TaskModel {

    public int subjectId;//科目id
    public String subjectName; //科目名称
    public Knowledge point;//知识点类
    /**
     * A subjectId of 0 means there is no subject.
     */
    public static final int SUBJECT_NULL = 0;//科目没有
}
