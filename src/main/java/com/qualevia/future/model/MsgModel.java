/*
 * Holds one message record whose payload sits in a nested DataBean, with flat fields for counts,
 * ids, type, read state and time. Accessors store and return values unchanged. getData returns the
 * same DataBean instance that was set, so edits to it are visible through every holder of that
 * instance.
 */
package com.qualevia.future.model;

import java.io.Serializable;

/**
 * One message record, Serializable like LiveCourseModel. The nested DataBean implements
 * Serializable as well.
 */
public class MsgModel implements Serializable {


    /**
     * Null until setData is called, so callers must check it before reading DataBean fields.
     */
    private DataBean data;
    /**
     * noReadNum, type and isRead are ints defaulting to 0. Nothing here ties noReadNum to isRead;
     * each is set on its own.
     */
    private int noReadNum;
    private String uid;
    private String msgId;
    private int type;
    private int isRead;
    /**
     * Kept as a String with no format check, so no parsing happens here.
     */
    private String time;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getNoReadNum() {
        return noReadNum;
    }

    public void setNoReadNum(int noReadNum) {
        this.noReadNum = noReadNum;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Being static, DataBean can be created with new MsgModel.DataBean() without an outer MsgModel
     * instance, and it holds no reference to one.
     */
    public static class DataBean implements Serializable {

        /**
         * Every DataBean field is a String, including lectureId, so id-like values are neither
         * parsed nor checked.
         */
        private String messageGroup;
        private String anim;
        private String page;
        private String url;
        private String msg;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        private String lectureId;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        private String title;

        public String getLectureId() {
            return lectureId;
        }

        public void setLectureId(String lectureId) {
            this.lectureId = lectureId;
        }

        public String getClassRecordUuid() {
            return classRecordUuid;
        }

        public void setClassRecordUuid(String classRecordUuid) {
            this.classRecordUuid = classRecordUuid;
        }

        private String classRecordUuid;

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getMessageGroup() {
            return messageGroup;
        }

        public void setMessageGroup(String messageGroup) {
            this.messageGroup = messageGroup;
        }

        public String getAnim() {
            return anim;
        }

        public void setAnim(String anim) {
            this.anim = anim;
        }
    }
}
