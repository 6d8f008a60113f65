/*
 * Defines a tree of data records that can be flattened into an Android Parcel and rebuilt from
 * one. The root holds one EvaluationBean, which holds a list of QuestionListBean records. Each
 * question carries two content records, a list of ChildQuestionListBean records and a list of
 * AnswerListBean records, and each answer can carry a list of VoiceListenEvaluationAnswerListBean
 * records. Every class pairs a protected constructor that reads a Parcel with a writeToParcel that
 * writes the same fields in the same order, and exposes a static CREATOR through which the
 * platform and the enclosing records rebuild it. Writing walks the tree from the root downward
 * through writeParcelable and writeTypedList, and reading retraces the same path, so both sides of
 * every class must stay in step. Only part of the fields cross a parcel: Object-typed fields and
 * several others stay in memory only and come back null or zero after a round trip.
 */
package com.qualevia.future.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Root record of the tree; its single EvaluationBean carries all the data. The class declares no
 * constructor other than the Parcel one, so an instance comes from CREATOR, from a subclass or
 * from same-package code that has a Parcel, and is then filled with setEvaluation.
 */
public class OralSimulationDetailsModel implements Parcelable {

    /**
     * May be null: writeParcelable then records a null marker and the constructor reads it back as
     * null, so an empty root survives a round trip as an empty root.
     */
    private EvaluationBean evaluation;

    /**
     * Reverses writeToParcel: readParcelable first reads the class name that writeParcelable
     * stored, then looks up that class's CREATOR through the loader given here. Passing
     * EvaluationBean's own loader lets the lookup find this class. This single read must stay
     * paired with the single writeParcelable call in writeToParcel.
     */
    protected OralSimulationDetailsModel(Parcel in) {
        evaluation = in.readParcelable(EvaluationBean.class.getClassLoader());
    }

    /**
     * Returns null if neither a parcel read nor setEvaluation supplied a value, so code that walks
     * down into getQuestionList has to handle a null evaluation first.
     */
    public EvaluationBean getEvaluation() {
        return evaluation;
    }

    /**
     * Stores the caller's object itself, so later changes the caller makes to that EvaluationBean
     * also change what writeToParcel sends.
     */
    public void setEvaluation(EvaluationBean evaluation) {
        this.evaluation = evaluation;
    }

    /**
     * The Parcelable mechanism finds this public static final field named CREATOR by reflection;
     * readParcelable and createTypedArrayList reach the class only through it. createFromParcel
     * forwards to the Parcel constructor, and newArray returns an array of the requested length
     * filled with nulls.
     */
    public static final Creator<OralSimulationDetailsModel> CREATOR = new Creator<OralSimulationDetailsModel>() {
        @Override
        public OralSimulationDetailsModel createFromParcel(Parcel in) {
            return new OralSimulationDetailsModel(in);
        }

        @Override
        public OralSimulationDetailsModel[] newArray(int size) {
            return new OralSimulationDetailsModel[size];
        }
    };


    /**
     * 0 states that the flattened data holds no file descriptors, which fits because only an
     * EvaluationBean record is written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the nested evaluation, prefixed by its class name, and passes the caller's flags
     * down unchanged so the nested writeToParcel sees the same flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(evaluation, flags);
    }

    /**
     * Holds the scalar summary values plus the list of question records. Like the root, it has
     * only a Parcel constructor, so instances come from CREATOR, directly or through the root's
     * readParcelable, or from same-package code. Its wire layout is the sequence in writeToParcel,
     * which differs from the field declaration order: studentAxtId precedes knowledgeId on the
     * wire.
     */
    public static class EvaluationBean implements Parcelable {

        /**
         * A long field, so an unset id is 0 rather than null. It is the first value on the wire,
         * written with writeLong and read with readLong.
         */
        private long id;
        private String knowledgeId;
        private int studentAxtId;
        private int number;
        private int finish;
        /**
         * score is a double while totalScore is an int, and each is parceled at its own width
         * (writeDouble versus writeInt). Changing either field's type needs the matching change on
         * both the write side and the read side.
         */
        private double score;
        private int totalScore;
        private String questionsTypes;
        private String createTime;
        /**
         * Null and empty are kept apart on the wire: a null list is written as count -1 and read
         * back as null, and an empty list is written as count 0 and read back as an empty
         * ArrayList.
         */
        private List<QuestionListBean> questionList;

        /**
         * Reads the ten values in exactly the order writeToParcel writes them: long, int, String,
         * int, int, double, int, String, String, then the typed list. Parcel values carry no field
         * names, so moving or dropping one read shifts every later read and yields wrong values or
         * an exception.
         */
        protected EvaluationBean(Parcel in) {
            id = in.readLong();
            studentAxtId = in.readInt();
            knowledgeId = in.readString();
            number = in.readInt();
            finish = in.readInt();
            score = in.readDouble();
            totalScore = in.readInt();
            questionsTypes = in.readString();
            createTime = in.readString();
            // createTypedArrayList reads the count written by writeTypedList and builds that many
            // QuestionListBean instances through QuestionListBean.CREATOR. The result is a new
            // ArrayList of new objects, never the list that was written.
            questionList = in.createTypedArrayList(QuestionListBean.CREATOR);
        }

        /**
         * Found by readParcelable in the root's constructor after it reads this class's name from
         * the parcel.
         */
        public static final Creator<EvaluationBean> CREATOR = new Creator<EvaluationBean>() {
            @Override
            public EvaluationBean createFromParcel(Parcel in) {
                return new EvaluationBean(in);
            }

            @Override
            public EvaluationBean[] newArray(int size) {
                return new EvaluationBean[size];
            }
        };

        public String getCreateTime() {
            return createTime;
        }

        /**
         * finish is an int, not a boolean; whatever value was set is parceled fifth and read back
         * unchanged.
         */
        public int getFinish() {
            return finish;
        }

        public long getId() {
            return id;
        }

        /**
         * knowledgeId is a String and sits third on the wire, after studentAxtId, even though it
         * is declared before that field.
         */
        public String getKnowledgeId() {
            return knowledgeId;
        }

        public int getNumber() {
            return number;
        }

