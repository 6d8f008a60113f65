/*
 * Callbacks through which ClassPresenterImpl reports in-class results, always on the main thread.
 * The Succ methods carry data, while getClassRoomComp, onListLoadFinished and classSignComp only
 * signal that a request has ended.
 */
package com.qualevia.future.biz.inclass;

import com.qualevia.future.base.BaseListener;
import com.qualevia.future.model.ClassModel;
import com.qualevia.future.model.ClassRecordModel;
import com.qualevia.future.model.ClassRoomModel;
import com.qualevia.future.model.SignUserListModel;
import com.qualevia.future.model.VoteResultModel;

import java.util.ArrayList;

/**
 * 上课 界面操作
 *
 */
public interface ClassView extends BaseListener {

    void getClassRoomComp();//获取教室信息

    void getClassRoomSucc(ClassRoomModel classRoomModel);//获取教室信息

    void getCurrentClassIdSucc(long currentClassId);//获取当前classId

    void addStudentClassStateSucc(String result);

    void getClassRecordSucc(ArrayList<ClassRecordModel> classRecordModels);

    void getClassListSucc(ArrayList<ClassModel> classModels);

    /**
     * The first argument receives the pageUrl given to loadVoteResultByStudent, not a vote model.
     */
    void getVoteResultByStudentSucc(String classVoteModel, VoteResultModel voteResultModel);

    void onListLoadFinished();

    void getSignListSucc(SignUserListModel signUserModels);

    void classSignSucc(String msg);

    void classSignComp();


}
