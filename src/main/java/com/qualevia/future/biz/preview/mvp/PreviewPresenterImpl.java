/*
 * Implements PreviewPresenter for a PreviewView: loadSubjects fetches the subject list and
 * loadPreviews fetches one page of previews for a subject, each off the main thread with results
 * posted back on it. Subject results pair showSubjects with onSubjectFailed, while preview results
 * call showPreviews and then onPreviewFinished.
 */
package com.qualevia.future.biz.preview.mvp;

import com.qualevia.future.api.ApiClient;
import com.qualevia.future.api.ApiException;
import com.qualevia.future.api.ApiObserver;
import com.qualevia.future.biz.preview.PreviewTaskFragment;
import com.qualevia.future.model.PreviewModel;
import com.qualevia.future.model.SubjectModel;
import com.qualevia.future.utils.ToastUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 实现类
 */
public class PreviewPresenterImpl implements PreviewPresenter {

    /**
     * Cast to PreviewTaskFragment in loadSubjects, so the view given to the constructor must be
     * that fragment for subject loading to work.
     */
    private PreviewView view;

    public PreviewPresenterImpl(PreviewView view) {
        this.view = view;
    }

    @Override
    public void loadSubjects() {
        // The request ends if the view passed in, the PreviewTaskFragment showing the screen, is
        // destroyed.
        ApiClient.getSubjects()
                .compose(((PreviewTaskFragment) view).<ArrayList<SubjectModel>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ArrayList<SubjectModel>>() {
                    @Override
                    protected void handleError(ApiException e) {
                        ToastUtils.showToast(e.getDetail());
                        view.onSubjectFailed();
                    }


                    @Override
                    public void onNext(ArrayList<SubjectModel> models) {
                        view.showSubjects(models);
                    }

                    // The Disposable is not stored; the DESTROY binding is what ends the request.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadPreviews(int pageNo, Long subjectID) {
        // No lifecycle binding is composed here; pageNo and subjectID are forwarded unchanged to
        // getPreviewList.
        ApiClient.getPreviewList(pageNo, subjectID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ArrayList<PreviewModel>>() {
                    // onPreviewFinished is called both here and in the error handler, so the view
                    // can end its loading state whether the page arrived or the request failed.
                    @Override
                    public void onComplete() {
                        view.onPreviewFinished();
                    }

                    @Override
                    protected void handleError(ApiException e) {
                        ToastUtils.showToast(e.getDetail());
                        view.onPreviewFinished();
                    }

                    @Override
                    public void onNext(ArrayList<PreviewModel> models) {
                        view.showPreviews(models);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });

    }
}
