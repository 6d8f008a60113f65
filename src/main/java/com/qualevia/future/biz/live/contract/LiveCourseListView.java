/*
 * Callbacks that receive lists of course detail models, one for a course list and one for course
 * details.
 */
package com.qualevia.future.biz.live.contract;

import com.qualevia.future.base.BaseListener;
import com.qualevia.future.model.LiveCourseDetailModel;

import java.util.ArrayList;

public interface LiveCourseListView extends BaseListener {
    void showCourseList(ArrayList<LiveCourseDetailModel> data);

    void showCourseDetails(ArrayList<LiveCourseDetailModel> data);
}
