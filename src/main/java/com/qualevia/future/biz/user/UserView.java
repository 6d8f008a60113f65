package com.qualevia.future.biz.user;

import com.qualevia.future.base.BaseListener;
import com.qualevia.future.model.IntegralModel;

import java.util.ArrayList;

/**
 * The points page (UserFragment): the period's total with the class and grade rank, the points per
 * module as a chart, and a tip.
 */
public interface UserView extends BaseListener {
    void showIntegral(IntegralModel model);

    void showIntegralChart(ArrayList<IntegralModel> integrals);

    void setMineTip(String tip);
}
