/*
 * Plain holder of three int ranking values, each 0 until assigned.
 */
package com.qualevia.future.model;

public class ScoreRankModel {
    public int totalIntegral;
    public int classRanking;
    private int gradeRanking;
}
