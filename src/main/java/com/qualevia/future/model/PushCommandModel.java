/*
 * Models one pushed command. The outer fields carry the message type, target uid, read flag,
 * message id and time, and data carries the payload fields for pages, animation triggers, scoring
 * lists, class ids and recording switches. Both classes are Serializable, and both override
 * toString to print most of their fields on one line.
 */
package com.qualevia.future.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PushCommandModel implements Serializable {

    /**
     * type : 1
     * uid :
     * isRead: 1
     * data : {"url":"","msg":""}
     */

    public int type;//类型
    public String uid;
    public int isRead;
    public String msgId;
    public String time; //时间

    /**
     * Initialised at construction, so data is non-null until something assigns another value, and
     * callers can write data.url or similar without creating a Command first.
     */
    public Command data = new Command();

    /**
     * A non-static inner class: every Command holds a hidden reference to its enclosing
     * PushCommandModel and is created as outer.new Command(). Java serialization of a Command
     * therefore also writes that outer instance.
     */
    public class Command implements Serializable {
        public String url;
        public String classRecordUuid;
        public String title; //状态名称
        public String msg;// 状态信息
        public String page; // PPT专用
        public String anim; // PPT专用  动画标识
        public String trigger; // PPT专用
        public String lectureId; //ppt
        public String subjectId; //科目id
        public int classId; // 班级id
        public int integral; // 积分
        public String batchId;
        public int qd_number;
        public ArrayList<PushStudent> listObj;  // 加分用
        public ArrayList<String> listImg;  //学生打手号的信息
        public String knowledgeId;//视频专用
        public String teacherId;
        public String lessionOperatorRecordId;
        public String classType; //班级类型
        public String customTaskSendId; //发布的id
        public String answcardId; //答题卡发布的id
        /**
         * Both lists hold boxed Long ids, so an element can be null, and unboxing it to long would
         * throw NullPointerException.
         */
        public List<Long> addStudentList;
        public List<Long> rmStudentList;
        /**
         * proClassId, isRecordScreen and mediaType are boxed Integers and can be null, unlike the
         * int classId. Unboxing them without a null check throws NullPointerException.
         */
        public Integer proClassId; //班级id
        public Integer isRecordScreen;//0视频不录制 1 录制视频
        public String voteCotent; // 投票内容
        public Integer mediaType; // 0 直接音视频上课  1-2 分屏音频  3-5 分屏视频
        @Override
        public String toString() {
            return "Command{" +
                    "url='" + url + '\'' +
                    ", classRecordUuid='" + classRecordUuid + '\'' +
                    ", title='" + title + '\'' +
                    ", msg='" + msg + '\'' +
                    ", page='" + page + '\'' +
                    ", anim='" + anim + '\'' +
                    ", trigger='" + trigger + '\'' +
                    ", lectureId='" + lectureId + '\'' +
                    ", subjectId='" + subjectId + '\'' +
                    ", classId=" + classId +
                    ", integral=" + integral +
                    ", batchId='" + batchId + '\'' +
                    ", qd_number=" + qd_number +
                    ", listObj=" + listObj +
                    ", knowledgeId='" + knowledgeId + '\'' +
                    ", teacherId='" + teacherId + '\'' +
                    ", lessionOperatorRecordId='" + lessionOperatorRecordId + '\'' +
                    ", classType='" + classType + '\'' +
                    ", customTaskSendId='" + customTaskSendId + '\'' +
                    ", answcardId='" + answcardId + '\'' +
                    ", addStudentList=" + addStudentList +
                    ", rmStudentList=" + rmStudentList +
                    ", proClassId=" + proClassId +
                    ", isRecordScreen=" + isRecordScreen +
                    '}';
        }
    }

    /**
     * The data part is printed through Command.toString by string concatenation, and shows as
     * "null" if data was set to null.
     */
    @Override
    public String toString() {
        return "PushCommandModel{" +
                "type=" + type +
                ", uid='" + uid + '\'' +
                ", isRead=" + isRead +
                ", msgId='" + msgId + '\'' +
                ", time='" + time + '\'' +
                ", data=" + data +
                '}';
    }
}
