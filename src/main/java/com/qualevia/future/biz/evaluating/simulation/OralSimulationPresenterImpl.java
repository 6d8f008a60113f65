/*
 * Issues the oral simulation screen's four requests through ApiClient and hands each result to
 * OralSimulationView. Every request passes the token captured at construction and is bound to the
 * activity's lifecycle with bindToLifecycle. Each runs on the io scheduler and delivers on the
 * Android main thread, so view callbacks run on the UI thread. A failed request calls the same
 * view method with null, which the view must read as failure; loadUserVoiceSort and loadQuestions
 * also toast the error detail first.
 */
package com.qualevia.future.biz.evaluating.simulation;

import com.qualevia.future.api.ApiClient;
import com.qualevia.future.api.ApiException;
import com.qualevia.future.api.ApiObserver;
import com.qualevia.future.base.BaseActivity;
import com.qualevia.future.model.OralSimulationAllResultModel;
import com.qualevia.future.model.OralSimulationDetailsModel;
import com.qualevia.future.model.OralSimulationSortModel;
import com.qualevia.future.utils.AppConfig;
import com.qualevia.future.utils.ToastUtils;

import java.io.File;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OralSimulationPresenterImpl implements OralSimulationPresenter {
    private OralSimulationView view;
    /**
     * Used only for bindToLifecycle, so a result that arrives after the lifecycle binding has
     * ended is not delivered to the view.
     */
    private BaseActivity activity;
    private String token;
    public OralSimulationPresenterImpl(OralSimulationView view, BaseActivity activity){
        this.view = view;
        this.activity = activity;
        // The token is read once from AppConfig.oralToken when the presenter is
        // built, so later changes to that value are not seen.
        token = AppConfig.oralToken;
    }

    /**
     * Requests the evaluation data for one knowledge id and passes it to
     * getUserVoiceListenEvaluationByKnowledgeIdSucc.
     */
    public void loadUserVoiceSort(String knowledgeId) {
        // subscribeOn moves the request itself to the io scheduler, and observeOn moves the
        // callbacks below to the main thread. The other three methods use the same chain.
        ApiClient.getUserVoiceListenEvaluationByKnowledgeId(knowledgeId,token)
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<OralSimulationSortModel>() {
                           // The Disposable is not kept, so the request cannot be cancelled from
                           // here; only the lifecycle binding ends it.
                           @Override
                           public void onSubscribe(Disposable b) {

                           }

                           @Override
                           public void onNext(OralSimulationSortModel oralSimulationSortModel) {
                               view.getUserVoiceListenEvaluationByKnowledgeIdSucc(oralSimulationSortModel);
                           }

                           @Override
                           protected void handleError(ApiException e) {
                               ToastUtils.showToast(e.getDetail());
                               view.getUserVoiceListenEvaluationByKnowledgeIdSucc(null);
                           }

                           @Override
                           public void onComplete() {

                           }

                       }
                );
    }

    /**
     * operate and evaluationId are passed to the API unchanged; the view receives null on failure.
     */
    public void loadQuestions(String knowledgeId, Integer operate, Long evaluationId) {
        // Delivers to getQuestionsByKnowledgeIdSucc and handles errors the same way as
        // loadUserVoiceSort.
        ApiClient.getQuestionsByKnowledgeId(knowledgeId,operate,evaluationId,token)
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<OralSimulationDetailsModel>() {
                           @Override
                           public void onSubscribe(Disposable b) {

                           }

                           @Override
                           public void onNext(OralSimulationDetailsModel oralSimulationDetailsModel) {
                               view.getQuestionsByKnowledgeIdSucc(oralSimulationDetailsModel);
                           }

                           @Override
                           protected void handleError(ApiException e) {
                               ToastUtils.showToast(e.getDetail());
                               view.getQuestionsByKnowledgeIdSucc(null);
                           }

                           @Override
                           public void onComplete() {

                           }
                       }
                );
    }

    /**
     * Uploads one file. The string the server returns is passed on as the file's URL through
     * simpleUploadSucc.
     */
    public void uploadFile(File file) {
        ApiClient.uploadFile(file,token)
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<String>() {
                           @Override
                           public void onSubscribe(Disposable b) {

                           }

                           @Override
                           public void onNext(String httpUrl) {
                               view.simpleUploadSucc(httpUrl);
                           }

                           @Override
                           protected void handleError(ApiException e) {
                               // Unlike the two loads above, no toast is shown here; the view only
                               // receives null.
                               view.simpleUploadSucc(null);
                           }

                           @Override
                           public void onComplete() {

                           }
                       }

                );
    }

    /**
     * Fetches the full result for an evaluation id and passes it to selectEvaluationInfoByIdSucc.
     */
    public void loadEvaluationInfo(long evaluationId) {
        ApiClient.selectEvaluationInfoById(evaluationId,token)
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<OralSimulationAllResultModel>() {
                           @Override
                           public void onSubscribe(Disposable b) {

                           }

                           @Override
                           public void onNext(OralSimulationAllResultModel oralSimulationAllResultModel) {
                                view.selectEvaluationInfoByIdSucc(oralSimulationAllResultModel);
                           }

                           @Override
                           protected void handleError(ApiException e) {
                               // As with the upload, a failure shows no toast and the view
                               // receives null.
                               view.selectEvaluationInfoByIdSucc(null);
                           }

                           @Override
                           public void onComplete() {

                           }
                       }
                );
    }

}
