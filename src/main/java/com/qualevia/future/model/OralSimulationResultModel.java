/*
 * Holds one answer result with its answer and voice scores, a nested speech-analysis breakdown
 * down to single words, and a list of listen-evaluation answers. Every member is a field with a
 * getter and setter, and there is no logic. The raw voiceAnalysisDetail string and the
 * voiceAnalysisDetailBean object are separate fields that nothing keeps in step, so a caller that
 * fills one must fill the other itself. Nested beans and lists are null until set, so a caller
 * walking getVoiceAnalysisDetailBean().getWords() must check each level. Primitive fields read 0,
 * 0.0 or false when never set.
 */
package com.qualevia.future.model;

import java.util.List;

public class OralSimulationResultModel {

    private int answerNumber;
    /**
     * A double that defaults to 0.0; the class neither sums the scores nor derives one from
     * another, so any total is the caller's to compute.
     */
    private double answerScore;
    private String answerTime;
    private String answers;
    /**
     * A primitive long, unlike the boxed Long ids in OralSimulationSendAnswerModel, so it can
     * never be null and an absent value reads as 0.
     */
    private long id;
    private String listenAnswer;
    private int listenRight;
    /**
     * questionId is a String while id, evaluationId and evaluationQuestionId are longs, so
     * matching a result to a question compares a String here, not a number.
     */
    private String questionId;
    private int questionSort;
    /**
     * An int here but a String in OralSimulationModel, so comparing the two needs a conversion
     * such as Integer.parseInt, which throws NumberFormatException on a non-numeric string.
     */
    private int questionsType;
    /**
     * The unparsed detail text, held apart from voiceAnalysisDetailBean; setting this string does
     * not rebuild the bean, and setting the bean does not change this string.
     */
    private String voiceAnalysisDetail;
    private String voiceAnswerPath;
    /**
     * The voice scores are doubles defaulting to 0.0, so a score of 0.0 may mean either a real
     * zero or a value that was never set.
     */
    private double voiceFluency;
    private double voiceIntegrity;
    private double voiceScore;
    private double voiceSpeed;
    /**
     * Null until setVoiceAnalysisDetailBean is called; the getter returns this same object, so
     * changes made through it show up in this model.
     */
    private VoiceAnalysisDetailBean voiceAnalysisDetailBean;
    /**
     * Null until set; each entry is a VoiceListenEvaluationAnswerListBean, which has no voice
     * fields.
     */
    private List<VoiceListenEvaluationAnswerListBean> voiceListenEvaluationAnswerList;
    private int position;
    /**
     * Read through isChild and written through setChild, so under JavaBeans naming the property is
     * called child, not isChild.
     */
    private boolean isChild;
    /**
     * evaluationId and evaluationQuestionId are primitive longs, so converting from the boxed Long
     * fields of OralSimulationSendAnswerModel throws NullPointerException when those are null.
     */
    private long evaluationId;
    private long evaluationQuestionId;

    public VoiceAnalysisDetailBean getVoiceAnalysisDetailBean() {
        return voiceAnalysisDetailBean;
    }

    public void setVoiceAnalysisDetailBean(VoiceAnalysisDetailBean voiceAnalysisDetailBean) {
        this.voiceAnalysisDetailBean = voiceAnalysisDetailBean;
    }

    public boolean isChild() {
        return isChild;
    }

    /**
     * The parameter name differs from the field, so the plain assignment below reaches the field
     * without needing this.
     */
    public void setChild(boolean child) {
        isChild = child;
    }

    public long getEvaluationId() {
        return evaluationId;
    }

    public void setEvaluationId(long evaluationId) {
        this.evaluationId = evaluationId;
    }

    public long getEvaluationQuestionId() {
        return evaluationQuestionId;
    }

