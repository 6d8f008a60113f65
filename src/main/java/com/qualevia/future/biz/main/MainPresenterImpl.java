/*
 * Fetches main-screen data from ApiClient with RxJava and passes the results to a SystemMsgView or
 * to shared stores. Every load method follows the same path. The request is subscribed on the io
 * scheduler and observed on the Android main thread. An ApiObserver then either forwards the data
 * or handles an ApiException. The view given to the constructor is the only state this class
 * holds. Subject lists go into the shared SubjectStore map instead, and the update check records
 * its outcome in preferences, so the methods do not depend on each other and can be called in any
 * order.
 */
package com.qualevia.future.biz.main;

import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import com.qualevia.future.api.ApiClient;
import com.qualevia.future.api.ApiException;
import com.qualevia.future.api.ApiObserver;
import com.qualevia.future.model.CourseModel;
import com.qualevia.future.model.SubjectModel;
import com.qualevia.future.model.SystemMsgModel;
import com.qualevia.future.model.TokenModel;
import com.qualevia.future.model.VersionModel;
import com.qualevia.future.utils.AppUtils;
import com.qualevia.future.utils.LogUtil;
import com.qualevia.future.utils.SpUtils;
import com.qualevia.future.utils.SubjectStore;
import com.qualevia.future.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class MainPresenterImpl implements MainPresenter {

    /**
     * Receives every successful result except subjects. It is set once by the constructor and only
     * used from main-thread callbacks.
     */
    private SystemMsgView view;

    /**
     * Replaces the shared SubjectStore map with the server's subjects, keyed by ID. On error it
     * shows the exception detail as a toast and leaves the map as it was.
     */
    public void loadSubjects() {
        ApiClient.getSubjects().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ArrayList<SubjectModel>>() {
                    @Override
                    protected void handleError(ApiException e) {
                        ToastUtils.showToast(e.getDetail());
                    }

                    @Override
                    public void onNext(ArrayList<SubjectModel> subjectModels) {
                        // Clearing first makes the map hold only the latest response, so an empty
                        // list leaves it empty. If an ID appears twice, the later entry wins
                        // because put overwrites.
                        SubjectStore.getSubjectMap().clear();
                        int size = subjectModels.size();
                        for (int i = 0; i < size; i++) {
                            SubjectModel subjectModel = subjectModels.get(i);
                            SubjectStore.getSubjectMap().put(subjectModel.getID(), subjectModel);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取系统消息
     */
    public void loadSystemMessages() {
        // Passes the message list straight to the view. Failures are dropped without a toast, so
        // on error the view gets no callback at all.
        ApiClient.getSystemMsgs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ArrayList<SystemMsgModel>>() {
                    @Override
                    public void onNext(ArrayList<SystemMsgModel> list) {
                        view.getSystemMsgSucc(list);
                    }

                    @Override
                    protected void handleError(ApiException e) {
                        // 不提示错误
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取版本更新信息
     */
    public void checkUpdate(final boolean isForce) {
        // Compares the server's VERSION_CODE with the installed code from AppUtils. isForce marks
        // a check the user asked for. Only then is the up-to-date toast shown, and the flag is
        // also passed on to showVersionInfo.
        ApiClient.getVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<VersionModel>() {
                    @Override
                    protected void handleError(ApiException e) {
                        // This toast uses the exception message, not the detail text that the
                        // other toasts in this class show.
                        ToastUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(VersionModel versionModel) {
                        if (versionModel == null) {
                            return;
                        }
                        String url = versionModel.getDIR();
                        // If VERSION_CODE is missing or not an integer, parseInt throws and
                        // oldVersion stays 0, so the app counts as current. Example: a server
                        // value of "57" against installed 56 takes the else branch, while "abc"
                        // gives 0 <= 56 and no dialog.
                        int oldVersion = 0;
                        try {
                            oldVersion = Integer.parseInt(versionModel.getVERSION_CODE());
                            LogUtil.logError("versioncode  server:" + oldVersion + "  appcode:" + AppUtils.getVersionCode());
                        } catch (Exception e) {

                        }
                        // Equal codes count as up to date. key_update_tip is stored false here and
                        // true in the else branch, which records in preferences whether a newer
                        // build exists.
                        if (oldVersion <= AppUtils.getVersionCode()) {
                            if (isForce) {
                                ToastUtils.showToast("当前已是最新版本");
                            }
                            SpUtils.putBoolean("key_update_tip", false);
                        } else {
                            // A FORCED value of exactly 1 becomes the mandatory flag; any other
                            // value gives false.
                            view.showVersionInfo(versionModel.getDRSC(), url, versionModel.getFORCED() == 1, isForce);
                            SpUtils.putBoolean("key_update_tip", true);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 请求系统消息详情
     */
    public void loadSystemMessageDetail(String id) {
        // Fetches one message by id and passes it to getSystemMsgDetailsSucc. As with the list
        // request, errors are dropped silently.
        ApiClient.getSystemMsg(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<SystemMsgModel>() {
                    @Override
                    public void onNext(SystemMsgModel model) {
                        view.getSystemMsgDetailsSucc(model);
                    }

                    @Override
                    protected void handleError(ApiException e) {
                        // 不提示错误
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds a lookup of courses keyed by sortId followed by weekDay as text. For example, sortId
     * 3 and weekDay 5 give the key "35". A later course with the same pair replaces the earlier
     * one.
     */
    public void loadCourseSchedule() {
        ApiClient.getCourses()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ArrayList<CourseModel>>() {

                    @Override
                    protected void handleError(ApiException e) {
                        ToastUtils.showToast(e.getDetail());
                    }

                    @Override
                    public void onNext(ArrayList<CourseModel> courses) {
                        HashMap<String, CourseModel> scheduleMap = new HashMap<>();
                        // A null list still reaches the view, as an empty map.
                        if (courses != null) {
                            int size = courses.size();
                            for (int i = 0; i < size; i++) {
                                CourseModel course = courses.get(i);
                                scheduleMap.put(course.getSortId() + "" + course.getWeekDay(), course);
                            }
                        }
                        view.getClassScheduleSucc(scheduleMap);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests the RongIm token for userId and hands the TokenModel to the view. Errors show the
     * exception detail as a toast.
     */
    public void loadRongImToken(String userId) {
        ApiClient.getRongToken(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<TokenModel>() {
                    @Override
                    protected void handleError(ApiException e) {
                        ToastUtils.showToast(e.getDetail());
                    }

                    @Override
                    public void onNext(TokenModel tokenModel) {
                        LogUtil.logError("rong  token  received");
                        view.getRongImTokenSucc(tokenModel);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The success callbacks call view without a null check, so it must be non-null.
     */
    public MainPresenterImpl(SystemMsgView view) {
        this.view = view;
    }
}
