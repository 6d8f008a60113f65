/*
 * Holds one question record with its optional content and evaluation result, and lets it cross
 * Android component boundaries as a Parcelable. OngoingModel carries the question's ids, flags and
 * counts, plus an optional QuestionContentBean and an optional EvaluationBean. The evaluation can
 * hold an AnalysisDetailBean, whose words list holds WordsEntity items, each with its own
 * PhonemesEntity list. Each class writes its fields in a fixed order in writeToParcel and reads
 * them back in the same order in its Parcel constructor, which its static CREATOR calls; nullable
 * boxed values are framed by a leading marker byte so null survives the trip. Instances sort by
 * qstTypeSubId through compareTo.
 */
package com.qualevia.future.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A mutable bean with two ways in. The public no-arg constructor leaves every field at its Java
 * default and setters fill it; the protected Parcel constructor rebuilds it from a parcel.
 * compareTo uses only qstTypeSubId, while equals and hashCode are inherited from Object, so two
 * objects that compare as 0 are still distinct keys in hash-based collections.
 */
public class OngoingModel implements Comparable<OngoingModel>, Parcelable {

    /**
     * Written first in writeToParcel and read first in the Parcel constructor. Any field added to
     * the parcel must go at the same position in both methods, or every later value is read from
     * the wrong bytes.
     */
    private String qstId;
    private String qstSubjectId;
    private String qstTypeId;
    private String qstTypeName;
    /**
     * Primitive, so it cannot be absent: a new instance reports 0, and the parcel carries it as a
     * plain int with no presence byte. Its setter sits near the end of the accessors, away from
     * its getter.
     */
    private int qstTypeSort;
    /**
     * Parcelled as one byte right after qstTypeSort: 1 for true, 0 for false.
     */
    private boolean qstTypeAutoJudge;
    private String qstDfcId;
    private String qstGtId;
    /**
     * Primitive count that defaults to 0 and crosses the parcel as a plain int after qstGtId.
     */
    private int qstHandoutsCount;

    public boolean isQstIsError() {
        return qstIsError;
    }

    public void setQstIsError(boolean qstIsError) {
        this.qstIsError = qstIsError;
    }

    /**
     * Declared after its own accessors, which Java allows. In the parcel it follows qstIsJoin as a
     * 1/0 byte, and the reader treats any non-zero byte as true.
     */
    private boolean qstIsError;
    private boolean qstIsJoin;
    /**
     * Kept as the text that was stored; nothing in this class parses it, so its format is whatever
     * the caller supplied.
     */
    private String qstCreateTime;
    /**
     * Primitive with a default of 0. It is parcelled as an int between qstIsError and
     * qstTypeSubId.
     */
    private int answerTime;
    private int qstStatus;
    private int qstIsParent;
    private int qstIsShare;
    private int qstIsDelete;
    private String qstFileUrl;
    private String qstKeyFileUrl;
    private String qstCreatorId;
    private String qstLatexQstcId;
    private String qstHtmlQstcId;
    private String qstSourceCode;
    private String qstRemark1;
    private String qstAttachUrl;
    /**
     * Boxed so it can be null. The parcel frames it with a presence byte: 0 alone for null, or 1
     * followed by the int.
     */
    private Integer qstNum;
    /**
     * The last value in the parcel, framed the same way as qstNum. getQstindex can return null, so
     * a caller that unboxes it to int gets a NullPointerException in that case.
     */
    private Integer qstindex;

    private int qstSetofQuestion;
    private int qstIsQp;
    private int qstTypeSubId;
    /**
     * Parcelled as a string right after sortId. writeString and readString carry null as null, so
     * no marker byte is needed here.
     */
    private String preLessionQuestionId;

    public boolean isRecording() {
        return isRecording;
    }

    public void setRecording(boolean recording) {
        isRecording = recording;
    }

    /**
     * Parcelled as a 1/0 byte after evaluationBean and before qstNum; defaults to false on a new
     * instance.
     */
    private boolean isRecording;

    /**
     * Sorts ascending by qstTypeSubId using the difference of the two values. For 3 against 5 the
     * result is -2, so the 3 item comes first; equal sub-ids give 0, and a stable sort such as
     * Collections.sort then keeps their input order.
     */
    @Override
    public int compareTo(OngoingModel model) {
        return getQstTypeSubId() - model.getQstTypeSubId();
    }
    public EvaluationBean getEvaluationBean() {
        return evaluationBean;
    }

    public void setEvaluationBean(EvaluationBean evaluationBean) {
        this.evaluationBean = evaluationBean;
    }

    /**
     * Optional nested result. writeParcelable writes a null marker when it is null, so
     * readParcelable returns null again and the round trip keeps the absence.
     */
    private EvaluationBean evaluationBean;



    /**
     * Stored as an int but exposed through Integer accessors. getSortId boxes the value and
     * setSortId unboxes its argument, so setSortId(null) throws NullPointerException. A new
     * instance holds 0.
     */
    private int sortId;
    /**
     * Optional nested content, parcelled between qstIsQp and qstIsJoin through writeParcelable.
     * That call also records the class name, which the reader resolves to find
     * QuestionContentBean.CREATOR.
     */
    private QuestionContentBean questionContent;

    public String getPreLessionQuestionId() {
        return preLessionQuestionId;
    }

    public void setPreLessionQuestionId(String preLessionQuestionId) {
        this.preLessionQuestionId = preLessionQuestionId;
    }

    public int getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(int answerTime) {
        this.answerTime = answerTime;
    }

    /**
     * Returns whatever object was last set. The value is never written to the parcel, so a copy
     * rebuilt from a Parcel returns null here.
     */
    public Object getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(Object answerCount) {
        this.answerCount = answerCount;
    }

    /**
     * Object-typed and left out of writeToParcel. Its type is whatever the caller assigned.
     */
    private Object answerCount;

    /**
     * Leaves every field at its Java default: null for references, 0 for ints and false for
     * booleans. The protected Parcel constructor is the only other way to build an instance.
     */
    public OngoingModel() {
    }

    /**
     * The only value compareTo reads. Changing it on an element already held by a sorted structure
     * such as a TreeSet does not reposition that element.
     */
    public int getQstTypeSubId() {
        return qstTypeSubId;
    }

    public void setQstTypeSubId(int qstTypeSubId) {
        this.qstTypeSubId = qstTypeSubId;
    }