    public void setEvaluationQuestionId(long evaluationQuestionId) {
        this.evaluationQuestionId = evaluationQuestionId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getAnswerNumber() {
        return answerNumber;
    }

    public double getAnswerScore() {
        return answerScore;
    }

    public String getAnswerTime() {
        return answerTime;
    }

    public String getAnswers() {
        return answers;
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

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from it changes this
     * model.
     */
    public List<VoiceListenEvaluationAnswerListBean> getVoiceListenEvaluationAnswerList() {
        return voiceListenEvaluationAnswerList;
    }

    public void setAnswerNumber(int answerNumber) {
        this.answerNumber = answerNumber;
    }

    public void setAnswerScore(double answerScore) {
        this.answerScore = answerScore;
    }

    public void setAnswerTime(String answerTime) {
        this.answerTime = answerTime;
    }

    public void setAnswers(String answers) {
        this.answers = answers;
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

    public void setVoiceListenEvaluationAnswerList(List<VoiceListenEvaluationAnswerListBean> voiceListenEvaluationAnswerList) {
        this.voiceListenEvaluationAnswerList = voiceListenEvaluationAnswerList;
    }


    /**
     * Breakdown of one speech analysis: overall and per-aspect double scores, start and end times,
     * a reference text, request and service strings, an error code and per-word results. All are
     * plain fields, and the class does not check that end is not below start or that any score
     * stays in a range.
     */
    public static class VoiceAnalysisDetailBean {

        private double emotion;
        private double end;
        /**
         * A String, so an absent code is null rather than 0; the class never reads or acts on it.
         */
        private String errorCode;
        private double fluency;
        private double integrity;
        /**
         * overall is stored on its own and is not computed from pronunciation, fluency, integrity
         * or the other scores.
         */
        private double overall;
        private double pronunciation;
        private String refText;
        private String requestId;
        private String service;
        private double speed;
        private double start;
        /**
         * Null until setWords is called; the getter returns this same list, so edits through it
         * change the bean.
         */
        private List<WordsBean> words;

        public double getEmotion() {
            return emotion;
        }

        public double getEnd() {
            return end;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public double getFluency() {
            return fluency;
        }

        public double getIntegrity() {
            return integrity;
        }

        public double  getOverall() {
            return overall;
        }

        public double getPronunciation() {
            return pronunciation;
        }

        public String getRefText() {
            return refText;
        }

        public String getRequestId() {
            return requestId;
        }

        public String getService() {
            return service;
        }

        public double getSpeed() {
            return speed;
        }

        public double getStart() {
            return start;
        }

        public List<WordsBean> getWords() {
            return words;
        }

        public void setEmotion(double emotion) {
            this.emotion = emotion;
        }

        public void setEnd(double end) {
            this.end = end;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public void setFluency(double fluency) {
            this.fluency = fluency;
        }

        public void setIntegrity(double integrity) {
            this.integrity = integrity;
        }

        public void setOverall(double overall) {
            this.overall = overall;
        }

        public void setPronunciation(double pronunciation) {
            this.pronunciation = pronunciation;
        }

        public void setRefText(String refText) {
            this.refText = refText;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        public void setService(String service) {
            this.service = service;
        }

        public void setSpeed(double speed) {
            this.speed = speed;
        }

        public void setStart(double start) {
            this.start = start;
        }

        public void setWords(List<WordsBean> words) {
            this.words = words;
        }

        /**
         * One word of the analysis with its start and end times, a pronunciation score and the
         * word text, all plain fields defaulting to 0.0 or null.
         */
        public static class WordsBean {

            private double end;
            private double pronunciation;
            private double start;
            private String word;

            public double getEnd() {
                return end;
            }

            public double getPronunciation() {
                return pronunciation;
            }

            public double getStart() {
                return start;
            }

            public String getWord() {
                return word;
            }

            public void setEnd(double end) {
                this.end = end;
            }

            public void setPronunciation(double pronunciation) {
                this.pronunciation = pronunciation;
            }

            public void setStart(double start) {
                this.start = start;
            }

            public void setWord(String word) {
                this.word = word;
            }

            /**
             * Per-phoneme data with the same start, end and pronunciation doubles as WordsBean,
             * plus a calibration string, a prominence score and three boolean flags that read
             * false until set.
             */
            public static class PhonemesBean {

                private String calibration;
                private double end;
                /**
                 * A boolean read through isJudge, so the bean property name is judge.
                 */
                private boolean judge;
                private String phoneme;
                private double prominence;
                private double pronunciation;
                private double start;
                /**
                 * The accessors keep the underscore (isStress_detect, setStress_detect), so the
                 * bean property names are stress_detect and stress_ref.
                 */
                private boolean stress_detect;
                private boolean stress_ref;

                public String getCalibration() {
                    return calibration;
                }

                public double getEnd() {
                    return end;
                }

                public String getPhoneme() {
                    return phoneme;
                }

                public double getProminence() {
                    return prominence;
                }

                public double getPronunciation() {
                    return pronunciation;
                }

                public double getStart() {
                    return start;
                }

                public boolean isJudge() {
                    return judge;
                }

                public boolean isStress_detect() {
                    return stress_detect;
                }

                public boolean isStress_ref() {
                    return stress_ref;
                }

                public void setCalibration(String calibration) {
                    this.calibration = calibration;
                }

                public void setEnd(double end) {
                    this.end = end;
                }

                public void setJudge(boolean judge) {
                    this.judge = judge;
                }

                public void setPhoneme(String phoneme) {
                    this.phoneme = phoneme;
                }

                public void setProminence(double prominence) {
                    this.prominence = prominence;
                }

                public void setPronunciation(double pronunciation) {
                    this.pronunciation = pronunciation;
                }

                public void setStart(double start) {
                    this.start = start;
                }

                public void setStress_detect(boolean stress_detect) {
                    this.stress_detect = stress_detect;
                }

                public void setStress_ref(boolean stress_ref) {
                    this.stress_ref = stress_ref;
                }
            }
        }
    }

    /**
     * Repeats the outer model's answer fields, answerNumber through evaluationQuestionId, with the
     * same types. It has neither answers nor any voice field. Nothing copies values between an
     * entry and the outer model, so each entry must be filled on its own.
     */
    public static class VoiceListenEvaluationAnswerListBean {

        private int answerNumber;
        private double answerScore;
        private String answerTime;
        /**
         * A primitive long like the outer id, so it reads 0 when never set.
         */
        private long id;
        private String listenAnswer;
        private int listenRight;
        private String questionId;
        private int questionSort;
        private int questionsType;
        private long evaluationId;
        private long evaluationQuestionId;

        public long getEvaluationId() {
            return evaluationId;
        }

        public void setEvaluationId(long evaluationId) {
            this.evaluationId = evaluationId;
        }

        public long getEvaluationQuestionId() {
            return evaluationQuestionId;
        }

        public void setEvaluationQuestionId(long evaluationQuestionId) {
            this.evaluationQuestionId = evaluationQuestionId;
        }

        public int getAnswerNumber() {
            return answerNumber;
        }

        public double getAnswerScore() {
            return answerScore;
        }

        public String getAnswerTime() {
            return answerTime;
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

        public void setAnswerNumber(int answerNumber) {
            this.answerNumber = answerNumber;
        }

        public void setAnswerScore(double answerScore) {
            this.answerScore = answerScore;
        }

        public void setAnswerTime(String answerTime) {
            this.answerTime = answerTime;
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
    }
}
