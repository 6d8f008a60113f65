package com.qualevia.future.biz.live.contract;

import com.qualevia.future.base.BaseListener;
import com.qualevia.future.model.LiveCourseDetailModel;

import java.util.ArrayList;

/**
 * Hands the courses the student signed up for to the screen; null when they could not be loaded.
 */
public interface CalendarCourseView extends BaseListener {
    void showCourses(ArrayList<LiveCourseDetailModel> courses);
}