    public boolean isQstIsJoin() {
        return qstIsJoin;
    }

    public void setQstIsJoin(boolean qstIsJoin) {
        this.qstIsJoin = qstIsJoin;
    }

    public QuestionContentBean getQuestionContent() {
        return questionContent;
    }

    public void setQuestionContent(QuestionContentBean questionContent) {
        this.questionContent = questionContent;
    }

    public int getQstIsQp() {
        return qstIsQp;
    }

    public void setQstIsQp(int qstIsQp) {
        this.qstIsQp = qstIsQp;
    }

    public Object getQstOldTypeId() {
        return qstOldTypeId;
    }

    public void setQstOldTypeId(Object qstOldTypeId) {
        this.qstOldTypeId = qstOldTypeId;
    }

    public Object getQstBookVersion() {
        return qstBookVersion;
    }

    public void setQstBookVersion(Object qstBookVersion) {
        this.qstBookVersion = qstBookVersion;
    }

    public Object getQstYear() {
        return qstYear;
    }

    public void setQstYear(Object qstYear) {
        this.qstYear = qstYear;
    }

    public Object getQstMonth() {
        return qstMonth;
    }

    public void setQstMonth(Object qstMonth) {
        this.qstMonth = qstMonth;
    }

    public Object getQstExtyId() {
        return qstExtyId;
    }

    public void setQstExtyId(Object qstExtyId) {
        this.qstExtyId = qstExtyId;
    }

    public Object getQstShowType() {
        return qstShowType;
    }

    public void setQstShowType(Object qstShowType) {
        this.qstShowType = qstShowType;
    }

    /**
     * The Object-typed fields from here to childQuestionList hold whatever values callers assign.
     * None of them is written by writeToParcel, so each is null on an instance rebuilt from a
     * parcel even if the source instance had it set.
     */
    private Object qstOldTypeId;
    private Object qstBookVersion;
    private Object qstYear;
    private Object qstMonth;
    private Object qstTermId;
    private Object qstCityId;
    private Object qstProvinceId;
    private Object qstPid;
    private Object qstQstSno;
    private Object qstExtyId;
    private Object qstShowType;
    private Object qstKey;
    private Object qstSubSort;
    private Object questionLatexContent;
    private Object qpPhasesId;
    private Object qstListeningText;
    private Object qstAttachName;
    private Object qstMathmlQstcId;
    private Object qstModifyTime;
    private Object qstModfierId;
    private Object qstRemark2;
    private Object qstRemark3;
    private Object qstVideoUrl;
    /**
     * Typed as Object, so callers must cast to whatever type they stored. It does not travel
     * through the parcel.
     */
    private Object childQuestionList;


    /**
     * Paired with setQstTypeName, which sits further down among the accessors. The value crosses
     * the parcel as a string after qstTypeId.
     */
    public String getQstTypeName() {
        return qstTypeName;
    }

    public int getQstTypeSort() {
        return qstTypeSort;
    }


    public Integer getQstindex() {
        return qstindex;
    }

    public void setQstindex(Integer qstindex) {
        this.qstindex = qstindex;
    }

    public Integer getSortId() {
        return sortId;
    }

    /**
     * Unboxes its argument into the int field, so null throws NullPointerException instead of
     * being stored.
     */
    public void setSortId(Integer sortId) {
        this.sortId = sortId;
    }

    public int getQstHandoutsCount() {
        return qstHandoutsCount;
    }

    public void setQstHandoutsCount(int qstHandoutsCount) {
        this.qstHandoutsCount = qstHandoutsCount;
    }

    public int getQstSetofQuestion() {
        return qstSetofQuestion;
    }

    public void setQstSetofQuestion(int qstSetofQuestion) {
        this.qstSetofQuestion = qstSetofQuestion;
    }

    public String getQstId() {
        return qstId;
    }

    public void setQstId(String qstId) {
        this.qstId = qstId;
    }

    public String getQstSubjectId() {
        return qstSubjectId;
    }

    public void setQstSubjectId(String qstSubjectId) {
        this.qstSubjectId = qstSubjectId;
    }

    public String getQstTypeId() {
        return qstTypeId;
    }

    public void setQstTypeId(String qstTypeId) {
        this.qstTypeId = qstTypeId;
    }

    public String getQstDfcId() {
        return qstDfcId;
    }

    public void setQstDfcId(String qstDfcId) {
        this.qstDfcId = qstDfcId;
    }

    public String getQstGtId() {
        return qstGtId;
    }

    public void setQstGtId(String qstGtId) {
        this.qstGtId = qstGtId;
    }

    public String getQstCreateTime() {
        return qstCreateTime;
    }

    public void setQstCreateTime(String qstCreateTime) {
        this.qstCreateTime = qstCreateTime;
    }

    public int getQstStatus() {
        return qstStatus;
    }

    public void setQstStatus(int qstStatus) {
        this.qstStatus = qstStatus;
    }

    public int getQstIsParent() {
        return qstIsParent;
    }

    public void setQstIsParent(int qstIsParent) {
        this.qstIsParent = qstIsParent;
    }

    public int getQstIsShare() {
        return qstIsShare;
    }

    public void setQstIsShare(int qstIsShare) {
        this.qstIsShare = qstIsShare;
    }

    public int getQstIsDelete() {
        return qstIsDelete;
    }

    public void setQstIsDelete(int qstIsDelete) {
        this.qstIsDelete = qstIsDelete;
    }

    public String getQstFileUrl() {
        return qstFileUrl;
    }

    public void setQstFileUrl(String qstFileUrl) {
        this.qstFileUrl = qstFileUrl;
    }

    public String getQstKeyFileUrl() {
        return qstKeyFileUrl;
    }

    public void setQstKeyFileUrl(String qstKeyFileUrl) {
        this.qstKeyFileUrl = qstKeyFileUrl;
    }

    public String getQstCreatorId() {
        return qstCreatorId;
    }

    public void setQstCreatorId(String qstCreatorId) {
        this.qstCreatorId = qstCreatorId;
    }

    public String getQstLatexQstcId() {
        return qstLatexQstcId;
    }

    public void setQstLatexQstcId(String qstLatexQstcId) {
        this.qstLatexQstcId = qstLatexQstcId;
    }

    public String getQstHtmlQstcId() {
        return qstHtmlQstcId;
    }

