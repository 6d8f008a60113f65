/*
 * Serializable bean holding an integral total, a class ranking, a grade ranking and a model name,
 * each with a plain getter and setter.
 */
package com.qualevia.future.model;

import java.io.Serializable;

public class IntegralModel implements Serializable {
    /**
     * The rankings and the total are primitive ints that read 0 until set, so a 0 cannot be told
     * apart from an absent value.
     */
    private int classRanking;
    private int gradeRanking;
    private String modelName;
    private int totalIntegral;

    public int getClassRanking() {
        return classRanking;
    }

    public int getGradeRanking() {
        return gradeRanking;
    }

    public String getModelName() {
        return modelName;
    }

    public int getTotalIntegral() {
        return totalIntegral;
    }

    public void setClassRanking(int classRanking) {
        this.classRanking = classRanking;
    }

    public void setGradeRanking(int gradeRanking) {
        this.gradeRanking = gradeRanking;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setTotalIntegral(int totalIntegral) {
        this.totalIntegral = totalIntegral;
    }
}
