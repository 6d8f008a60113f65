/*
 * Runs the in-class API calls for a single ClassView and sends each outcome back to it. Every
 * method builds an ApiClient request, subscribes on the io scheduler, observes on the Android main
 * thread, and passes an anonymous ApiObserver that maps onNext, onComplete and handleError to view
 * callbacks. As a result, every view callback and toast happens on the main thread. The view field
 * is the only shared state, and no method keeps the Disposable passed to onSubscribe.
 */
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

    /**
     * Receives every callback. It is set once in the constructor and never replaced.
     */
    private ClassView view;

    public ClassPresenterImpl(ClassView view) {
        this.view = view;
    }

    @Override
    public void loadSignList(String subjectId, String liveTeachingRecordId) {
        // Runs on the scheduler given to b and delivers on the one given to a; both success and
        // error end in onListLoadFinished.
        ApiClient.getSignUserList(subjectId,liveTeachingRecordId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<SignUserListModel>() {
                    // The Disposable is dropped, so this presenter cannot cancel the request.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    protected void handleError(ApiException ex) {
                        // No toast is shown on failure here, unlike classSign; the view only
                        // learns that loading stopped.
                        view.onListLoadFinished();
                    }

                    @Override
                    public void onComplete() {
                        view.onListLoadFinished();
                    }

                    @Override
                    public void onNext(SignUserListModel signUserModel) {
                        view.getSignListSucc(signUserModel);
                    }
                });
    }

    /**
     * Submits a student sign-in. classSignSucc gets the server's string, and classSignComp is
     * called on both the success and the failure path, so it marks the end of the request either
     * way.
     */
    @Override
    public void classSign(String subjectId, String knowledgeId, String liveTeachingRecordId, String teacherId) {
        ApiClient.studentSign(subjectId,knowledgeId,liveTeachingRecordId,teacherId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    protected void handleError(ApiException ex) {
                        // The error text is toasted before the view is told the request ended.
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

    /**
     * On failure only a toast appears. getClassRoomComp is called only from onComplete, so the
     * view gets no completion signal when the request fails.
     */
    @Override
    public void loadClassRoom() {
        ApiClient.getClassRoom()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ClassRoomModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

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

    /**
     * Records go to getClassRecordSucc and completion to onListLoadFinished. On failure only a
     * toast appears and onListLoadFinished is not called.
     */
    @Override
    public void loadClassRecords(String liveTeachingRecordId, String knowledgeId) {
        ApiClient.getClassRecords(liveTeachingRecordId,knowledgeId)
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
                        view.onListLoadFinished();
                    }

                    @Override
                    public void onNext(ArrayList<ClassRecordModel> lists) {
                        view.getClassRecordSucc(lists);
                    }
                });
    }

    /**
     * pageNo is passed to the API unchanged, and each page arrives as a whole list at
     * getClassListSucc. onListLoadFinished follows only when the request succeeds; a failure gets
     * a toast instead.
     */
    @Override
    public void loadClassList(String subjectId, String timeRange, int pageNo) {
        ApiClient.getClassList(subjectId,timeRange,pageNo)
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
                        view.onListLoadFinished();
                    }

                    @Override
                    public void onNext(ArrayList<ClassModel> lists) {
                        view.getClassListSucc(lists);
                    }
                });
    }

    /**
     * The id arrives boxed as a Long and is unboxed into the long parameter of
     * getCurrentClassIdSucc. onComplete does nothing, so the view hears only the value, or nothing
     * at all when the request fails and a toast is shown.
     */
    @Override
    public void loadCurrentClassId(long studentId) {
        ApiClient.getCurrentClassId(studentId)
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

    /**
     * Posts the student's class state, with type forwarded unchanged. handleError and onComplete
     * are empty, so failures stay silent and addStudentClassStateSucc is the only callback the
     * view can receive.
     */
    @Override
    public void addStudentClassState(long studentId, String liveTeachingRecordId, int type) {
        ApiClient.postRecord(studentId,liveTeachingRecordId,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<String>() {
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
                    public void onNext(String aLong) {
                        view.addStudentClassStateSucc(aLong);
                    }
                });
    }

    @Override
    public void loadVoteResultByStudent(String pageUrl, String customTaskSendId, String studentId) {
        // pageUrl is not sent with the request; it is only passed on to the view with the
        // result.
        ApiClient.getVoteResult(customTaskSendId,studentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<VoteResultModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Failure and completion are both ignored, so the view hears back only when a
                    // vote result arrives.
                    @Override
                    protected void handleError(ApiException ex) {

                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(VoteResultModel voteResultModel) {
                        view.getVoteResultByStudentSucc(pageUrl,voteResultModel);
                    }
                });
    }
}
