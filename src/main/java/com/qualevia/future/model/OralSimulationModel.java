/*
 * Carries a name, a question-type value and a score, all as Strings with plain accessors;
 * questionsType is a String here but an int in OralSimulationResultModel.
 */
package com.qualevia.future.model;

public class OralSimulationModel {

    private String name;
    private String questionsType;
    private String score;




    public String getName() {
        return name;
    }

    public String getQuestionsType() {
        return questionsType;
    }

    public String getScore() {
        return score;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuestionsType(String questionsType) {
        this.questionsType = questionsType;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
