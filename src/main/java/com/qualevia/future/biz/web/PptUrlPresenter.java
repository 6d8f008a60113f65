/*
 * Fetches the cached PPT URL for a teacher and live-teaching record and reports it to a
 * UrlLoadCallback on the main thread. The request runs on the io scheduler and is bound to the
 * host fragment's lifecycle, so results stop arriving once that lifecycle ends; API errors reach
 * onUrlLoadFailed with the exception message, values reach onUrlLoaded.
 */
package com.qualevia.future.biz.web;

import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import com.qualevia.future.api.ApiClient;
import com.qualevia.future.api.ApiException;
import com.qualevia.future.api.ApiObserver;

public class PptUrlPresenter implements WebPageView {
  private UrlLoadCallback view;
  private InClassPptFragment host;


  public PptUrlPresenter(UrlLoadCallback view, InClassPptFragment host) {
    this.view = view;
    this.host = host;
  }

  public void loadPptUrl(String teacherId, String liveTeachingRecordId) {
    ApiClient.getCachedPptUrl(teacherId, liveTeachingRecordId)
        .compose(host.bindToLifecycle())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ApiObserver<String>() {
          @Override
          protected void handleError(ApiException exception) {
            view.onUrlLoadFailed(exception.getMessage());
          }

          @Override
          public void onNext(String value) {

            view.onUrlLoaded(value);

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
