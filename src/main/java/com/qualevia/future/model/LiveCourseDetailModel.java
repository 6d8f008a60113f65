/*
 * Holds one course's detail as a mutable bean. Each private field has a getter and setter that
 * store and return the value unchanged, with no checks or conversions. Primitive fields read as
 * zero and object fields as null until a setter runs. The exception is is_full, which is an
 * Integer and so is null when unset. The two lists are held by reference, so a caller that changes
 * a returned list changes this object's contents too.
 */
package com.qualevia.future.model;

import java.util.ArrayList;

/**
 * Unlike LiveCourseModel, this class does not implement Serializable. Writing an instance through
 * Java object serialization therefore fails with NotSerializableException.
 */
public class LiveCourseDetailModel {

    /**
     * Ids and counters are primitive int, so a value that was never set cannot be told apart from
     * an explicit 0.
     */
    private int ID;
    private int SUBJECT_ID;
    private int GRADE_ID;
    private int SALSE;
    private int REBATE;
    private int UPLOAD_RATE;
    private String NAME;
    private String s_IMG;
    private String b_IMG;
    private String INTRO;
    private int TYPE;
    private int IS_CHARGE;

    /**
     * Returns the boxed value as stored, which is null when setIs_full was never called. Unboxing
     * it into an int without a null check throws NullPointerException.
     */
    public Integer getIs_full() {
        return is_full;
    }

    /**
     * Accepts null, which returns the value to its unset state.
     */
    public void setIs_full(Integer is_full) {
        this.is_full = is_full;
    }

    /**
     * Declared after its accessors, which has no effect: Java methods can use a field declared
     * anywhere in the class.
     */
    private Integer is_full;
    private int LIMIT_NUM;
    private int IS_RECOMMEND;
    private int VERSION_ID;
    private int LEARNDEP_ID;
    private int COURSE_STYLE;
    /**
     * The time-like fields here, such as start_time, end_time, CREATE_TIME and course_time, are
     * plain Strings. No format or ordering is enforced, so any comparison between them is textual.
     */
    private String flag;
    private String start_time;
    private String QR_CODE;
    private int IS_PROMOTE;
    private String CREATE_TIME;
    private String SUBJECT_NAME;
    private int IS_PUBLISH;
    private int IS_ADDLIVE;
    private String complete;
    private String end_time;
    private int signup_num;
    private int LEARN_NUM;
    private int STATUS;
    private String course_time;
    private int sign_up;
    /**
     * Held as a double, while LiveCourseModel keeps PRICE as an int. Moving a value into that int
     * needs a cast, which drops the fraction: (int) 19.9 is 19.
     */
    private double price;


    /**
     * Both lists start as null, not empty, so code that iterates them must check for null first.
     */
    private ArrayList<LiveCourseTeacher> listTeacher;
    private ArrayList<LectureModel> listLecture;

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public int getLEARN_NUM() {
        return LEARN_NUM;
    }

    public void setLEARN_NUM(int LEARN_NUM) {
        this.LEARN_NUM = LEARN_NUM;
    }

    public int getIS_PROMOTE() {
        return IS_PROMOTE;
    }

    public void setIS_PROMOTE(int IS_PROMOTE) {
        this.IS_PROMOTE = IS_PROMOTE;
    }

    public int getIS_PUBLISH() {
        return IS_PUBLISH;
    }

    public void setIS_PUBLISH(int IS_PUBLISH) {
        this.IS_PUBLISH = IS_PUBLISH;
    }

    public int getIS_ADDLIVE() {
        return IS_ADDLIVE;
    }

    public void setIS_ADDLIVE(int IS_ADDLIVE) {
        this.IS_ADDLIVE = IS_ADDLIVE;
    }

    public int getUPLOAD_RATE() {
        return UPLOAD_RATE;
    }

