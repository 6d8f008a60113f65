/*
 * Holds one exercise's detail as a tree of plain value holders: this outer record points to one
 * AnswerBean, the answer holds a list of WordsBean, and each word holds a list of PhonemesBean.
 * Each level exposes only getters and setters that read or write a field, so the tree is walked by
 * chaining calls downward, and any level left unset is null. The answer, word and phoneme levels
 * each carry their own start, end and pronunciation values, while fluency, integrity, overall and
 * speed appear only on the answer. Nothing is computed, and no value is checked against another.
 */
package com.qualevia.future.model;

import java.util.List;

public class OralExerciseDetailsModel {

    /**
     * Null until setAnswer runs, so getAnswer().getWords() throws NullPointerException on a fresh
     * instance.
     */
    private AnswerBean answer;
    /**
     * Separate from AnswerBean's own attachPath field; setting one never changes the other.
     */
    private String attachPath;
    /**
     * Stored as an int, while OralExerciseRecordModel keeps prelessionQuestionId as a String, so
     * moving a value between them needs a conversion such as Integer.parseInt.
     */
    private int preLessionQuestionId;
    private int sortId;

    public AnswerBean getAnswer() {
        return answer;
    }

    public String getAttachPath() {
        return attachPath;
    }

    public int getPreLessionQuestionId() {
        return preLessionQuestionId;
    }

    public int getSortId() {
        return sortId;
    }

    public void setAnswer(AnswerBean answer) {
        this.answer = answer;
    }

    public void setAttachPath(String attachPath) {
        this.attachPath = attachPath;
    }

    public void setPreLessionQuestionId(int preLessionQuestionId) {
        this.preLessionQuestionId = preLessionQuestionId;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    /**
     * Mixes primitives, which default to 0.0, with reference fields that default to null, so an
     * unset score reads as 0.0 rather than as missing.
     */
    public static class AnswerBean {

        private String attachPath;
        /**
         * The only numeric field in this class that can be null.
         */
        private Integer emotion;
        /**
         * The answer, each word and each phoneme keep their own start and end; the class never
         * checks that start is at most end or that inner ranges fit inside outer ones.
         */
        private double end;
        private String errorCode;
        private double fluency;
        private double integrity;
        private double overall;
        private double pronunciation;
        private String qstId;
        private String refText;
        private String requestId;
        private String service;
        private double speed;
        private double start;
        /**
         * Null until set; the getter returns the stored list, not a copy.
         */
        private List<WordsBean> words;

        public String getAttachPath() {
            return attachPath;
        }

        /**
         * Null when the answer came without an emotion.
         */
        public Integer getEmotion() {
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

        public double getOverall() {
            return overall;
        }

        public double getPronunciation() {
            return pronunciation;
        }

        public String getQstId() {
            return qstId;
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

        public void setAttachPath(String attachPath) {
            this.attachPath = attachPath;
        }

        /**
         * Takes a primitive int that is boxed on assignment, so after any call emotion is non-null
         * and this setter cannot clear it back to null.
         */
        public void setEmotion(int emotion) {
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

        public void setQstId(String qstId) {
            this.qstId = qstId;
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
         * One item of AnswerBean's words list, carrying its own time range and score plus the
         * phonemes under it.
         */
        public static class WordsBean {

            private double end;
            /**
             * Null until setPhonemes runs, and the getter hands back this same list reference.
             */
            private List<PhonemesBean> phonemes;
            private double pronunciation;
            private double start;
            private String word;

            public double getEnd() {
                return end;
            }

            public List<PhonemesBean> getPhonemes() {
                return phonemes;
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

            public void setPhonemes(List<PhonemesBean> phonemes) {
                this.phonemes = phonemes;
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
             * The innermost level of the tree: one item of a word's phonemes list.
             */
            public static class PhonemesBean {

                private String calibration;
                private double end;
                /**
                 * Primitive flags default to false, so an unset flag cannot be told apart from one
                 * set to false.
                 */
                private boolean judge;
                private String phoneme;
                /**
                 * The one nullable number here; double p = getProminence() throws
                 * NullPointerException while it is unset.
                 */
                private Double prominence;
                private double pronunciation;
                private double start;
                /**
                 * The accessor names keep the underscore: isStress_detect, setStress_detect,
                 * isStress_ref and setStress_ref.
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

                public Double getProminence() {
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

                public void setProminence(Double prominence) {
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
                    // Plain assignment with no check against stress_detect.
                    this.stress_ref = stress_ref;
                }
            }
        }
    }
}
