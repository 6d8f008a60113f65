/*
 * Holds one record's values as private fields with plain getters and setters, plus two nested
 * holder types: one hangs off the record as a single object and the other as a list. No method
 * does more than read or write its own field, so no call order is needed and nothing is checked or
 * converted. Primitive int fields start at 0, and every reference field starts as null until its
 * setter runs. Several fields are typed Object, so they accept a value of any type.
 */
package com.qualevia.future.model;

import java.util.List;

public class OralBasisModel {

    /**
     * A single nested object, not a list; it stays null until setLateyDataEntity runs, so chained
     * calls such as getLateyDataEntity().getScore() throw NullPointerException on a fresh
     * instance.
     */
    private LateyDataEntity lateyDataEntity;
    /**
     * A primitive, so an unset count reads as 0 and cannot be told apart from a count explicitly
     * set to 0; OralExpandModel keeps the same name as a nullable Integer.
     */
    private int chapterCount;
    /**
     * Typed Object, so any value type fits here; callers must check the runtime type before
     * casting it, or a cast such as (String) getCoverPath() can throw ClassCastException.
     */
    private Object coverPath;
    private String klCreateTime;
    private String klCreatorId;
    private String klGtId;
    private String klId;
    /**
     * Both int flags default to 0, and the class never limits which ints they may hold.
     */
    private int klIsCommon;
    private int klIsDelete;
    private Object klIsleaf;
    private String klKlIds;
    private String klKlNames;
    private int klLevel;
    private String klModifyTime;
    private String klName;
    private String klPid;
    /**
     * Kept as text here while OralExpandModel types it as Object, so arithmetic needs parsing;
     * Integer.parseInt on a null value throws NumberFormatException.
     */
    private String klQstCount;
    private Object klQstCountNotNull;
    private String klScId;
    private String klSimpleName;
    /**
     * Primitive sort key with a default of 0, so unset records all share 0 if a list is ordered by
     * it.
     */
    private int klSort;
    private String klSubjectId;
    private String klVersionId;
    private String klVersionName;
    /**
     * Null until setItemDataBeans runs; an empty list and a missing list are different states
     * here.
     */
    private List<ItemDataBean> itemDataBeans;

    public int getChapterCount() {
        return chapterCount;
    }

    public Object getCoverPath() {
        return coverPath;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this model.
     */
    public List<ItemDataBean> getItemDataBeans() {
        return itemDataBeans;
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

    public LateyDataEntity getLateyDataEntity() {
        return lateyDataEntity;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public void setCoverPath(Object coverPath) {
        this.coverPath = coverPath;
    }

    public void setItemDataBeans(List<ItemDataBean> itemDataBeans) {
        // Keeps the caller's list reference, so later changes the caller makes to that list show
        // up through getItemDataBeans.
        this.itemDataBeans = itemDataBeans;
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

    public void setLateyDataEntity(LateyDataEntity lateyDataEntity) {
        this.lateyDataEntity = lateyDataEntity;
    }

    /**
     * Every field uses a wrapper or Object type, so each one reads as null until set. Unboxing an
     * unset value, as in long id = entity.getId(), throws NullPointerException.
     */
    public static class LateyDataEntity {

        private String createTime;
        private Integer finish;
        private Long id;
        private String knowledgeId;
        private Integer number;
        /**
         * Nullable decimal; double s = getScore() fails with NullPointerException while this is
         * unset, so check for null first.
         */
        private Double score;
        private Integer studentAxtId;
        /**
         * Both of these fields are typed Object and accept any value, unlike studentAxtId, which
         * is an Integer.
         */
        private Object studentFutureId;
        private Object studentUnidId;
        private String updateTime;

        public String getCreateTime() {
            return createTime;
        }

        public Integer getFinish() {
            return finish;
        }

        public Long getId() {
            return id;
        }

        public String getKnowledgeId() {
            return knowledgeId;
        }

        public Integer getNumber() {
            return number;
        }

        public Double getScore() {
            return score;
        }

        public Integer getStudentAxtId() {
            return studentAxtId;
        }

        public Object getStudentFutureId() {
            return studentFutureId;
        }

        public Object getStudentUnidId() {
            return studentUnidId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setFinish(Integer finish) {
            this.finish = finish;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public void setKnowledgeId(String knowledgeId) {
            this.knowledgeId = knowledgeId;
        }

        public void setNumber(Integer number) {
            this.number = number;
        }

        public void setScore(Double score) {
            this.score = score;
        }

        public void setStudentAxtId(Integer studentAxtId) {
            this.studentAxtId = studentAxtId;
        }

        public void setStudentFutureId(Object studentFutureId) {
            this.studentFutureId = studentFutureId;
        }

        public void setStudentUnidId(Object studentUnidId) {
            this.studentUnidId = studentUnidId;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }

    /**
     * One entry of the list kept in itemDataBeans. Its two ints default to 0 and its name to null,
     * so an entry built without setters reads as count 0 and subTypeId 0.
     */
    public static class ItemDataBean {

        private int count;
        private int subTypeId;
        private String subTypeName;

        public int getCount() {
            return count;
        }

        public int getSubTypeId() {
            return subTypeId;
        }

        public String getSubTypeName() {
            return subTypeName;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setSubTypeId(int subTypeId) {
            this.subTypeId = subTypeId;
        }

        public void setSubTypeName(String subTypeName) {
            // Stores the name as given; null and empty strings are both accepted.
            this.subTypeName = subTypeName;
        }
    }
}