    public void setQstHtmlQstcId(String qstHtmlQstcId) {
        this.qstHtmlQstcId = qstHtmlQstcId;
    }


    public String getQstSourceCode() {
        return qstSourceCode;
    }

    public void setQstSourceCode(String qstSourceCode) {
        this.qstSourceCode = qstSourceCode;
    }

    public String getQstRemark1() {
        return qstRemark1;
    }

    public void setQstRemark1(String qstRemark1) {
        this.qstRemark1 = qstRemark1;
    }

    public Object getQpPhasesId() {
        return qpPhasesId;
    }

    public void setQpPhasesId(Object qpPhasesId) {
        this.qpPhasesId = qpPhasesId;
    }

    public Object getQstListeningText() {
        return qstListeningText;
    }

    public void setQstListeningText(Object qstListeningText) {
        this.qstListeningText = qstListeningText;
    }

    public Object getQstAttachName() {
        return qstAttachName;
    }

    public void setQstAttachName(Object qstAttachName) {
        this.qstAttachName = qstAttachName;
    }

    public Object getQstMathmlQstcId() {
        return qstMathmlQstcId;
    }

    public void setQstMathmlQstcId(Object qstMathmlQstcId) {
        this.qstMathmlQstcId = qstMathmlQstcId;
    }

    public Object getQstModifyTime() {
        return qstModifyTime;
    }

    public void setQstModifyTime(Object qstModifyTime) {
        this.qstModifyTime = qstModifyTime;
    }

    public Object getQstModfierId() {
        return qstModfierId;
    }

    public void setQstModfierId(Object qstModfierId) {
        this.qstModfierId = qstModfierId;
    }

    public Object getQstRemark2() {
        return qstRemark2;
    }

    public void setQstRemark2(Object qstRemark2) {
        this.qstRemark2 = qstRemark2;
    }

    public Object getQstRemark3() {
        return qstRemark3;
    }

    public void setQstRemark3(Object qstRemark3) {
        this.qstRemark3 = qstRemark3;
    }

    public Object getQstVideoUrl() {
        return qstVideoUrl;
    }

    public void setQstVideoUrl(Object qstVideoUrl) {
        this.qstVideoUrl = qstVideoUrl;
    }

    public Object getChildQuestionList() {
        return childQuestionList;
    }

    public void setChildQuestionList(Object childQuestionList) {
        this.childQuestionList = childQuestionList;
    }

    public String getQstAttachUrl() {
        return qstAttachUrl;
    }

    public void setQstAttachUrl(String qstAttachUrl) {
        this.qstAttachUrl = qstAttachUrl;
    }


    public Object getQuestionLatexContent() {
        return questionLatexContent;
    }

    public void setQuestionLatexContent(Object questionLatexContent) {
        this.questionLatexContent = questionLatexContent;
    }

    public boolean isQstTypeAutoJudge() {
        return qstTypeAutoJudge;
    }

    public void setQstTypeAutoJudge(boolean qstTypeAutoJudge) {
        this.qstTypeAutoJudge = qstTypeAutoJudge;
    }

    public void setQstTypeSort(int qstTypeSort) {
        this.qstTypeSort = qstTypeSort;
    }

    public void setQstTypeName(String qstTypeName) {
        this.qstTypeName = qstTypeName;
    }

    public Object getQstPid() {
        return qstPid;
    }

    public void setQstPid(Object qstPid) {
        this.qstPid = qstPid;
    }

    public Object getQstQstSno() {
        return qstQstSno;
    }

    public void setQstQstSno(Object qstQstSno) {
        this.qstQstSno = qstQstSno;
    }

    public Object getQstKey() {
        return qstKey;
    }

    public void setQstKey(Object qstKey) {
        this.qstKey = qstKey;
    }

    public Object getQstSubSort() {
        return qstSubSort;
    }

    public void setQstSubSort(Object qstSubSort) {
        this.qstSubSort = qstSubSort;
    }


    public Object getQstTermId() {
        return qstTermId;
    }

    public void setQstTermId(Object qstTermId) {
        this.qstTermId = qstTermId;
    }

    public Object getQstCityId() {
        return qstCityId;
    }

    public void setQstCityId(Object qstCityId) {
        this.qstCityId = qstCityId;
    }

    public Object getQstProvinceId() {
        return qstProvinceId;
    }

    public void setQstProvinceId(Object qstProvinceId) {
        this.qstProvinceId = qstProvinceId;
    }


    //    questionContent实体类
    public static class QuestionContentBean implements Parcelable {
        /**
         * The text and int fields up to qstcAnalyticTxtOne are exactly what this class parcels, in
         * declaration order. The class declares no public constructor, only the protected Parcel
         * constructor below, so code outside this package and subclasses gets instances through
         * CREATOR.
         */
        private String qstcId;
        private int qstcType;
        private int qstcIsDelete;
        private String qstcCreateDate;
        private String qstcExplanation;
        private String qstcContentTxt;
        private String qstcAnswerTxt;
        private String qstcAnalyticTxtOne;
        /**
         * The Object-typed fields from here to qpAnalysis are not written by writeToParcel. A copy
         * built from a Parcel therefore has them all null.
         */
        private Object qstcAnswerTxtOld;
        private Object qstcAnalyticTxtTwo;
        private Object qstcAnalyticTxtThree;
        private Object operateFormat;
        private Object qstcOptionA;
        private Object qstcOptionB;
        private Object qstcOptionC;
        private Object qstcOptionD;
        private Object qstcOptionE;
        private Object qstcOptionF;
        private Object qpTopic;
        private Object qpAnalysis;

        public String getQstcId() {
            return qstcId;
        }

        public void setQstcId(String qstcId) {
            this.qstcId = qstcId;
        }

        public int getQstcType() {
            return qstcType;
        }

        public void setQstcType(int qstcType) {
            this.qstcType = qstcType;
        }

        public int getQstcIsDelete() {
            return qstcIsDelete;
        }

        public void setQstcIsDelete(int qstcIsDelete) {
            this.qstcIsDelete = qstcIsDelete;
        }

        public String getQstcCreateDate() {
            return qstcCreateDate;
        }

        public void setQstcCreateDate(String qstcCreateDate) {
            this.qstcCreateDate = qstcCreateDate;
        }

        public String getQstcExplanation() {
            return qstcExplanation;
        }

