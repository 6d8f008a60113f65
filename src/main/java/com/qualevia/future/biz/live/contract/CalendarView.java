/*
 * Callbacks a calendar screen implements to receive load failures, calendar entries and live
 * course lists from CalendarPresenter.
 */
package com.qualevia.future.biz.live.contract;

import com.qualevia.future.base.BaseListener;
import com.qualevia.future.model.CalendarModel;
import com.qualevia.future.model.LiveCourseModel;

import java.util.ArrayList;

public interface CalendarView extends BaseListener {
    void showLoadError();

    void showCalendar(ArrayList<CalendarModel> datas);

    void showLiveCourses(ArrayList<LiveCourseModel> data);
}
