/*
 * Sends oral-simulation requests through ApiClient with the token read at construction, and hands
 * each OralSimulationResultModel to an OralSimulationView callback. All four request methods share
 * one chain: bind to the fragment's lifecycle, run on the io scheduler, deliver on the main
 * thread. Success passes the model to the matching callback; an ApiException toasts its detail and
 * passes null to that same callback, so each callback treats null as failure. The pairings do not
 * follow the names: submitRecord feeds onRecordResult and loadRecord feeds onSubmitResult.
 */
package com.qualevia.future.biz.evaluating.simulation.fragment;

import com.qualevia.future.api.ApiClient;
import com.qualevia.future.api.ApiException;
import com.qualevia.future.api.ApiObserver;
import com.qualevia.future.base.BaseFragment2;
import com.qualevia.future.model.OralSimulationResultModel;
import com.qualevia.future.utils.LogUtil;
import com.qualevia.future.utils.ToastUtils;
import com.qualevia.future.utils.AppConfig;

import okhttp3.RequestBody;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OralSimulationPresenterImpl implements OralSimulationPresenter {
    private OralSimulationView view;
    /**
     * Source of bindToLifecycle, which ties each request to this fragment's lifecycle so that
     * results are not delivered after that lifecycle ends.
     */
    private BaseFragment2 baseFragment;
    private String token;

    public OralSimulationPresenterImpl(OralSimulationView view, BaseFragment2 baseFragment) {
        this.view = view;
        this.baseFragment = baseFragment;
        // Read once at construction; later changes to the cached token do not reach this presenter.
        token = AppConfig.oralToken;
    }


    public void submitRecord(RequestBody body) {
        // subscribeOn moves the network call to the io scheduler, and observeOn brings the
        // callbacks back to the main thread, where the view may update its widgets.
        ApiClient.getOralEvaluation(body, token)
                .compose(baseFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<OralSimulationResultModel>() {
                    // The Disposable is not kept; ending the request is left to the lifecycle
                    // binding.
                    @Override
                    public void onSubscribe(Disposable d) {


                    }

                    @Override
                    public void onNext(final OralSimulationResultModel result) {
                        view.onRecordResult(result);
                    }

                    @Override
                    protected void handleError(ApiException e) {
                        ToastUtils.showToast(e.getDetail());
                        view.onRecordResult(null);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void loadScore(RequestBody body) {
        // Same chain as submitRecord; the score result, or null, goes to onScoreResult.
        ApiClient.getOralResult(body, token)
                .compose(baseFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<OralSimulationResultModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {


                    }

                    @Override
                    public void onNext(final OralSimulationResultModel result) {
                        view.onScoreResult(result);
                    }

                    @Override
                    protected void handleError(ApiException e) {
                        ToastUtils.showToast(e.getDetail());
                        view.onScoreResult(null);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public void loadDetail(RequestBody body) {
        // Same chain; on failure the detail is also written to the error log before null goes to
        // onDetailResult.
        ApiClient.getOralResultDetail(body, token)
                .compose(baseFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<OralSimulationResultModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {


                    }

                    @Override
                    public void onNext(final OralSimulationResultModel result) {
                        view.onDetailResult(result);
                    }

                    @Override
                    protected void handleError(ApiException e) {
                        ToastUtils.showToast(e.getDetail());
                        LogUtil.logError("Fdsafas  " + e.getDetail());
                        view.onDetailResult(null);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public void loadRecord(RequestBody body) {
        // Same chain; the record result, or null, is delivered through onSubmitResult.
        ApiClient.getOralRecord(body, token)
                .compose(baseFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<OralSimulationResultModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {


                    }

                    @Override
                    public void onNext(final OralSimulationResultModel result) {
                        view.onSubmitResult(result);
                    }

                    @Override
                    protected void handleError(ApiException e) {
                        ToastUtils.showToast(e.getDetail());
                        view.onSubmitResult(null);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