        /**
         * Returns the field itself, not a copy. A caller that adds or removes items changes this
         * bean's list and what a later writeToParcel sends.
         */
        public List<QuestionListBean> getQuestionList() {
            return questionList;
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

        /**
         * Stores the caller's list by reference, so later changes to that list are seen by this
         * bean. Null is allowed and round-trips as null.
         */
        public void setQuestionList(List<QuestionListBean> questionList) {
            this.questionList = questionList;
        }

        public void setQuestionsTypes(String questionsTypes) {
            this.questionsTypes = questionsTypes;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public void setStudentAxtId(int studentAxtId) {
            this.studentAxtId = studentAxtId;
        }

        public void setTotalScore(int totalScore) {
            this.totalScore = totalScore;
        }

        /**
         * 0 states that no file descriptors are among the written values.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Mirror of the Parcel constructor; the order here and there must change together.
         * Example: with questionList holding two questions, the parcel ends with the count 2,
         * followed by the two records, each written by QuestionListBean.writeToParcel.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(id);
            dest.writeInt(studentAxtId);
            dest.writeString(knowledgeId);
            dest.writeInt(number);
            dest.writeInt(finish);
            dest.writeDouble(score);
            dest.writeInt(totalScore);
            dest.writeString(questionsTypes);
            dest.writeString(createTime);
            dest.writeTypedList(questionList);
        }

        /**
         * One question record. It holds more fields than it parcels: the Object-typed fields are
         * filled through setters and are not written, so after a round trip they read back as
         * null. The parceled part includes two nested content records, the child question list and
         * the answer list, so writing one QuestionListBean writes its whole subtree. The class
         * declares only the Parcel constructor.
         */
        public static class QuestionListBean implements Parcelable {

            /**
             * None of the Object-typed fields from here through qstYear appears in writeToParcel
             * or in the Parcel constructor, so an instance rebuilt from a parcel has all of them
             * null, whatever they held before writing.
             */
            private Object qpPhasesId;
            private Object qstBookVersion;
            private Object qstCityId;
            private Object qstExtyId;
            private Object qstKey;
            private Object qstListeningText;
            private Object qstMathmlQstcId;
            private Object qstModfierId;
            private Object qstModifyTime;
            private Object qstMonth;
            private Object qstOldTypeId;
            private Object qstOptions;
            private Object qstPid;
            private Object qstProvinceId;
            private Object qstQstSno;
            private Object qstRemark1;
            private Object qstRemark3;
            private Object qstShowType;
            private Object qstTermId;
            private Object qstVideoUrl;
            private Object qstYear;
            /**
             * From here on, the String, int and boolean fields are parceled in the order given by
             * writeToParcel, not in this declaration order.
             */
            private String qstId;
            private String qstSubjectId;
            private String qstTypeId;
            private String qstTypeName;
            /**
             * Parceled as a single byte through writeByte, 1 for true and 0 for false; the reader
             * treats any non-zero byte as true.
             */
            private boolean qstTypeAutoJudge;
            private String qstDfcId;
            private String qstGtId;
            /**
             * The int fields such as qstHandoutsCount, qstStatus and qstIsDelete start at 0 until
             * a setter or a parcel read fills them, and each crosses the parcel as one writeInt
             * value.
             */
            private int qstHandoutsCount;
            private String qstCreateTime;
            private int qstStatus;
            private int qstIsParent;
            private int qstSubSort;
            private int qstIsShare;
            private int voiceAnswerCount;
            private int qstIsDelete;
            private String qstFileUrl;
            private String qstKeyFileUrl;
            private String qstCreatorId;
            private String qstLatexQstcId;
            private String qstHtmlQstcId;
            private String qstSourceCode;
            private String qstRemark2;
            private String qstAttachName;
            private String qstAttachUrl;
            private int qstSetofQuestion;
            private int qstIsQp;
            private int answerTime;
            /**
             * Nested content records. Here the types resolve to QuestionListBean's own
             * QuestionContentBean and QuestionLatexContentBean. Each is written with
             * writeParcelable, which accepts null, so a question without content round-trips with
             * null in these fields.
             */
            private QuestionContentBean questionContent;
            private QuestionLatexContentBean questionLatexContent;
            /**
             * Answers of this question, typed as QuestionListBean.AnswerListBean (the variant with
             * isClick and a nested voice list), not the smaller AnswerListBean declared inside
             * ChildQuestionListBean.
             */
            private List<AnswerListBean> answerList;
            private int qstTypeSort;
            private int qstTypeSubId;
            private String qstTypeSubName;
            /**
             * A double, parceled with writeDouble near the end of the layout, after the two Long
             * ids.
             */
            private double score;

            /**
             * The element type resolves to ChildQuestionListBean, declared further down. Each
             * element writes only part of its fields, so children rebuilt from a parcel have no
             * content records and a zero score.
             */
            private List<ChildQuestionListBean> childQuestionList;
            /**
             * Boxed Longs, so these can be null in memory. writeToParcel turns null into 0, and
             * the constructor reads a primitive long, so after a round trip they are never null.
             */
            private Long id;
            private Long evaluationQstId;

            public List<AnswerListBean> getAnswerList() {
                return answerList;
            }

            public int getAnswerTime() {
                return answerTime;
            }

            public List<ChildQuestionListBean> getChildQuestionList() {
                return childQuestionList;
            }

            /**
             * Before any parcel round trip this can return null. Afterwards a value that was null
             * reads as 0L, so code that only checks for null sees 0 instead on a rebuilt instance.
             */
            public Long getEvaluationQstId() {
                return evaluationQstId;
            }

            /**
             * Same null-to-0 rule as getEvaluationQstId: a null id written to a parcel comes back
             * as Long 0.
             */
            public Long getId() {
                return id;
            }

            /**
             * Like every Object-typed getter in this class, returns whatever a setter stored; on
             * an instance rebuilt from a parcel it returns null, because the field is not written.
             */
            public Object getQpPhasesId() {
                return qpPhasesId;
            }

            public String getQstAttachName() {
                return qstAttachName;
            }

            public String getQstAttachUrl() {
                return qstAttachUrl;
            }

            public Object getQstBookVersion() {
                return qstBookVersion;
            }

            public Object getQstCityId() {
                return qstCityId;
            }

            public String getQstCreateTime() {
                return qstCreateTime;
            }

            public String getQstCreatorId() {
                return qstCreatorId;
            }

            public String getQstDfcId() {
                return qstDfcId;
            }

            public Object getQstExtyId() {
                return qstExtyId;
            }

            public String getQstFileUrl() {
                return qstFileUrl;
            }

            public String getQstGtId() {
                return qstGtId;
            }

            public int getQstHandoutsCount() {
                return qstHandoutsCount;
            }

            public String getQstHtmlQstcId() {
                return qstHtmlQstcId;
            }

            public String getQstId() {
                return qstId;
            }

            public int getQstIsDelete() {
                return qstIsDelete;
            }

            public int getQstIsParent() {
                return qstIsParent;
            }

            public int getQstIsQp() {
                return qstIsQp;
            }

            public int getQstIsShare() {
                return qstIsShare;
            }

            public Object getQstKey() {
                return qstKey;
            }

            public String getQstKeyFileUrl() {
                return qstKeyFileUrl;
            }

            public String getQstLatexQstcId() {
                return qstLatexQstcId;
            }

            public Object getQstListeningText() {
                return qstListeningText;
            }

            public Object getQstMathmlQstcId() {
                return qstMathmlQstcId;
            }

            public Object getQstModfierId() {
                return qstModfierId;
            }

            public Object getQstModifyTime() {
                return qstModifyTime;
            }

            public Object getQstMonth() {
                return qstMonth;
            }

            public Object getQstOldTypeId() {
                return qstOldTypeId;
            }

            /**
             * qstOptions is an Object here but a String in ChildQuestionListBean, where it is
             * parceled; in this class it is not parceled.
             */
            public Object getQstOptions() {
                return qstOptions;
            }

            /**
             * qstPid is an Object in this class and a String in ChildQuestionListBean; only the
             * child class writes it to a parcel.
             */
            public Object getQstPid() {
                return qstPid;
            }

            public Object getQstProvinceId() {
                return qstProvinceId;
            }

            public Object getQstQstSno() {
                return qstQstSno;
            }

            public Object getQstRemark1() {
                return qstRemark1;
            }

            public String getQstRemark2() {
                return qstRemark2;
            }

            public Object getQstRemark3() {
                return qstRemark3;
            }

            public int getQstSetofQuestion() {
                return qstSetofQuestion;
            }

            public Object getQstShowType() {
                return qstShowType;
            }

            public String getQstSourceCode() {
                return qstSourceCode;
            }

            public int getQstStatus() {
                return qstStatus;
            }

            public int getQstSubSort() {
                return qstSubSort;
            }

            public String getQstSubjectId() {
                return qstSubjectId;
            }

            public Object getQstTermId() {
                return qstTermId;
            }

            public String getQstTypeId() {
                return qstTypeId;
            }

            public String getQstTypeName() {
                return qstTypeName;
            }

            public int getQstTypeSort() {
                return qstTypeSort;
            }

            public int getQstTypeSubId() {
                return qstTypeSubId;
            }

            public String getQstTypeSubName() {
                return qstTypeSubName;
            }

            public Object getQstVideoUrl() {
                return qstVideoUrl;
            }

            public Object getQstYear() {
                return qstYear;
            }

            public QuestionContentBean getQuestionContent() {
                return questionContent;
            }

            public QuestionLatexContentBean getQuestionLatexContent() {
                return questionLatexContent;
            }

            public double getScore() {
                return score;
            }

            public int getVoiceAnswerCount() {
                return voiceAnswerCount;
            }

            /**
             * Returns the boolean that crosses the parcel as a byte. ChildQuestionListBean keeps a
             * field of the same name typed Object, which it does not parcel.
             */
            public boolean isQstTypeAutoJudge() {
                return qstTypeAutoJudge;
            }

            /**
             * Stores the list by reference. writeToParcel later writes whatever the list holds at
             * that moment, with null written as count -1.
             */
            public void setAnswerList(List<AnswerListBean> answerList) {
                this.answerList = answerList;
            }

            public void setAnswerTime(int answerTime) {
                this.answerTime = answerTime;
            }

            public void setChildQuestionList(List<ChildQuestionListBean> childQuestionList) {
                this.childQuestionList = childQuestionList;
            }

            /**
             * Accepts null; see getEvaluationQstId for how null turns into 0 after parceling.
             */
            public void setEvaluationQstId(Long evaluationQstId) {
                this.evaluationQstId = evaluationQstId;
            }

            public void setId(Long id) {
                this.id = id;
            }

            public void setQpPhasesId(Object qpPhasesId) {
                this.qpPhasesId = qpPhasesId;
            }

            public void setQstAttachName(String qstAttachName) {
                this.qstAttachName = qstAttachName;
            }

            public void setQstAttachUrl(String qstAttachUrl) {
                this.qstAttachUrl = qstAttachUrl;
            }

            public void setQstBookVersion(Object qstBookVersion) {
                this.qstBookVersion = qstBookVersion;
            }

            public void setQstCityId(Object qstCityId) {
                this.qstCityId = qstCityId;
            }

            public void setQstCreateTime(String qstCreateTime) {
                this.qstCreateTime = qstCreateTime;
            }

            public void setQstCreatorId(String qstCreatorId) {
                this.qstCreatorId = qstCreatorId;
            }

            public void setQstDfcId(String qstDfcId) {
                this.qstDfcId = qstDfcId;
            }

            public void setQstExtyId(Object qstExtyId) {
                this.qstExtyId = qstExtyId;
            }

            public void setQstFileUrl(String qstFileUrl) {
                this.qstFileUrl = qstFileUrl;
            }

            public void setQstGtId(String qstGtId) {
                this.qstGtId = qstGtId;
            }

            public void setQstHandoutsCount(int qstHandoutsCount) {
                this.qstHandoutsCount = qstHandoutsCount;
            }

            public void setQstHtmlQstcId(String qstHtmlQstcId) {
                this.qstHtmlQstcId = qstHtmlQstcId;
            }

            public void setQstId(String qstId) {
                this.qstId = qstId;
            }

            public void setQstIsDelete(int qstIsDelete) {
                this.qstIsDelete = qstIsDelete;
            }

            public void setQstIsParent(int qstIsParent) {
                this.qstIsParent = qstIsParent;
            }

            public void setQstIsQp(int qstIsQp) {
                this.qstIsQp = qstIsQp;
            }

            public void setQstIsShare(int qstIsShare) {
                this.qstIsShare = qstIsShare;
            }

            public void setQstKey(Object qstKey) {
                this.qstKey = qstKey;
            }

            public void setQstKeyFileUrl(String qstKeyFileUrl) {
                this.qstKeyFileUrl = qstKeyFileUrl;
            }

            public void setQstLatexQstcId(String qstLatexQstcId) {
                this.qstLatexQstcId = qstLatexQstcId;
            }

            public void setQstListeningText(Object qstListeningText) {
                this.qstListeningText = qstListeningText;
            }

            public void setQstMathmlQstcId(Object qstMathmlQstcId) {
                this.qstMathmlQstcId = qstMathmlQstcId;
            }

            public void setQstModfierId(Object qstModfierId) {
                this.qstModfierId = qstModfierId;
            }

            public void setQstModifyTime(Object qstModifyTime) {
                this.qstModifyTime = qstModifyTime;
            }

            public void setQstMonth(Object qstMonth) {
                this.qstMonth = qstMonth;
            }

            public void setQstOldTypeId(Object qstOldTypeId) {
                this.qstOldTypeId = qstOldTypeId;
            }

            public void setQstOptions(Object qstOptions) {
                this.qstOptions = qstOptions;
            }

            public void setQstPid(Object qstPid) {
                this.qstPid = qstPid;
            }

            public void setQstProvinceId(Object qstProvinceId) {
                this.qstProvinceId = qstProvinceId;
            }

            public void setQstQstSno(Object qstQstSno) {
                this.qstQstSno = qstQstSno;
            }

            public void setQstRemark1(Object qstRemark1) {
                this.qstRemark1 = qstRemark1;
            }

            public void setQstRemark2(String qstRemark2) {
                this.qstRemark2 = qstRemark2;
            }

            public void setQstRemark3(Object qstRemark3) {
                this.qstRemark3 = qstRemark3;
            }

            public void setQstSetofQuestion(int qstSetofQuestion) {
                this.qstSetofQuestion = qstSetofQuestion;
            }

            public void setQstShowType(Object qstShowType) {
                this.qstShowType = qstShowType;
            }

            public void setQstSourceCode(String qstSourceCode) {
                this.qstSourceCode = qstSourceCode;
            }

            public void setQstStatus(int qstStatus) {
                this.qstStatus = qstStatus;
            }

            public void setQstSubSort(int qstSubSort) {
                this.qstSubSort = qstSubSort;
            }

            public void setQstSubjectId(String qstSubjectId) {
                this.qstSubjectId = qstSubjectId;
            }

            public void setQstTermId(Object qstTermId) {
                this.qstTermId = qstTermId;
            }

            public void setQstTypeAutoJudge(boolean qstTypeAutoJudge) {
                this.qstTypeAutoJudge = qstTypeAutoJudge;
            }

            public void setQstTypeId(String qstTypeId) {
                this.qstTypeId = qstTypeId;
            }

            public void setQstTypeName(String qstTypeName) {
                this.qstTypeName = qstTypeName;
            }

            public void setQstTypeSort(int qstTypeSort) {
                this.qstTypeSort = qstTypeSort;
            }

            public void setQstTypeSubId(int qstTypeSubId) {
                this.qstTypeSubId = qstTypeSubId;
            }

            public void setQstTypeSubName(String qstTypeSubName) {
                this.qstTypeSubName = qstTypeSubName;
            }

            public void setQstVideoUrl(Object qstVideoUrl) {
                this.qstVideoUrl = qstVideoUrl;
            }

            public void setQstYear(Object qstYear) {
                this.qstYear = qstYear;
            }

            public void setQuestionContent(QuestionContentBean questionContent) {
                this.questionContent = questionContent;
            }

            public void setQuestionLatexContent(QuestionLatexContentBean questionLatexContent) {
                this.questionLatexContent = questionLatexContent;
            }

            public void setScore(double score) {
                this.score = score;
            }

            public void setVoiceAnswerCount(int voiceAnswerCount) {
                this.voiceAnswerCount = voiceAnswerCount;
            }

            /**
             * 0 states that the flattened data contains no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes 37 values in a fixed order that the Parcel constructor reads back one for
             * one, so any change here needs the same change there. The nested records sit in the
             * middle: the two content records, then the child list, then the answer list. After
             * them come the remaining ints, the two ids, score and qstTypeSubName.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(qstId);
                dest.writeString(qstSubjectId);
                dest.writeString(qstTypeId);
                dest.writeString(qstTypeName);
                // Example: true writes byte 1, and the reader's readByte() != 0 gives true; false
                // writes 0 and gives false.
                dest.writeByte((byte) (qstTypeAutoJudge ? 1 : 0));
                dest.writeString(qstDfcId);
                dest.writeString(qstGtId);
                dest.writeInt(qstHandoutsCount);
                dest.writeString(qstCreateTime);
                dest.writeInt(qstStatus);
                dest.writeInt(qstIsParent);
                dest.writeInt(qstSubSort);
                dest.writeInt(qstIsShare);
                dest.writeInt(voiceAnswerCount);
                dest.writeInt(qstIsDelete);
                dest.writeString(qstFileUrl);
                dest.writeString(qstKeyFileUrl);
                dest.writeString(qstCreatorId);
                dest.writeString(qstLatexQstcId);
                dest.writeString(qstHtmlQstcId);
                dest.writeString(qstSourceCode);
                dest.writeString(qstRemark2);
                dest.writeString(qstAttachName);
                dest.writeString(qstAttachUrl);
                dest.writeInt(qstSetofQuestion);
                dest.writeInt(qstIsQp);
                // writeParcelable stores the class name before the record so the reader can find
                // the matching CREATOR. A null record is written as a null marker and read back as
                // null.
                dest.writeParcelable(questionContent, flags);
                dest.writeParcelable(questionLatexContent, flags);
                // The child list is written before the answer list, and the constructor reads them
                // in the same order. Swapping only one side would decode child records with the
                // answer CREATOR and the reverse.
                dest.writeTypedList(childQuestionList);
                dest.writeTypedList(answerList);
                dest.writeInt(qstTypeSort);
                dest.writeInt(qstTypeSubId);
                dest.writeInt(answerTime);
                // missing ids are written as 0
                dest.writeLong(id == null ? 0 : id);
                // Example: id null and evaluationQstId 42 write 0 and 42, and the constructor
                // rebuilds id as Long 0 and evaluationQstId as Long 42.
                dest.writeLong(evaluationQstId == null ? 0 : evaluationQstId);
                dest.writeDouble(score);
                dest.writeString(qstTypeSubName);

            }

            /**
             * Reads the 37 values of writeToParcel in the same sequence. Only the listed fields
             * are set; every Object-typed field keeps its default of null.
             */
            protected QuestionListBean(Parcel in) {
                qstId = in.readString();
                qstSubjectId = in.readString();
                qstTypeId = in.readString();
                qstTypeName = in.readString();
                // Any non-zero byte becomes true, matching the 1/0 encoding used by writeToParcel.
                qstTypeAutoJudge = in.readByte() != 0;
                qstDfcId = in.readString();
                qstGtId = in.readString();
                qstHandoutsCount = in.readInt();
                qstCreateTime = in.readString();
                qstStatus = in.readInt();
                qstIsParent = in.readInt();
                qstSubSort = in.readInt();
                qstIsShare = in.readInt();
                voiceAnswerCount = in.readInt();
                qstIsDelete = in.readInt();
                qstFileUrl = in.readString();
                qstKeyFileUrl = in.readString();
                qstCreatorId = in.readString();
                qstLatexQstcId = in.readString();
                qstHtmlQstcId = in.readString();
                qstSourceCode = in.readString();
                qstRemark2 = in.readString();
                qstAttachName = in.readString();
                qstAttachUrl = in.readString();
                qstSetofQuestion = in.readInt();
                qstIsQp = in.readInt();
                // readParcelable reads the class name first, then resolves that class's CREATOR
                // with the loader of the expected class. These two reads must stay in the
                // content-then-latex order used by the writer.
                questionContent = in.readParcelable(QuestionContentBean.class.getClassLoader());
                questionLatexContent = in.readParcelable(QuestionLatexContentBean.class.getClassLoader());
                // Each list is rebuilt with its element class's CREATOR. A count of -1 gives null;
                // otherwise the result is a new ArrayList holding that many records.
                childQuestionList = in.createTypedArrayList(ChildQuestionListBean.CREATOR);
                answerList = in.createTypedArrayList(AnswerListBean.CREATOR);
                qstTypeSort = in.readInt();
                qstTypeSubId = in.readInt();
                answerTime = in.readInt();
                // readLong returns a primitive that is boxed into the Long field, so id and
                // evaluationQstId are never null after this constructor runs.
                id = in.readLong();
                evaluationQstId=in.readLong();
                score = in.readDouble();
                qstTypeSubName = in.readString();
            }

            /**
             * Used by EvaluationBean's createTypedArrayList; it forwards each element's data to
             * the Parcel constructor.
             */
            public static final Creator<QuestionListBean> CREATOR = new Creator<QuestionListBean>() {
                @Override
                public QuestionListBean createFromParcel(Parcel in) {
                    return new QuestionListBean(in);
                }

                @Override
                public QuestionListBean[] newArray(int size) {
                    return new QuestionListBean[size];
                }
            };

            /**
             * Content record of a QuestionListBean. Thirteen of its nineteen fields are parceled;
             * the six Object-typed ones are not. It declares only the Parcel constructor. Its wire
             * layout puts qstcOptionF right after qstcAnalyticTxtOne and before qstcOptionA, which
             * differs from the same-named class inside ChildQuestionListBean, so the two layouts
             * are not interchangeable.
             */
            public static class QuestionContentBean implements Parcelable {

                /**
                 * The Object-typed fields through qstcAnswerTxtOld are not parceled, so they read
                 * back as null on a rebuilt instance.
                 */
                private Object operateFormat;
                private Object qpAnalysis;
                private Object qpTopic;
                private Object qstcAnalyticTxtThree;
                private Object qstcAnalyticTxtTwo;
                private Object qstcAnswerTxtOld;
                private String qstcId;
                private int qstcType;
                private int qstcIsDelete;
                private String qstcCreateDate;
                private String qstcContentTxt;
                private String qstcAnswerTxt;
                private String qstcOptionA;
                private String qstcOptionB;
                private String qstcOptionC;
                private String qstcOptionD;
                private String qstcOptionE;
                private String qstcOptionF;
                private String qstcAnalyticTxtOne;

                public Object getOperateFormat() {
                    return operateFormat;
                }

                public Object getQpAnalysis() {
                    return qpAnalysis;
                }

                public Object getQpTopic() {
                    return qpTopic;
                }

                public String getQstcAnalyticTxtOne() {
                    return qstcAnalyticTxtOne;
                }

                public Object getQstcAnalyticTxtThree() {
                    return qstcAnalyticTxtThree;
                }

                public Object getQstcAnalyticTxtTwo() {
                    return qstcAnalyticTxtTwo;
                }

                public String getQstcAnswerTxt() {
                    return qstcAnswerTxt;
                }

                public Object getQstcAnswerTxtOld() {
                    return qstcAnswerTxtOld;
                }

                public String getQstcContentTxt() {
                    return qstcContentTxt;
                }

                public String getQstcCreateDate() {
                    return qstcCreateDate;
                }

                public String getQstcId() {
                    return qstcId;
                }

                public int getQstcIsDelete() {
                    return qstcIsDelete;
                }

                public String getQstcOptionA() {
                    return qstcOptionA;
                }

                public String getQstcOptionB() {
                    return qstcOptionB;
                }

                public String getQstcOptionC() {
                    return qstcOptionC;
                }

                public String getQstcOptionD() {
                    return qstcOptionD;
                }

                public String getQstcOptionE() {
                    return qstcOptionE;
                }

                public String getQstcOptionF() {
                    return qstcOptionF;
                }

                public int getQstcType() {
                    return qstcType;
                }

                public void setOperateFormat(Object operateFormat) {
                    this.operateFormat = operateFormat;
                }

                public void setQpAnalysis(Object qpAnalysis) {
                    this.qpAnalysis = qpAnalysis;
                }

                public void setQpTopic(Object qpTopic) {
                    this.qpTopic = qpTopic;
                }

                public void setQstcAnalyticTxtOne(String qstcAnalyticTxtOne) {
                    this.qstcAnalyticTxtOne = qstcAnalyticTxtOne;
                }

                public void setQstcAnalyticTxtThree(Object qstcAnalyticTxtThree) {
                    this.qstcAnalyticTxtThree = qstcAnalyticTxtThree;
                }

                public void setQstcAnalyticTxtTwo(Object qstcAnalyticTxtTwo) {
                    this.qstcAnalyticTxtTwo = qstcAnalyticTxtTwo;
                }

                public void setQstcAnswerTxt(String qstcAnswerTxt) {
                    this.qstcAnswerTxt = qstcAnswerTxt;
                }

                public void setQstcAnswerTxtOld(Object qstcAnswerTxtOld) {
                    this.qstcAnswerTxtOld = qstcAnswerTxtOld;
                }

                public void setQstcContentTxt(String qstcContentTxt) {
                    this.qstcContentTxt = qstcContentTxt;
                }

                public void setQstcCreateDate(String qstcCreateDate) {
                    this.qstcCreateDate = qstcCreateDate;
                }

                public void setQstcId(String qstcId) {
                    this.qstcId = qstcId;
                }

                public void setQstcIsDelete(int qstcIsDelete) {
                    this.qstcIsDelete = qstcIsDelete;
                }

                public void setQstcOptionA(String qstcOptionA) {
                    this.qstcOptionA = qstcOptionA;
                }

                public void setQstcOptionB(String qstcOptionB) {
                    this.qstcOptionB = qstcOptionB;
                }

                public void setQstcOptionC(String qstcOptionC) {
                    this.qstcOptionC = qstcOptionC;
                }

                public void setQstcOptionD(String qstcOptionD) {
                    this.qstcOptionD = qstcOptionD;
                }

                public void setQstcOptionE(String qstcOptionE) {
                    this.qstcOptionE = qstcOptionE;
                }

                public void setQstcOptionF(String qstcOptionF) {
                    this.qstcOptionF = qstcOptionF;
                }

                public void setQstcType(int qstcType) {
                    this.qstcType = qstcType;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes thirteen values: qstcId, the two ints, qstcCreateDate, qstcContentTxt,
                 * qstcAnswerTxt, qstcAnalyticTxtOne, then the six options starting with F and
                 * followed by A through E. The constructor reads exactly this sequence; the option
                 * order is part of the format.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(qstcId);
                    dest.writeInt(qstcType);
                    dest.writeInt(qstcIsDelete);
                    dest.writeString(qstcCreateDate);
                    dest.writeString(qstcContentTxt);
                    dest.writeString(qstcAnswerTxt);
                    dest.writeString(qstcAnalyticTxtOne);
                    dest.writeString(qstcOptionF);
                    dest.writeString(qstcOptionA);
                    dest.writeString(qstcOptionB);
                    dest.writeString(qstcOptionC);
                    dest.writeString(qstcOptionD);
                    dest.writeString(qstcOptionE);
                }

                /**
                 * Reads the thirteen values in writeToParcel's order. Reordering the option reads
                 * alone would give each option's text to a different letter: reading A first would
                 * put F's text into qstcOptionA.
                 */
                protected QuestionContentBean(Parcel in) {
                    qstcId = in.readString();
                    qstcType = in.readInt();
                    qstcIsDelete = in.readInt();
                    qstcCreateDate = in.readString();
                    qstcContentTxt = in.readString();
                    qstcAnswerTxt = in.readString();
                    qstcAnalyticTxtOne = in.readString();
                    qstcOptionF = in.readString();
                    qstcOptionA = in.readString();
                    qstcOptionB = in.readString();
                    qstcOptionC = in.readString();
                    qstcOptionD = in.readString();
                    qstcOptionE = in.readString();
                }

                /**
                 * Looked up by readParcelable inside QuestionListBean's constructor, which passes
                 * this class's loader.
                 */
                public static final Creator<QuestionContentBean> CREATOR = new Creator<QuestionContentBean>() {
                    @Override
                    public QuestionContentBean createFromParcel(Parcel in) {
                        return new QuestionContentBean(in);
                    }

                    @Override
                    public QuestionContentBean[] newArray(int size) {
                        return new QuestionContentBean[size];
                    }
                };
            }

            /**
             * Counterpart of QuestionContentBean with the same nineteen fields and the same
             * thirteen-value wire layout. It is a distinct class, and because writeParcelable
             * stores the class name, a parcel written from one is rebuilt as that same class and
             * not as the other.
             */
            public static class QuestionLatexContentBean implements Parcelable {

                /**
                 * Declared ahead of the fields, which Java allows. It reads F before A through E,
                 * exactly as writeToParcel writes them.
                 */
                protected QuestionLatexContentBean(Parcel in) {
                    qstcId = in.readString();
                    qstcType = in.readInt();
                    qstcIsDelete = in.readInt();
                    qstcCreateDate = in.readString();
                    qstcContentTxt = in.readString();
                    qstcAnswerTxt = in.readString();
                    qstcAnalyticTxtOne = in.readString();
                    qstcOptionF = in.readString();
                    qstcOptionA = in.readString();
                    qstcOptionB = in.readString();
                    qstcOptionC = in.readString();
                    qstcOptionD = in.readString();
                    qstcOptionE = in.readString();
                }

                /**
                 * The Object-typed fields through qstcAnswerTxtOld are memory-only, as in
                 * QuestionContentBean.
                 */
                private Object operateFormat;
                private Object qpAnalysis;
                private Object qpTopic;
                private Object qstcAnalyticTxtThree;
                private Object qstcAnalyticTxtTwo;
                private Object qstcAnswerTxtOld;
                private String qstcId;
                private int qstcType;
                private int qstcIsDelete;
                private String qstcCreateDate;
                private String qstcContentTxt;
                private String qstcAnswerTxt;
                private String qstcAnalyticTxtOne;
                private String qstcOptionF;
                private String qstcOptionA;
                private String qstcOptionB;
                private String qstcOptionC;
                private String qstcOptionD;
                private String qstcOptionE;

                public Object getOperateFormat() {
                    return operateFormat;
                }

                public Object getQpAnalysis() {
                    return qpAnalysis;
                }

                public Object getQpTopic() {
                    return qpTopic;
                }

                public String getQstcAnalyticTxtOne() {
                    return qstcAnalyticTxtOne;
                }

                public Object getQstcAnalyticTxtThree() {
                    return qstcAnalyticTxtThree;
                }

                public Object getQstcAnalyticTxtTwo() {
                    return qstcAnalyticTxtTwo;
                }

                public String getQstcAnswerTxt() {
                    return qstcAnswerTxt;
                }

                public Object getQstcAnswerTxtOld() {
                    return qstcAnswerTxtOld;
                }

                public String getQstcContentTxt() {
                    return qstcContentTxt;
                }

                public String getQstcCreateDate() {
                    return qstcCreateDate;
                }

                public String getQstcId() {
                    return qstcId;
                }

                public int getQstcIsDelete() {
                    return qstcIsDelete;
                }

                public String getQstcOptionA() {
                    return qstcOptionA;
                }

                public String getQstcOptionB() {
                    return qstcOptionB;
                }

                public String getQstcOptionC() {
                    return qstcOptionC;
                }

                public String getQstcOptionD() {
                    return qstcOptionD;
                }

                public String getQstcOptionE() {
                    return qstcOptionE;
                }

                public String getQstcOptionF() {
                    return qstcOptionF;
                }

                public int getQstcType() {
                    return qstcType;
                }

                public void setOperateFormat(Object operateFormat) {
                    this.operateFormat = operateFormat;
                }

                public void setQpAnalysis(Object qpAnalysis) {
                    this.qpAnalysis = qpAnalysis;
                }

                public void setQpTopic(Object qpTopic) {
                    this.qpTopic = qpTopic;
                }

                public void setQstcAnalyticTxtOne(String qstcAnalyticTxtOne) {
                    this.qstcAnalyticTxtOne = qstcAnalyticTxtOne;
                }

                public void setQstcAnalyticTxtThree(Object qstcAnalyticTxtThree) {
                    this.qstcAnalyticTxtThree = qstcAnalyticTxtThree;
                }

                public void setQstcAnalyticTxtTwo(Object qstcAnalyticTxtTwo) {
                    this.qstcAnalyticTxtTwo = qstcAnalyticTxtTwo;
                }

                public void setQstcAnswerTxt(String qstcAnswerTxt) {
                    this.qstcAnswerTxt = qstcAnswerTxt;
                }

                public void setQstcAnswerTxtOld(Object qstcAnswerTxtOld) {
                    this.qstcAnswerTxtOld = qstcAnswerTxtOld;
                }

                public void setQstcContentTxt(String qstcContentTxt) {
                    this.qstcContentTxt = qstcContentTxt;
                }

                public void setQstcCreateDate(String qstcCreateDate) {
                    this.qstcCreateDate = qstcCreateDate;
                }

                public void setQstcId(String qstcId) {
                    this.qstcId = qstcId;
                }

                public void setQstcIsDelete(int qstcIsDelete) {
                    this.qstcIsDelete = qstcIsDelete;
                }

                public void setQstcOptionA(String qstcOptionA) {
                    this.qstcOptionA = qstcOptionA;
                }

                public void setQstcOptionB(String qstcOptionB) {
                    this.qstcOptionB = qstcOptionB;
                }

                public void setQstcOptionC(String qstcOptionC) {
                    this.qstcOptionC = qstcOptionC;
                }

                public void setQstcOptionD(String qstcOptionD) {
                    this.qstcOptionD = qstcOptionD;
                }

                public void setQstcOptionE(String qstcOptionE) {
                    this.qstcOptionE = qstcOptionE;
                }

                public void setQstcOptionF(String qstcOptionF) {
                    this.qstcOptionF = qstcOptionF;
                }

                public void setQstcType(int qstcType) {
                    this.qstcType = qstcType;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Same thirteen-value order as QuestionContentBean.writeToParcel; it has to stay
                 * matched to the constructor at the top of this class.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(qstcId);
                    dest.writeInt(qstcType);
                    dest.writeInt(qstcIsDelete);
                    dest.writeString(qstcCreateDate);
                    dest.writeString(qstcContentTxt);
                    dest.writeString(qstcAnswerTxt);
                    dest.writeString(qstcAnalyticTxtOne);
                    dest.writeString(qstcOptionF);
                    dest.writeString(qstcOptionA);
                    dest.writeString(qstcOptionB);
                    dest.writeString(qstcOptionC);
                    dest.writeString(qstcOptionD);
                    dest.writeString(qstcOptionE);
                }

                /**
                 * Found by readParcelable in QuestionListBean's constructor after the class name
                 * of this record is read.
                 */
                public static final Creator<QuestionLatexContentBean> CREATOR = new Creator<QuestionLatexContentBean>() {
                    @Override
                    public QuestionLatexContentBean createFromParcel(Parcel in) {
                        return new QuestionLatexContentBean(in);
                    }

                    @Override
                    public QuestionLatexContentBean[] newArray(int size) {
                        return new QuestionLatexContentBean[size];
                    }
                };
            }

            /**
             * Answer record of a QuestionListBean. Unlike the records above, it has a public
             * no-arg constructor, so callers can create and fill one directly. All nineteen fields
             * are parceled, ending with isClick and the nested voice list. The first seventeen
             * values share their layout with ChildQuestionListBean.AnswerListBean, but this class
             * writes two more, so reading one with the other's CREATOR would misplace the trailing
             * values.
             */
            public static class AnswerListBean implements Parcelable {

                private long id;
                private long evaluationQuestionId;
                private String questionId;
                private long evaluationId;
                private double answerScore;
                /**
                 * answerTime is a String here, while QuestionListBean has its own int answerTime;
                 * they are separate fields of different types.
                 */
                private String answerTime;
                private double voiceScore;
                private double voiceSpeed;
                private double voiceFluency;
                private double voiceIntegrity;
                private String voiceAnswerPath;
                private String voiceAnalysisDetail;
                /**
                 * listenRight is an int, not a boolean; whatever value is set is parceled with
                 * writeInt and read back unchanged.
                 */
                private int listenRight;
                private String listenAnswer;
                private int questionsType;
                private int answerNumber;
                private int questionSort;
                /**
                 * Nested list, parceled last; null stays null and empty stays empty across a round
                 * trip.
                 */
                private List<VoiceListenEvaluationAnswerListBean> voiceListenEvaluationAnswerList;
                /**
                 * An int, despite the is- prefix of its getter; it is parceled and appears in
                 * toString.
                 */
                private int isClick;

                /**
                 * All fields start at 0, 0.0 or null; the setters that fill them later check
                 * nothing.
                 */
                public AnswerListBean() {
                }

                public long getId() {
                    return id;
                }

                public long getEvaluationQuestionId() {
                    return evaluationQuestionId;
                }

                public String getQuestionId() {
                    return questionId;
                }

                public long getEvaluationId() {
                    return evaluationId;
                }

                public double getAnswerScore() {
                    return answerScore;
                }

                public String getAnswerTime() {
                    return answerTime;
                }

                public double getVoiceScore() {
                    return voiceScore;
                }

                public double getVoiceSpeed() {
                    return voiceSpeed;
                }

                public double getVoiceFluency() {
                    return voiceFluency;
                }

                public double getVoiceIntegrity() {
                    return voiceIntegrity;
                }

                public String getVoiceAnswerPath() {
                    return voiceAnswerPath;
                }

                public String getVoiceAnalysisDetail() {
                    return voiceAnalysisDetail;
                }

                public int getListenRight() {
                    return listenRight;
                }

                public String getListenAnswer() {
                    return listenAnswer;
                }

                public int getQuestionsType() {
                    return questionsType;
                }

                public int getAnswerNumber() {
                    return answerNumber;
                }

                public int getQuestionSort() {
                    return questionSort;
                }

                /**
                 * Returns the stored list itself, so changes made through it affect what
                 * writeToParcel writes.
                 */
                public List<VoiceListenEvaluationAnswerListBean> getVoiceListenEvaluationAnswerList() {
                    return voiceListenEvaluationAnswerList;
                }

                public void setId(long id) {
                    this.id = id;
                }

                public void setEvaluationQuestionId(long evaluationQuestionId) {
                    this.evaluationQuestionId = evaluationQuestionId;
                }

                public void setQuestionId(String questionId) {
                    this.questionId = questionId;
                }

                public void setEvaluationId(long evaluationId) {
                    this.evaluationId = evaluationId;
                }

                public void setAnswerScore(double answerScore) {
                    this.answerScore = answerScore;
                }

                public void setAnswerTime(String answerTime) {
                    this.answerTime = answerTime;
                }

                public void setVoiceScore(double voiceScore) {
                    this.voiceScore = voiceScore;
                }

                public void setVoiceSpeed(double voiceSpeed) {
                    this.voiceSpeed = voiceSpeed;
                }

                public void setVoiceFluency(double voiceFluency) {
                    this.voiceFluency = voiceFluency;
                }

                public void setVoiceIntegrity(double voiceIntegrity) {
                    this.voiceIntegrity = voiceIntegrity;
                }

                public void setVoiceAnswerPath(String voiceAnswerPath) {
                    this.voiceAnswerPath = voiceAnswerPath;
                }

                public void setVoiceAnalysisDetail(String voiceAnalysisDetail) {
                    this.voiceAnalysisDetail = voiceAnalysisDetail;
                }

                public void setListenRight(int listenRight) {
                    this.listenRight = listenRight;
                }

                public void setListenAnswer(String listenAnswer) {
                    this.listenAnswer = listenAnswer;
                }

                public void setQuestionsType(int questionsType) {
                    this.questionsType = questionsType;
                }

                public void setAnswerNumber(int answerNumber) {
                    this.answerNumber = answerNumber;
                }

                public void setQuestionSort(int questionSort) {
                    this.questionSort = questionSort;
                }

                /**
                 * Stores the reference; null is written as count -1 and read back as null.
                 */
                public void setVoiceListenEvaluationAnswerList(List<VoiceListenEvaluationAnswerListBean> voiceListenEvaluationAnswerList) {
                    this.voiceListenEvaluationAnswerList = voiceListenEvaluationAnswerList;
                }

                /**
                 * Returns the raw int stored by setClick, not a boolean, so callers compare the
                 * value themselves.
                 */
                public int isClick() {
                    return isClick;
                }

                public void setClick(int click) {
                    isClick = click;
                }

                /**
                 * Lists the scalar fields with isClick last and the Strings quoted; the nested
                 * voice list is left out, so two answers that differ only there print the same. A
                 * null String prints as 'null' inside the quotes, for example answerTime='null'.
                 */
                @Override
                public String toString() {
                    return "AnswerListBean{" +
                            "answerNumber=" + answerNumber +
                            ", answerScore=" + answerScore +
                            ", answerTime='" + answerTime + '\'' +
                            ", evaluationId=" + evaluationId +
                            ", evaluationQuestionId=" + evaluationQuestionId +
                            ", id=" + id +
                            ", listenAnswer='" + listenAnswer + '\'' +
                            ", listenRight=" + listenRight +
                            ", questionId='" + questionId + '\'' +
                            ", questionSort=" + questionSort +
                            ", questionsType=" + questionsType +
                            ", voiceAnalysisDetail='" + voiceAnalysisDetail + '\'' +
                            ", voiceAnswerPath='" + voiceAnswerPath + '\'' +
                            ", voiceFluency=" + voiceFluency +
                            ", voiceIntegrity=" + voiceIntegrity +
                            ", voiceScore=" + voiceScore +
                            ", voiceSpeed=" + voiceSpeed +
                            ", isClick=" + isClick +
                            '}';
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes nineteen values: the seventeen scalars in alphabetical field-name order,
                 * then isClick, then the voice list. The constructor reads them in exactly this
                 * order, and the first seventeen match the inner AnswerListBean of
                 * ChildQuestionListBean.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(answerNumber);
                    dest.writeDouble(answerScore);
                    dest.writeString(answerTime);
                    dest.writeLong(evaluationId);
                    dest.writeLong(evaluationQuestionId);
                    dest.writeLong(id);
                    dest.writeString(listenAnswer);
                    dest.writeInt(listenRight);
                    dest.writeString(questionId);
                    dest.writeInt(questionSort);
                    dest.writeInt(questionsType);
                    dest.writeString(voiceAnalysisDetail);
                    dest.writeString(voiceAnswerPath);
                    dest.writeDouble(voiceFluency);
                    dest.writeDouble(voiceIntegrity);
                    dest.writeDouble(voiceScore);
                    dest.writeDouble(voiceSpeed);
                    dest.writeInt(isClick);
                    dest.writeTypedList(voiceListenEvaluationAnswerList);
                }

                /**
                 * Reads the nineteen values in writeToParcel's order, ending with isClick and the
                 * nested list.
                 */
                protected AnswerListBean(Parcel in) {
                    answerNumber = in.readInt();
                    answerScore = in.readDouble();
                    answerTime = in.readString();
                    evaluationId = in.readLong();
                    evaluationQuestionId = in.readLong();
                    id = in.readLong();
                    listenAnswer = in.readString();
                    listenRight = in.readInt();
                    questionId = in.readString();
                    questionSort = in.readInt();
                    questionsType = in.readInt();
                    voiceAnalysisDetail = in.readString();
                    voiceAnswerPath = in.readString();
                    voiceFluency = in.readDouble();
                    voiceIntegrity = in.readDouble();
                    voiceScore = in.readDouble();
                    voiceSpeed = in.readDouble();
                    isClick = in.readInt();
                    // Builds the nested list with VoiceListenEvaluationAnswerListBean.CREATOR; a
                    // count of -1 yields null and 0 yields an empty list.
                    voiceListenEvaluationAnswerList = in.createTypedArrayList(VoiceListenEvaluationAnswerListBean.CREATOR);
                }

                /**
                 * Used by QuestionListBean's constructor through createTypedArrayList to rebuild
                 * each answer.
                 */
                public static final Creator<AnswerListBean> CREATOR = new Creator<AnswerListBean>() {
                    @Override
                    public AnswerListBean createFromParcel(Parcel in) {
                        return new AnswerListBean(in);
                    }

                    @Override
                    public AnswerListBean[] newArray(int size) {
                        return new AnswerListBean[size];
                    }
                };

                /**
                 * Nested record of an answer, holding eleven fields whose names also appear in
                 * AnswerListBean. It has only the Parcel constructor. Its wire layout starts with
                 * the three long ids, whereas AnswerListBean starts with answerNumber, so the
                 * shared names do not mean a shared layout.
                 */
                public static class VoiceListenEvaluationAnswerListBean implements Parcelable {

                    private long id;
                    private long evaluationId;
                    private long evaluationQuestionId;
                    private int questionsType;
                    private String questionId;
                    private int questionSort;
                    private int answerNumber;
                    private double answerScore;
                    private String answerTime;
                    private String listenAnswer;
                    private int listenRight;

                    /**
                     * Reads the eleven values in writeToParcel's order: three longs, an int, a
                     * String, two ints, a double, two Strings and an int.
                     */
                    protected VoiceListenEvaluationAnswerListBean(Parcel in) {
                        id = in.readLong();
                        evaluationId = in.readLong();
                        evaluationQuestionId = in.readLong();
                        questionsType = in.readInt();
                        questionId = in.readString();
                        questionSort = in.readInt();
                        answerNumber = in.readInt();
                        answerScore = in.readDouble();
                        answerTime = in.readString();
                        listenAnswer = in.readString();
                        listenRight = in.readInt();
                    }

                    /**
                     * Used by AnswerListBean's constructor through createTypedArrayList.
                     */
                    public static final Creator<VoiceListenEvaluationAnswerListBean> CREATOR = new Creator<VoiceListenEvaluationAnswerListBean>() {
                        @Override
                        public VoiceListenEvaluationAnswerListBean createFromParcel(Parcel in) {
                            return new VoiceListenEvaluationAnswerListBean(in);
                        }

                        @Override
                        public VoiceListenEvaluationAnswerListBean[] newArray(int size) {
                            return new VoiceListenEvaluationAnswerListBean[size];
                        }
                    };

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

                    public void setAnswerNumber(int answerNumber) {
                        this.answerNumber = answerNumber;
                    }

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

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    /**
                     * Writes every field, so a rebuilt instance holds the same values as the
                     * original; the order must match the constructor.
                     */
                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeLong(id);
                        dest.writeLong(evaluationId);
                        dest.writeLong(evaluationQuestionId);
                        dest.writeInt(questionsType);
                        dest.writeString(questionId);
                        dest.writeInt(questionSort);
                        dest.writeInt(answerNumber);
                        dest.writeDouble(answerScore);
                        dest.writeString(answerTime);
                        dest.writeString(listenAnswer);
                        dest.writeInt(listenRight);
                    }
                }
            }

            /**
             * Child question record nested under a QuestionListBean. Inside this class, the simple
             * names QuestionContentBean, QuestionLatexContentBean and AnswerListBean resolve to
             * the classes declared within it, not to QuestionListBean's classes of the same names,
             * so its fields use those inner types. Twenty-seven values cross a parcel. The content
             * records, score, the Object-typed fields and qstTypeName, qstTypeAutoJudge,
             * qstTypeSort, qstTypeSubId and qstTypeSubName stay in memory only and come back null
             * or zero.
             */
            public static class ChildQuestionListBean implements Parcelable{

                /**
                 * Typed Object here, unlike the List in QuestionListBean, and never parceled, so
                 * children carry no further level of nesting across a parcel.
                 */
                private Object childQuestionList;
                private String qstId;
                private String qstSubjectId;
                private String qstTypeId;
                /**
                 * qstTypeName and qstTypeAutoJudge are Object in this class (String and boolean in
                 * QuestionListBean) and are not written to the parcel.
                 */
                private Object qstTypeName;
                private Object qstTypeAutoJudge;
                private String qstDfcId;
                private String qstGtId;
                private int qstHandoutsCount;
                private String qstCreateTime;
                private int qstStatus;
                /**
                 * qstPid is a String here and is parceled, between voiceAnswerCount and
                 * qstIsParent.
                 */
                private String qstPid;
                private int qstIsParent;
                private int qstSubSort;
                private int qstIsShare;
                private Object qstBookVersion;
                private Object qstTermId;
                private Object qstCityId;
                private Object qstProvinceId;
                private Object qstExtyId;
                private Object qstYear;
                private Object qstMonth;
                private Object qstRemark1;
                private Object qstQstSno;
                private Object qstRemark3;
                private int qstIsDelete;
                private String qstFileUrl;
                private Object qstKey;
                private String qstKeyFileUrl;
                private String qstCreatorId;
                private Object qstModfierId;
                private Object qstModifyTime;
                private Object qstOldTypeId;
                private String qstLatexQstcId;
                private Object qstMathmlQstcId;
                private String qstHtmlQstcId;
                private Object qstListeningText;
                private Object qstVideoUrl;
                private String qstSourceCode;
                private String qstRemark2;
                /**
                 * qstAttachName and qstAttachUrl are Object here and String in QuestionListBean;
                 * in this class they are not parceled.
                 */
                private Object qstAttachName;
                private Object qstAttachUrl;
                private int qstSetofQuestion;
                private Object qpPhasesId;
                private Object qstShowType;
                private int qstIsQp;
                private int answerTime;
                private int voiceAnswerCount;

                /**
                 * Its type is ChildQuestionListBean.QuestionContentBean because of the name
                 * shadowing. writeToParcel does not write it, so it is null on a rebuilt child.
                 */
                private QuestionContentBean questionContent;

                /**
                 * Likewise of the inner QuestionLatexContentBean type, and likewise memory-only.
                 */
                private QuestionLatexContentBean questionLatexContent;

                /**
                 * Public no-arg constructor, so a child can be built and filled through setters;
                 * every field starts as 0, 0.0 or null.
                 */
                public ChildQuestionListBean() {
                }

                /**
                 * Returns a list of the inner seventeen-value AnswerListBean (the variant without
                 * isClick), as the field itself rather than a copy.
                 */
                public List<AnswerListBean> getAnswerList() {
                    return answerList;
                }

                public int getAnswerTime() {
                    return answerTime;
                }

                /**
                 * Returns whatever setChildQuestionList stored; it is always null on an instance
                 * rebuilt from a parcel, because the constructor never sets it.
                 */
                public Object getChildQuestionList() {
                    return childQuestionList;
                }

                /**
                 * Null until a value is set; after a parcel round trip, a null value comes back as
                 * Long 0.
                 */
                public Long getEvaluationQstId() {
                    return evaluationQstId;
                }

                public Object getQpPhasesId() {
                    return qpPhasesId;
                }

                public Object getQstAttachName() {
                    return qstAttachName;
                }

                public Object getQstAttachUrl() {
                    return qstAttachUrl;
                }

                public Object getQstBookVersion() {
                    return qstBookVersion;
                }

                public Object getQstCityId() {
                    return qstCityId;
                }

                public String getQstCreateTime() {
                    return qstCreateTime;
                }

                public String getQstCreatorId() {
                    return qstCreatorId;
                }

                public String getQstDfcId() {
                    return qstDfcId;
                }

                public Object getQstExtyId() {
                    return qstExtyId;
                }

                public String getQstFileUrl() {
                    return qstFileUrl;
                }

                public String getQstGtId() {
                    return qstGtId;
                }

                public int getQstHandoutsCount() {
                    return qstHandoutsCount;
                }

                public String getQstHtmlQstcId() {
                    return qstHtmlQstcId;
                }

                public String getQstId() {
                    return qstId;
                }

                public int getQstIsDelete() {
                    return qstIsDelete;
                }

                public int getQstIsParent() {
                    return qstIsParent;
                }

                public int getQstIsQp() {
                    return qstIsQp;
                }

                public int getQstIsShare() {
                    return qstIsShare;
                }

                public Object getQstKey() {
                    return qstKey;
                }

                public String getQstKeyFileUrl() {
                    return qstKeyFileUrl;
                }

                public String getQstLatexQstcId() {
                    return qstLatexQstcId;
                }

                public Object getQstListeningText() {
                    return qstListeningText;
                }

                public Object getQstMathmlQstcId() {
                    return qstMathmlQstcId;
                }

                public Object getQstModfierId() {
                    return qstModfierId;
                }

                public Object getQstModifyTime() {
                    return qstModifyTime;
                }

                public Object getQstMonth() {
                    return qstMonth;
                }

                public Object getQstOldTypeId() {
                    return qstOldTypeId;
                }

                /**
                 * qstOptions is a String and is parceled here, unlike its Object-typed counterpart
                 * in QuestionListBean.
                 */
                public String getQstOptions() {
                    return qstOptions;
                }

                public String getQstPid() {
                    return qstPid;
                }

                public Object getQstProvinceId() {
                    return qstProvinceId;
                }

                public Object getQstQstSno() {
                    return qstQstSno;
                }

                public Object getQstRemark1() {
                    return qstRemark1;
                }

                public String getQstRemark2() {
                    return qstRemark2;
                }

                public Object getQstRemark3() {
                    return qstRemark3;
                }

                public int getQstSetofQuestion() {
                    return qstSetofQuestion;
                }

                public Object getQstShowType() {
                    return qstShowType;
                }

                public String getQstSourceCode() {
                    return qstSourceCode;
                }

                public int getQstStatus() {
                    return qstStatus;
                }

                public int getQstSubSort() {
                    return qstSubSort;
                }

                public String getQstSubjectId() {
                    return qstSubjectId;
                }

                public Object getQstTermId() {
                    return qstTermId;
                }

                /**
                 * Returns Object, not boolean; the field is not parceled and reads back as null.
                 */
                public Object getQstTypeAutoJudge() {
                    return qstTypeAutoJudge;
                }

                public String getQstTypeId() {
                    return qstTypeId;
                }

                public Object getQstTypeName() {
                    return qstTypeName;
                }

                /**
                 * qstTypeSort, qstTypeSubId and qstTypeSubName are Object in this class (int, int
                 * and String in QuestionListBean), and none of them is parceled.
                 */
                public Object getQstTypeSort() {
                    return qstTypeSort;
                }

                public Object getQstTypeSubId() {
                    return qstTypeSubId;
                }

                public Object getQstTypeSubName() {
                    return qstTypeSubName;
                }

                public Object getQstVideoUrl() {
                    return qstVideoUrl;
                }

                public Object getQstYear() {
                    return qstYear;
                }

                /**
                 * Null on a rebuilt child, since writeToParcel does not write the content records.
                 */
                public QuestionContentBean getQuestionContent() {
                    return questionContent;
                }

                public QuestionLatexContentBean getQuestionLatexContent() {
                    return questionLatexContent;
                }

                /**
                 * score is not parceled, so on a rebuilt child this returns 0.0 whatever the value
                 * was before writing.
                 */
                public double getScore() {
                    return score;
                }

                public int getVoiceAnswerCount() {
                    return voiceAnswerCount;
                }

                /**
                 * Takes a list of the inner AnswerListBean type. QuestionListBean.AnswerListBean
                 * items do not fit, because the two classes are distinct types and neither extends
                 * the other.
                 */
                public void setAnswerList(List<AnswerListBean> answerList) {
                    this.answerList = answerList;
                }

                public void setAnswerTime(int answerTime) {
                    this.answerTime = answerTime;
                }

                public void setChildQuestionList(Object childQuestionList) {
                    this.childQuestionList = childQuestionList;
                }

                public void setEvaluationQstId(Long evaluationQstId) {
                    this.evaluationQstId = evaluationQstId;
                }

                public void setQpPhasesId(Object qpPhasesId) {
                    this.qpPhasesId = qpPhasesId;
                }

                public void setQstAttachName(Object qstAttachName) {
                    this.qstAttachName = qstAttachName;
                }

                public void setQstAttachUrl(Object qstAttachUrl) {
                    this.qstAttachUrl = qstAttachUrl;
                }

                public void setQstBookVersion(Object qstBookVersion) {
                    this.qstBookVersion = qstBookVersion;
                }

                public void setQstCityId(Object qstCityId) {
                    this.qstCityId = qstCityId;
                }

                public void setQstCreateTime(String qstCreateTime) {
                    this.qstCreateTime = qstCreateTime;
                }

                public void setQstCreatorId(String qstCreatorId) {
                    this.qstCreatorId = qstCreatorId;
                }

                public void setQstDfcId(String qstDfcId) {
                    this.qstDfcId = qstDfcId;
                }

                public void setQstExtyId(Object qstExtyId) {
                    this.qstExtyId = qstExtyId;
                }

                public void setQstFileUrl(String qstFileUrl) {
                    this.qstFileUrl = qstFileUrl;
                }

                public void setQstGtId(String qstGtId) {
                    this.qstGtId = qstGtId;
                }

                public void setQstHandoutsCount(int qstHandoutsCount) {
                    this.qstHandoutsCount = qstHandoutsCount;
                }

                public void setQstHtmlQstcId(String qstHtmlQstcId) {
                    this.qstHtmlQstcId = qstHtmlQstcId;
                }

                public void setQstId(String qstId) {
                    this.qstId = qstId;
                }

                public void setQstIsDelete(int qstIsDelete) {
                    this.qstIsDelete = qstIsDelete;
                }

                public void setQstIsParent(int qstIsParent) {
                    this.qstIsParent = qstIsParent;
                }

                public void setQstIsQp(int qstIsQp) {
                    this.qstIsQp = qstIsQp;
                }

                public void setQstIsShare(int qstIsShare) {
                    this.qstIsShare = qstIsShare;
                }

                public void setQstKey(Object qstKey) {
                    this.qstKey = qstKey;
                }

                public void setQstKeyFileUrl(String qstKeyFileUrl) {
                    this.qstKeyFileUrl = qstKeyFileUrl;
                }

                public void setQstLatexQstcId(String qstLatexQstcId) {
                    this.qstLatexQstcId = qstLatexQstcId;
                }

                public void setQstListeningText(Object qstListeningText) {
                    this.qstListeningText = qstListeningText;
                }

                public void setQstMathmlQstcId(Object qstMathmlQstcId) {
                    this.qstMathmlQstcId = qstMathmlQstcId;
                }

                public void setQstModfierId(Object qstModfierId) {
                    this.qstModfierId = qstModfierId;
                }

                public void setQstModifyTime(Object qstModifyTime) {
                    this.qstModifyTime = qstModifyTime;
                }

                public void setQstMonth(Object qstMonth) {
                    this.qstMonth = qstMonth;
                }

                public void setQstOldTypeId(Object qstOldTypeId) {
                    this.qstOldTypeId = qstOldTypeId;
                }

                public void setQstOptions(String qstOptions) {
                    this.qstOptions = qstOptions;
                }

                public void setQstPid(String qstPid) {
                    this.qstPid = qstPid;
                }

                public void setQstProvinceId(Object qstProvinceId) {
                    this.qstProvinceId = qstProvinceId;
                }

                public void setQstQstSno(Object qstQstSno) {
                    this.qstQstSno = qstQstSno;
                }

                public void setQstRemark1(Object qstRemark1) {
                    this.qstRemark1 = qstRemark1;
                }

                public void setQstRemark2(String qstRemark2) {
                    this.qstRemark2 = qstRemark2;
                }

                public void setQstRemark3(Object qstRemark3) {
                    this.qstRemark3 = qstRemark3;
                }

                public void setQstSetofQuestion(int qstSetofQuestion) {
                    this.qstSetofQuestion = qstSetofQuestion;
                }

                public void setQstShowType(Object qstShowType) {
                    this.qstShowType = qstShowType;
                }

                public void setQstSourceCode(String qstSourceCode) {
                    this.qstSourceCode = qstSourceCode;
                }

                public void setQstStatus(int qstStatus) {
                    this.qstStatus = qstStatus;
                }

                public void setQstSubSort(int qstSubSort) {
                    this.qstSubSort = qstSubSort;
                }

                public void setQstSubjectId(String qstSubjectId) {
                    this.qstSubjectId = qstSubjectId;
                }

                public void setQstTermId(Object qstTermId) {
                    this.qstTermId = qstTermId;
                }

                /**
                 * Accepts any Object; the value stays in memory only.
                 */
                public void setQstTypeAutoJudge(Object qstTypeAutoJudge) {
                    this.qstTypeAutoJudge = qstTypeAutoJudge;
                }

                public void setQstTypeId(String qstTypeId) {
                    this.qstTypeId = qstTypeId;
                }

                public void setQstTypeName(Object qstTypeName) {
                    this.qstTypeName = qstTypeName;
                }

                public void setQstTypeSort(Object qstTypeSort) {
                    this.qstTypeSort = qstTypeSort;
                }

                public void setQstTypeSubId(Object qstTypeSubId) {
                    this.qstTypeSubId = qstTypeSubId;
                }

                public void setQstTypeSubName(Object qstTypeSubName) {
                    this.qstTypeSubName = qstTypeSubName;
                }

                public void setQstVideoUrl(Object qstVideoUrl) {
                    this.qstVideoUrl = qstVideoUrl;
                }

                public void setQstYear(Object qstYear) {
                    this.qstYear = qstYear;
                }

                public void setQuestionContent(QuestionContentBean questionContent) {
                    this.questionContent = questionContent;
                }

                public void setQuestionLatexContent(QuestionLatexContentBean questionLatexContent) {
                    this.questionLatexContent = questionLatexContent;
                }

                public void setScore(double score) {
                    this.score = score;
                }

                public void setVoiceAnswerCount(int voiceAnswerCount) {
                    this.voiceAnswerCount = voiceAnswerCount;
                }


                /**
                 * Fields declared after the methods, which makes no difference in Java. Of these,
                 * only answerList, evaluationQstId and qstOptions are parceled.
                 */
                private double score;
                private Object qstTypeSort;
                private Object qstTypeSubId;
                private Object qstTypeSubName;
                private List<AnswerListBean> answerList;

                /**
                 * Boxed Long: null in memory is written as 0 and read back as 0.
                 */
                private Long evaluationQstId;
                private String qstOptions;

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes twenty-seven values, which the Parcel constructor reads in the same
                 * order. The sequence differs from QuestionListBean's: qstTypeName and the
                 * autoJudge byte are absent, voiceAnswerCount comes right after qstStatus, and
                 * qstPid, answerTime and qstOptions are included. A child therefore cannot be read
                 * with QuestionListBean's CREATOR, or the reverse.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(qstId);
                    dest.writeString(qstSubjectId);
                    dest.writeString(qstTypeId);
                    dest.writeString(qstDfcId);
                    dest.writeString(qstGtId);
                    dest.writeInt(qstHandoutsCount);
                    dest.writeString(qstCreateTime);
                    dest.writeInt(qstStatus);
                    dest.writeInt(voiceAnswerCount);
                    dest.writeString(qstPid);
                    dest.writeInt(qstIsParent);
                    dest.writeInt(qstSubSort);
                    dest.writeInt(qstIsShare);
                    dest.writeInt(qstIsDelete);
                    dest.writeString(qstFileUrl);
                    dest.writeString(qstKeyFileUrl);
                    dest.writeString(qstCreatorId);
                    dest.writeString(qstLatexQstcId);
                    dest.writeString(qstHtmlQstcId);
                    dest.writeString(qstSourceCode);
                    dest.writeString(qstRemark2);
                    dest.writeInt(qstSetofQuestion);
                    dest.writeInt(qstIsQp);
                    dest.writeInt(answerTime);
                    dest.writeString(qstOptions);
                    // Example: evaluationQstId null writes 0, and the constructor reads Long 0; a
                    // value of 7 writes and reads 7.
                    dest.writeLong(evaluationQstId==null?0:evaluationQstId);
                    // Its elements are the inner AnswerListBean, each writing seventeen values
                    // after writeTypedList's count.
                    dest.writeTypedList(answerList);

                }

                /**
                 * Reads the twenty-seven values written by writeToParcel in the same order; fields
                 * outside that list keep their defaults.
                 */
                protected ChildQuestionListBean(Parcel in) {
                    qstId = in.readString();
                    qstSubjectId = in.readString();
                    qstTypeId = in.readString();
                    qstDfcId = in.readString();
                    qstGtId = in.readString();
                    qstHandoutsCount = in.readInt();
                    qstCreateTime = in.readString();
                    qstStatus = in.readInt();
                    voiceAnswerCount = in.readInt();
                    qstPid = in.readString();
                    qstIsParent = in.readInt();
                    qstSubSort = in.readInt();
                    qstIsShare = in.readInt();
                    qstIsDelete = in.readInt();
                    qstFileUrl = in.readString();
                    qstKeyFileUrl = in.readString();
                    qstCreatorId = in.readString();
                    qstLatexQstcId = in.readString();
                    qstHtmlQstcId = in.readString();
                    qstSourceCode = in.readString();
                    qstRemark2 = in.readString();
                    qstSetofQuestion = in.readInt();
                    qstIsQp = in.readInt();
                    answerTime = in.readInt();
                    qstOptions = in.readString();
                    evaluationQstId = in.readLong();
                    // AnswerListBean.CREATOR here is the inner class's CREATOR because of the name
                    // shadowing. It matches the element type written by writeToParcel, so the
                    // seventeen-value records are read with the same layout they were written in.
                    answerList = in.createTypedArrayList(AnswerListBean.CREATOR);
                }

                /**
                 * Used by QuestionListBean's constructor through createTypedArrayList to rebuild
                 * each child.
                 */
                public static final Creator<ChildQuestionListBean> CREATOR = new Creator<ChildQuestionListBean>() {
                    @Override
                    public ChildQuestionListBean createFromParcel(Parcel in) {
                        return new ChildQuestionListBean(in);
                    }

                    @Override
                    public ChildQuestionListBean[] newArray(int size) {
                        return new ChildQuestionListBean[size];
                    }
                };



                /**
                 * Content record variant declared inside ChildQuestionListBean, with the same
                 * nineteen fields as QuestionListBean.QuestionContentBean. Its wire layout lists
                 * options A to F before qstcAnalyticTxtOne. ChildQuestionListBean's own
                 * writeToParcel does not include it, so it crosses a parcel only when written
                 * directly. It declares only the Parcel constructor.
                 */
                public static class QuestionContentBean implements Parcelable{

                    private String qstcId;
                    /**
                     * Object-typed fields such as operateFormat are mixed in among the parceled
                     * ones; only the String and int fields are written.
                     */
                    private Object operateFormat;
                    private int qstcType;
                    private int qstcIsDelete;
                    private String qstcCreateDate;
                    private String qstcContentTxt;
                    private String qstcAnswerTxt;
                    private String qstcOptionA;
                    private String qstcOptionB;
                    private String qstcOptionC;
                    private String qstcOptionD;
                    private String qstcOptionE;
                    private String qstcOptionF;
                    private Object qstcAnswerTxtOld;
                    private String qstcAnalyticTxtOne;
                    private Object qstcAnalyticTxtTwo;
                    private Object qpTopic;
                    private Object qstcAnalyticTxtThree;
                    private Object qpAnalysis;

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    /**
                     * Writes thirteen values, with options A through F in letter order and
                     * qstcAnalyticTxtOne last; the constructor reads the same order.
                     */
                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(qstcId);
                        dest.writeInt(qstcType);
                        dest.writeInt(qstcIsDelete);
                        dest.writeString(qstcCreateDate);
                        dest.writeString(qstcContentTxt);
                        dest.writeString(qstcAnswerTxt);
                        dest.writeString(qstcOptionA);
                        dest.writeString(qstcOptionB);
                        dest.writeString(qstcOptionC);
                        dest.writeString(qstcOptionD);
                        dest.writeString(qstcOptionE);
                        dest.writeString(qstcOptionF);
                        dest.writeString(qstcAnalyticTxtOne);
                    }

                    /**
                     * Example: with qstcOptionA "x" and qstcOptionF "y", "x" is the seventh value
                     * and "y" the twelfth, and this constructor reads them back into the same
                     * fields. QuestionListBean.QuestionContentBean's order would instead put the
                     * seventh value into qstcAnalyticTxtOne.
                     */
                    protected QuestionContentBean(Parcel in) {
                        qstcId = in.readString();
                        qstcType = in.readInt();
                        qstcIsDelete = in.readInt();
                        qstcCreateDate = in.readString();
                        qstcContentTxt = in.readString();
                        qstcAnswerTxt = in.readString();
                        qstcOptionA = in.readString();
                        qstcOptionB = in.readString();
                        qstcOptionC = in.readString();
                        qstcOptionD = in.readString();
                        qstcOptionE = in.readString();
                        qstcOptionF = in.readString();
                        qstcAnalyticTxtOne = in.readString();
                    }

                    /**
                     * Rebuilds this inner variant; readParcelable reaches it when the parcel names
                     * this class.
                     */
                    public static final Creator<QuestionContentBean> CREATOR = new Creator<QuestionContentBean>() {
                        @Override
                        public QuestionContentBean createFromParcel(Parcel in) {
                            return new QuestionContentBean(in);
                        }

                        @Override
                        public QuestionContentBean[] newArray(int size) {
                            return new QuestionContentBean[size];
                        }
                    };

                    /**
                     * The Object-typed getters here return null on a rebuilt instance, because
                     * only the String and int fields are parceled.
                     */
                    public Object getOperateFormat() {
                        return operateFormat;
                    }

                    public Object getQpAnalysis() {
                        return qpAnalysis;
                    }

                    public Object getQpTopic() {
                        return qpTopic;
                    }

                    public String getQstcAnalyticTxtOne() {
                        return qstcAnalyticTxtOne;
                    }

                    public Object getQstcAnalyticTxtThree() {
                        return qstcAnalyticTxtThree;
                    }

                    public Object getQstcAnalyticTxtTwo() {
                        return qstcAnalyticTxtTwo;
                    }

                    public String getQstcAnswerTxt() {
                        return qstcAnswerTxt;
                    }

                    public Object getQstcAnswerTxtOld() {
                        return qstcAnswerTxtOld;
                    }

                    public String getQstcContentTxt() {
                        return qstcContentTxt;
                    }

                    public String getQstcCreateDate() {
                        return qstcCreateDate;
                    }

                    public String getQstcId() {
                        return qstcId;
                    }

                    public int getQstcIsDelete() {
                        return qstcIsDelete;
                    }

                    public String getQstcOptionA() {
                        return qstcOptionA;
                    }

                    public String getQstcOptionB() {
                        return qstcOptionB;
                    }

                    public String getQstcOptionC() {
                        return qstcOptionC;
                    }

                    public String getQstcOptionD() {
                        return qstcOptionD;
                    }

                    public String getQstcOptionE() {
                        return qstcOptionE;
                    }

                    public String getQstcOptionF() {
                        return qstcOptionF;
                    }

                    public int getQstcType() {
                        return qstcType;
                    }

                    /**
                     * Stored in memory only; writeToParcel ignores operateFormat.
                     */
                    public void setOperateFormat(Object operateFormat) {
                        this.operateFormat = operateFormat;
                    }

                    public void setQpAnalysis(Object qpAnalysis) {
                        this.qpAnalysis = qpAnalysis;
                    }

                    public void setQpTopic(Object qpTopic) {
                        this.qpTopic = qpTopic;
                    }

                    public void setQstcAnalyticTxtOne(String qstcAnalyticTxtOne) {
                        this.qstcAnalyticTxtOne = qstcAnalyticTxtOne;
                    }

                    public void setQstcAnalyticTxtThree(Object qstcAnalyticTxtThree) {
                        this.qstcAnalyticTxtThree = qstcAnalyticTxtThree;
                    }

                    public void setQstcAnalyticTxtTwo(Object qstcAnalyticTxtTwo) {
                        this.qstcAnalyticTxtTwo = qstcAnalyticTxtTwo;
                    }

                    public void setQstcAnswerTxt(String qstcAnswerTxt) {
                        this.qstcAnswerTxt = qstcAnswerTxt;
                    }

                    public void setQstcAnswerTxtOld(Object qstcAnswerTxtOld) {
                        this.qstcAnswerTxtOld = qstcAnswerTxtOld;
                    }

                    public void setQstcContentTxt(String qstcContentTxt) {
                        this.qstcContentTxt = qstcContentTxt;
                    }

                    public void setQstcCreateDate(String qstcCreateDate) {
                        this.qstcCreateDate = qstcCreateDate;
                    }

                    public void setQstcId(String qstcId) {
                        this.qstcId = qstcId;
                    }

                    public void setQstcIsDelete(int qstcIsDelete) {
                        this.qstcIsDelete = qstcIsDelete;
                    }

                    public void setQstcOptionA(String qstcOptionA) {
                        this.qstcOptionA = qstcOptionA;
                    }

                    public void setQstcOptionB(String qstcOptionB) {
                        this.qstcOptionB = qstcOptionB;
                    }

                    public void setQstcOptionC(String qstcOptionC) {
                        this.qstcOptionC = qstcOptionC;
                    }

                    public void setQstcOptionD(String qstcOptionD) {
                        this.qstcOptionD = qstcOptionD;
                    }

                    public void setQstcOptionE(String qstcOptionE) {
                        this.qstcOptionE = qstcOptionE;
                    }

                    public void setQstcOptionF(String qstcOptionF) {
                        this.qstcOptionF = qstcOptionF;
                    }

                    public void setQstcType(int qstcType) {
                        this.qstcType = qstcType;
                    }
                }

                /**
                 * Inner counterpart of QuestionLatexContentBean, identical in fields and wire
                 * layout to the inner QuestionContentBean. It adds a public no-arg constructor, so
                 * it can also be created empty and filled through setters.
                 */
                public static class QuestionLatexContentBean implements Parcelable {

                    private String qstcId;
                    private Object operateFormat;
                    private int qstcType;
                    private int qstcIsDelete;
                    private String qstcCreateDate;
                    private String qstcContentTxt;
                    private String qstcAnswerTxt;
                    private String qstcOptionA;
                    private String qstcOptionB;
                    private String qstcOptionC;
                    private String qstcOptionD;
                    private String qstcOptionE;
                    private String qstcOptionF;
                    private Object qstcAnswerTxtOld;
                    private String qstcAnalyticTxtOne;
                    private Object qstcAnalyticTxtTwo;
                    private Object qpTopic;
                    private Object qstcAnalyticTxtThree;
                    private Object qpAnalysis;

                    /**
                     * Starts with every field at 0 or null.
                     */
                    public QuestionLatexContentBean() {
                    }

                    public Object getOperateFormat() {
                        return operateFormat;
                    }

                    public Object getQpAnalysis() {
                        return qpAnalysis;
                    }

                    public Object getQpTopic() {
                        return qpTopic;
                    }

                    public String getQstcAnalyticTxtOne() {
                        return qstcAnalyticTxtOne;
                    }

                    public Object getQstcAnalyticTxtThree() {
                        return qstcAnalyticTxtThree;
                    }

                    public Object getQstcAnalyticTxtTwo() {
                        return qstcAnalyticTxtTwo;
                    }

                    public String getQstcAnswerTxt() {
                        return qstcAnswerTxt;
                    }

                    public Object getQstcAnswerTxtOld() {
                        return qstcAnswerTxtOld;
                    }

                    public String getQstcContentTxt() {
                        return qstcContentTxt;
                    }

                    public String getQstcCreateDate() {
                        return qstcCreateDate;
                    }

                    public String getQstcId() {
                        return qstcId;
                    }

                    public int getQstcIsDelete() {
                        return qstcIsDelete;
                    }

                    public String getQstcOptionA() {
                        return qstcOptionA;
                    }

                    public String getQstcOptionB() {
                        return qstcOptionB;
                    }

                    public String getQstcOptionC() {
                        return qstcOptionC;
                    }

                    public String getQstcOptionD() {
                        return qstcOptionD;
                    }

                    public String getQstcOptionE() {
                        return qstcOptionE;
                    }

                    public String getQstcOptionF() {
                        return qstcOptionF;
                    }

                    public int getQstcType() {
                        return qstcType;
                    }

                    public void setOperateFormat(Object operateFormat) {
                        this.operateFormat = operateFormat;
                    }

                    public void setQpAnalysis(Object qpAnalysis) {
                        this.qpAnalysis = qpAnalysis;
                    }

                    public void setQpTopic(Object qpTopic) {
                        this.qpTopic = qpTopic;
                    }

                    /**
                     * qstcAnalyticTxtOne is parceled, as the last of the thirteen values.
                     */
                    public void setQstcAnalyticTxtOne(String qstcAnalyticTxtOne) {
                        this.qstcAnalyticTxtOne = qstcAnalyticTxtOne;
                    }

                    public void setQstcAnalyticTxtThree(Object qstcAnalyticTxtThree) {
                        this.qstcAnalyticTxtThree = qstcAnalyticTxtThree;
                    }

                    public void setQstcAnalyticTxtTwo(Object qstcAnalyticTxtTwo) {
                        this.qstcAnalyticTxtTwo = qstcAnalyticTxtTwo;
                    }

                    public void setQstcAnswerTxt(String qstcAnswerTxt) {
                        this.qstcAnswerTxt = qstcAnswerTxt;
                    }

                    public void setQstcAnswerTxtOld(Object qstcAnswerTxtOld) {
                        this.qstcAnswerTxtOld = qstcAnswerTxtOld;
                    }

                    public void setQstcContentTxt(String qstcContentTxt) {
                        this.qstcContentTxt = qstcContentTxt;
                    }

                    public void setQstcCreateDate(String qstcCreateDate) {
                        this.qstcCreateDate = qstcCreateDate;
                    }

                    public void setQstcId(String qstcId) {
                        this.qstcId = qstcId;
                    }

                    public void setQstcIsDelete(int qstcIsDelete) {
                        this.qstcIsDelete = qstcIsDelete;
                    }

                    public void setQstcOptionA(String qstcOptionA) {
                        this.qstcOptionA = qstcOptionA;
                    }

                    public void setQstcOptionB(String qstcOptionB) {
                        this.qstcOptionB = qstcOptionB;
                    }

                    public void setQstcOptionC(String qstcOptionC) {
                        this.qstcOptionC = qstcOptionC;
                    }

                    public void setQstcOptionD(String qstcOptionD) {
                        this.qstcOptionD = qstcOptionD;
                    }

                    public void setQstcOptionE(String qstcOptionE) {
                        this.qstcOptionE = qstcOptionE;
                    }

                    public void setQstcOptionF(String qstcOptionF) {
                        this.qstcOptionF = qstcOptionF;
                    }

                    public void setQstcType(int qstcType) {
                        this.qstcType = qstcType;
                    }

                    /**
                     * Writes the same thirteen-value sequence as the inner QuestionContentBean:
                     * options A through F, then qstcAnalyticTxtOne.
                     */
                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(qstcId);
                        dest.writeInt(qstcType);
                        dest.writeInt(qstcIsDelete);
                        dest.writeString(qstcCreateDate);
                        dest.writeString(qstcContentTxt);
                        dest.writeString(qstcAnswerTxt);
                        dest.writeString(qstcOptionA);
                        dest.writeString(qstcOptionB);
                        dest.writeString(qstcOptionC);
                        dest.writeString(qstcOptionD);
                        dest.writeString(qstcOptionE);
                        dest.writeString(qstcOptionF);
                        dest.writeString(qstcAnalyticTxtOne);
                    }

                    /**
                     * Mirrors writeToParcel value for value; a change to either method needs the
                     * same change in the other.
                     */
                    protected QuestionLatexContentBean(Parcel in) {
                        qstcId = in.readString();
                        qstcType = in.readInt();
                        qstcIsDelete = in.readInt();
                        qstcCreateDate = in.readString();
                        qstcContentTxt = in.readString();
                        qstcAnswerTxt = in.readString();
                        qstcOptionA = in.readString();
                        qstcOptionB = in.readString();
                        qstcOptionC = in.readString();
                        qstcOptionD = in.readString();
                        qstcOptionE = in.readString();
                        qstcOptionF = in.readString();
                        qstcAnalyticTxtOne = in.readString();
                    }

                    /**
                     * Rebuilds this inner variant through the Parcel constructor; describeContents
                     * follows it, and member order does not matter in Java.
                     */
                    public static final Creator<QuestionLatexContentBean> CREATOR = new Creator<QuestionLatexContentBean>() {
                        @Override
                        public QuestionLatexContentBean createFromParcel(Parcel in) {
                            return new QuestionLatexContentBean(in);
                        }

                        @Override
                        public QuestionLatexContentBean[] newArray(int size) {
                            return new QuestionLatexContentBean[size];
                        }
                    };

                    @Override
                    public int describeContents() {
                        return 0;
                    }
                }

