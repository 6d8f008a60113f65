package com.qualevia.future.biz.review.presenter;

import com.qualevia.future.api.ApiClient;
import com.qualevia.future.api.ApiException;
import com.qualevia.future.api.ApiObserver;
import com.qualevia.future.model.TextBookModel;
import com.qualevia.future.utils.ToastUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the textbooks of a subject that a class reviews (course/api/getReviewTextBookList).
 */
public class ReviewSubjectPresenter2 {
    private final ReviewSubjectView2 view;
    private final LifecycleProvider<?> lifecycle;

    public ReviewSubjectPresenter2(ReviewSubjectView2 view, LifecycleProvider<?> lifecycle) {
        this.view = view;
        this.lifecycle = lifecycle;
    }

    /** A failure is shown as a toast and leaves the list empty. */
    public void loadSubjects(int classId, int subjectId) {
        ApiClient.getTextBooks(classId, subjectId)
                .compose(lifecycle.<ArrayList<TextBookModel>>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ArrayList<TextBookModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ArrayList<TextBookModel> list) {
                        view.showSubjects(list);
                    }

                    @Override
                    protected void handleError(ApiException ex) {
                        ToastUtils.showToast(ex.getDetail());
                        view.showSubjects(new ArrayList<TextBookModel>());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
