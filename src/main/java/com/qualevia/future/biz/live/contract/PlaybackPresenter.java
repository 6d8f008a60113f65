package com.qualevia.future.biz.live.contract;

import com.qualevia.future.api.ApiClient;
import com.qualevia.future.api.ApiException;
import com.qualevia.future.api.ApiObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads a live lecture's replay address; a lecture without one, or a failed request, hands the
 * view null.
 */
public class PlaybackPresenter {
    private final PlaybackUrlView view;

    public PlaybackPresenter(PlaybackUrlView view) {
        this.view = view;
    }

    public void loadPlaybackUrl(String lectureId, String courseId) {
        ApiClient.getPlaybackUrl(lectureId, courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<String>() {
                    @Override
                    protected void handleError(ApiException e) {
                        view.getPlayBackUrlSucc(null);
                    }

                    @Override
                    public void onSuccess(String url) {
                        view.getPlayBackUrlSucc(url);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
