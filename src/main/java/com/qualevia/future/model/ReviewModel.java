/*
 * Serializable review entry held in private fields that are reached through getters and setters.
 * Ids such as id, grade and kl_id are Strings even though the sample values are numeric. status
 * and isHavePreviewQuestion are int codes whose meanings are listed beside the fields.
 */
package com.qualevia.future.model;

import java.io.Serializable;

public class ReviewModel implements Serializable {
    /**
     * id : 1042
     * grade : 10
     * kl_id : 160092
     * kl_name : 物质之间的相互作用
     * name : 线上复习
     * url : http://review.example/views/index.html?id=160092
     * subjectId:1;
     * subjectName:"语文"
     * status : 0   是否已经发布([-1:失败,0:未试题生成,1:我已完成,2:处理中,3:队列中])
     * isHavePreviewQuestion : 1; 0:没预习题，1：有预习题
     */

    private String id;
    private String grade;
    private String kl_id;
    private String kl_name;
    private String name;
    private String url;
    /**
     * Starts as "", so getSubjectId returns a non-null value until setSubjectId is called; a
     * setter call can still store null.
     */
    private String subjectId = "";
    private String subjectName;
    private String endTime;
    private int isHavePreviewQuestion;    //0:没预习题，1：有预习题
    /**
     * Both int codes default to 0, so an entry whose status or isHavePreviewQuestion is never
     * assigned reads as "未试题生成" and as having no preview questions.
     */
    private int status; //是否已经发布([-1:失败,0:未试题生成,1:我已完成,2:处理中,3:队列中])

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsHavePreviewQuestion() {
        return isHavePreviewQuestion;
    }

    public void setIsHavePreviewQuestion(int isHavePreviewQuestion) {
        this.isHavePreviewQuestion = isHavePreviewQuestion;
    }

    public String getKl_id() {
        return kl_id;
    }

    public void setKl_id(String kl_id) {
        this.kl_id = kl_id;
    }

    public String getKl_name() {
        return kl_name;
    }

    public void setKl_name(String kl_name) {
        this.kl_name = kl_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
