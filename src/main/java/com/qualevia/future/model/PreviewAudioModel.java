/*
 * Mutable bean for one audio entry, exposing private fields only through getters and setters.
 * Field names match the keys of the sample above, so field names decide which keys can be mapped.
 * Flag-like values are ints rather than booleans, some ids are Strings, and three collection
 * fields are untyped lists. Without setters being called, ints read 0 and references read null.
 */
package com.qualevia.future.model;

import java.util.List;

public class PreviewAudioModel {
    /**
     * cityId : 0
     * createTime :
     * filePath :
     * id : 2
     * isAllShare : 0
     * isChecked : 0
     * isDelete : 0
     * isShare : 0
     * isStandard : 0
     * isUsedPre : 0
     * knowledgeId : 0
     * knowledge_audio_id : 0
     * listKnowledgeId : []
     * listShare : []
     * name :
     * otherId : 0
     * otherIds : []
     * rowCount : 0
     * rowStart : 0
     * sortColumn :
     * teacherId : 23
     * teacherIds :
     * teacherName :
     */

    private int cityId;
    private String createTime;
    private String filePath;
    private int id;
    /**
     * The is-prefixed fields are ints, not booleans, so a value other than 0 or 1 is stored as
     * given. Their getters getIsAllShare and similar yield JavaBeans property names such as
     * isAllShare, which keep the names aligned with the sample keys.
     */
    private int isAllShare;
    private int isChecked;
    private int isDelete;
    private int isShare;
    private int isStandard;
    private int isUsedPre;
    /**
     * knowledgeId and knowledge_audio_id are Strings even though the sample shows 0, and otherId a
     * few lines below is an int, so comparing these ids needs a conversion.
     */
    private String knowledgeId;
    private String knowledge_audio_id;
    private String name;
    private int otherId;
    private int rowCount;
    private int rowStart;
    private String sortColumn;
    private int teacherId;
    /**
     * teacherIds is a single String, whereas otherIds and listKnowledgeId are Lists, so the plural
     * names do not share one type.
     */
    private String teacherIds;
    private String teacherName;
    /**
     * With List<?> elements can only be read as Object, and nothing but null can be added through
     * these references. Callers must cast each element to use it, and a wrong cast fails at
     * runtime with ClassCastException.
     */
    private List<?> listKnowledgeId;
    private List<?> listShare;
    private List<?> otherIds;

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsAllShare() {
        return isAllShare;
    }

    public void setIsAllShare(int isAllShare) {
        this.isAllShare = isAllShare;
    }

    public int getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public int getIsShare() {
        return isShare;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }

    public int getIsStandard() {
        return isStandard;
    }

    public void setIsStandard(int isStandard) {
        this.isStandard = isStandard;
    }

    public int getIsUsedPre() {
        return isUsedPre;
    }

    public void setIsUsedPre(int isUsedPre) {
        this.isUsedPre = isUsedPre;
    }

    public String getKnowledgeId() {
        return knowledgeId;
    }

    public void setKnowledgeId(String knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public String getKnowledge_audio_id() {
        return knowledge_audio_id;
    }

    public void setKnowledge_audio_id(String knowledge_audio_id) {
        this.knowledge_audio_id = knowledge_audio_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOtherId() {
        return otherId;
    }

    public void setOtherId(int otherId) {
        this.otherId = otherId;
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

    public String getSortColumn() {
        return sortColumn;
    }

    public void setSortColumn(String sortColumn) {
        this.sortColumn = sortColumn;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherIds() {
        return teacherIds;
    }

    public void setTeacherIds(String teacherIds) {
        this.teacherIds = teacherIds;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public List<?> getListKnowledgeId() {
        return listKnowledgeId;
    }

    public void setListKnowledgeId(List<?> listKnowledgeId) {
        this.listKnowledgeId = listKnowledgeId;
    }

    public List<?> getListShare() {
        return listShare;
    }

    public void setListShare(List<?> listShare) {
        this.listShare = listShare;
    }

    public List<?> getOtherIds() {
        return otherIds;
    }

    public void setOtherIds(List<?> otherIds) {
        this.otherIds = otherIds;
    }
}