    public void setUPLOAD_RATE(int UPLOAD_RATE) {
        this.UPLOAD_RATE = UPLOAD_RATE;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getSUBJECT_ID() {
        return SUBJECT_ID;
    }

    public void setSUBJECT_ID(int SUBJECT_ID) {
        this.SUBJECT_ID = SUBJECT_ID;
    }

    public int getGRADE_ID() {
        return GRADE_ID;
    }

    public void setGRADE_ID(int GRADE_ID) {
        this.GRADE_ID = GRADE_ID;
    }

    public int getSALSE() {
        return SALSE;
    }

    public void setSALSE(int SALSE) {
        this.SALSE = SALSE;
    }

    public int getREBATE() {
        return REBATE;
    }

    public void setREBATE(int REBATE) {
        this.REBATE = REBATE;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getS_IMG() {
        return s_IMG;
    }

    public void setS_IMG(String s_IMG) {
        this.s_IMG = s_IMG;
    }

    public String getB_IMG() {
        return b_IMG;
    }

    public void setB_IMG(String b_IMG) {
        this.b_IMG = b_IMG;
    }

    public String getINTRO() {
        return INTRO;
    }

    public void setINTRO(String INTRO) {
        this.INTRO = INTRO;
    }

    public int getTYPE() {
        return TYPE;
    }

    public void setTYPE(int TYPE) {
        this.TYPE = TYPE;
    }

    public int getIS_CHARGE() {
        return IS_CHARGE;
    }

    public void setIS_CHARGE(int IS_CHARGE) {
        this.IS_CHARGE = IS_CHARGE;
    }

    public int getLIMIT_NUM() {
        return LIMIT_NUM;
    }

    public void setLIMIT_NUM(int LIMIT_NUM) {
        this.LIMIT_NUM = LIMIT_NUM;
    }

    public int getIS_RECOMMEND() {
        return IS_RECOMMEND;
    }

    public void setIS_RECOMMEND(int IS_RECOMMEND) {
        this.IS_RECOMMEND = IS_RECOMMEND;
    }

    public int getVERSION_ID() {
        return VERSION_ID;
    }

    public void setVERSION_ID(int VERSION_ID) {
        this.VERSION_ID = VERSION_ID;
    }

    public int getLEARNDEP_ID() {
        return LEARNDEP_ID;
    }

    public void setLEARNDEP_ID(int LEARNDEP_ID) {
        this.LEARNDEP_ID = LEARNDEP_ID;
    }

    public int getCOURSE_STYLE() {
        return COURSE_STYLE;
    }

    public void setCOURSE_STYLE(int COURSE_STYLE) {
        this.COURSE_STYLE = COURSE_STYLE;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getQR_CODE() {
        return QR_CODE;
    }

    public void setQR_CODE(String QR_CODE) {
        this.QR_CODE = QR_CODE;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    public String getSUBJECT_NAME() {
        return SUBJECT_NAME;
    }

    public void setSUBJECT_NAME(String SUBJECT_NAME) {
        this.SUBJECT_NAME = SUBJECT_NAME;
    }

    public String getComplete() {
        return complete;
    }

    public void setComplete(String complete) {
        this.complete = complete;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getSignup_num() {
        return signup_num;
    }

    public void setSignup_num(int signup_num) {
        this.signup_num = signup_num;
    }

    public String getCourse_time() {
        return course_time;
    }

    public void setCourse_time(String course_time) {
        this.course_time = course_time;
    }

    public int getSign_up() {
        return sign_up;
    }

    public void setSign_up(int sign_up) {
        this.sign_up = sign_up;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this model.
     */
    public ArrayList<LiveCourseTeacher> getListTeacher() {
        return listTeacher;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show up
     * here.
     */
    public void setListTeacher(ArrayList<LiveCourseTeacher> listTeacher) {
        this.listTeacher = listTeacher;
    }

    public ArrayList<LectureModel> getListLecture() {
        return listLecture;
    }

    public void setListLecture(ArrayList<LectureModel> listLecture) {
        this.listLecture = listLecture;
    }
}
