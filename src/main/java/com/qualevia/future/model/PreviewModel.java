/*
 * Serializable record of one preview task held in public fields. Every scalar, including numeric
 * sample values such as id 1 and subjectId 3, is a String.
 */
package com.qualevia.future.model;

import java.io.Serializable;
import java.util.List;

public class PreviewModel implements Serializable {
    /**
     * createTime : 2016-05-30 10:35:15
     * day : 30
     * endTime : 2016-07-05 10:32:00
     * id : 1
     * knowledgeId : 1
     * knowledgeName : 中国地理第一讲
     * month : 6
     * name : 中国地理--上古之海
     * showTime : 12
     * startTimeStr : 2016-07-05 10:32:51
     * subjectId : 3
     * subjectName : 语文
     * taskItemRespList : [{"categoryName":"音频","taskId":"3","totalNum":"0","type":"3"},{"categoryName":"PPT","taskId":"4","totalNum":"0","type":"4"}]
     * year : 2016
     */

    public String createTime;
    public String day;
    public String endTime;
    public String id;
    public String knowledgeId;
    public String knowledgeName;
    public String month;
    public String name;
    public String showTime;
    public String startTimeStr;
    public String subjectId;
    public String subjectName;
    public String year;
    /**
     * Holds one TaskItemModel per category. TaskItemModel is itself Serializable, so Java
     * serialization of a PreviewModel can carry the list's elements along with it.
     */
    public List<TaskItemModel> taskItemRespList;

}
