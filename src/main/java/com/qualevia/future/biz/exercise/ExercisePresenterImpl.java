/*
 * Fetches good-question and wrong-question pages from ApiClient and hands each result list to an
 * ExerciseView. Both requests run on the io scheduler, deliver on the Android main thread, and are
 * tied to the fragment's DESTROY event, so the view must be an ExerciseFragment. The two loads
 * handle failure differently: the good list hides the loading state, while the wrong list reports
 * onLoadFailed.
 */
package com.qualevia.future.biz.exercise;

import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import com.qualevia.future.api.ApiClient;
import com.qualevia.future.api.ApiException;
import com.qualevia.future.api.ApiObserver;
import com.qualevia.future.model.GoodQstModel;
import com.qualevia.future.model.WrongQstModel;
import com.qualevia.future.utils.ToastUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;

public class ExercisePresenterImpl implements QuestionPresenter {
    /**
     * Set once in the constructor, and cast to ExerciseFragment on each load to get its lifecycle
     * binding.
     */
    private ExerciseView view;

    public ExercisePresenterImpl(ExerciseView view) {
        this.view = view;
    }

    @Override
    public void loadGoodQuestions(String subjectId, String timeId, String pageIndex) {
        // Results arrive through onNext as one list per emission; on error a toast shows the
        // detail and the loading state is hidden, while onComplete hides the loading state after
        // the list was shown.
        ApiClient.getGoodQuestions(subjectId, timeId, pageIndex).compose(((ExerciseFragment) view).bindUntilEvent(FragmentEvent.DESTROY)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ArrayList<GoodQstModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    protected void handleError(ApiException ex) {
                        ToastUtils.showToast(ex.getDetail());
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(ArrayList<GoodQstModel> models) {
                        view.showGoodList(models);
                    }


                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void loadWrongQuestions(final String subjectId, String conquerId, String timeId, String pageIndex) {
        // bindUntilEvent ends the stream when the fragment reaches DESTROY, so no result is
        // delivered to a destroyed view; observeOn keeps every view call on the main thread.
        ApiClient.getWrongQuestions(subjectId, conquerId, timeId, pageIndex).compose(((ExerciseFragment) view).bindUntilEvent(FragmentEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<ArrayList<WrongQstModel>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void handleError(ApiException ex) {
                ToastUtils.showToast(ex.getDetail());
                // A failure here calls onLoadFailed, while a failed good-question load hides the
                // loading state instead.
                view.onLoadFailed();
            }

            @Override
            public void onNext(ArrayList<WrongQstModel> models) {
                view.showWrongList(models);
            }

            // Nothing is done on completion; the list was already shown from onNext.
            @Override
            public void onComplete() {

            }
        });

    }
}
