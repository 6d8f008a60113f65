/*
 * Holds a three-level result tree as mutable beans. The top object carries an overall score,
 * totalScore and typeNum plus a list of QuestionListBean groups, each group carries its own score,
 * totalScore and typeName plus a list of QuestionListBeanBean questions, and each question carries
 * answer records and typed child questions. Every class only stores and returns values, and no
 * score is summed, compared or checked against a total, so each number stays exactly what its
 * setter was given. Lists are stored and returned by reference, and a new instance starts with
 * numbers at 0 and references at null.
 */
package com.qualevia.future.model;

import java.util.List;

public class OralSimulationAllResultModel {

    /**
     * score is a double while totalScore is an int, so a value such as 7.5 against a total of 10
     * can be held, but nothing here keeps score at or below totalScore.
     */
    private double score;
    private int totalScore;
    /**
     * typeNum is stored apart from questionList, and setting the list does not update it, so the
     * two can differ, for example typeNum 3 alongside a list of two groups.
     */
    private int typeNum;
    private List<QuestionListBean> questionList;

    /**
     * Returns the stored list rather than a copy, and returns null if setQuestionList never ran,
     * so callers should check for null before looping.
     */
    public List<QuestionListBean> getQuestionList() {
        return questionList;
    }

    public double getScore() {
        return score;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public int getTypeNum() {
        return typeNum;
    }

    public void setQuestionList(List<QuestionListBean> questionList) {
        this.questionList = questionList;
    }

    /**
     * Sets only the overall score, and the group scores inside questionList are left as they were.
     */
    public void setScore(double score) {
        this.score = score;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public void setTypeNum(int typeNum) {
        this.typeNum = typeNum;
    }

    /**
     * One group of questions, whose score and totalScore belong to the group and are not computed
     * from the questions it holds.
     */
    public static class QuestionListBean {

        private double score;
        private int totalScore;
        private String typeName;
        /**
         * The element type is the nested QuestionListBeanBean, which itself declares two further
         * nested bean types.
         */
        private List<QuestionListBeanBean> questionList;

        public List<QuestionListBeanBean> getQuestionList() {
            return questionList;
        }

        public double getScore() {
            return score;
        }

        public int getTotalScore() {
            return totalScore;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setQuestionList(List<QuestionListBeanBean> questionList) {
            this.questionList = questionList;
        }

        /**
         * Sets only this group's score, so neither the top-level score nor the question scores
         * change.
         */
        public void setScore(double score) {
            this.score = score;
        }

        public void setTotalScore(int totalScore) {
            this.totalScore = totalScore;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        /**
         * One question together with its answers and child questions, all kept as plain fields
         * with no derived values.
         */
        public static class QuestionListBeanBean {

            /**
             * answerCount and answerNeed are set independently, and nothing checks that
             * answerCount reaches answerNeed.
             */
            private int answerCount;
            private int answerNeed;
            /**
             * evaluationId and id are long, so a value above 2147483647 is kept without overflow,
             * while questionId is a String and is never converted to a number.
             */
            private long evaluationId;
            private long id;
            private String questionId;
            private int questionIsSet;
            /**
             * questionLevel, questionScore and questionSort are ints that default to 0, and
             * questionSort is only stored, since no list here is sorted by it.
             */
            private int questionLevel;
            /**
             * questionPId is typed Object here but String in ChildQuestionListBean, so the same
             * name can hold different runtime types at the two levels.
             */
            private Object questionPId;
            private int questionScore;
            private int questionSort;
            private Object questionSubType;
            /**
             * questionType and questionsType are two distinct int fields whose names differ by one
             * letter, each with its own getter and setter, and neither is derived from the other.
             */
            private int questionType;
            private int questionsType;
            /**
             * Here AnswerListBean resolves to the class nested inside QuestionListBeanBean, not
             * the one nested in ChildQuestionListBean.
             */
            private List<AnswerListBean> answerList;
            /**
             * Typed child questions go only one level down, because ChildQuestionListBean declares
             * its own childQuestionList as Object.
             */
            private List<ChildQuestionListBean> childQuestionList;

            public int getAnswerCount() {
                return answerCount;
            }

            public List<AnswerListBean> getAnswerList() {
                return answerList;
            }

            public int getAnswerNeed() {
                return answerNeed;
            }

            public List<ChildQuestionListBean> getChildQuestionList() {
                return childQuestionList;
            }

            public long getEvaluationId() {
                return evaluationId;
            }

            public long getId() {
                return id;
            }

            public String getQuestionId() {
                return questionId;
            }

            public int getQuestionIsSet() {
                return questionIsSet;
            }

            public int getQuestionLevel() {
                return questionLevel;
            }

            public Object getQuestionPId() {
                return questionPId;
            }

            public int getQuestionScore() {
                return questionScore;
            }

            public int getQuestionSort() {
                return questionSort;
            }

            public Object getQuestionSubType() {
                return questionSubType;
            }

            public int getQuestionType() {
                return questionType;
            }

            public int getQuestionsType() {
                return questionsType;
            }

            public void setAnswerCount(int answerCount) {
                this.answerCount = answerCount;
            }

            /**
             * Stores the given list reference, so changes the caller makes to it later are seen
             * through getAnswerList.
             */
            public void setAnswerList(List<AnswerListBean> answerList) {
                this.answerList = answerList;
            }

            public void setAnswerNeed(int answerNeed) {
                this.answerNeed = answerNeed;
            }

            public void setChildQuestionList(List<ChildQuestionListBean> childQuestionList) {
                this.childQuestionList = childQuestionList;
            }

            public void setEvaluationId(long evaluationId) {
                this.evaluationId = evaluationId;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setQuestionId(String questionId) {
                this.questionId = questionId;
            }

            public void setQuestionIsSet(int questionIsSet) {
                this.questionIsSet = questionIsSet;
            }

            public void setQuestionLevel(int questionLevel) {
                this.questionLevel = questionLevel;
            }

            /**
             * Takes any Object, so a numeric id and a string id both fit, and getQuestionPId
             * returns the value unchanged.
             */
            public void setQuestionPId(Object questionPId) {
                this.questionPId = questionPId;
            }

            public void setQuestionScore(int questionScore) {
                this.questionScore = questionScore;
            }

            public void setQuestionSort(int questionSort) {
                this.questionSort = questionSort;
            }

            public void setQuestionSubType(Object questionSubType) {
                this.questionSubType = questionSubType;
            }

            public void setQuestionType(int questionType) {
                this.questionType = questionType;
            }

            public void setQuestionsType(int questionsType) {
                this.questionsType = questionsType;
            }

            /**
             * One answer record in which every field is set and read separately and none is
             * computed from another, so answerScore need not match voiceScore.
             */
            public static class AnswerListBean {

                private int answerNumber;
                /**
                 * answerScore and the voice metrics below are doubles with no range check, so a
                 * negative value or one above a total is stored as given.
                 */
                private double answerScore;
                /**
                 * answerTime is kept as a String and not parsed, so its format is whatever the
                 * setter receives.
                 */
                private String answerTime;
                private long evaluationId;
                /**
                 * evaluationQuestionId is a long and questionId is a String, and the two are never
                 * converted into each other.
                 */
                private long evaluationQuestionId;
                private long id;
                private String listenAnswer;
                /**
                 * listenRight is an int rather than a boolean, so any int value can be stored, not
                 * just two states.
                 */
                private int listenRight;
                private String questionId;
                private int questionSort;
                private int questionsType;
                /**
                 * voiceAnalysisDetail and voiceAnswerPath are plain Strings stored without parsing
                 * or checking.
                 */
                private String voiceAnalysisDetail;
                private String voiceAnswerPath;
                private double voiceFluency;
                private double voiceIntegrity;
                private double voiceScore;
                private double voiceSpeed;

                public int getAnswerNumber() {
                    return answerNumber;
                }

                public double getAnswerScore() {
                    return answerScore;
                }

                public String getAnswerTime() {
                    return answerTime;
                }

                public long getEvaluationId() {
                    return evaluationId;
                }

                public long getEvaluationQuestionId() {
                    return evaluationQuestionId;
                }

                public long getId() {
                    return id;
                }

                public String getListenAnswer() {
                    return listenAnswer;
                }

                public int getListenRight() {
                    return listenRight;
                }

                public String getQuestionId() {
                    return questionId;
                }

                public int getQuestionSort() {
                    return questionSort;
                }

                public int getQuestionsType() {
                    return questionsType;
                }

                public String getVoiceAnalysisDetail() {
                    return voiceAnalysisDetail;
                }

                public String getVoiceAnswerPath() {
                    return voiceAnswerPath;
                }

                public double getVoiceFluency() {
                    return voiceFluency;
                }

                public double getVoiceIntegrity() {
                    return voiceIntegrity;
                }

                public double getVoiceScore() {
                    return voiceScore;
                }

                public double getVoiceSpeed() {
                    return voiceSpeed;
                }

                public void setAnswerNumber(int answerNumber) {
                    this.answerNumber = answerNumber;
                }

                /**
                 * Replaces only answerScore, leaving voiceScore and the other metrics untouched.
                 */
                public void setAnswerScore(double answerScore) {
                    this.answerScore = answerScore;
                }

                public void setAnswerTime(String answerTime) {
                    this.answerTime = answerTime;
                }

                public void setEvaluationId(long evaluationId) {
                    this.evaluationId = evaluationId;
                }

                public void setEvaluationQuestionId(long evaluationQuestionId) {
                    this.evaluationQuestionId = evaluationQuestionId;
                }

                public void setId(long id) {
                    this.id = id;
                }

                public void setListenAnswer(String listenAnswer) {
                    this.listenAnswer = listenAnswer;
                }

                public void setListenRight(int listenRight) {
                    this.listenRight = listenRight;
                }

                public void setQuestionId(String questionId) {
                    this.questionId = questionId;
                }

                public void setQuestionSort(int questionSort) {
                    this.questionSort = questionSort;
                }

                public void setQuestionsType(int questionsType) {
                    this.questionsType = questionsType;
                }

                public void setVoiceAnalysisDetail(String voiceAnalysisDetail) {
                    this.voiceAnalysisDetail = voiceAnalysisDetail;
                }

                public void setVoiceAnswerPath(String voiceAnswerPath) {
                    this.voiceAnswerPath = voiceAnswerPath;
                }

                public void setVoiceFluency(double voiceFluency) {
                    this.voiceFluency = voiceFluency;
                }

                public void setVoiceIntegrity(double voiceIntegrity) {
                    this.voiceIntegrity = voiceIntegrity;
                }

                public void setVoiceScore(double voiceScore) {
                    this.voiceScore = voiceScore;
                }

                public void setVoiceSpeed(double voiceSpeed) {
                    this.voiceSpeed = voiceSpeed;
                }
            }

            /**
             * A child question that repeats most parent question fields and adds head, but types
             * childQuestionList as Object and questionPId as String.
             */
            public static class ChildQuestionListBean {

                private int answerCount;
                private int answerNeed;
                /**
                 * Typed as Object, so any deeper child data arrives untyped and must be cast by
                 * the reader.
                 */
                private Object childQuestionList;
                private long evaluationId;
                /**
                 * head exists only on child questions, because the parent question class has no
                 * such field.
                 */
                private String head;
                private long id;
                private String questionId;
                private int questionIsSet;
                private int questionLevel;
                private String questionPId;
                private int questionScore;
                private int questionSort;
                private Object questionSubType;
                private int questionType;
                private int questionsType;
                /**
                 * Inside this class, AnswerListBean means the nested
                 * ChildQuestionListBean.AnswerListBean, which shadows the outer type of the same
                 * name. A list of the outer answer type therefore cannot be passed to
                 * setAnswerList without first copying each entry into the inner type.
                 */
                private List<AnswerListBean> answerList;

                public int getAnswerCount() {
                    return answerCount;
                }

                public List<AnswerListBean> getAnswerList() {
                    return answerList;
                }

                public int getAnswerNeed() {
                    return answerNeed;
                }

                /**
                 * Returns the untyped value as stored, so the caller must check its runtime type
                 * before casting it.
                 */
                public Object getChildQuestionList() {
                    return childQuestionList;
                }

                public long getEvaluationId() {
                    return evaluationId;
                }

                public String getHead() {
                    return head;
                }

                public long getId() {
                    return id;
                }

                public String getQuestionId() {
                    return questionId;
                }

                public int getQuestionIsSet() {
                    return questionIsSet;
                }

                public int getQuestionLevel() {
                    return questionLevel;
                }

                public String getQuestionPId() {
                    return questionPId;
                }

                public int getQuestionScore() {
                    return questionScore;
                }

                public int getQuestionSort() {
                    return questionSort;
                }

                public Object getQuestionSubType() {
                    return questionSubType;
                }

                public int getQuestionType() {
                    return questionType;
                }

                public int getQuestionsType() {
                    return questionsType;
                }

                public void setAnswerCount(int answerCount) {
                    this.answerCount = answerCount;
                }

                /**
                 * Accepts only lists of the nested answer type declared below, following the
                 * shadowing rule described at answerList.
                 */
                public void setAnswerList(List<AnswerListBean> answerList) {
                    this.answerList = answerList;
                }

                public void setAnswerNeed(int answerNeed) {
                    this.answerNeed = answerNeed;
                }

                public void setChildQuestionList(Object childQuestionList) {
                    this.childQuestionList = childQuestionList;
                }

                public void setEvaluationId(long evaluationId) {
                    this.evaluationId = evaluationId;
                }

                public void setHead(String head) {
                    this.head = head;
                }

                public void setId(long id) {
                    this.id = id;
                }

                public void setQuestionId(String questionId) {
                    this.questionId = questionId;
                }

                public void setQuestionIsSet(int questionIsSet) {
                    this.questionIsSet = questionIsSet;
                }

                public void setQuestionLevel(int questionLevel) {
                    this.questionLevel = questionLevel;
                }

                /**
                 * Accepts a String, unlike the parent question's setQuestionPId, which takes any
                 * Object.
                 */
                public void setQuestionPId(String questionPId) {
                    this.questionPId = questionPId;
                }

                public void setQuestionScore(int questionScore) {
                    this.questionScore = questionScore;
                }

                public void setQuestionSort(int questionSort) {
                    this.questionSort = questionSort;
                }

                public void setQuestionSubType(Object questionSubType) {
                    this.questionSubType = questionSubType;
                }

                public void setQuestionType(int questionType) {
                    this.questionType = questionType;
                }

                public void setQuestionsType(int questionsType) {
                    this.questionsType = questionsType;
                }

                /**
                 * Matches QuestionListBeanBean.AnswerListBean field for field, yet it is a
                 * separate class. An instance of one is not an instance of the other, so moving
                 * data between them means copying each field.
                 */
                public static class AnswerListBean {

                    private int answerNumber;
                    /**
                     * As in the outer answer type, every score and metric is stored without a
                     * range check or any derivation.
                     */
                    private double answerScore;
                    private String answerTime;
                    private long evaluationId;
                    private long evaluationQuestionId;
                    private long id;
                    private String listenAnswer;
                    private int listenRight;
                    private String questionId;
                    private int questionSort;
                    private int questionsType;
                    private String voiceAnalysisDetail;
                    private String voiceAnswerPath;
                    private double voiceFluency;
                    private double voiceIntegrity;
                    private double voiceScore;
                    private double voiceSpeed;

                    public int getAnswerNumber() {
                        return answerNumber;
                    }

                    public double getAnswerScore() {
                        return answerScore;
                    }

                    public String getAnswerTime() {
                        return answerTime;
                    }

                    public long getEvaluationId() {
                        return evaluationId;
                    }

                    public long getEvaluationQuestionId() {
                        return evaluationQuestionId;
                    }

                    public long getId() {
                        return id;
                    }

                    public String getListenAnswer() {
                        return listenAnswer;
                    }

                    public int getListenRight() {
                        return listenRight;
                    }

                    public String getQuestionId() {
                        return questionId;
                    }

                    public int getQuestionSort() {
                        return questionSort;
                    }

                    public int getQuestionsType() {
                        return questionsType;
                    }

                    public String getVoiceAnalysisDetail() {
                        return voiceAnalysisDetail;
                    }

                    public String getVoiceAnswerPath() {
                        return voiceAnswerPath;
                    }

                    public double getVoiceFluency() {
                        return voiceFluency;
                    }

                    public double getVoiceIntegrity() {
                        return voiceIntegrity;
                    }

                    public double getVoiceScore() {
                        return voiceScore;
                    }

                    public double getVoiceSpeed() {
                        return voiceSpeed;
                    }

                    public void setAnswerNumber(int answerNumber) {
                        this.answerNumber = answerNumber;
                    }

                    /**
                     * Replaces only answerScore; the voice metrics keep their earlier values.
                     */
                    public void setAnswerScore(double answerScore) {
                        this.answerScore = answerScore;
                    }

                    public void setAnswerTime(String answerTime) {
                        this.answerTime = answerTime;
                    }

                    public void setEvaluationId(long evaluationId) {
                        this.evaluationId = evaluationId;
                    }

                    public void setEvaluationQuestionId(long evaluationQuestionId) {
                        this.evaluationQuestionId = evaluationQuestionId;
                    }

                    public void setId(long id) {
                        this.id = id;
                    }

                    public void setListenAnswer(String listenAnswer) {
                        this.listenAnswer = listenAnswer;
                    }

                    public void setListenRight(int listenRight) {
                        this.listenRight = listenRight;
                    }

                    public void setQuestionId(String questionId) {
                        this.questionId = questionId;
                    }

                    public void setQuestionSort(int questionSort) {
                        this.questionSort = questionSort;
                    }

                    public void setQuestionsType(int questionsType) {
                        this.questionsType = questionsType;
                    }

                    public void setVoiceAnalysisDetail(String voiceAnalysisDetail) {
                        this.voiceAnalysisDetail = voiceAnalysisDetail;
                    }

                    public void setVoiceAnswerPath(String voiceAnswerPath) {
                        this.voiceAnswerPath = voiceAnswerPath;
                    }

                    public void setVoiceFluency(double voiceFluency) {
                        this.voiceFluency = voiceFluency;
                    }

                    public void setVoiceIntegrity(double voiceIntegrity) {
                        this.voiceIntegrity = voiceIntegrity;
                    }

                    /**
                     * Sets only voiceScore; answerScore, voiceFluency, voiceIntegrity and
                     * voiceSpeed are left as they were.
                     */
                    public void setVoiceScore(double voiceScore) {
                        this.voiceScore = voiceScore;
                    }

                    /**
                     * Like every setter in this tree, it replaces one field and returns void, so
                     * setter calls cannot be chained.
                     */
                    public void setVoiceSpeed(double voiceSpeed) {
                        this.voiceSpeed = voiceSpeed;
                    }
                }
            }
        }
    }
}
