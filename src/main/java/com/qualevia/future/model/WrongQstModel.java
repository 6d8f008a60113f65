/*
 * Holds one entry of a wrong-question list as public text fields, plus an int type and id.
 */
package com.qualevia.future.model;

/**
 *          对应的错题model
 */
public class WrongQstModel {

    /**
     * The four TYPE constants are distinct ints 30 to 33; the type field defaults to 0, which
     * matches none of them until assigned.
     */
    public static final int TYPE_HEADER = 30;
    public static final int TYPE_ITEM = 31;
    public static final int TYPE_TITLE = 32;
    public static final int TYPE_YEAR = 33;

    public String questionTitle;                   //题目的简要
    public String difficulty;                      //题目的难度
    public String isConquer;                       //是否攻克
    public String url;                             //题目的url
    public String knowledgeName;                   //知识点名称
    public String exerciseNum;                     //试题编号
    public String chapterName;                     //章节名称
    public String sectionName;                     //节名称

    /**
     * year, month, day and date are separate strings; nothing here keeps date in step with the
     * other three.
     */
    public String month;                           //月
    public String day;                             //日
    public String year;                            //年
    public String date;                            //年-月-日
    public String showTime;                        //显示的题目填加时间

    public String questionType;                    //题型

    public int type;


    public int id;


}
