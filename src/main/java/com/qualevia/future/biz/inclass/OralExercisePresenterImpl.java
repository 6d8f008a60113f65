/*
 * Runs the oral-exercise requests for an OralExerciseView: ongoing records, file upload, analysis
 * detail, answer audio upload and exercise details. Each request is bound to the fragment's
 * lifetime, runs on the io scheduler and delivers on the main thread. Failures reach the view
 * through the same callback used for success, carrying null or, for simpleUpload, a fixed text, so
 * the view has to treat those values as failure. The view must be an OralExerciseFragment, because
 * every method casts it to one.
 */
package com.qualevia.future.biz.inclass;

import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import com.qualevia.future.api.ApiClient;
import com.qualevia.future.api.ApiException;
import com.qualevia.future.api.ApiObserver;
import com.qualevia.future.model.OngoingModel;
import com.qualevia.future.model.OralExerciseDetailsModel;
import com.qualevia.future.utils.AppConfig;
import com.qualevia.future.utils.ToastUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.io.File;
import java.util.ArrayList;

import okhttp3.RequestBody;

/**
 * 口语练习派发接口实现
 *
 */
public class OralExercisePresenterImpl implements OralExercisePresenter {

    /**
     * It must also be an OralExerciseFragment, since each request casts it to bind to
     * FragmentEvent.DESTROY; any other implementation throws ClassCastException at the first
     * request.
     */
    private OralExerciseView view;
    /**
     * Copied once at construction, so a later reassignment of AppConfig.oralToken is not seen by
     * this presenter.
     */
    private String token;

    public OralExercisePresenterImpl(OralExerciseView view) {
        this.view = view;
        // The token field holds AppConfig.oralToken and is passed to the API calls as the
        // token.
        token = AppConfig.oralToken;
    }

    /**
     * questionIds is sent as a single string with the token; the result list goes to
     * getOngoingSucc.
     */
    public void loadOngoing(String questionIds) {
        // Bound to the OralExerciseFragment that asked for it, until that fragment is destroyed.
        ApiClient.getOngoingRecords(questionIds, token)
                .compose(((OralExerciseFragment) view).bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ArrayList<OngoingModel>>() {

                    @Override
                    protected void handleError(ApiException ex) {
                        // null tells the view that the request failed, through the same callback
                        // used for success.
                        view.getOngoingSucc(null);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(ArrayList<OngoingModel> recognizeBean) {
                        view.getOngoingSucc(recognizeBean);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Uploads the file with the token. The server's string goes to simpleUploadSucc on success,
     * and a fixed failure text goes to the same callback on error, so the view has to compare
     * against that text to tell the two apart.
     */
    public void simpleUpload(File file) {
        ApiClient.uploadFile(file, token)
                .compose(((OralExerciseFragment) view).bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<String>() {
                    @Override
                    protected void handleError(ApiException ex) {
                        view.simpleUploadSucc("失败");
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(String recognizeBean) {
                        view.simpleUploadSucc(recognizeBean);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Only id and detailId are sent with the token. index is echoed back to the view together with
     * id and the detail, or with null on failure.
     */
    public void loadAnalysisDetail(int index,String id,String detailId) {
        ApiClient.getAnalysisDetail(id, detailId, this.token)
                .compose(((OralExerciseFragment) view).bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<OngoingModel.EvaluationBean.AnalysisDetailBean>() {

                    @Override
                    protected void handleError(ApiException ex) {
                        view.getAnalysisDetailSucc(id,index,null);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(OngoingModel.EvaluationBean.AnalysisDetailBean recognizeBean) {
                        view.getAnalysisDetailSucc(id,index,recognizeBean);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * No token is sent. On failure the error detail, not the message, is toasted and
     * uploadAnswerSucc gets null; on success it gets the server's string.
     */
    public void uploadAnswer(String recordId, int classType , RequestBody answerBody) {
        ApiClient.uploadAudio(recordId, classType, answerBody)
                .compose(((OralExerciseFragment) view).bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<String>() {

                    @Override
                    protected void handleError(ApiException ex) {
                        ToastUtils.showToast(ex.getDetail());
                        view.uploadAnswerSucc(null);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(String recognizeBean) {
                        view.uploadAnswerSucc(recognizeBean);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * No token is sent. The detail list goes to getExerciseDetailsSucc, or null goes there on
     * failure.
     */
    public void loadExerciseDetails(String recordId) {
        ApiClient.getExerciseDetails(recordId)
                .compose(((OralExerciseFragment) view).bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ArrayList<OralExerciseDetailsModel>>() {

                    @Override
                    protected void handleError(ApiException ex) {
                        view.getExerciseDetailsSucc(null);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(ArrayList<OralExerciseDetailsModel> uploadBean) {
                        view.getExerciseDetailsSucc(uploadBean);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

}
