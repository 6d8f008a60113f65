/*
 * Serializable holder for one subject's id, name and homework count, with no logic beyond plain
 * getters and setters. Until set, homeworkCount is 0 and both strings are null.
 */
package com.qualevia.future.model;

import java.io.Serializable;

public class PatchSubjectModel implements Serializable {

    private String subjectId;

    private String subjectName;

    private int homeworkCount;

    public int getHomeworkCount() {
        return homeworkCount;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setHomeworkCount(int homeworkCount) {
        this.homeworkCount = homeworkCount;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
