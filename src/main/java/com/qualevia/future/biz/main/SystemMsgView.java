package com.qualevia.future.biz.main;

import com.qualevia.future.model.CourseModel;
import com.qualevia.future.model.SystemMsgModel;
import com.qualevia.future.model.TokenModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * What MainPresenterImpl hands back to the main screen.
 */
public interface SystemMsgView {
    /** The timetable, keyed by sortId followed by weekDay. */
    void getClassScheduleSucc(HashMap<String, CourseModel> schedule);

    void getRongImTokenSucc(TokenModel token);

    void getSystemMsgDetailsSucc(SystemMsgModel model);

    void getSystemMsgSucc(ArrayList<SystemMsgModel> list);

    void showVersionInfo(String description, String url, boolean forced, boolean isForce);
}
