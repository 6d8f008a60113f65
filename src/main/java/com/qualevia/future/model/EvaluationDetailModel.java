/*
 * Holds the result of one oral evaluation as nullable boxed scores, timings and text, with a list
 * of per-word entries that each hold a list of per-phoneme entries. The outer class is a plain
 * bean, while the two nested entity types implement Parcelable by hand. For each entity,
 * writeToParcel and the Parcel constructor must write and read fields in exactly the same order,
 * because a Parcel carries no field names. A nullable Double travels as a presence byte followed
 * by the value, and a nullable Boolean travels as a single byte.
 */
package com.qualevia.future.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Oral评测详情的对象
 */
public class EvaluationDetailModel {

    /**
     * Every field is a boxed type, so a value that was never set reads back as null rather than 0
     * or false. A caller that unboxes a getter result into a primitive gets a NullPointerException
     * on null.
     */
    private Integer emotion;
    /**
     * start and end are independent Doubles, and nothing checks that start is not after end.
     */
    private Double end;
    private String errorCode;
    private Double fluency;
    private Double integrity;
    private Double overall;
    private Double pronunciation;
    private String refText;
    private String requestId;
    private String service;
    private Double speed;
    private Double start;
    /**
     * Held by reference: getWords returns this same list and setWords stores the list passed in,
     * so changes made through either one affect this model.
     */
    private List<WordsEntity> words;

    public Integer getEmotion() {
        return emotion;
    }

    public void setEmotion(Integer emotion) {
        this.emotion = emotion;
    }

    public Double getEnd() {
        return end;
    }