        public void setQstcExplanation(String qstcExplanation) {
            this.qstcExplanation = qstcExplanation;
        }

        public String getQstcContentTxt() {
            return qstcContentTxt;
        }

        public void setQstcContentTxt(String qstcContentTxt) {
            this.qstcContentTxt = qstcContentTxt;
        }

        public String getQstcAnswerTxt() {
            return qstcAnswerTxt;
        }

        public void setQstcAnswerTxt(String qstcAnswerTxt) {
            this.qstcAnswerTxt = qstcAnswerTxt;
        }

        public String getQstcAnalyticTxtOne() {
            return qstcAnalyticTxtOne;
        }

        public void setQstcAnalyticTxtOne(String qstcAnalyticTxtOne) {
            this.qstcAnalyticTxtOne = qstcAnalyticTxtOne;
        }

        public Object getQstcAnswerTxtOld() {
            return qstcAnswerTxtOld;
        }

        public void setQstcAnswerTxtOld(Object qstcAnswerTxtOld) {
            this.qstcAnswerTxtOld = qstcAnswerTxtOld;
        }

        public Object getQstcAnalyticTxtTwo() {
            return qstcAnalyticTxtTwo;
        }

        public void setQstcAnalyticTxtTwo(Object qstcAnalyticTxtTwo) {
            this.qstcAnalyticTxtTwo = qstcAnalyticTxtTwo;
        }

        public Object getQstcAnalyticTxtThree() {
            return qstcAnalyticTxtThree;
        }

        public void setQstcAnalyticTxtThree(Object qstcAnalyticTxtThree) {
            this.qstcAnalyticTxtThree = qstcAnalyticTxtThree;
        }

        public Object getOperateFormat() {
            return operateFormat;
        }

        public void setOperateFormat(Object operateFormat) {
            this.operateFormat = operateFormat;
        }

        public Object getQstcOptionA() {
            return qstcOptionA;
        }

        public void setQstcOptionA(Object qstcOptionA) {
            this.qstcOptionA = qstcOptionA;
        }

        public Object getQstcOptionB() {
            return qstcOptionB;
        }

        public void setQstcOptionB(Object qstcOptionB) {
            this.qstcOptionB = qstcOptionB;
        }

        public Object getQstcOptionC() {
            return qstcOptionC;
        }

        public void setQstcOptionC(Object qstcOptionC) {
            this.qstcOptionC = qstcOptionC;
        }

        public Object getQstcOptionD() {
            return qstcOptionD;
        }

        public void setQstcOptionD(Object qstcOptionD) {
            this.qstcOptionD = qstcOptionD;
        }

        public Object getQstcOptionE() {
            return qstcOptionE;
        }

        public void setQstcOptionE(Object qstcOptionE) {
            this.qstcOptionE = qstcOptionE;
        }

        public Object getQstcOptionF() {
            return qstcOptionF;
        }

        public void setQstcOptionF(Object qstcOptionF) {
            this.qstcOptionF = qstcOptionF;
        }

        public Object getQpTopic() {
            return qpTopic;
        }

        public void setQpTopic(Object qpTopic) {
            this.qpTopic = qpTopic;
        }

        public Object getQpAnalysis() {
            return qpAnalysis;
        }

        public void setQpAnalysis(Object qpAnalysis) {
            this.qpAnalysis = qpAnalysis;
        }

        /**
         * Returns 0 because none of the written fields is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes two ints among six strings in a fixed order: qstcId, qstcType, qstcIsDelete, then
         * the five text fields. The constructor below reads in exactly this order, and
         * OngoingModel's writeParcelable call invokes this method to write the nested content.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.qstcId);
            dest.writeInt(this.qstcType);
            dest.writeInt(this.qstcIsDelete);
            dest.writeString(this.qstcCreateDate);
            dest.writeString(this.qstcExplanation);
            dest.writeString(this.qstcContentTxt);
            dest.writeString(this.qstcAnswerTxt);
            dest.writeString(this.qstcAnalyticTxtOne);
        }

        /**
         * Reads fields back in the order writeToParcel wrote them. Swapping the two readInt calls
         * would still succeed but would silently exchange qstcType and qstcIsDelete, since both
         * are plain ints with nothing to tell them apart.
         */
        protected QuestionContentBean(Parcel in) {
            this.qstcId = in.readString();
            this.qstcType = in.readInt();
            this.qstcIsDelete = in.readInt();
            this.qstcCreateDate = in.readString();
            this.qstcExplanation = in.readString();
            this.qstcContentTxt = in.readString();
            this.qstcAnswerTxt = in.readString();
            this.qstcAnalyticTxtOne = in.readString();
        }

        /**
         * Android's Parcel looks up this public static CREATOR field to rebuild
         * QuestionContentBean objects. createFromParcel delegates to the protected constructor,
         * and newArray gives the framework a typed array of the requested size.
         */
        public static final Parcelable.Creator<QuestionContentBean> CREATOR = new Parcelable.Creator<QuestionContentBean>() {
            @Override
            public QuestionContentBean createFromParcel(Parcel source) {
                return new QuestionContentBean(source);
            }

            @Override
            public QuestionContentBean[] newArray(int size) {
                return new QuestionContentBean[size];
            }
        };
    }

