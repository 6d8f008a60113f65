package com.qualevia.future.biz.user;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.qualevia.future.api.ApiClient;
import com.qualevia.future.api.ApiException;
import com.qualevia.future.api.ApiObserver;
import com.qualevia.future.model.IntegralModel;
import com.qualevia.future.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Loads the points page: the total and ranks of a period (integral/api/getIntegralRanking) and the
 * points per module (integral/api/everyModelIntegral); period 0 today, 1 week, 2 month, 3 all.
 * Failures show as toasts.
 */
public class UserPresenter {
    private UserView view;
    private WeakReference<UserView> detached = new WeakReference<>(null);

    public UserPresenter(UserView view) {
        this.view = view;
    }

    /**
     * From here on the presenter holds its view only weakly: results, of requests out now or
     * later, still reach a live page but do not keep a closed one.
     */
    public void detach() {
        detached = new WeakReference<>(view);
        view = null;
    }

    public void loadIntegral(String studentId, int classId, int gradeId, int period) {
        load(ApiClient.getIntegral(classId, gradeId, period), new Result<IntegralModel>() {
            @Override
            void show(UserView view, IntegralModel model) {
                view.showIntegral(model);
            }
        });
    }

    public void loadRank(String studentId, int period) {
        load(ApiClient.getIntegralList(period), new Result<ArrayList<IntegralModel>>() {
            @Override
            void show(UserView view, ArrayList<IntegralModel> list) {
                view.showIntegralChart(list);
            }
        });
    }

    private <T> void load(Observable<T> request, final Result<T> result) {
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<T>() {
            @Override
            protected void handleError(ApiException e) {
                ToastUtils.showToast(e.getErrorMessage());
            }

            @Override
            public void onNext(T t) {
                UserView target = view != null ? view : detached.get();
                if (target != null) {
                    result.show(target, t);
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

    private abstract static class Result<T> {
        abstract void show(UserView view, T t);
    }
}
