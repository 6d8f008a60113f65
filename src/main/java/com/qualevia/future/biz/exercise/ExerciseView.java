/*
 * Callbacks the presenter uses to report to the list screen: loading state, failure, and a page of
 * wrong or good questions. ExerciseFragment treats a null or empty list as bringing no new items.
 */
package com.qualevia.future.biz.exercise;

import com.qualevia.future.base.BaseListener;
import com.qualevia.future.model.GoodQstModel;
import com.qualevia.future.model.WrongQstModel;

import java.util.ArrayList;

public interface ExerciseView extends BaseListener {

    void showLoading();

    void hideLoading();

    void onLoadFailed();

    void showWrongList(ArrayList<WrongQstModel> list);

    void showGoodList(ArrayList<GoodQstModel> list);
}
