/*
 * Loads five kinds of preview data (videos, audios, grades, subjects and a knowledge tree) for a
 * PreviewMediaView, each through the same RxJava chain: request, lifecycle binding, io-thread
 * subscription, then main-thread delivery. The single view field is shared by every chain and is
 * both the result target and the lifecycle owner, so the object passed to the constructor must be
 * a BaseFragment2 that also implements PreviewMediaView. Each load method pairs one show method
 * with one failure method on the view. A failed request also shows a toast with the error detail
 * before the failure method runs.
 */
package com.qualevia.future.biz.preview.mvp;

import com.qualevia.future.api.ApiClient;
import com.qualevia.future.api.ApiException;
import com.qualevia.future.api.ApiObserver;
import com.qualevia.future.base.BaseFragment2;
import com.qualevia.future.model.GradeModel;
import com.qualevia.future.model.Knowledge;
import com.qualevia.future.model.PreviewVideoModel;
import com.qualevia.future.model.SubjectModel;
import com.qualevia.future.utils.ToastUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Each load method runs one request off the main thread and delivers either a show call or a
 * failure call to the view on the main thread. Every request ends if the view's fragment is
 * destroyed.
 */
public class PreviewMediaPresenterImpl implements PreviewMediaPresenter {

    /**
     * Set once in the constructor and cast to BaseFragment2 in every load method, so any other
     * implementation fails with ClassCastException as soon as a load starts.
     */
    private PreviewMediaView view;

    public PreviewMediaPresenterImpl(PreviewMediaView view) {
        this.view = view;
    }

    public void loadVideos(String classId, String knowledgeId, String subjectId) {
        // Order matters here. compose binds the request to the fragment's DESTROY event,
        // subscribeOn moves the network call to the io scheduler, and observeOn brings onNext and
        // errors back to the main thread, where view methods may touch widgets.
        ApiClient.getPreviewVideos(classId, knowledgeId, subjectId)
                .compose(((BaseFragment2) view).<ArrayList<PreviewVideoModel>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ArrayList<PreviewVideoModel>>() {
                    // Error path: the toast and onVideoFailed run on the main thread, and the view
                    // gets no showVideos call for this request.
                    @Override
                    protected void handleError(ApiException e) {
                        ToastUtils.showToast(e.getDetail());
                        view.onVideoFailed();
                    }

                    @Override
                    public void onNext(ArrayList<PreviewVideoModel> models) {
                        view.showVideos(models);
                    }

                    // The Disposable is not kept, so stopping the request is left to the DESTROY
                    // binding above.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Nothing happens on completion; the view learns of success only through the
                    // show call made in onNext.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void loadAudios(String classId, String knowledgeId, String subjectId) {
        // Audios are fetched with getPreviewVideosByTime, which yields the same PreviewVideoModel
        // list type as loadVideos. Results go to showAudios and failures to onAudioFailed, so the
        // view can tell the two lists apart.
        ApiClient.getPreviewVideosByTime(classId, knowledgeId, subjectId)
                .compose(((BaseFragment2) view).<ArrayList<PreviewVideoModel>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ArrayList<PreviewVideoModel>>() {
                    @Override
                    protected void handleError(ApiException e) {
                        ToastUtils.showToast(e.getDetail());
                        view.onAudioFailed();
                    }

                    @Override
                    public void onNext(ArrayList<PreviewVideoModel> models) {
                        view.showAudios(models);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void loadGrades(String subid, String keytype) {
        // subid and keytype are passed through unchanged; results reach showGrades and failures
        // reach onGradeFailed.
        ApiClient.getGrades(subid, keytype)
                .compose(((BaseFragment2) view).<ArrayList<GradeModel>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ArrayList<GradeModel>>() {
                    @Override
                    protected void handleError(ApiException e) {
                        ToastUtils.showToast(e.getDetail());
                        view.onGradeFailed();
                    }

                    @Override
                    public void onNext(ArrayList<GradeModel> models) {
                        view.showGrades(models);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void loadSubjects() {
        // Takes no parameters; the chain matches the others, with results going to showSubjects
        // and failures to onSubjectFailed.
        ApiClient.getSubjects()
                .compose(((BaseFragment2) view).<ArrayList<SubjectModel>>bindUntilEvent(FragmentEvent.DESTROY))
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

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void loadKnowledge(int sub, int grade, int type) {
        // Unlike the list loads, this emits a single Knowledge object, which is delivered as is to
        // showKnowledge; sub, grade and type are forwarded unchanged.
        ApiClient.getKnowledgeTree(sub, grade, type)
                .compose(((BaseFragment2) view).<Knowledge>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<Knowledge>() {
                    @Override
                    protected void handleError(ApiException e) {
                        ToastUtils.showToast(e.getDetail());
                        view.onKnowledgeFailed();
                    }

                    @Override
                    public void onNext(Knowledge models) {
                        view.showKnowledge(models);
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
