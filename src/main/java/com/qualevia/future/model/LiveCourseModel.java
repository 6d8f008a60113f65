/*
 * Carries one live course entry as a serializable mutable bean. It mixes upper-case course fields
 * with a second set of camel-case fields. Every accessor only stores or returns its own field, so
 * no field is derived from another and nothing is validated. Pairs such as COURSE_ID and courseId,
 * or GRADE_ID and gradeId, are separate fields: setting one leaves the other at its default.
 * START_TIME and END_TIME start as empty strings, while every other String starts as null.
 */
package com.qualevia.future.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization runtime derives one from the class
 * structure. Adding, removing or retyping a field therefore makes previously serialized instances
 * unreadable by the changed class.
 */
public class LiveCourseModel implements Serializable {


    /**
     * Ints default to 0 and cannot hold null, so a reader sees 0 both for a real zero and for a
     * value never set.
     */
    private int ID;
    private int GRADE_ID;
    private int SUBJECT_ID;
    private String NAME;
    private String s_IMG;
    private String b_IMG;
    private String INTRO;
    private String DJ_INFO;
    private String l_IMG;
    private String SUBJECT_NAME;
    private String head_img;

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getDJ_INFO() {
        return DJ_INFO;
    }

    public void setDJ_INFO(String DJ_INFO) {
        this.DJ_INFO = DJ_INFO;
    }

    public String getL_IMG() {
        return l_IMG;
    }

    public void setL_IMG(String l_IMG) {
        this.l_IMG = l_IMG;
    }

    public String getSUBJECT_NAME() {
        return SUBJECT_NAME;
    }

