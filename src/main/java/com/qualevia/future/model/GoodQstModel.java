/*
 * Bean with public, unvalidated fields for one question row plus a type code. TYPE_HEADER to
 * TYPE_YEAR name the four layout values, 30 to 33, that type may carry.
 */
package com.qualevia.future.model;

public class GoodQstModel {


    public int id;
    public String questionTitle;
    public String sectionName;
    public String questionType;
    public String url;
    public String exerciseNum;
    public int isTeacherSend;
    public String date;
    public String myAnswer;

    public String collectionNum;
    public String knowledgeName;
    public String chapterName;

    public final static int TYPE_HEADER = 30;//头布局
    public final static int TYPE_ITEM = 31;//内容布局
    public final static int TYPE_TITLE = 32;//标题布局
    public final static int TYPE_YEAR = 33;//学年布局

    /**
     * 类型
     */
    public int type;

}