                /**
                 * Inner answer record used by ChildQuestionListBean's answerList. It has seventeen
                 * fields, all parceled, with no isClick and no nested voice list, and only the
                 * Parcel constructor. Its layout equals the first seventeen values of
                 * QuestionListBean.AnswerListBean, which writes two more after them.
                 */
                public static class AnswerListBean implements Parcelable {

                    private long id;
                    private long evaluationQuestionId;
                    private String questionId;
                    private int questionSort;
                    private int answerNumber;
                    private double answerScore;
                    private String answerTime;
                    private String listenAnswer;
                    private int listenRight;
                    private String voiceAnalysisDetail;
                    private String voiceAnswerPath;
                    private double voiceFluency;
                    private double voiceIntegrity;
                    private double voiceScore;
                    private double voiceSpeed;
                    /**
                     * questionsType and evaluationId are declared apart from the others but are
                     * parceled in their alphabetical slots: evaluationId fourth and questionsType
                     * eleventh.
                     */
                    private int questionsType;

                    private long evaluationId;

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

                    /**
                     * Reads the seventeen values in writeToParcel's order, so a rebuilt instance
                     * holds every field it had before writing.
                     */
                    protected AnswerListBean(Parcel in) {
                        answerNumber = in.readInt();
                        answerScore = in.readDouble();
                        answerTime = in.readString();
                        evaluationId = in.readLong();
                        evaluationQuestionId = in.readLong();
                        id = in.readLong();
                        listenAnswer = in.readString();
                        listenRight = in.readInt();
                        questionId = in.readString();
                        questionSort = in.readInt();
                        questionsType = in.readInt();
                        voiceAnalysisDetail = in.readString();
                        voiceAnswerPath = in.readString();
                        voiceFluency = in.readDouble();
                        voiceIntegrity = in.readDouble();
                        voiceScore = in.readDouble();
                        voiceSpeed = in.readDouble();
                    }

