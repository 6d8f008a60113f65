package com.qualevia.future.biz.review.presenter;

import com.qualevia.future.api.ApiClient;
import com.qualevia.future.api.ApiException;
import com.qualevia.future.api.ApiObserver;
import com.qualevia.future.model.ReviewModel;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the latest reviews (course/api/review) for the class of the logged-in student.
 */
public class ReviewPresenter {
    private ReviewView view;
    private final LifecycleProvider<?> lifecycle;
    private Disposable request;

    public ReviewPresenter(ReviewView view, LifecycleProvider<?> lifecycle) {
        this.view = view;
        this.lifecycle = lifecycle;
    }

    public void getReviewList() {
        ApiClient.getReviews()
                .compose(lifecycle.<ArrayList<ReviewModel>>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ArrayList<ReviewModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        request = d;
                    }

                    @Override
                    public void onNext(ArrayList<ReviewModel> models) {
                        if (view != null) {
                            view.getReviewSucc(models);
                        }
                    }

                    @Override
                    protected void handleError(ApiException ex) {
                        if (view != null) {
                            view.showError(ex.getDetail());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /** Drops the view and the request still on its way, so no answer reaches a destroyed screen. */
    public void release() {
        view = null;
        if (request != null) {
            request.dispose();
        }
    }
}
