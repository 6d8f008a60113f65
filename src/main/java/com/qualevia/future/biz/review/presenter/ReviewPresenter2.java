package com.qualevia.future.biz.review.presenter;

import com.qualevia.future.api.ApiClient;
import com.qualevia.future.api.ApiException;
import com.qualevia.future.api.ApiObserver;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.function.Consumer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads what a knowledge point offers for review: its resources of one category
 * (course/api/getReviewDetail), its class playbacks (myClassroom/api/getRoomRecordReview, or
 * myClassroom/api/getRoomRecord for one class record) and its navigation, the categories it has
 * (course/api/getReviewNavigate). A failure reaches the view as showError with the message.
 */
public class ReviewPresenter2 {
    private final PptListView view;
    private final LifecycleProvider<?> lifecycle;

    /** lifecycle may be null: the request then is not bound to a screen's life. */
    public ReviewPresenter2(PptListView view, LifecycleProvider<?> lifecycle) {
        this.view = view;
        this.lifecycle = lifecycle;
    }

    public void loadPptList(String knowledgeId, String classLink, String category) {
        load(ApiClient.getNewPpts(knowledgeId, classLink, category), view::showPptList);
    }

    /** type "1": the playbacks of the knowledge point; any other type: those of the class record. */
    public void loadPlaybacks(String classRecordId, String knowledgeId, String classLink, String category, String type) {
        load(ApiClient.getPptPlayback(classRecordId, knowledgeId, classLink, category, type), view::showPlaybackList);
    }

    public void loadCompleteList(String knowledgeId, String classLink) {
        load(ApiClient.getCompletedList(knowledgeId, classLink), view::showCompleteList);
    }

    private <T> void load(Observable<T> source, Consumer<T> show) {
        (lifecycle == null ? source : source.compose(lifecycle.<T>bindToLifecycle()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(T result) {
                        show.accept(result);
                    }

                    @Override
                    protected void handleError(ApiException ex) {
                        view.showError(ex.getDetail());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