    public void setSUBJECT_NAME(String SUBJECT_NAME) {
        this.SUBJECT_NAME = SUBJECT_NAME;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getGRADE_ID() {
        return GRADE_ID;
    }

    public void setGRADE_ID(int GRADE_ID) {
        this.GRADE_ID = GRADE_ID;
    }

    public int getSUBJECT_ID() {
        return SUBJECT_ID;
    }

    public void setSUBJECT_ID(int SUBJECT_ID) {
        this.SUBJECT_ID = SUBJECT_ID;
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

    public int getVERSION_ID() {
        return VERSION_ID;
    }

    public void setVERSION_ID(int VERSION_ID) {
        this.VERSION_ID = VERSION_ID;
    }

    /**
     * These declarations sit after accessors that use them, which Java permits because fields are
     * resolved anywhere in the class body.
     */
    private int VERSION_ID;
    private int BZ_MONEY;
    private int LIMIT_NUM;

    public int getLIMIT_NUM() {
        return LIMIT_NUM;
    }

    public void setLIMIT_NUM(int LIMIT_NUM) {
        this.LIMIT_NUM = LIMIT_NUM;
    }

    public int getDISCOUNT_FLAG() {
        return DISCOUNT_FLAG;
    }

    public void setDISCOUNT_FLAG(int DISCOUNT_FLAG) {
        this.DISCOUNT_FLAG = DISCOUNT_FLAG;
    }

    private int DISCOUNT_FLAG;
    /**
     * teacher_name and teracherId are independent fields; setting one never fills in the other.
     */
    private String teacher_name;

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    private int studentId;

    public int getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(int is_sign) {
        this.is_sign = is_sign;
    }

    private int is_sign;
    /**
     * rowStart, rowCount and sortColumn are stored alongside the course data but are read and
     * written only through their own accessors. Nothing in this class combines them with other
     * fields.
     */
    private int rowStart;
    private int rowCount;
    private String sortColumn;
    private int type;
    private int isClass;
    /**
     * courseId and gradeId are independent of COURSE_ID and GRADE_ID: for example, setCourseId(5)
     * leaves getCOURSE_ID() at 0.
     */
    private int courseId;
    private int gradeId;
    private String courseName;
    /**
     * classBeginTime and classEndTime are free-form Strings with no format check and no ordering
     * enforced between them.
     */
    private String classBeginTime;
    private String classEndTime;
    private String playBackKey;

    public String getPlayBackKey() {
        return playBackKey;
    }

    public void setPlayBackKey(String playBackKey) {
        this.playBackKey = playBackKey;
    }

    public String getClassBeginTime() {
        return classBeginTime;
    }

    public void setClassBeginTime(String classBeginTime) {
        this.classBeginTime = classBeginTime;
    }

    public String getClassEndTime() {
        return classEndTime;
    }

    public void setClassEndTime(String classEndTime) {
        this.classEndTime = classEndTime;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getIsClass() {
        return isClass;
    }

    public void setIsClass(int isClass) {
        this.isClass = isClass;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSortColumn() {
        return sortColumn;
    }

    public void setSortColumn(String sortColumn) {
        this.sortColumn = sortColumn;
    }

    public int getRowCount() {
        return rowCount;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public int getRowStart() {
        return rowStart;
    }

    public void setRowStart(int rowStart) {
        this.rowStart = rowStart;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getSTART_TIME_NOW() {
        return START_TIME_NOW;
    }

    public void setSTART_TIME_NOW(String START_TIME_NOW) {
        this.START_TIME_NOW = START_TIME_NOW;
    }

    /**
     * START_TIME_NOW, START_TIME_Str and START_TIME are three separate Strings, and setting one
     * does not update the others.
     */
    private String START_TIME_NOW;


    public int getBZ_MONEY() {
        return BZ_MONEY;
    }

    public void setBZ_MONEY(int BZ_MONEY) {
        this.BZ_MONEY = BZ_MONEY;
    }

    public String getCLOSE_TIME() {
        return CLOSE_TIME;
    }

    public void setCLOSE_TIME(String CLOSE_TIME) {
        this.CLOSE_TIME = CLOSE_TIME;
    }

    private String CLOSE_TIME;
    private int COURSE_ID;
    private String CREATE_TIME;

    public String getCLASS_TIME() {
        return CLASS_TIME;
    }

    public void setCLASS_TIME(String CLASS_TIME) {
        this.CLASS_TIME = CLASS_TIME;
    }

    private String CLASS_TIME;

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    public int getIS_BZ() {
        return IS_BZ;
    }

    public void setIS_BZ(int IS_BZ) {
        this.IS_BZ = IS_BZ;
    }

    private int IS_BZ;

    public int getCOURSE_ID() {
        return COURSE_ID;
    }

    public void setCOURSE_ID(int COURSE_ID) {
        this.COURSE_ID = COURSE_ID;
    }

    public String getSTART_TIME_Str() {
        return START_TIME_Str;
    }

    public void setSTART_TIME_Str(String START_TIME_Str) {
        this.START_TIME_Str = START_TIME_Str;
    }

    private String START_TIME_Str;
    private int timeFlag;

    public int getTimeFlag() {
        return timeFlag;
    }

    public void setTimeFlag(int timeFlag) {
        this.timeFlag = timeFlag;
    }

    public int getIslive() {
        return islive;
    }

    public void setIslive(int islive) {
        this.islive = islive;
    }

    private int islive;

    public int getTeracherId() {
        return teracherId;
    }

    public void setTeracherId(int teracherId) {
        this.teracherId = teracherId;
    }

    private int teracherId;

    /**
     * Initialized to an empty string so that getEND_TIME returns "" rather than null on a fresh
     * instance. setEND_TIME(null) still stores null.
     */
    private String END_TIME = "";

    public String getROOM_ID() {
        return ROOM_ID;
    }

    public void setROOM_ID(String ROOM_ID) {
        this.ROOM_ID = ROOM_ID;
    }

    private String ROOM_ID;


    public String getSTART_TIME() {
        return START_TIME;
    }

    public void setSTART_TIME(String START_TIME) {
        this.START_TIME = START_TIME;
    }

    /**
     * Has the same empty-string default as END_TIME, so callers get a non-null value only until
     * someone stores null.
     */
    private String START_TIME = "";

    /**
     * Held as an int here, unlike the double price in LiveCourseDetailModel, so no fractional
     * amount can be stored.
     */
    private int PRICE;

    public int getPRICE() {
        return PRICE;
    }

    public void setPRICE(int PRICE) {
        this.PRICE = PRICE;
    }

    public int getSTYLE() {
        return STYLE;
    }

    public void setSTYLE(int STYLE) {
        this.STYLE = STYLE;
    }

    public String getEND_TIME() {
        return END_TIME;
    }

    public void setEND_TIME(String END_TIME) {
        this.END_TIME = END_TIME;
    }

    private int STYLE;

    /**
     * An int defaulting to 0 like the other flags; nothing here restricts it to particular values.
     */
    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    private int STATUS;


}
