/*
 * Wraps one row for a multi-type list adapter from the com.chad.library library. getItemType
 * returns mType, the value the MultiItemEntity contract uses to pick a row type, such as HEAD (0)
 * or CONTENT (1). The constructors do not restrict the type. Each row carries either a child
 * question or an answer entry, plus a number.
 */
package com.qualevia.future.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class OralSimulationReultItemModel implements MultiItemEntity {
    /*** 头部 */
    public static final int HEAD = 0;
    /*** 内容 */
    public static final int CONTENT = 1;
    /**
     * Set only by the first constructor or by setSpanSize; rows built with the answer constructor
     * keep 0.
     */
    private int SpanSize;
    private int mType;
    private int num;
    private OralSimulationAllResultModel.QuestionListBean.QuestionListBeanBean.AnswerListBean answerListBean;
    private OralSimulationAllResultModel.QuestionListBean.QuestionListBeanBean.ChildQuestionListBean bean;

    public OralSimulationAllResultModel.QuestionListBean.QuestionListBeanBean.AnswerListBean getAnswerListBean() {
        return answerListBean;
    }

    public void setAnswerListBean(OralSimulationAllResultModel.QuestionListBean.QuestionListBeanBean.AnswerListBean answerListBean) {
        this.answerListBean = answerListBean;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public OralSimulationAllResultModel.QuestionListBean.QuestionListBeanBean.ChildQuestionListBean getBean() {
        return bean;
    }

    public void setBean(OralSimulationAllResultModel.QuestionListBean.QuestionListBeanBean.ChildQuestionListBean bean) {
        this.bean = bean;
    }

    /**
     * Builds a row around a child question; answerListBean stays null, so these rows must be read
     * through getBean.
     */
    public OralSimulationReultItemModel(int type, OralSimulationAllResultModel.QuestionListBean.QuestionListBeanBean.ChildQuestionListBean bean, int num, int spanSize) {
        mType = type;
        this.bean = bean;
        this.num = num;
        SpanSize = spanSize;
    }

    /**
     * Builds a row around an answer entry; bean stays null and SpanSize stays 0 unless setSpanSize
     * is called later.
     */
    public OralSimulationReultItemModel(int type, OralSimulationAllResultModel.QuestionListBean.QuestionListBeanBean.AnswerListBean answerListBean, int num) {
        mType = type;
        this.num = num;
        this.answerListBean = answerListBean;
    }


    public int getSpanSize() {
        return SpanSize;
    }

    public void setSpanSize(int spanSize) {
        SpanSize = spanSize;
    }

    @Override
    public int getItemType() {
        return mType;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    public int getmType() {
        return mType;
    }
}
