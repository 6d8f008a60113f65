/*
 * Sends a student's contribution (image URL, task id and vote) and loads the contributions for a
 * question set, reporting both to a ContributeView. Both requests run on the io scheduler and
 * deliver on the main thread. Submit failures reach the view through submitContributeFail with the
 * error message, while load failures are only logged. ContributePresenter declares neither method,
 * so callers need the concrete type.
 */
package com.qualevia.future.biz.inclass;

import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import com.qualevia.future.api.ApiClient;
import com.qualevia.future.api.ApiException;
import com.qualevia.future.api.ApiObserver;
import com.qualevia.future.model.ContributeModel;
import com.qualevia.future.model.ContributeSubmitModel;
import com.qualevia.future.utils.LogUtil;

import java.util.ArrayList;

/**
 * 投稿 Presenter实现类
 *
 */
public class ContributePresenterImpl implements ContributePresenter {

    /**
     * Receives every result; it is set once in the constructor.
     */
    private ContributeView view;

    public ContributePresenterImpl(ContributeView view) {
        this.view = view;
    }

    /**
     * The three arguments go to ApiClient.submitContribute unchanged, and the returned
     * ContributeSubmitModel goes to submitContributeSucc.
     */
    public void submitContribute(String imageUrl, String customTaskSendId, String vote) {
        ApiClient.submitContribute(imageUrl,customTaskSendId,vote)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ContributeSubmitModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    protected void handleError(ApiException ex) {
                        LogUtil.logError(ex.getMessage());
                        // The same message that was logged is passed to the view, so it can show
                        // why the submit failed.
                        view.submitContributeFail(ex.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(ContributeSubmitModel courseModels) {
                        LogUtil.logError("SubmitAnswer" + courseModels);
                        view.submitContributeSucc(courseModels);
                    }
                });
    }

    /**
     * Fetches the contributions for questionSetId through ApiClient.getContributes and hands the
     * whole list to getCustomVoteResultSucc.
     */
    public void loadCustomVoteResult(String questionSetId) {
        ApiClient.getContributes(questionSetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ArrayList<ContributeModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    protected void handleError(ApiException ex) {
                        // Failure is only logged; the view gets no callback, so whatever loading
                        // state it shows is left as it is.
                        LogUtil.logError(ex.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(ArrayList<ContributeModel> courseModels) {
                        LogUtil.logError("SubmitAnswer" + courseModels);
                        view.getCustomVoteResultSucc(courseModels);
                    }
                });
    }
}
