/*
 * Record of public fields for one class session, holding subject and knowledge names, several time
 * strings, a question count and separate day, month and year strings.
 */
package com.qualevia.future.model;

public class ClassModel  {
    public int type;
    public  String  subjectName;
    public  String  knowledgeName;
    public  String  startedTime;
    public  String  endTime;
    public String sign_up_time;
    public  String showTime;
    public int countQusetion;
    public String uuid;
    public String knowledgeId;
    public  String day;
    public String month;
    public String year;
}
