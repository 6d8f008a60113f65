package com.qualevia.future.biz.task.presenter;

import com.qualevia.future.base.BaseListener;
import com.qualevia.future.model.ItemModel;

import java.util.ArrayList;

/**
 * View callbacks that ChinesePresenterImpl uses to hand filter options and grouped homework rows
 * to the screen.
 */
public interface ChineseView extends BaseListener {

    void showTimeRanges(ArrayList<Object> items);

    void showLoadError();

    /**
     * Receives rows of type 10016 (up to three homework items from one day) and 10019 (a year
     * separator) when pageNo is above 1.
     */
    void appendPage(ArrayList<ItemModel> items);

    void showFirstPage(ArrayList<ItemModel> items);

    void showCompleteStates(ArrayList<Object> items);

    void onStartTimeReportFailed();
}
