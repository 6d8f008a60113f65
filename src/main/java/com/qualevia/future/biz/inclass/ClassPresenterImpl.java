package com.qualevia.future.biz.inclass;

import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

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
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<SignUserListModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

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
                    public void onNext(SignUserListModel signUserModel) {
                        view.getSignListSucc(signUserModel);
                    }
                });
    }

    @Override
    public void classSign(String studentId, String classId, String classCode, String userAddress) {
        ApiClient.getResultCode(studentId,classId,classCode,userAddress)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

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
                    public void onNext(String s) {
                        view.classSignSucc(s);
                    }
                });
    }

    @Override
    public void loadClassRoom() {
        ApiClient.getClassRoom()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ClassRoomModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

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
                    public void onNext(ClassRoomModel lists) {
                        view.getClassRoomSucc(lists);
                    }
                });
    }

    @Override
    public void loadClassRecords(String currentClassId, String userId) {
        ApiClient.getClassRecords(currentClassId,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ArrayList<ClassRecordModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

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
                    public void onNext(ArrayList<ClassRecordModel> lists) {
                        view.getClassRecordSucc(lists);
                    }
                });
    }

    @Override
    public void loadClassList(String userId, String classId, int classIndex) {
        ApiClient.getClassList(userId,classId,classIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ArrayList<ClassModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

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
                    public void onNext(ArrayList<ClassModel> lists) {
                        view.getClassListSucc(lists);
                    }
                });
    }

    @Override
    public void loadCurrentClassId(long currentClassId) {
        // The id passed in goes to the request; the view gets the value the server returns.
        ApiClient.getLongValue(currentClassId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<Long>() {

                    @Override
                    protected void handleError(ApiException ex) {
                        ToastUtils.showToast(ex.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        view.getCurrentClassIdSucc(aLong);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    @Override
    public void addStudentClassState(long currentClassId, String userId, int type) {
        ApiClient.postRecord(currentClassId,userId,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Errors are ignored, so the view is told only about success.
                    @Override
                    protected void handleError(ApiException ex) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(String aLong) {
                        view.addStudentClassStateSucc(aLong);
                    }
                });
    }

    @Override
    public void loadVoteResultByStudent(String classVoteId, String classId, String userId) {
        // classVoteId is not sent with the request; it is only passed on to the view with the
        // result.
        ApiClient.getVoteResult(classId,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<VoteResultModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    protected void handleError(ApiException ex) {

                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(VoteResultModel voteResultModel) {
                        view.getVoteResultByStudentSucc(classVoteId,voteResultModel);
                    }
                });
    }
}