    /**
     * Returns 0 because no file descriptor is written, directly or through the nested beans.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 35 values in a fixed order that the Parcel constructor mirrors step for step. Strings
     * go through writeString, which handles null itself. Primitives go as raw ints or 1/0 bytes,
     * nested beans go through writeParcelable, and the two boxed Integers get a presence byte
     * each.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.qstId);
        dest.writeString(this.qstSubjectId);
        dest.writeString(this.qstTypeId);
        dest.writeString(this.qstTypeName);
        dest.writeInt(this.qstTypeSort);
        // A boolean has no writeBoolean counterpart used here, so it travels as a byte, 1 for true
        // and 0 for false.
        dest.writeByte(this.qstTypeAutoJudge ? (byte) 1 : (byte) 0);
        dest.writeString(this.qstDfcId);
        dest.writeString(this.qstGtId);
        dest.writeInt(this.qstHandoutsCount);
        dest.writeString(this.qstCreateTime);
        dest.writeInt(this.qstStatus);
        dest.writeInt(this.qstIsParent);
        dest.writeInt(this.qstIsShare);
        dest.writeInt(this.qstIsDelete);
        dest.writeString(this.qstFileUrl);
        dest.writeString(this.qstKeyFileUrl);
        dest.writeString(this.qstCreatorId);
        dest.writeString(this.qstLatexQstcId);
        dest.writeString(this.qstHtmlQstcId);
        dest.writeString(this.qstSourceCode);
        dest.writeString(this.qstRemark1);
        dest.writeString(this.qstAttachUrl);
        // sortId is a primitive int, so it is written directly; the Integer accessors play no part
        // in parcelling.
        dest.writeInt(this.sortId);
        dest.writeString(this.preLessionQuestionId);
        dest.writeInt(this.qstSetofQuestion);
        dest.writeInt(this.qstIsQp);
        // writeParcelable records the class name and then calls QuestionContentBean.writeToParcel.
        // For a null questionContent it writes only a null marker, and the flags are passed on
        // unchanged.
        dest.writeParcelable(this.questionContent, flags);
        dest.writeByte(this.qstIsJoin ? (byte) 1 : (byte) 0);
        dest.writeByte(this.qstIsError ? (byte) 1 : (byte) 0);
        dest.writeInt(this.answerTime);
        dest.writeInt(this.qstTypeSubId);
        // Calls EvaluationBean.writeToParcel, which in turn writes its AnalysisDetailBean and the
        // nested word and phoneme lists. A null evaluation writes only the null marker.
        dest.writeParcelable(this.evaluationBean, flags);
        dest.writeByte(this.isRecording ? (byte) 1 : (byte) 0);
        // Presence framing: null writes a single 0 byte and no int, while a value of 7 writes the
        // byte 1 followed by the int 7. The reader checks the same byte before deciding whether an
        // int follows.
        if (this.qstNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.qstNum);
        }
        if (this.qstindex == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.qstindex);
        }
    }

    /**
     * Rebuilds an instance by reading in exactly the order writeToParcel wrote. Only the 35
     * parcelled values are restored; answerCount and every Object-typed field stay null.
     */
    protected OngoingModel(Parcel in) {
        this.qstId = in.readString();
        this.qstSubjectId = in.readString();
        this.qstTypeId = in.readString();
        this.qstTypeName = in.readString();
        this.qstTypeSort = in.readInt();
        // Decodes the boolean byte, so any non-zero value, not only 1, reads as true.
        this.qstTypeAutoJudge = in.readByte() != 0;
        this.qstDfcId = in.readString();
        this.qstGtId = in.readString();
        this.qstHandoutsCount = in.readInt();
        this.qstCreateTime = in.readString();
        this.qstStatus = in.readInt();
        this.qstIsParent = in.readInt();
        this.qstIsShare = in.readInt();
        this.qstIsDelete = in.readInt();
        this.qstFileUrl = in.readString();
        this.qstKeyFileUrl = in.readString();
        this.qstCreatorId = in.readString();
        this.qstLatexQstcId = in.readString();
        this.qstHtmlQstcId = in.readString();
        this.qstSourceCode = in.readString();
        this.qstRemark1 = in.readString();
        this.qstAttachUrl = in.readString();
        this.sortId = in.readInt();
        this.preLessionQuestionId = in.readString();
        this.qstSetofQuestion = in.readInt();
        this.qstIsQp = in.readInt();
        // The class loader lets readParcelable resolve the class name that writeParcelable stored
        // and find its CREATOR. If a null marker was written, the field becomes null.
        this.questionContent = in.readParcelable(QuestionContentBean.class.getClassLoader());
        this.qstIsJoin = in.readByte() != 0;
        this.qstIsError = in.readByte() != 0;
        this.answerTime = in.readInt();
        this.qstTypeSubId = in.readInt();
        // Reads the nested evaluation, including its analysis detail and lists, before the
        // isRecording byte that follows it. If the evaluation was null when written, the field
        // becomes null here.
        this.evaluationBean = in.readParcelable(EvaluationBean.class.getClassLoader());
        this.isRecording = in.readByte() != 0;
        // Reads the presence byte first: 0 means qstNum was null and no int follows, otherwise the
        // next int is the value.
        if (in.readByte() == 0) {
            this.qstNum = null;
        } else {
            this.qstNum = in.readInt();
        }
        if (in.readByte() == 0) {
            this.qstindex = null;
        } else {
            this.qstindex = in.readInt();
        }
    }

    /**
     * The framework reads this public static field by name when unparcelling OngoingModel objects,
     * whether singly or as a typed array through newArray.
     */
    public static final Creator<OngoingModel> CREATOR = new Creator<OngoingModel>() {
        @Override
        public OngoingModel createFromParcel(Parcel source) {
            return new OngoingModel(source);
        }

        @Override
        public OngoingModel[] newArray(int size) {
            return new OngoingModel[size];
        }
    };

    /**
     * May return null, because qstNum is boxed and starts as null on a new instance.
     */
    public Integer getQstNum() {
        return qstNum;
    }

    public void setQstNum(Integer qstNum) {
        this.qstNum = qstNum;
    }

    /**
     * Holds one evaluation result. Its numeric fields are boxed, so each can be null, and each is
     * framed by a presence byte in the parcel; its string fields rely on writeString's own null
     * handling.
     */
    public static class EvaluationBean implements Parcelable {

        private Long id;
        private Long evaluationId;
        private String questionId;
        private Integer questionType;
        private Integer number;
        private Double score;
        private Double speed;
        private Double fluency;
        private Double integrity;
        private String answerPath;
        private Integer analysisState;
        private Integer tryNumber;
        private String createTime;
        private String updateTime;
        /**
         * Kept side by side with analysisDetailBean. Nothing in this class derives one from the
         * other, and each is parcelled separately.
         */
        private String analysisDetail;
        private AnalysisDetailBean analysisDetailBean;

        /**
         * Public no-arg constructor, leaving every field null; it lets callers build an instance
         * and fill it through setters.
         */
        public EvaluationBean() {
        }

