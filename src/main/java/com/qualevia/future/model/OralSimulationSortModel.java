/*
 * Pairs an integer state with one EvaluationBean; the bean is null until setEvaluation is called
 * and state reads 0 until set.
 */
package com.qualevia.future.model;

public class OralSimulationSortModel {

    private EvaluationBean evaluation;
    private int state;

    public EvaluationBean getEvaluation() {
        return evaluation;
    }

    public int getState() {
        return state;
    }

    public void setEvaluation(EvaluationBean evaluation) {
        this.evaluation = evaluation;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * One evaluation record, with its id, knowledge id, count, type string, scores and a finish
     * flag held as an int. All are plain fields with no logic.
     */
    public static class EvaluationBean {

        private String createTime;
        private int finish;
        private long id;
        private String knowledgeId;
        private int number;
        /**
         * A single String; the class does not split it into separate types.
         */
        private String questionsTypes;
        /**
         * Stored as a double, while totalScore is an int; the class does not compare the two or
         * compute one from the other.
         */
        private double score;
        private int studentAxtId;
        private int totalScore;

        public String getCreateTime() {
            return createTime;
        }

        public int getFinish() {
            return finish;
        }

        public long getId() {
            return id;
        }

        public String getKnowledgeId() {
            return knowledgeId;
        }

        public int getNumber() {
            return number;
        }

        public String getQuestionsTypes() {
            return questionsTypes;
        }

        public double getScore() {
            return score;
        }

        public int getStudentAxtId() {
            return studentAxtId;
        }

        public int getTotalScore() {
            return totalScore;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setFinish(int finish) {
            this.finish = finish;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setKnowledgeId(String knowledgeId) {
            this.knowledgeId = knowledgeId;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setQuestionsTypes(String questionsTypes) {
            this.questionsTypes = questionsTypes;
        }

        /**
         * Takes an int while the field and getScore use double; Java widens the argument, so a
         * score set here never has a fractional part, and setScore(85) makes getScore return 85.0.
         */
        public void setScore(int score) {
            this.score = score;
        }

        public void setStudentAxtId(int studentAxtId) {
            this.studentAxtId = studentAxtId;
        }

        public void setTotalScore(int totalScore) {
            this.totalScore = totalScore;
        }
    }
}
