/*
 * Fetches the knowledge lists, chapters, recent results, scores and new-evaluation values for a
 * KnowledgeView and returns each through a matching callback. Every call composes the ApiClient
 * observable with the activity's lifecycle transformer, runs the request on the io scheduler and
 * calls back on the main thread. Most requests use the token captured from AppConfig.oralToken at
 * construction, while the two paged requests take one from the caller. Failure handling differs
 * per call: some pass an empty list, some pass null and one passes -1L, and most also show the
 * error detail as a toast.
 */
package com.qualevia.future.biz.evaluating;

import com.qualevia.future.api.ApiClient;
import com.qualevia.future.api.ApiException;
import com.qualevia.future.api.ApiObserver;
import com.qualevia.future.base.BaseActivity;
import com.qualevia.future.model.OralBasisModel;
import com.qualevia.future.model.OralExpandModel;
import com.qualevia.future.model.OralSimulationKnowledgeModel;
import com.qualevia.future.utils.AppConfig;
import com.qualevia.future.utils.LogUtil;
import com.qualevia.future.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class KnowledgePresenterImpl implements KnowledgePresenter {

    private KnowledgeView view;
    private BaseActivity activity;
    private String token;

    public KnowledgePresenterImpl(KnowledgeView view, BaseActivity activity) {
        this.view = view;
        this.activity = activity;
        this.token = AppConfig.oralToken;
    }

    /**
     * On error the view receives null rather than an empty list, unlike the paged calls below.
     */
    public void loadSimulationKnowledge(String unitId) {
        ApiClient.getOralKnowledgeList(unitId,token).compose(activity.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<ArrayList<OralSimulationKnowledgeModel>>() {
            @Override
            protected void handleError(ApiException e) {
                ToastUtils.showToast(e.getDetail());
                view.selectByKnowledgeIdSucc(null);
            }

            @Override
            public void onSuccess(ArrayList<OralSimulationKnowledgeModel> list) {
                view.selectByKnowledgeIdSucc(list);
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
     * pageSize and pageNo go to the request unchanged; on error the view gets an empty list, so a
     * failed page looks the same as a page with no entries.
     */
    public void selectKnowledges(Integer pageSize, Integer pageNo, String token) {
        // Unlike the other requests, this call and loadChapters do not pass this.token; they
        // send the token the caller passes.
        ApiClient.getOralExpands(pageSize,pageNo,token).compose(activity.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<ArrayList<OralExpandModel>>() {
            @Override
            protected void handleError(ApiException e) {
                ToastUtils.showToast(e.getDetail());
                LogUtil.logError("fafadfeda  "+e.getDetail());
                // An empty list rather than null, so the view gets a list it can iterate just as
                // it would after a success.
                view.selectKnowledgesSucc(new ArrayList<>());
            }

            @Override
            public void onSuccess(ArrayList<OralExpandModel> list) {
                view.selectKnowledgesSucc(list);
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
     * Uses the same paging and caller-supplied token as selectKnowledges, further filtered by
     * knowledgeId; a failure shows a toast and delivers an empty list.
     */
    public void selectChaptersByKnowledgeId(Integer pageSize, Integer pageNo, String knowledgeId, String token) {
        ApiClient.getOralBasics(pageSize,pageNo,knowledgeId,token).compose(activity.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<ArrayList<OralBasisModel>>() {
            @Override
            protected void handleError(ApiException e) {
                ToastUtils.showToast(e.getDetail());

                view.selectChaptersByKnowledgeIdSucc(new ArrayList<>());
            }

            @Override
            public void onSuccess(ArrayList<OralBasisModel> list) {
                view.selectChaptersByKnowledgeIdSucc(list);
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
     * Takes all the ids in one String and returns recent-result entries for them; an error gives
     * an empty list after the toast.
     */
    public void getLatelyEvaluationsByKnowledgeIds(String knowledgeIds) {
        ApiClient.getLateData(knowledgeIds,token).compose(activity.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<ArrayList<OralBasisModel.LateyDataEntity>>() {
            @Override
            protected void handleError(ApiException e) {
                ToastUtils.showToast(e.getDetail());
                view.getLatelyEvaluationsByKnowledgeIdsSucc(new ArrayList<>());
            }

            @Override
            public void onSuccess(ArrayList<OralBasisModel.LateyDataEntity> o) {

                view.getLatelyEvaluationsByKnowledgeIdsSucc(o);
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
     * Sends the same request as EvaluationPresenterImpl.createEvaluation, but this one also shows
     * a toast on failure before passing -1L with the unchanged evaluationType.
     */
    public void newEvaluation(String knowledgeId, int evaluationType) {
        ApiClient.getOralTimestamp(knowledgeId,token).compose(activity.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<Long>() {
            @Override
            protected void handleError(ApiException e) {
                ToastUtils.showToast(e.getDetail());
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
     * Sends the id list and returns the server's String; a failure passes null, with no toast.
     */
    public void loadScoreByKnowledgeIds(List<String> knowledgeIds) {
        ApiClient.submitOralList(knowledgeIds,token).compose(activity.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<String>() {
            @Override
            protected void handleError(ApiException e) {

                view.selectScoreByKnowledgeIdsSucc(null);
            }

            @Override
            public void onSuccess(String integer) {
                view.selectScoreByKnowledgeIdsSucc(integer);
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