        /**
         * Reads in the same order writeToParcel writes. For example, with id null and evaluationId
         * 42, the parcel holds byte 0, then byte 1 and the long 42. This constructor reads the 0
         * and sets id to null, then reads the 1 and reads 42 into evaluationId.
         */
        protected EvaluationBean(Parcel in) {
            if (in.readByte() == 0) {
                id = null;
            } else {
                id = in.readLong();
            }
            if (in.readByte() == 0) {
                evaluationId = null;
            } else {
                evaluationId = in.readLong();
            }
            // Strings carry their own null encoding in Parcel, so no marker byte precedes
            // questionId.
            questionId = in.readString();
            if (in.readByte() == 0) {
                questionType = null;
            } else {
                questionType = in.readInt();
            }
            if (in.readByte() == 0) {
                number = null;
            } else {
                number = in.readInt();
            }
            if (in.readByte() == 0) {
                score = null;
            } else {
                score = in.readDouble();
            }
            if (in.readByte() == 0) {
                speed = null;
            } else {
                speed = in.readDouble();
            }
            if (in.readByte() == 0) {
                fluency = null;
            } else {
                fluency = in.readDouble();
            }
            if (in.readByte() == 0) {
                integrity = null;
            } else {
                integrity = in.readDouble();
            }
            answerPath = in.readString();
            if (in.readByte() == 0) {
                analysisState = null;
            } else {
                analysisState = in.readInt();
            }
            if (in.readByte() == 0) {
                tryNumber = null;
            } else {
                tryNumber = in.readInt();
            }
            createTime = in.readString();
            updateTime = in.readString();
            analysisDetail = in.readString();
            // Resolves the nested class through AnalysisDetailBean's class loader, and returns
            // null if a null marker was written.
            analysisDetailBean = in.readParcelable(AnalysisDetailBean.class.getClassLoader());
        }

        /**
         * createFromParcel delegates to the protected constructor. newArray supplies typed arrays
         * for the framework, such as when a list or array of EvaluationBean is unparcelled.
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

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public Long getEvaluationId() {
            return evaluationId;
        }

        public void setEvaluationId(Long evaluationId) {
            this.evaluationId = evaluationId;
        }

        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public Integer getQuestionType() {
            return questionType;
        }

        public void setQuestionType(Integer questionType) {
            this.questionType = questionType;
        }

        public Integer getNumber() {
            return number;
        }

        public void setNumber(Integer number) {
            this.number = number;
        }

        public Double getScore() {
            return score;
        }

        public void setScore(Double score) {
            this.score = score;
        }

        public Double getSpeed() {
            return speed;
        }

        public void setSpeed(Double speed) {
            this.speed = speed;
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

        public String getAnswerPath() {
            return answerPath;
        }

        public void setAnswerPath(String answerPath) {
            this.answerPath = answerPath;
        }

        public Integer getAnalysisState() {
            return analysisState;
        }

        public void setAnalysisState(Integer analysisState) {
            this.analysisState = analysisState;
        }

        public Integer getTryNumber() {
            return tryNumber;
        }

        public void setTryNumber(Integer tryNumber) {
            this.tryNumber = tryNumber;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getAnalysisDetail() {
            return analysisDetail;
        }

        public void setAnalysisDetail(String analysisDetail) {
            this.analysisDetail = analysisDetail;
        }

        public AnalysisDetailBean getAnalysisDetailBean() {
            return analysisDetailBean;
        }

        public void setAnalysisDetailBean(AnalysisDetailBean analysisDetailBean) {
            this.analysisDetailBean = analysisDetailBean;
        }

        /**
         * Returns 0 because no file descriptors are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes 16 values in declaration order. Boxed numbers get a presence byte, while the
         * strings and the nested AnalysisDetailBean use Parcel's own null handling. The Parcel
         * constructor above must stay in step with any change here.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A Long of 5 writes byte 1 then the long 5, while null writes just byte 0. This lets
            // the reader tell an absent id from an id of 0.
            if (id == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeLong(id);
            }
            if (evaluationId == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeLong(evaluationId);
            }
            dest.writeString(questionId);
            if (questionType == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(questionType);
            }
            if (number == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(number);
            }
            // The scores are Doubles framed the same way: a present 87.5 writes byte 1 and the
            // double 87.5.
            if (score == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeDouble(score);
            }
            if (speed == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeDouble(speed);
            }
            if (fluency == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeDouble(fluency);
            }
            if (integrity == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeDouble(integrity);
            }
            dest.writeString(answerPath);
            if (analysisState == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(analysisState);
            }
            if (tryNumber == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(tryNumber);
            }
            dest.writeString(createTime);
            dest.writeString(updateTime);
            dest.writeString(analysisDetail);
            // Writes the nested detail's class name and fields, or a null marker. The flags
            // received here are passed on unchanged.
            dest.writeParcelable(analysisDetailBean, flags);
        }

        /**
         * Holds the per-response detail inside an evaluation. Its only constructor is the
         * protected Parcel one, so code outside this package and subclasses obtains instances
         * through CREATOR. Fields are parcelled in declaration order, with boxed numbers framed by
         * a presence byte.
         */
        public static class AnalysisDetailBean implements Parcelable {

            private String refText;
            private Double pronunciation;
            private Double start;
            /**
             * List of per-word entries. After a parcel round trip it comes back as an ArrayList
             * built by createTypedArrayList, whatever List type was set before.
             */
            private List<WordsEntity> words;
            private Double fluency;
            private String errorCode;
            private Double speed;
            private Double integrity;
            private Integer emotion;
            private String service;
            private String requestId;
            private String qstId;
            private String attachPath;
            private Double overall;
            private Double end;

            public String getRefText() {
                return refText;
            }

            public void setRefText(String refText) {
                this.refText = refText;
            }

            public Double getPronunciation() {
                return pronunciation;
            }

