/*
 * Serializable bean of one user's profile, school, class, membership and server fields, with
 * private fields and plain accessors that store and return values unchanged. Many field names keep
 * upper-case underscore spelling, while a few accessors rename them, such as getId for ID and
 * getName for NAME. Two fields start with set values, myRoomNum at -1 and userSig from its
 * declaration; the others take Java defaults. toString builds a single text line from the fields
 * it lists.
 */
package com.qualevia.future.model;

import java.io.Serializable;
import java.util.List;

/**
 * 用戶信息model
 */
public class UserModel implements Serializable {

    /**
     * Every int field defaults to 0 and every String to null when never set, and nothing here
     * checks ranges or formats. No serialVersionUID is declared, so Java derives one from the
     * class shape, and any field change breaks reading copies serialized before it.
     */
    private int ACTIVITY_ID;
    private int AREA_ID;
    private String BIRTHDAY;
    private int CHANNEL_ONE;
    private int CHANNEL_TWO;
    private int CITY_ID;
    /**
     * CLAZZ is text while classId is an int; the two are set separately and not kept in step by
     * this class.
     */
    private String CLAZZ;
    private String CREATE_TIME;
    private String EMAIL;
    private int GRADE_ID;
    private String HEAD_IMG;
    /**
     * ID is held as text, unlike the int ids around it, and its accessors are getId and setId
     * rather than getID.
     */
    private String ID;
    /**
     * IS_VIP is an int flag, not a boolean, and VIP_START_TIME and VIP_END_TIME are kept as plain
     * text with no date parsing here.
     */
    private int IS_VIP;
    private int LOGIN_TYPE;
    private String NAME;
    private String NICKNAME;
    /**
     * PASSWORD and pwd are separate fields with separate accessors; setting one does not change
     * the other.
     */
    private String PASSWORD;
    /**
     * PHONE, EMAIL and QQ take any text; no format is checked on set.
     */
    private String PHONE;
    private int PROVINCE_ID;
    private int SCHOOL_ID;
    /**
     * SEX and STATUS are plain int codes; no constants or checks for valid values exist in this
     * class.
     */
    private int SEX;
    private int STATUS;
    private String STU_NUM;
    private int STYLE;
    private String USERNAME;
    private String VIP_END_TIME;
    private String VIP_START_TIME;
    /**
     * answerTime is a plain int and no unit is set down for it here.
     */
    private int answerTime;
    private String areaName;
    private String avatar;
    private String cityName;
    private int classId;
    /**
     * className and className1 are independent fields; nothing here copies one into the other.
     */
    private String className;
    private String className1;

    private String classRecordUuid;

    /**
     * gradeName, schoolName, provinceName, cityName and areaName are name text kept apart from the
     * matching int ids; setting an id does not update its name.
     */
    private String gradeName;
    private int is_class;
    /**
     * nameFristChar is stored as given; no code here derives it from NAME, so changing NAME alone
     * leaves it as it was.
     */
    private String nameFristChar;
    private String provinceName;
    private String pushPort;
    private String pwd;
    private String schoolName;
    /**
     * serverIp, serverPort and pushPort are all text, so a port must be parsed before use as a
     * number.
     */
    private String serverIp;
    private String serverPort;
    private int teacherId;
    /**
     * unSubmit is a primitive boolean, so it reads false until set, and its getter is isUnSubmit.
     */
    private boolean unSubmit;
    private int versionId;
    private String versionName;
    private String QQ;
    private String SIGNATURE;
    private int rongType;
    /**
     * proClassId is kept by reference: the setter stores the given list and the getter returns
     * that same list, so changes made through either show up here; it is null until set.
     */
    private List<Integer> proClassId;
    /**
     * isRecordScreen is a boxed Integer and stays null until set, so unboxing its getter's result
     * into an int throws NullPointerException in that case.
     */
    private Integer isRecordScreen;
    /**
     * webscoket_ip and resource_ip keep their spelling in both field and accessor names, so
     * callers must match it exactly.
     */
    private String webscoket_ip;
    private String resource_ip;

