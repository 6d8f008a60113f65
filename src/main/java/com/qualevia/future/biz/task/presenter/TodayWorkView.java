/*
 * TodayWorkPresenterImpl calls these on the main thread: showFirstPage for page 1, appendPage for
 * later pages, and onStartTimeReportFailed when a report fails.
 */
package com.qualevia.future.biz.task.presenter;

import com.qualevia.future.base.BaseListener;
import com.qualevia.future.model.HomeWorkListModel;

import java.util.ArrayList;

public interface TodayWorkView extends BaseListener {
    
    void appendPage(ArrayList<HomeWorkListModel> homeWorkListModels);
    
    void showFirstPage(ArrayList<HomeWorkListModel> homeWorkListModels);
    
    void onStartTimeReportFailed();
}