            public void setPronunciation(Double pronunciation) {
                this.pronunciation = pronunciation;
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

            public Double getFluency() {
                return fluency;
            }

            public void setFluency(Double fluency) {
                this.fluency = fluency;
            }

            public String getErrorCode() {
                return errorCode;
            }

            public void setErrorCode(String errorCode) {
                this.errorCode = errorCode;
            }

            public Double getSpeed() {
                return speed;
            }

            public void setSpeed(Double speed) {
                this.speed = speed;
            }

            public Double getIntegrity() {
                return integrity;
            }

            public void setIntegrity(Double integrity) {
                this.integrity = integrity;
            }

            public Integer getEmotion() {
                return emotion;
            }

            public void setEmotion(Integer emotion) {
                this.emotion = emotion;
            }

            public String getService() {
                return service;
            }

            public void setService(String service) {
                this.service = service;
            }

            public String getRequestId() {
                return requestId;
            }

            public void setRequestId(String requestId) {
                this.requestId = requestId;
            }

            public String getQstId() {
                return qstId;
            }

            public void setQstId(String qstId) {
                this.qstId = qstId;
            }

            public String getAttachPath() {
                return attachPath;
            }

            public void setAttachPath(String attachPath) {
                this.attachPath = attachPath;
            }

            public Double getOverall() {
                return overall;
            }

            public void setOverall(Double overall) {
                this.overall = overall;
            }

            public Double getEnd() {
                return end;
            }

            public void setEnd(Double end) {
                this.end = end;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes all 15 fields in declaration order, with a presence byte before each boxed
             * number and writeTypedList for words. The constructor below mirrors the order
             * exactly.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.refText);
                if (this.pronunciation == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeDouble(this.pronunciation);
                }
                if (this.start == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeDouble(this.start);
                }
                // writeTypedList writes the element count and then each WordsEntity through its
                // own writeToParcel, without class names. A null list writes -1 as the count.
                dest.writeTypedList(this.words);
                if (this.fluency == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeDouble(this.fluency);
                }
                dest.writeString(this.errorCode);
                if (this.speed == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeDouble(this.speed);
                }
                if (this.integrity == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeDouble(this.integrity);
                }
                if (this.emotion == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeInt(this.emotion);
                }
                dest.writeString(this.service);
                dest.writeString(this.requestId);
                dest.writeString(this.qstId);
                dest.writeString(this.attachPath);
                if (this.overall == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeDouble(this.overall);
                }
                if (this.end == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeDouble(this.end);
                }
            }

            /**
             * Reads the 15 fields in the order writeToParcel wrote them. The nullable Doubles and
             * the Integer are decoded from their presence bytes.
             */
            protected AnalysisDetailBean(Parcel in) {
                this.refText = in.readString();
                if (in.readByte() == 0) {
                    this.pronunciation = null;
                } else {
                    this.pronunciation = in.readDouble();
                }
                if (in.readByte() == 0) {
                    this.start = null;
                } else {
                    this.start = in.readDouble();
                }
                // Reads the count and builds each element with WordsEntity.CREATOR. A count of -1
                // yields null, so a null list stays null, and an empty list stays empty.
                this.words = in.createTypedArrayList(WordsEntity.CREATOR);
                if (in.readByte() == 0) {
                    this.fluency = null;
                } else {
                    this.fluency = in.readDouble();
                }
                this.errorCode = in.readString();
                if (in.readByte() == 0) {
                    this.speed = null;
                } else {
                    this.speed = in.readDouble();
                }
                if (in.readByte() == 0) {
                    this.integrity = null;
                } else {
                    this.integrity = in.readDouble();
                }
                if (in.readByte() == 0) {
                    this.emotion = null;
                } else {
                    this.emotion = in.readInt();
                }
                this.service = in.readString();
                this.requestId = in.readString();
                this.qstId = in.readString();
                this.attachPath = in.readString();
                if (in.readByte() == 0) {
                    this.overall = null;
                } else {
                    this.overall = in.readDouble();
                }
                if (in.readByte() == 0) {
                    this.end = null;
                } else {
                    this.end = in.readDouble();
                }
            }

            /**
             * The framework reads this field by name when unparcelling AnalysisDetailBean through
             * readParcelable, as EvaluationBean's constructor does.
             */
            public static final Parcelable.Creator<AnalysisDetailBean> CREATOR = new Parcelable.Creator<AnalysisDetailBean>() {
                @Override
                public AnalysisDetailBean createFromParcel(Parcel source) {
                    return new AnalysisDetailBean(source);
                }

                @Override
                public AnalysisDetailBean[] newArray(int size) {
                    return new AnalysisDetailBean[size];
                }
            };

            /**
             * Holds one word's result and its phoneme list. The fields are declared at the bottom
             * of the class, after the nested PhonemesEntity type. Instances are created only
             * through the protected Parcel constructor, via CREATOR.
             */
            public static class WordsEntity implements Parcelable {

                public Double getPronunciation() {
                    return pronunciation;
                }

                public void setPronunciation(Double pronunciation) {
                    this.pronunciation = pronunciation;
                }

                public Double getStart() {
                    return start;
                }

                public void setStart(Double start) {
                    this.start = start;
                }

                public Double getEnd() {
                    return end;
                }

                public void setEnd(Double end) {
                    this.end = end;
                }

                public String getWord() {
                    return word;
                }

                public void setWord(String word) {
                    this.word = word;
                }

                public List<PhonemesEntity> getPhonemes() {
                    return phonemes;
                }

                public void setPhonemes(List<PhonemesEntity> phonemes) {
                    this.phonemes = phonemes;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes three framed Doubles, the word string and the phoneme list, in that
                 * order. AnalysisDetailBean.writeToParcel reaches this through writeTypedList,
                 * once per list element.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    if (this.pronunciation == null) {
                        dest.writeByte((byte) 0);
                    } else {
                        dest.writeByte((byte) 1);
                        dest.writeDouble(this.pronunciation);
                    }
                    if (this.start == null) {
                        dest.writeByte((byte) 0);
                    } else {
                        dest.writeByte((byte) 1);
                        dest.writeDouble(this.start);
                    }
                    if (this.end == null) {
                        dest.writeByte((byte) 0);
                    } else {
                        dest.writeByte((byte) 1);
                        dest.writeDouble(this.end);
                    }
                    dest.writeString(this.word);
                    // Writes the phoneme count followed by each element's fields, or -1 when the
                    // list is null.
                    dest.writeTypedList(this.phonemes);
                }

                /**
                 * Mirrors writeToParcel: three framed Doubles, then the word string, then the
                 * typed phoneme list.
                 */
                protected WordsEntity(Parcel in) {
                    if (in.readByte() == 0) {
                        this.pronunciation = null;
                    } else {
                        this.pronunciation = in.readDouble();
                    }
                    if (in.readByte() == 0) {
                        this.start = null;
                    } else {
                        this.start = in.readDouble();
                    }
                    if (in.readByte() == 0) {
                        this.end = null;
                    } else {
                        this.end = in.readDouble();
                    }
                    this.word = in.readString();
                    // Yields null for a count of -1, otherwise an ArrayList of PhonemesEntity
                    // built through its CREATOR.
                    this.phonemes = in.createTypedArrayList(PhonemesEntity.CREATOR);
                }

