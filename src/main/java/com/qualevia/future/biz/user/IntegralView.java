/*
 * Callbacks the integral presenter calls on the main thread, one per request, each given the
 * parsed result.
 */
package com.qualevia.future.biz.user;

import com.qualevia.future.base.BaseListener;
import com.qualevia.future.model.IntegralModel;

import java.util.ArrayList;

public interface IntegralView extends BaseListener {
    void showIntegral(IntegralModel model);
    void showIntegralList(ArrayList<IntegralModel> list);
    void showIntegralRule(String  url);
}