    private String knowledgeId; //知识点id

    private String knowledgeName; //知识点名称

    /**
     * msg_type, like id_status declared further down, is a plain int defaulting to 0.
     */
    private int msg_type;

    public int getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    /**
     * getId_status reads id_status, which is declared after this method; Java permits that forward
     * use inside method bodies.
     */
    public int getId_status() {
        return id_status;
    }

    public void setId_status(int id_status) {
        this.id_status = id_status;
    }

    private int id_status;

    public String getResource_ip() {
        return resource_ip;
    }

    public void setResource_ip(String resource_ip) {
        this.resource_ip = resource_ip;
    }

    public String getWebscoket_ip() {
        return webscoket_ip;
    }

    public void setWebscoket_ip(String webscoket_ip) {
        this.webscoket_ip = webscoket_ip;
    }

    public Integer getIsRecordScreen() {
        return isRecordScreen;
    }

    public void setIsRecordScreen(Integer isRecordScreen) {
        this.isRecordScreen = isRecordScreen;
    }

    public List<Integer> getProClassId() {
        return proClassId;
    }

    public void setProClassId(List<Integer> proClassId) {
        this.proClassId = proClassId;
    }

    public int getRongType() {
        return rongType;
    }

    public void setRongType(int rongType) {
        this.rongType = rongType;
    }

    /**
     * myRoomNum starts at -1, not 0, and keeps -1 until setMyRoomNum runs.
     */
    private int myRoomNum = -1;
    /**
     * userSig gets a starting value in its declaration rather than null, and setUserSig replaces
     * it with whatever is passed, including null.
     */
    private String userSig = "";

    public String getKnowledgeId() {
        return knowledgeId;
    }

