/*
 * Declares the in-class requests a presenter can make for a ClassView: classroom info, the current
 * class id, attendance state, class records, the class schedule, vote results, sign-in lists and
 * student sign-in. ClassPresenterImpl answers each request through ClassView callbacks.
 */
package com.qualevia.future.biz.inclass;

import com.qualevia.future.base.BaseCallback;

/**
 * 上课 Presenter接口
 *
 */
public interface ClassPresenter extends BaseCallback {

    void loadClassRoom();

    void loadCurrentClassId(long studentId);

    void addStudentClassState(long studentId,String liveTeachingRecordId,int type);

    /**
     * The implementation's completion callback is onListLoadFinished.
     */
    void loadClassRecords(String liveTeachingRecordId, String knowledgeId);

    //上课安排
    void loadClassList(String subjectId, String timeRange, int pageNo);

    /**
     * In the implementation pageUrl is not sent to the server; it is handed back to the view along
     * with the result.
     */
    void loadVoteResultByStudent(String pageUrl, String customTaskSendId, String studentId);

    void loadSignList(String subjectId, String liveTeachingRecordId);

    void classSign(String subjectId, String knowledgeId, String liveTeachingRecordId, String teacherId);


}
