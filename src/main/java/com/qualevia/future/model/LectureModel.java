/*
 * Plain bean for a lecture record, made of private fields with one getter and one setter each and
 * no logic. Unlike several neighbouring models, it does not implement Serializable. As it stands,
 * it therefore cannot be put into an Intent or Bundle as a Serializable extra.
 */
package com.qualevia.future.model;

public class LectureModel {
    private String ROOM_ID;
    private String NAME;
    /**
     * PRICE and LIMIT_NUM are ints with no range check, so negative values are stored as given.
     */
    private int PRICE;
    private int LIMIT_NUM;
    /**
     * START_TIME and END_TIME are plain strings; they are not parsed or compared against each
     * other.
     */
    private String START_TIME;
    private String END_TIME;
    private int ID;
    private String INTRO;
    /**
     * Accessor names copy the field names exactly, including case and underscores, as in getL_IMG
     * and setROOM_ID.
     */
    private String l_IMG;
    private String s_IMG;
    private String b_IMG;
    private int courseId;
    private String playBackKey;
    /**
     * type and code are independent ints, and no constants in this class restrict them.
     */
    private int type;
    private int code;
    /**
     * teracherId keeps this spelling in getTeracherId and setTeracherId.
     */
    private int teracherId;
    private String teacher_name;
    private String head_img;

    /**
     * Getters return the stored value. Unset ints read 0 and unset strings read null.
     */
    public String getB_IMG() {
        return b_IMG;
    }

    public int getCode() {
        return code;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getEND_TIME() {
        return END_TIME;
    }

    public String getHead_img() {
        return head_img;
    }

    public int getID() {
        return ID;
    }

    public String getINTRO() {
        return INTRO;
    }

    public int getLIMIT_NUM() {
        return LIMIT_NUM;
    }

    public String getL_IMG() {
        return l_IMG;
    }

    public String getNAME() {
        return NAME;
    }

    public int getPRICE() {
        return PRICE;
    }

    public String getPlayBackKey() {
        return playBackKey;
    }

    public String getROOM_ID() {
        return ROOM_ID;
    }

    public String getSTART_TIME() {
        return START_TIME;
    }

    public String getS_IMG() {
        return s_IMG;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public int getTeracherId() {
        return teracherId;
    }

    public int getType() {
        return type;
    }

    /**
     * Setters assign without validation, so null and empty strings are accepted.
     */
    public void setB_IMG(String b_IMG) {
        this.b_IMG = b_IMG;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setEND_TIME(String END_TIME) {
        this.END_TIME = END_TIME;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setINTRO(String INTRO) {
        this.INTRO = INTRO;
    }

    public void setLIMIT_NUM(int LIMIT_NUM) {
        this.LIMIT_NUM = LIMIT_NUM;
    }

    public void setL_IMG(String l_IMG) {
        this.l_IMG = l_IMG;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public void setPRICE(int PRICE) {
        this.PRICE = PRICE;
    }

    public void setPlayBackKey(String playBackKey) {
        this.playBackKey = playBackKey;
    }

    public void setROOM_ID(String ROOM_ID) {
        this.ROOM_ID = ROOM_ID;
    }

    public void setSTART_TIME(String START_TIME) {
        this.START_TIME = START_TIME;
    }

    public void setS_IMG(String s_IMG) {
        this.s_IMG = s_IMG;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public void setTeracherId(int teracherId) {
        this.teracherId = teracherId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
