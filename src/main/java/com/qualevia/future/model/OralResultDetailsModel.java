/*
 * Represents one row for a multi-type list built with the BaseRecyclerViewAdapterHelper library,
 * where getItemType returns the stored fielType and the adapter uses that to pick the row's
 * layout. The constructor sets the type, span size, number text, answer text and evaluation entry
 * in one step. ongoingModel is not a constructor parameter, so it stays null until setOngoingModel
 * runs.
 */
package com.qualevia.future.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class OralResultDetailsModel implements MultiItemEntity {
    /**
     * These are three int codes, 0, 1 and 2, for fielType; for example, a row built with fielType
     * 2 reports item type 2 through getItemType.
     */
    public static final int HEAD = 0;
    public static final int DANCI = 1;
    public static final int YUPIAN = 2;
    private int fielType;
    private String num;
    private String answer;
    private OngoingModel.EvaluationBean evaluationBean;
    private OngoingModel ongoingModel;
    /**
     * spanSize is only stored for callers to read, and nothing in this class checks it against a
     * column count.
     */
    private int spanSize;


    public OralResultDetailsModel(int fielType, int spanSize, String num, String answer, OngoingModel.EvaluationBean evaluationBean) {
        this.fielType = fielType;
        this.spanSize = spanSize;
        this.num = num;
        this.answer = answer;
        this.evaluationBean = evaluationBean;
    }

    public String getAnswer() {
        return answer;
    }

    public OngoingModel.EvaluationBean getEvaluationBean() {
        return evaluationBean;
    }

    public int getFielType() {
        return fielType;
    }

    @Override
    public int getItemType() {
        return fielType;
    }

    public String getNum() {
        return num;
    }

    public OngoingModel getOngoingModel() {
        return ongoingModel;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setEvaluationBean(OngoingModel.EvaluationBean evaluationBean) {
        this.evaluationBean = evaluationBean;
    }

    public void setFielType(int fielType) {
        this.fielType = fielType;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setOngoingModel(OngoingModel ongoingModel) {
        this.ongoingModel = ongoingModel;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }
}
