/*
 * Holds one knowledge-point record as a flat set of private fields, each with its own getter and
 * setter. There is no validation, no derived value and no link between fields. Nothing in the
 * class fixes an order of calls, so any field may be set or read at any time. Fields that are
 * never set keep Java defaults: 0 for the int fields and null for the String and Object fields.
 */
package com.qualevia.future.model;

public class OralSimulationKnowledgeModel {


    /**
     * A primitive int, so a count that was never set reads as 0 and cannot be told apart from a
     * real zero.
     */
    private int chapterCount;
    /**
     * Typed as Object, so it can hold a value of any runtime type; callers must check or cast it
     * before use.
     */
    private Object coverPath;
    /**
     * The create and modify times are kept as plain strings and the class never parses them, so
     * any ordering of them is by string comparison unless a caller parses them first.
     */
    private String klCreateTime;
    private String klCreatorId;
    private String klGtId;
    private String klId;
    /**
     * This flag and klIsDelete are ints rather than booleans, and no setter limits their range, so
     * values other than 0 and 1 pass through unchanged.
     */
    private int klIsCommon;
    private int klIsDelete;
    /**
     * Another Object-typed field, so reading it needs a runtime type check like coverPath.
     */
    private Object klIsleaf;
    /**
     * The class treats klKlIds and klKlNames as opaque strings and never splits them or keeps them
     * in step with each other.
     */
    private String klKlIds;
    private String klKlNames;
    private int klLevel;
    private String klModifyTime;
    private String klName;
    private String klPid;
    /**
     * A String, while klQstCountNotNull below is an Object, so the two are read with different
     * types and nothing keeps them in agreement.
     */
    private String klQstCount;
    private Object klQstCountNotNull;
    private String klScId;
    private String klSimpleName;
    /**
     * An int that defaults to 0, so records whose sort value was never set all share the same
     * value.
     */
    private int klSort;
    private String klSubjectId;
    private String klVersionId;
    private String klVersionName;
    /**
     * The score is a String here, unlike the numeric scores in the result models, so arithmetic on
     * it needs parsing first.
     */
    private String score;

    public int getChapterCount() {
        return chapterCount;
    }

    public Object getCoverPath() {
        return coverPath;
    }

    public String getKlCreateTime() {
        return klCreateTime;
    }

    public String getKlCreatorId() {
        return klCreatorId;
    }

    public String getKlGtId() {
        return klGtId;
    }

    public String getKlId() {
        return klId;
    }

    public int getKlIsCommon() {
        return klIsCommon;
    }

    public int getKlIsDelete() {
        return klIsDelete;
    }

    public Object getKlIsleaf() {
        return klIsleaf;
    }

    public String getKlKlIds() {
        return klKlIds;
    }

    public String getKlKlNames() {
        return klKlNames;
    }

    public int getKlLevel() {
        return klLevel;
    }

    public String getKlModifyTime() {
        return klModifyTime;
    }

    public String getKlName() {
        return klName;
    }

    public String getKlPid() {
        return klPid;
    }

    public String getKlQstCount() {
        return klQstCount;
    }

    public Object getKlQstCountNotNull() {
        return klQstCountNotNull;
    }

    public String getKlScId() {
        return klScId;
    }

    public String getKlSimpleName() {
        return klSimpleName;
    }

    public int getKlSort() {
        return klSort;
    }

    public String getKlSubjectId() {
        return klSubjectId;
    }

    public String getKlVersionId() {
        return klVersionId;
    }

    public String getKlVersionName() {
        return klVersionName;
    }

    public String getScore() {
        return score;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public void setCoverPath(Object coverPath) {
        this.coverPath = coverPath;
    }

    public void setKlCreateTime(String klCreateTime) {
        this.klCreateTime = klCreateTime;
    }

    public void setKlCreatorId(String klCreatorId) {
        this.klCreatorId = klCreatorId;
    }

    public void setKlGtId(String klGtId) {
        this.klGtId = klGtId;
    }

    public void setKlId(String klId) {
        this.klId = klId;
    }

    public void setKlIsCommon(int klIsCommon) {
        this.klIsCommon = klIsCommon;
    }

    public void setKlIsDelete(int klIsDelete) {
        this.klIsDelete = klIsDelete;
    }

    public void setKlIsleaf(Object klIsleaf) {
        this.klIsleaf = klIsleaf;
    }

    public void setKlKlIds(String klKlIds) {
        this.klKlIds = klKlIds;
    }

    public void setKlKlNames(String klKlNames) {
        this.klKlNames = klKlNames;
    }

    public void setKlLevel(int klLevel) {
        this.klLevel = klLevel;
    }

    public void setKlModifyTime(String klModifyTime) {
        this.klModifyTime = klModifyTime;
    }

    public void setKlName(String klName) {
        this.klName = klName;
    }

    public void setKlPid(String klPid) {
        this.klPid = klPid;
    }

    public void setKlQstCount(String klQstCount) {
        this.klQstCount = klQstCount;
    }

    public void setKlQstCountNotNull(Object klQstCountNotNull) {
        this.klQstCountNotNull = klQstCountNotNull;
    }

    public void setKlScId(String klScId) {
        this.klScId = klScId;
    }

    public void setKlSimpleName(String klSimpleName) {
        this.klSimpleName = klSimpleName;
    }

    public void setKlSort(int klSort) {
        this.klSort = klSort;
    }

    public void setKlSubjectId(String klSubjectId) {
        this.klSubjectId = klSubjectId;
    }

    public void setKlVersionId(String klVersionId) {
        this.klVersionId = klVersionId;
    }

    public void setKlVersionName(String klVersionName) {
        this.klVersionName = klVersionName;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