    public void setEnd(Double end) {
        this.end = end;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public Double getFluency() {
        return fluency;
    }

    public void setFluency(Double fluency) {
        this.fluency = fluency;
    }

    public Double getIntegrity() {
        return integrity;
    }

    public void setIntegrity(Double integrity) {
        this.integrity = integrity;
    }

    public Double getOverall() {
        return overall;
    }

    public void setOverall(Double overall) {
        this.overall = overall;
    }

    public Double getPronunciation() {
        return pronunciation;
    }

    public void setPronunciation(Double pronunciation) {
        this.pronunciation = pronunciation;
    }

    public String getRefText() {
        return refText;
    }

    public void setRefText(String refText) {
        this.refText = refText;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public Double getSpeed() {
        return speed;
    }

    public void setSpeed(Double speed) {
        this.speed = speed;
    }

    public Double getStart() {
        return start;
    }

    public void setStart(Double start) {
        this.start = start;
    }

    public List<WordsEntity> getWords() {
        return words;
    }

    public void setWords(List<WordsEntity> words) {
        this.words = words;
    }

    /**
     * A word entry can be put into a Parcel on its own, while the outer model itself does not
     * implement Parcelable.
     */
    public static class WordsEntity implements Parcelable {
        private Double pronunciation;
        private Double start;
        private Double end;
        private String word;
        private List<PhonemesEntity> phonemes;

        /**
         * The only declared constructor takes a Parcel, so there is no no-argument constructor,
         * and code outside this package and its subclasses gets instances through CREATOR. Reads
         * mirror writeToParcel: a 0 flag byte means the Double was null and no double follows, and
         * any other byte means an 8-byte double follows.
         */
        protected WordsEntity(Parcel in) {
            if (in.readByte() == 0) {
                pronunciation = null;
            } else {
                pronunciation = in.readDouble();
            }
            if (in.readByte() == 0) {
                start = null;
            } else {
                start = in.readDouble();
            }
            if (in.readByte() == 0) {
                end = null;
            } else {
                end = in.readDouble();
            }
            word = in.readString();
            // Reads the list written by writeTypedList. A null list was written as a -1 count and
            // comes back as null, and an empty list comes back empty.
            phonemes = in.createTypedArrayList(PhonemesEntity.CREATOR);
        }

        public Double getEnd() {
            return end;
        }

        public List<PhonemesEntity> getPhonemes() {
            return phonemes;
        }

        public Double getPronunciation() {
            return pronunciation;
        }

        public Double getStart() {
            return start;
        }

        public String getWord() {
            return word;
        }

        public void setEnd(Double end) {
            this.end = end;
        }

        public void setPhonemes(List<PhonemesEntity> phonemes) {
            this.phonemes = phonemes;
        }

        public void setPronunciation(Double pronunciation) {
            this.pronunciation = pronunciation;
        }

        public void setStart(Double start) {
            this.start = start;
        }

        public void setWord(String word) {
            this.word = word;
        }

        /**
         * Rebuilds a WordsEntity by calling the Parcel constructor; newArray returns an array of
         * the given size whose slots are all null.
         */
        public static final Creator<WordsEntity> CREATOR = new Creator<WordsEntity>() {
            @Override
            public WordsEntity createFromParcel(Parcel in) {
                return new WordsEntity(in);
            }

            @Override
            public WordsEntity[] newArray(int size) {
                return new WordsEntity[size];
            }
        };

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Example: pronunciation 72.5 writes byte 1 and then 72.5. A null pronunciation writes
            // only byte 0, so the reader consumes a single byte and moves straight on to start.
            if (pronunciation == null) {
                dest.writeByte((byte) (0));
            } else {
                dest.writeByte((byte) (1));
                dest.writeDouble(pronunciation);
            }
            if (start == null) {
                dest.writeByte((byte) (0));
            } else {
                dest.writeByte((byte) (1));
                dest.writeDouble(start);
            }
            if (end == null) {
                dest.writeByte((byte) (0));
            } else {
                dest.writeByte((byte) (1));
                dest.writeDouble(end);
            }
            // word and phonemes go last, in the same order the constructor reads them. A new field
            // inserted anywhere has to be added to both methods at the same position.
            dest.writeString(word);
            dest.writeTypedList(phonemes);
        }

        /**
         * Per-phoneme entry, written into the same Parcel inside its word's typed list.
         */
        public static class PhonemesEntity implements Parcelable {
            private Boolean stress_ref;
            private Double pronunciation;
            private Boolean stress_detect;
            private String phoneme;
            private Double start;
            private Double end;
            private Boolean judge;
            private String calibration;
            private Double prominence;

            protected PhonemesEntity(Parcel in) {
                // A Boolean uses one byte: 0 means null, 1 means true and any other value means
                // false, which matches the 0/1/2 bytes written in writeToParcel.
                byte tmpStress_ref = in.readByte();
                stress_ref = tmpStress_ref == 0 ? null : tmpStress_ref == 1;
                // pronunciation, start, end and prominence use the same flag-then-double scheme as
                // WordsEntity.
                if (in.readByte() == 0) {
                    pronunciation = null;
                } else {
                    pronunciation = in.readDouble();
                }
                byte tmpStress_detect = in.readByte();
                stress_detect = tmpStress_detect == 0 ? null : tmpStress_detect == 1;
                // phoneme is read between stress_detect and start because writeToParcel writes it
                // at that point.
                phoneme = in.readString();
                if (in.readByte() == 0) {
                    start = null;
                } else {
                    start = in.readDouble();
                }
                if (in.readByte() == 0) {
                    end = null;
                } else {
                    end = in.readDouble();
                }
                byte tmpJudge = in.readByte();
                judge = tmpJudge == 0 ? null : tmpJudge == 1;
                calibration = in.readString();
                if (in.readByte() == 0) {
                    prominence = null;
                } else {
                    prominence = in.readDouble();
                }
            }

            public String getCalibration() {
                return calibration;
            }

            public Double getEnd() {
                return end;
            }

            public Boolean getJudge() {
                return judge;
            }

            public String getPhoneme() {
                return phoneme;
            }

            public Double getProminence() {
                return prominence;
            }

            public Double getPronunciation() {
                return pronunciation;
            }

            public Double getStart() {
                return start;
            }

            public Boolean getStress_detect() {
                return stress_detect;
            }

            public Boolean getStress_ref() {
                return stress_ref;
            }

            public void setCalibration(String calibration) {
                this.calibration = calibration;
            }

            public void setEnd(Double end) {
                this.end = end;
            }

            public void setJudge(Boolean judge) {
                this.judge = judge;
            }

            public void setPhoneme(String phoneme) {
                this.phoneme = phoneme;
            }

            public void setProminence(Double prominence) {
                this.prominence = prominence;
            }

            public void setPronunciation(Double pronunciation) {
                this.pronunciation = pronunciation;
            }

            public void setStart(Double start) {
                this.start = start;
            }

            public void setStress_detect(Boolean stress_detect) {
                this.stress_detect = stress_detect;
            }

            public void setStress_ref(Boolean stress_ref) {
                this.stress_ref = stress_ref;
            }

            /**
             * CREATOR is what the word entry's createTypedArrayList calls for each phoneme in its
             * list.
             */
            public static final Creator<PhonemesEntity> CREATOR = new Creator<PhonemesEntity>() {
                @Override
                public PhonemesEntity createFromParcel(Parcel in) {
                    return new PhonemesEntity(in);
                }

                @Override
                public PhonemesEntity[] newArray(int size) {
                    return new PhonemesEntity[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Example: a false stress_ref writes 2, which the constructor maps back to false
                // because 2 is neither 0 nor 1; null writes 0 and true writes 1.
                dest.writeByte((byte) (stress_ref == null ? 0 : stress_ref ? 1 : 2));
                if (pronunciation == null) {
                    dest.writeByte((byte) (0));
                } else {
                    dest.writeByte((byte) (1));
                    dest.writeDouble(pronunciation);
                }
                dest.writeByte((byte) (stress_detect == null ? 0 : stress_detect ? 1 : 2));
                dest.writeString(phoneme);
                if (start == null) {
                    dest.writeByte((byte) (0));
                } else {
                    dest.writeByte((byte) (1));
                    dest.writeDouble(start);
                }
                if (end == null) {
                    dest.writeByte((byte) (0));
                } else {
                    dest.writeByte((byte) (1));
                    dest.writeDouble(end);
                }
                // judge and calibration follow end, and prominence closes the record; this order
                // is the contract with the Parcel constructor.
                dest.writeByte((byte) (judge == null ? 0 : judge ? 1 : 2));
                dest.writeString(calibration);
                if (prominence == null) {
                    dest.writeByte((byte) (0));
                } else {
                    dest.writeByte((byte) (1));
                    dest.writeDouble(prominence);
                }
            }
        }
    }
}
