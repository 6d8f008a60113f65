/*
 * Holds one material record as a plain mutable bean, where each private field is read and written
 * only through its matching getter and setter. No method checks, converts or derives any value.
 * There is no constructor, so a new instance starts with every int at 0, the boolean at false and
 * every String, Object and List reference at null until a setter runs. The class keeps no shared
 * state and needs no order of calls, and each setter simply replaces the earlier value whenever it
 * runs.
 */
package com.qualevia.future.model;

import java.util.List;

public class OralMaterialModel {
    /**
     * Many fields are typed Object, so they accept any value, such as a Number, a String, a List
     * or null. A reader must check the runtime type of what the getter returns before casting it.
     */
    private Object accurate;
    private Object beginTime;
    private Object chapterCount;
    /**
     * createTime and updateTime are kept as Strings and never parsed, so their format is whatever
     * the setter received.
     */
    private String createTime;
    private Object distinct_videoId;
    private Object endTime;
    /**
     * gradeIds and grade_ids are separate fields with no link between them, so setting one leaves
     * the other unchanged. gradeIds is an int and cannot be null, so an unset value reads as 0.
     */
    private int gradeIds;
    private Object gradeName;
    private Object grade_ids;
    private int id;
    private String imgPath;
    private String knowledgeId;
    private Object knowledges;
    private Object learndepId;
    private Object materialType;
    private String name;
    /**
     * pageNo and pageSize are plain ints with no range check, so zero or negative values are
     * stored as given.
     */
    private int pageNo;
    private int pageSize;
    private Object res_knowledge;
    private Object res_knowledgeLevel;
    private Object res_knowledges;
    private Object res_name;
    private Object sectionCount;
    private int status;
    private int subjectId;
    private Object subjectName;
    private Object subject_ids;
    private int term;
    private String updateTime;
    private int versionId;
    private Object versionName;
    private Object version_ids;
    /**
     * The field is named isCheck, but the accessor pair is isCheck() and setCheck(boolean), so
     * JavaBeans-style introspection sees a boolean property called check.
     */
    private boolean isCheck;
    /**
     * With the wildcard type List<?>, elements read through this reference come back as Object,
     * and only null can be added through it.
     */
    private List<?> orderBys;

    public Object getAccurate() {
        return accurate;
    }

    public Object getBeginTime() {
        return beginTime;
    }

    public Object getChapterCount() {
        return chapterCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Object getDistinct_videoId() {
        return distinct_videoId;
    }

    public Object getEndTime() {
        return endTime;
    }

    public int getGradeIds() {
        return gradeIds;
    }

    public Object getGradeName() {
        return gradeName;
    }

    public Object getGrade_ids() {
        return grade_ids;
    }

    public int getId() {
        return id;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getKnowledgeId() {
        return knowledgeId;
    }

    public Object getKnowledges() {
        return knowledges;
    }

    public Object getLearndepId() {
        return learndepId;
    }

    public Object getMaterialType() {
        return materialType;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, not a copy, so any change the caller makes to it shows up in
     * this model, and the result is null if setOrderBys never ran.
     */
    public List<?> getOrderBys() {
        return orderBys;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public Object getRes_knowledge() {
        return res_knowledge;
    }

    public Object getRes_knowledgeLevel() {
        return res_knowledgeLevel;
    }

    public Object getRes_knowledges() {
        return res_knowledges;
    }

    public Object getRes_name() {
        return res_name;
    }

    public Object getSectionCount() {
        return sectionCount;
    }

    public int getStatus() {
        return status;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public Object getSubjectName() {
        return subjectName;
    }

    public Object getSubject_ids() {
        return subject_ids;
    }

    public int getTerm() {
        return term;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getVersionId() {
        return versionId;
    }

    public Object getVersionName() {
        return versionName;
    }

    public Object getVersion_ids() {
        return version_ids;
    }

    /**
     * Returns false until setCheck(true) has run, because a boolean field defaults to false.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setAccurate(Object accurate) {
        this.accurate = accurate;
    }

    public void setBeginTime(Object beginTime) {
        this.beginTime = beginTime;
    }

    public void setChapterCount(Object chapterCount) {
        this.chapterCount = chapterCount;
    }

    /**
     * The parameter is named check, not isCheck, so the assignment needs no this-qualifier to
     * reach the field.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDistinct_videoId(Object distinct_videoId) {
        this.distinct_videoId = distinct_videoId;
    }

    public void setEndTime(Object endTime) {
        this.endTime = endTime;
    }

    public void setGradeIds(int gradeIds) {
        this.gradeIds = gradeIds;
    }

    public void setGradeName(Object gradeName) {
        this.gradeName = gradeName;
    }

    public void setGrade_ids(Object grade_ids) {
        this.grade_ids = grade_ids;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setKnowledgeId(String knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public void setKnowledges(Object knowledges) {
        this.knowledges = knowledges;
    }

    public void setLearndepId(Object learndepId) {
        this.learndepId = learndepId;
    }

    public void setMaterialType(Object materialType) {
        this.materialType = materialType;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the caller's list reference as it is, so later changes the caller makes to that list
     * are seen through getOrderBys, and passing null clears the field.
     */
    public void setOrderBys(List<?> orderBys) {
        this.orderBys = orderBys;
    }

    /**
     * Any int is accepted, so a stored 0 cannot be told apart from a value that was never set.
     */
    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRes_knowledge(Object res_knowledge) {
        this.res_knowledge = res_knowledge;
    }

    public void setRes_knowledgeLevel(Object res_knowledgeLevel) {
        this.res_knowledgeLevel = res_knowledgeLevel;
    }

    public void setRes_knowledges(Object res_knowledges) {
        this.res_knowledges = res_knowledges;
    }

    public void setRes_name(Object res_name) {
        this.res_name = res_name;
    }

    public void setSectionCount(Object sectionCount) {
        this.sectionCount = sectionCount;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(Object subjectName) {
        this.subjectName = subjectName;
    }

    public void setSubject_ids(Object subject_ids) {
        this.subject_ids = subject_ids;
    }

    public void setTerm(int term) {
        this.term = term;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setVersionId(int versionId) {
        this.versionId = versionId;
    }

    public void setVersionName(Object versionName) {
        this.versionName = versionName;
    }

    public void setVersion_ids(Object version_ids) {
        this.version_ids = version_ids;
    }
}
