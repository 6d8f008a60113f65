/*
 * Sends the speaking-evaluation requests for a screen and hands every result back to the
 * VoiceEvaluationView. Each method builds an ApiClient call with the token captured at
 * construction and composes it with the activity's lifecycle transformer. It then runs the request
 * on the io scheduler and delivers the answer on the Android main thread. Failures never reach the
 * caller as exceptions: each handleError still calls the same view method with a marker value
 * (null, -1L, false or a fixed failure string), so the view must check for those.
 */
package com.qualevia.future.biz.evaluating;

import com.qualevia.future.api.ApiClient;
import com.qualevia.future.api.ApiException;
import com.qualevia.future.api.ApiObserver;
import com.qualevia.future.base.BaseActivity;
import com.qualevia.future.model.OngoingModel;
import com.qualevia.future.utils.AppConfig;
import com.qualevia.future.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;

import okhttp3.RequestBody;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class EvaluationPresenterImpl implements EvaluationPresenter {

    private VoiceEvaluationView view;
    private BaseActivity activity;
    private String token;

    public EvaluationPresenterImpl(VoiceEvaluationView view, BaseActivity activity) {
        this.view = view;
        this.activity = activity;

        // The token is read once here, so later changes to AppConfig.oralToken do not reach
        // this presenter.
        this.token = AppConfig.oralToken;
    }


    /**
     * Requests the question list for a knowledge id; on error a toast shows the error detail and
     * the view receives null instead of a list.
     */
    public void loadQuestionsByKnowledgeId(String knowledgeId) {
        ApiClient.getOngoingList(knowledgeId,token).compose(activity.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<ArrayList<OngoingModel>>() {
            @Override
            protected void handleError(ApiException e) {
                ToastUtils.showToast(e.getDetail());
                view.selectQuestionByKnowledgeIdSucc(null);
            }

            @Override
            public void onSuccess(ArrayList<OngoingModel> list) {
                view.selectQuestionByKnowledgeIdSucc(list);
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
     * Asks the server for a Long and passes it to newEvaluationSucc with the caller's
     * evaluationType unchanged, so the view can tell which kind of evaluation the value belongs
     * to; an error yields -1L with no toast.
     */
    public void createEvaluation(String knowledgeId, int evaluationType) {
        ApiClient.getOralTimestamp(knowledgeId,token).compose(activity.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<Long>() {
            @Override
            protected void handleError(ApiException e) {
                view.newEvaluationSucc(-1L,evaluationType);
            }

            @Override
            public void onSuccess(Long aLong) {
                view.newEvaluationSucc(aLong,evaluationType);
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
     * Posts the prepared request body and returns the server's String; on error the view gets a
     * fixed failure string through the same method, so it must compare against that string to tell
     * a failure from a reply.
     */
    public void saveVoiceEvaluationDetail(RequestBody body) {
        ApiClient.getOralText(body,token).compose(activity.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<String>() {
            @Override
            protected void handleError(ApiException e) {
                view.saveVoiceEvaluationDetailSucc("失败");
            }

            @Override
            public void onSuccess(String o) {
                view.saveVoiceEvaluationDetailSucc(o);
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
     * knowledgeId is handed back with the result, letting the view match the list to the request
     * that produced it; on error the list is null.
     */
    public void loadVoiceEvaluationDetails(Long readId, String knowledgeId) {
        ApiClient.getEvaluations(readId,knowledgeId,token).compose(activity.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<ArrayList<OngoingModel.EvaluationBean>>() {
            @Override
            protected void handleError(ApiException e) {
                view.getVoiceEvaluationDetailsSucc(null,knowledgeId);
            }

            @Override
            public void onSuccess(ArrayList<OngoingModel.EvaluationBean> list) {
                view.getVoiceEvaluationDetailsSucc(list,knowledgeId);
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
     * Reports true whenever the request succeeds, whatever Boolean the server returned, and
     * reports false with a toast when it fails.
     */
    public void finishEvaluation(Long readId) {
        ApiClient.getOralFlag(readId,token).compose(activity.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<Boolean>() {
            @Override
            protected void handleError(ApiException e) {
                ToastUtils.showToast(e.getDetail());
                view.finEvaluationSucc(false);
            }

            @Override
            public void onSuccess(Boolean o) {
                view.finEvaluationSucc(true);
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
     * Follows the same pattern as saveVoiceEvaluationDetail: the server's String on success, the
     * fixed failure string on error.
     */
    public void checkVoiceEvaluationTime(String questionId) {
        ApiClient.checkOralResult(questionId,token).compose(activity.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<String>() {
            @Override
            protected void handleError(ApiException e) {
                view.checkVoiceEvaluationTimeSucc("失败");
            }

            @Override
            public void onSuccess(String o) {
                view.checkVoiceEvaluationTimeSucc(o);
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
     * Uploads the file with the token and gives the view the server's String reply, or the fixed
     * failure string when the upload fails.
     */
    public void uploadVoiceFile(File file) {
        ApiClient.uploadFile(file,token).compose(activity.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<String>() {
            @Override
            protected void handleError(ApiException e) {
                view.simpleUploadSucc("失败");
            }

            @Override
            public void onSuccess(String s) {
                view.simpleUploadSucc(s);
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
