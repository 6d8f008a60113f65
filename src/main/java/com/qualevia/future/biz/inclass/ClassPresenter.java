package com.qualevia.future.biz.inclass;

import com.qualevia.future.base.BaseCallback;

/**
 * 上课 Presenter接口
 *
 */
public interface ClassPresenter extends BaseCallback {

    /**
     * Results are sent to the view's getClassRoomSucc and getClassRoomComp.
     */
    void loadClassRoom();

    void loadCurrentClassId(long classId);

    void addStudentClassState(long classId,String userId,int state);

    /**
     * The implementation's completion callback is getSignListComp.
     */
    void loadClassRecords(String classId, String userId);

    //上课安排
    void loadClassList(String locationId, String userId, int classIndex);

    void loadVoteResultByStudent(String voteId, String classId, String userId);

    void loadSignList(String userId, String classId);

    void classSign(String userId, String classId, String address, String classCode);


}
