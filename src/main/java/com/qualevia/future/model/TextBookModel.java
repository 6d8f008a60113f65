/*
 * Serializable bean of textbook-record fields, each private with a plain getter and setter and no
 * logic or checks. Field names keep their upper-case and underscore spelling, and the accessors
 * follow it, so getID, getSUBJECT_ID and getCreate_time are the names other code must call.
 */
package com.qualevia.future.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field changes it, and copies serialized earlier will no longer read back.
 */
public class TextBookModel implements Serializable{
    /**
     * The int ids default to 0 when a record is built without them, so 0 cannot be told apart from
     * an unset value.
     */
    private int ID;
    private int SUBJECT_ID;
    private String NAME;
    private String IMG_PATH;
    private int STATUS;
    private String create_time;
    private int TERM;
    private String update_time;
    private int LEARNDEP_ID;
    private int GRADE_IDS;
    private int VERSION_ID;
    /**
     * rowCount and rowStart are plain ints with no bounds check; both stay 0 until set.
     */
    private int rowCount;
    private int rowStart;
    private String gradeName;
    private String subjectName;
    /**
     * knowledgeId is text while the other ids here are ints, so it starts as null, not 0.
     */
    private String knowledgeId;
    private int classId;

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getGRADE_IDS() {
        return GRADE_IDS;
    }

    public void setGRADE_IDS(int GRADE_IDS) {
        this.GRADE_IDS = GRADE_IDS;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getIMG_PATH() {
        return IMG_PATH;
    }

    public void setIMG_PATH(String IMG_PATH) {
        this.IMG_PATH = IMG_PATH;
    }

    public String getKnowledgeId() {
        return knowledgeId;
    }

    public void setKnowledgeId(String knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public int getLEARNDEP_ID() {
        return LEARNDEP_ID;
    }

    public void setLEARNDEP_ID(int LEARNDEP_ID) {
        this.LEARNDEP_ID = LEARNDEP_ID;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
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

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public int getSUBJECT_ID() {
        return SUBJECT_ID;
    }

    public void setSUBJECT_ID(int SUBJECT_ID) {
        this.SUBJECT_ID = SUBJECT_ID;
    }

    /**
     * sortColumn is declared at the end of the class; Java allows its use in a method body before
     * the declaration, and it stays null until setSortColumn runs.
     */
    public String getSortColumn() {
        return sortColumn;
    }

    public void setSortColumn(String sortColumn) {
        this.sortColumn = sortColumn;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public int getTERM() {
        return TERM;
    }

    public void setTERM(int TERM) {
        this.TERM = TERM;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public int getVERSION_ID() {
        return VERSION_ID;
    }

    public void setVERSION_ID(int VERSION_ID) {
        this.VERSION_ID = VERSION_ID;
    }

    private String sortColumn;
}
