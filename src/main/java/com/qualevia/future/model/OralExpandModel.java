/*
 * Holds one record's values with plain getters and setters and nothing else. Almost every field
 * name matches one in OralBasisModel, but here numbers are nullable Integer wrappers, coverPath is
 * a String, and klQstCount is an Object. It has no nested types and no item list. Every field
 * reads as null until its setter runs, including the numeric ones.
 */
package com.qualevia.future.model;

public class OralExpandModel {

    /**
     * Nullable, unlike the int of the same name in OralBasisModel; int n = getChapterCount()
     * throws NullPointerException while this is unset.
     */
    private Integer chapterCount;
    /**
     * Typed String here, while OralBasisModel types the same name as Object.
     */
    private String coverPath;
    private String klCreateTime;
    private String klCreatorId;
    private String klGtId;
    private String klId;
    /**
     * Both flags are nullable Integers, so unset, 0 and 1 are three distinct states.
     */
    private Integer klIsCommon;
    private Integer klIsDelete;
    /**
     * Typed Object in both models, so callers must check its runtime type before casting.
     */
    private Object klIsleaf;
    private String klKlIds;
    private String klKlNames;
    private Integer klLevel;
    private String klModifyTime;
    private String klName;
    private String klPid;
    /**
     * Typed Object here and String in OralBasisModel, so the value may need a type check before
     * any conversion.
     */
    private Object klQstCount;
    private Object klQstCountNotNull;
    private String klScId;
    private String klSimpleName;
    /**
     * Nullable sort key; ordering a list with Comparator.comparing(OralExpandModel::getKlSort)
     * throws NullPointerException when any element holds null.
     */
    private Integer klSort;
    private String klSubjectId;
    private String klVersionId;
    private String klVersionName;

    /**
     * May return null; compare with equals, not ==, because Integer values above 127 are not
     * always the same cached instance.
     */
    public Integer getChapterCount() {
        return chapterCount;
    }

    public String getCoverPath() {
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

    public Integer getKlIsCommon() {
        return klIsCommon;
    }

    public Integer getKlIsDelete() {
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

    public Integer getKlLevel() {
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

    public Object getKlQstCount() {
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

    public Integer getKlSort() {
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

    public void setChapterCount(Integer chapterCount) {
        this.chapterCount = chapterCount;
    }

    public void setCoverPath(String coverPath) {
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

    public void setKlIsCommon(Integer klIsCommon) {
        this.klIsCommon = klIsCommon;
    }

    public void setKlIsDelete(Integer klIsDelete) {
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

    public void setKlLevel(Integer klLevel) {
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

    public void setKlQstCount(Object klQstCount) {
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

    public void setKlSort(Integer klSort) {
        this.klSort = klSort;
    }

    public void setKlSubjectId(String klSubjectId) {
        this.klSubjectId = klSubjectId;
    }

    public void setKlVersionId(String klVersionId) {
        this.klVersionId = klVersionId;
    }

    public void setKlVersionName(String klVersionName) {
        // Stores the value as given; null is accepted.
        this.klVersionName = klVersionName;
    }
}
