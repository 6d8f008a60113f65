package com.qualevia.future.biz.inclass;

import com.qualevia.future.api.ApiClient;
import com.qualevia.future.api.ApiException;
import com.qualevia.future.api.ApiObserver;
import com.qualevia.future.model.ClassModel;
import com.qualevia.future.model.ClassRecordModel;
import com.qualevia.future.model.ClassRoomModel;
import com.qualevia.future.model.SignUserListModel;
import com.qualevia.future.model.VoteResultModel;
import com.qualevia.future.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 上课 Presenter实现类
 *
 */
public class ClassPresenterImpl implements ClassPresenter {

    private ClassView view;

    public ClassPresenterImpl(ClassView view) {
        this.view = view;
    }

    @Override
    public void loadSignList(String userId, String classId) {
        // Runs on the scheduler given to b and delivers on the one given to a; both success and
        // error end in getSignListComp.
        ApiClient.getSignUserList(userId,classId)
                .b(g.a.c0.b_2.a())
                .a(g.a.u.c.a_2.a())
                .a(new ApiObserver<SignUserListModel>() {
                    @Override
                    public void a(g.a.v.b_2 d) {

                    }

                    @Override
                    protected void handleError(ApiException ex) {
                        view.getSignListComp();
                    }

                    @Override
                    public void onComplete() {
                        view.getSignListComp();
                    }

                    @Override
                    public void a(SignUserListModel signUserModel) {
                        view.getSignListSucc(signUserModel);
                    }
                });
    }

    @Override
    public void classSign(String studentId, String classId, String classCode, String userAddress) {
        ApiClient.getResultCode(studentId,classId,classCode,userAddress)
                .b(g.a.c0.b_2.a())
                .a(g.a.u.c.a_2.a())
                .a(new ApiObserver<String>() {
                    @Override
                    public void a(g.a.v.b_2 d) {

                    }

                    @Override
                    protected void handleError(ApiException ex) {
                        // On failure a toast shows the server message before the UI is reset.
                        ToastUtils.showToast(ex.getMessage());
                        view.classSignComp();
                    }

                    @Override
                    public void onComplete() {
                        view.classSignComp();
                    }

                    @Override
                    public void a(String s) {
                        view.classSignSucc(s);
                    }
                });
    }

    @Override
    public void loadClassRoom() {
        ApiClient.getClassRoom()
                .b(g.a.c0.b_2.a())
                .a(g.a.u.c.a_2.a())
                .a(new ApiObserver<ClassRoomModel>() {
                    @Override
                    public void a(g.a.v.b_2 d) {

                    }

                    // On error only a toast is shown; getClassRoomComp runs only on normal
                    // completion.
                    @Override
                    protected void handleError(ApiException ex) {
                        ToastUtils.showToast(ex.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        view.getClassRoomComp();
                    }

                    @Override
                    public void a(ClassRoomModel lists) {
                        view.getClassRoomSucc(lists);
                    }
                });
    }

    @Override
    public void loadClassRecords(String currentClassId, String userId) {
        ApiClient.getClassRecords(currentClassId,userId)
                .b(g.a.c0.b_2.a())
                .a(g.a.u.c.a_2.a())
                .a(new ApiObserver<ArrayList<ClassRecordModel>>() {
                    @Override
                    public void a(g.a.v.b_2 d) {

                    }

                    @Override
                    protected void handleError(ApiException ex) {
                        ToastUtils.showToast(ex.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // The class records reuse the sign-list completion callback.
                        view.getSignListComp();
                    }

                    @Override
                    public void a(ArrayList<ClassRecordModel> lists) {
                        view.getClassRecordSucc(lists);
                    }
                });
    }

    @Override
    public void loadClassList(String userId, String classId, int classIndex) {
        ApiClient.getClassList(userId,classId,classIndex)
                .b(g.a.c0.b_2.a())
                .a(g.a.u.c.a_2.a())
                .a(new ApiObserver<ArrayList<ClassModel>>() {
                    @Override
                    public void a(g.a.v.b_2 d) {

                    }

                    @Override
                    protected void handleError(ApiException ex) {
                        ToastUtils.showToast(ex.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Reuses the sign-list completion callback, which is not called on error.
                        view.getSignListComp();
                    }

                    @Override
                    public void a(ArrayList<ClassModel> lists) {
                        view.getClassListSucc(lists);
                    }
                });
    }

    @Override
    public void loadCurrentClassId(long currentClassId) {
        // The id passed in goes to the request; the view gets the value the server returns.
        ApiClient.getLongValue(currentClassId)
                .b(g.a.c0.b_2.a())
                .a(g.a.u.c.a_2.a())
                .a(new ApiObserver<Long>() {

                    @Override
                    protected void handleError(ApiException ex) {
                        ToastUtils.showToast(ex.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void a(Long aLong) {
                        view.getCurrentClassIdSucc(aLong);
                    }

                    @Override
                    public void a(g.a.v.b_2 d) {

                    }
                });
    }

    @Override
    public void addStudentClassState(long currentClassId, String userId, int type) {
        ApiClient.postRecord(currentClassId,userId,type)
                .b(g.a.c0.b_2.a())
                .a(g.a.u.c.a_2.a())
                .a(new ApiObserver<String>() {
                    @Override
                    public void a(g.a.v.b_2 d) {

                    }

                    // Errors are ignored, so the view is told only about success.
                    @Override
                    protected void handleError(ApiException ex) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void a(String aLong) {
                        view.addStudentClassStateSucc(aLong);
                    }
                });
    }

    @Override
    public void loadVoteResultByStudent(String classVoteId, String classId, String userId) {
        // classVoteId is not sent with the request; it is only passed on to the view with the
        // result.
        ApiClient.getVoteResult(classId,userId)
                .b(g.a.c0.b_2.a())
                .a(g.a.u.c.a_2.a())
                .a(new ApiObserver<VoteResultModel>() {
                    @Override
                    public void a(g.a.v.b_2 d) {

                    }

                    @Override
                    protected void handleError(ApiException ex) {

                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void a(VoteResultModel voteResultModel) {
                        view.getVoteResultByStudentSucc(classVoteId,voteResultModel);
                    }
                });
    }
}