                /**
                 * Passed to createTypedArrayList by AnalysisDetailBean's constructor, which calls
                 * createFromParcel once per word.
                 */
                public static final Parcelable.Creator<WordsEntity> CREATOR = new Parcelable.Creator<WordsEntity>() {
                    @Override
                    public WordsEntity createFromParcel(Parcel source) {
                        return new WordsEntity(source);
                    }

                    @Override
                    public WordsEntity[] newArray(int size) {
                        return new WordsEntity[size];
                    }
                };

                /**
                 * Holds one phoneme's result. Its three Boolean fields can be null, so they use a
                 * three-state byte instead of the 1/0 byte used for primitive booleans. Its fields
                 * are declared after its methods.
                 */
                public static class PhonemesEntity implements Parcelable {

                    public Boolean getStress_ref() {
                        return stress_ref;
                    }

                    public void setStress_ref(Boolean stress_ref) {
                        this.stress_ref = stress_ref;
                    }

                    public Double getPronunciation() {
                        return pronunciation;
                    }

                    public void setPronunciation(Double pronunciation) {
                        this.pronunciation = pronunciation;
                    }

                    public Boolean getStress_detect() {
                        return stress_detect;
                    }

                    public void setStress_detect(Boolean stress_detect) {
                        this.stress_detect = stress_detect;
                    }

                    public String getPhoneme() {
                        return phoneme;
                    }

                    public void setPhoneme(String phoneme) {
                        this.phoneme = phoneme;
                    }

                    public Double getStart() {
                        return start;
                    }

                    public void setStart(Double start) {
                        this.start = start;
                    }

                    public Double getEnd() {
                        return end;
                    }

                    public void setEnd(Double end) {
                        this.end = end;
                    }

                    public Boolean getJudge() {
                        return judge;
                    }

                    public void setJudge(Boolean judge) {
                        this.judge = judge;
                    }

                    public String getCalibration() {
                        return calibration;
                    }

                    public void setCalibration(String calibration) {
                        this.calibration = calibration;
                    }

                    public Double getProminence() {
                        return prominence;
                    }

                    public void setProminence(Double prominence) {
                        this.prominence = prominence;
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    /**
                     * Writes nine values in a fixed order: each Boolean as a three-state byte,
                     * each Double with a presence byte, and the strings directly.
                     */
                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        // Three-state encoding: null writes 0, TRUE writes 1 and FALSE writes 2. A
                        // plain 1/0 byte could not tell null apart from false.
                        dest.writeByte(this.stress_ref == null ? (byte) 0 : this.stress_ref ? (byte) 1 : (byte) 2);
                        if (this.pronunciation == null) {
                            dest.writeByte((byte) 0);
                        } else {
                            dest.writeByte((byte) 1);
                            dest.writeDouble(this.pronunciation);
                        }
                        dest.writeByte(this.stress_detect == null ? (byte) 0 : this.stress_detect ? (byte) 1 : (byte) 2);
                        dest.writeString(this.phoneme);
                        if (this.start == null) {
                            dest.writeByte((byte) 0);
                        } else {
                            dest.writeByte((byte) 1);
                            dest.writeDouble(this.start);
                        }
                        if (this.end == null) {
                            dest.writeByte((byte) 0);
                        } else {
                            dest.writeByte((byte) 1);
                            dest.writeDouble(this.end);
                        }
                        dest.writeByte(this.judge == null ? (byte) 0 : this.judge ? (byte) 1 : (byte) 2);
                        dest.writeString(this.calibration);
                        if (this.prominence == null) {
                            dest.writeByte((byte) 0);
                        } else {
                            dest.writeByte((byte) 1);
                            dest.writeDouble(this.prominence);
                        }
                    }

                    /**
                     * Reads the nine values back in the order writeToParcel wrote them.
                     */
                    protected PhonemesEntity(Parcel in) {
                        byte tmpStress_ref = in.readByte();
                        // Decodes the three-state byte: 0 becomes null, 1 becomes true, and any
                        // other value, including the 2 written for false, becomes false.
                        this.stress_ref = tmpStress_ref == 0 ? null : tmpStress_ref == 1;
                        if (in.readByte() == 0) {
                            this.pronunciation = null;
                        } else {
                            this.pronunciation = in.readDouble();
                        }
                        byte tmpStress_detect = in.readByte();
                        this.stress_detect = tmpStress_detect == 0 ? null : tmpStress_detect == 1;
                        this.phoneme = in.readString();
                        if (in.readByte() == 0) {
                            this.start = null;
                        } else {
                            this.start = in.readDouble();
                        }
                        if (in.readByte() == 0) {
                            this.end = null;
                        } else {
                            this.end = in.readDouble();
                        }
                        byte tmpJudge = in.readByte();
                        this.judge = tmpJudge == 0 ? null : tmpJudge == 1;
                        this.calibration = in.readString();
                        if (in.readByte() == 0) {
                            this.prominence = null;
                        } else {
                            this.prominence = in.readDouble();
                        }
                    }

                    /**
                     * Used by WordsEntity's constructor through createTypedArrayList to build each
                     * phoneme in turn.
                     */
                    public static final Parcelable.Creator<PhonemesEntity> CREATOR = new Parcelable.Creator<PhonemesEntity>() {
                        @Override
                        public PhonemesEntity createFromParcel(Parcel source) {
                            return new PhonemesEntity(source);
                        }

                        @Override
                        public PhonemesEntity[] newArray(int size) {
                            return new PhonemesEntity[size];
                        }
                    };

                    /**
                     * Declared after the methods that use them; Java resolves field names
                     * regardless of where they appear in the class body.
                     */
                    private Boolean stress_ref;
                    private Double pronunciation;
                    private Boolean stress_detect;
                    private String phoneme;
                    private Double start;
                    private Double end;
                    private Boolean judge;
                    private String calibration;
                    private Double prominence;
                }

                /**
                 * WordsEntity's own fields, declared after its methods and after the nested
                 * PhonemesEntity class. Their order matches the order of writeToParcel.
                 */
                private Double pronunciation;
                private Double start;
                private Double end;
                private String word;
                private List<PhonemesEntity> phonemes;
            }
        }
    }

}