                    /**
                     * Used by ChildQuestionListBean's constructor through createTypedArrayList to
                     * rebuild each answer.
                     */
                    public static final Creator<AnswerListBean> CREATOR = new Creator<AnswerListBean>() {
                        @Override
                        public AnswerListBean createFromParcel(Parcel in) {
                            return new AnswerListBean(in);
                        }

                        @Override
                        public AnswerListBean[] newArray(int size) {
                            return new AnswerListBean[size];
                        }
                    };

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    /**
                     * Same seventeen-value order as the constructor; a new field has to go into
                     * the same position in both methods.
                     */
                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeInt(answerNumber);
                        dest.writeDouble(answerScore);
                        dest.writeString(answerTime);
                        dest.writeLong(evaluationId);
                        dest.writeLong(evaluationQuestionId);
                        dest.writeLong(id);
                        dest.writeString(listenAnswer);
                        dest.writeInt(listenRight);
                        dest.writeString(questionId);
                        dest.writeInt(questionSort);
                        dest.writeInt(questionsType);
                        dest.writeString(voiceAnalysisDetail);
                        dest.writeString(voiceAnswerPath);
                        dest.writeDouble(voiceFluency);
                        dest.writeDouble(voiceIntegrity);
                        dest.writeDouble(voiceScore);
                        dest.writeDouble(voiceSpeed);
                    }
                }
            }

        }

    }
}
