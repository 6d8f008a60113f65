/*
 * Holds a count of unsubmitted homework together with a list of PrevKnowledgeListBean entries,
 * each a small bean of title, subject name, question count and annex type. Both classes only store
 * and return values.
 */
package com.qualevia.future.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable, and so is PrevKnowledgeListBean, so an instance with a non-null,
 * non-empty prevKnowledgeList can be serialized as a whole.
 */
public class HomeWorkModel implements Serializable {


    /**
     * A primitive int, so it reads 0 until set and cannot represent a missing value.
     */
    private int unsubmitHomeworkCount;
    /**
     * Declared as ArrayList, a concrete Serializable type. It is null until set, and the getter
     * and setter pass the same list reference in and out, so edits through the returned list
     * change this model.
     */
    private ArrayList<PrevKnowledgeListBean> prevKnowledgeList;


    public int getUnsubmitHomeworkCount() {
        return unsubmitHomeworkCount;
    }

    public void setUnsubmitHomeworkCount(int unsubmitHomeworkCount) {
        this.unsubmitHomeworkCount = unsubmitHomeworkCount;
    }

    public ArrayList<PrevKnowledgeListBean> getPrevKnowledgeList() {
        return prevKnowledgeList;
    }

    public void setPrevKnowledgeList(ArrayList<PrevKnowledgeListBean> prevKnowledgeList) {
        this.prevKnowledgeList = prevKnowledgeList;
    }


    /**
     * A plain nested bean marked Serializable; see the note on the outer class.
     */
    public static class PrevKnowledgeListBean implements Serializable {
        /**
         * annexType is an unconstrained int, and no values are defined for it here.
         */
        private int annexType;
        private String homeworkTitle;
        private int questionCount;
        private String subjectName;

        public int getAnnexType() {
            return annexType;
        }

        public void setAnnexType(int annexType) {
            this.annexType = annexType;
        }

        public String getHomeworkTitle() {
            return homeworkTitle;
        }

        public void setHomeworkTitle(String homeworkTitle) {
            this.homeworkTitle = homeworkTitle;
        }

        public int getQuestionCount() {
            return questionCount;
        }

        public void setQuestionCount(int questionCount) {
            this.questionCount = questionCount;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }
    }
}