    public void setKnowledgeId(String knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public String getKnowledgeName() {
        return knowledgeName;
    }

    public void setKnowledgeName(String knowledgeName) {
        this.knowledgeName = knowledgeName;
    }


    public String getUSERNAME() {
        return USERNAME;
    }

    public void setUSERNAME(String USERNAME) {
        this.USERNAME = USERNAME;
    }


    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    /**
     * The no-argument constructor leaves all fields at their declared or default values; no other
     * constructor exists here.
     */
    public UserModel() {
    }

    public String getSIGNATURE() {
        return SIGNATURE;
    }

    public void setSIGNATURE(String SIGNATURE) {
        this.SIGNATURE = SIGNATURE;
    }

    public int getACTIVITY_ID() {
        return ACTIVITY_ID;
    }

    public void setACTIVITY_ID(int ACTIVITY_ID) {
        this.ACTIVITY_ID = ACTIVITY_ID;
    }

    public int getAREA_ID() {
        return AREA_ID;
    }

    public void setAREA_ID(int AREA_ID) {
        this.AREA_ID = AREA_ID;
    }

    public int getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(int answerTime) {
        this.answerTime = answerTime;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBIRTHDAY() {
        return BIRTHDAY;
    }

    public void setBIRTHDAY(String BIRTHDAY) {
        this.BIRTHDAY = BIRTHDAY;
    }

    public int getCHANNEL_ONE() {
        return CHANNEL_ONE;
    }

    public void setCHANNEL_ONE(int CHANNEL_ONE) {
        this.CHANNEL_ONE = CHANNEL_ONE;
    }

    public int getCHANNEL_TWO() {
        return CHANNEL_TWO;
    }

    public void setCHANNEL_TWO(int CHANNEL_TWO) {
        this.CHANNEL_TWO = CHANNEL_TWO;
    }

    public int getCITY_ID() {
        return CITY_ID;
    }

    public void setCITY_ID(int CITY_ID) {
        this.CITY_ID = CITY_ID;
    }

    public String getCLAZZ() {
        return CLAZZ;
    }

    public void setCLAZZ(String CLAZZ) {
        this.CLAZZ = CLAZZ;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassName1() {
        return className1;
    }

    public void setClassName1(String className1) {
        this.className1 = className1;
    }

    public String getClassRecordUuid() {
        return classRecordUuid;
    }

    public void setClassRecordUuid(String classRecordUuid) {
        this.classRecordUuid = classRecordUuid;
    }

    public int getIs_class() {
        return is_class;
    }

    public void setIs_class(int is_class) {
        this.is_class = is_class;
    }

    public int getMyRoomNum() {
        return myRoomNum;
    }

    public void setMyRoomNum(int myRoomNum) {
        this.myRoomNum = myRoomNum;
    }

    public String getEMAIL() {
        return EMAIL;
    }

    public void setEMAIL(String EMAIL) {
        this.EMAIL = EMAIL;
    }

    public int getGRADE_ID() {
        return GRADE_ID;
    }

    public void setGRADE_ID(int GRADE_ID) {
        this.GRADE_ID = GRADE_ID;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getHEAD_IMG() {
        return HEAD_IMG;
    }

    public void setHEAD_IMG(String HEAD_IMG) {
        this.HEAD_IMG = HEAD_IMG;
    }

    public int getIS_VIP() {
        return IS_VIP;
    }

    public void setIS_VIP(int IS_VIP) {
        this.IS_VIP = IS_VIP;
    }

    /**
     * getId and setId read and write the ID field, so JavaBeans introspection, which goes by
     * accessor names, sees a property called id, not ID.
     */
    public String getId() {
        return ID;
    }

    public void setId(String ID) {
        this.ID = ID;
    }

    public int getLOGIN_TYPE() {
        return LOGIN_TYPE;
    }

    public void setLOGIN_TYPE(int LOGIN_TYPE) {
        this.LOGIN_TYPE = LOGIN_TYPE;
    }

    /**
     * setNAME and getName pair on the NAME field even though their names differ in case.
     */
    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getNICKNAME() {
        return NICKNAME;
    }

    public void setNICKNAME(String NICKNAME) {
        this.NICKNAME = NICKNAME;
    }

    public String getName() {
        return NAME;
    }

    public String getNameFristChar() {
        return nameFristChar;
    }

    public void setNameFristChar(String nameFristChar) {
        this.nameFristChar = nameFristChar;
    }

    public String getPASSWORD() {
        return PASSWORD;
    }

    public void setPASSWORD(String PASSWORD) {
        this.PASSWORD = PASSWORD;
    }

    public String getPHONE() {
        return PHONE;
    }

    public void setPHONE(String PHONE) {
        this.PHONE = PHONE;
    }

    public int getPROVINCE_ID() {
        return PROVINCE_ID;
    }

    public void setPROVINCE_ID(int PROVINCE_ID) {
        this.PROVINCE_ID = PROVINCE_ID;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getPushPort() {
        return pushPort;
    }

    public void setPushPort(String pushPort) {
        this.pushPort = pushPort;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public int getSCHOOL_ID() {
        return SCHOOL_ID;
    }

    public void setSCHOOL_ID(int SCHOOL_ID) {
        this.SCHOOL_ID = SCHOOL_ID;
    }

    public int getSEX() {
        return SEX;
    }

    public void setSEX(int SEX) {
        this.SEX = SEX;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public String getSTU_NUM() {
        return STU_NUM;
    }

    public void setSTU_NUM(String STU_NUM) {
        this.STU_NUM = STU_NUM;
    }

    public int getSTYLE() {
        return STYLE;
    }

    public void setSTYLE(int STYLE) {
        this.STYLE = STYLE;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getServerIp() {
        return serverIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public String getServerPort() {
        return serverPort;
    }

    public void setServerPort(String serverPort) {
        this.serverPort = serverPort;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public boolean isUnSubmit() {
        return unSubmit;
    }

    public void setUnSubmit(boolean unSubmit) {
        this.unSubmit = unSubmit;
    }

    public int getVersionId() {
        return versionId;
    }

    public void setVersionId(int versionId) {
        this.versionId = versionId;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getQQ() {
        return QQ;
    }

    public void setQQ(String QQ) {
        this.QQ = QQ;
    }

    public String getVIP_END_TIME() {
        return VIP_END_TIME;
    }

    public void setVIP_END_TIME(String VIP_END_TIME) {
        this.VIP_END_TIME = VIP_END_TIME;
    }

    public String getVIP_START_TIME() {
        return VIP_START_TIME;
    }

    public void setVIP_START_TIME(String VIP_START_TIME) {
        this.VIP_START_TIME = VIP_START_TIME;
    }

    /**
     * Builds one line by concatenation, quoting text values; concatenation turns null into the
     * word null instead of throwing, and proClassId prints through the list's own toString. A
     * field appears only if it is listed here; knowledgeName and resource_ip, for example, are
     * not.
     */
    @Override
    public String toString() {
        // Fields print in the order written here, not in declaration order.
        return "UserModel{" +
                "ACTIVITY_ID=" + ACTIVITY_ID +
                ", AREA_ID=" + AREA_ID +
                ", BIRTHDAY='" + BIRTHDAY + '\'' +
                ", CHANNEL_ONE=" + CHANNEL_ONE +
                ", CHANNEL_TWO=" + CHANNEL_TWO +
                ", CITY_ID=" + CITY_ID +
                ", CLAZZ='" + CLAZZ + '\'' +
                ", CREATE_TIME='" + CREATE_TIME + '\'' +
                ", EMAIL='" + EMAIL + '\'' +
                ", GRADE_ID=" + GRADE_ID +
                ", HEAD_IMG='" + HEAD_IMG + '\'' +
                ", ID='" + ID + '\'' +
                ", IS_VIP=" + IS_VIP +
                ", LOGIN_TYPE=" + LOGIN_TYPE +
                ", NAME='" + NAME + '\'' +
                ", NICKNAME='" + NICKNAME + '\'' +
                ", PASSWORD='" + PASSWORD + '\'' +
                ", PHONE='" + PHONE + '\'' +
                ", PROVINCE_ID=" + PROVINCE_ID +
                ", SCHOOL_ID=" + SCHOOL_ID +
                ", SEX=" + SEX +
                ", STATUS=" + STATUS +
                ", STU_NUM='" + STU_NUM + '\'' +
                ", STYLE=" + STYLE +
                ", USERNAME='" + USERNAME + '\'' +
                ", VIP_END_TIME='" + VIP_END_TIME + '\'' +
                ", VIP_START_TIME='" + VIP_START_TIME + '\'' +
                ", answerTime=" + answerTime +
                ", areaName='" + areaName + '\'' +
                ", avatar='" + avatar + '\'' +
                ", cityName='" + cityName + '\'' +
                ", classId=" + classId +
                ", className='" + className + '\'' +
                ", className1='" + className1 + '\'' +
                ", classRecordUuid='" + classRecordUuid + '\'' +
                ", gradeName='" + gradeName + '\'' +
                ", is_class=" + is_class +
                ", nameFristChar='" + nameFristChar + '\'' +
                ", provinceName='" + provinceName + '\'' +
                ", pushPort='" + pushPort + '\'' +
                ", pwd='" + pwd + '\'' +
                ", schoolName='" + schoolName + '\'' +
                ", serverIp='" + serverIp + '\'' +
                ", serverPort='" + serverPort + '\'' +
                ", teacherId=" + teacherId +
                ", unSubmit=" + unSubmit +
                ", versionId=" + versionId +
                ", versionName='" + versionName + '\'' +
                ", QQ='" + QQ + '\'' +
                ", SIGNATURE='" + SIGNATURE + '\'' +
                ", rongType=" + rongType +
                ", proClassId=" + proClassId +
                ", isRecordScreen=" + isRecordScreen +
                ", webscoket_ip='" + webscoket_ip + '\'' +
                ", knowledgeId='" + knowledgeId + '\'' +
                ", msg_type=" + msg_type +
                ", id_status=" + id_status +
                ", myRoomNum=" + myRoomNum +
                ", userSig='" + userSig + '\'' +
                '}';
    }
}
