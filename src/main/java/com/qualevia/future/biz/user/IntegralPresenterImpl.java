/*
 * Fetches integral data from ApiClient and hands each result to the IntegralView this presenter
 * was built with. Every load method uses the same pipeline. The request is composed with the
 * view's bindUntilEvent, run on the io scheduler, observed on the Android main thread, and passed
 * to an ApiObserver whose onNext calls one show method on the view. A failure becomes a toast of
 * the ApiException message and leaves the view untouched.
 */
package com.qualevia.future.biz.user;

import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import com.qualevia.future.api.ApiClient;
import com.qualevia.future.api.ApiObserver;
import com.qualevia.future.api.ApiException;
import com.qualevia.future.base.BaseFragment2;
import com.qualevia.future.model.IntegralModel;
import com.qualevia.future.utils.ToastUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;

/**
 * Each request is bound to the view, a fragment, until it is destroyed.
 */
public class IntegralPresenterImpl implements IntegralPresenter {

    /**
     * Must also be a BaseFragment2, since each load casts it to reach bindUntilEvent; any other
     * implementation throws ClassCastException on the first load.
     */
    private IntegralView integralView;
    public IntegralPresenterImpl(IntegralView integralView) {
        this.integralView=integralView;

    }


    public void loadIntegral(String fromCode, int classId, int gradeId, int status) {
        // Only classId, gradeId and status reach the request, and the single result is shown
        // through showIntegral.
        ApiClient.getIntegral(classId, gradeId, status).compose(((BaseFragment2) integralView).<IntegralModel>bindUntilEvent(FragmentEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<IntegralModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void handleError(ApiException apiException) {
                // Errors surface only as a toast; no view method is called, so the screen keeps
                // whatever it last showed.
                ToastUtils.showToast(apiException.getErrorMessage());
            }

            @Override
            public void onNext(IntegralModel model) {
                integralView.showIntegral(model);

            }

            @Override
            public void onComplete() {

            }
        });

    }

    public void loadIntegralList(String fromCode, int mode) {
        // Follows the same pipeline as loadIntegral, keyed only by mode, and delivers the whole
        // list in one onNext.
        ApiClient.getIntegralList(mode).compose(((BaseFragment2) integralView).<ArrayList<IntegralModel>>bindUntilEvent(FragmentEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<ArrayList<IntegralModel>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void handleError(ApiException apiException) {
                ToastUtils.showToast(apiException.getErrorMessage());
            }

            @Override
            public void onNext(ArrayList<IntegralModel> list) {
                integralView.showIntegralList(list);

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The string from sendGreetings is handed to showIntegralRule as its url argument.
     */
    public void loadIntegralRule() {
        // Bound until the fragment's DESTROY event, so a reply that arrives after destruction
        // never reaches showIntegralRule.
        ApiClient.sendGreetings().compose(((BaseFragment2) integralView).<String>bindUntilEvent(FragmentEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void handleError(ApiException apiException) {
                ToastUtils.showToast(apiException.getErrorMessage());
            }

            @Override
            public void onNext(String url) {
                integralView.showIntegralRule(url);

            }

            @Override
            public void onComplete() {

            }
        });

    }
}
