/*
 * Fetches a class's subject list through ApiClient and hands it to the TaskView. The request runs
 * on an IO thread, delivers on the main thread and is bound to the activity's lifecycle. detach
 * clears the activity reference that this binding needs, so loads must happen before detach.
 */
package com.qualevia.future.biz.task.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.qualevia.future.api.ApiClient;
import com.qualevia.future.api.ApiException;
import com.qualevia.future.api.ApiObserver;
import com.qualevia.future.biz.task.TaskActivity;
import com.qualevia.future.model.PatchSubjectModel;
import com.qualevia.future.utils.ToastUtils;

import java.util.ArrayList;

public class TaskPresenterImpl implements TaskPresenter {
    private TaskView view;
    private TaskActivity activity;

    public TaskPresenterImpl(TaskView view, TaskActivity activity) {
        this.view = view;
        this.activity = activity;
    }

    /*加载未完成的数量*/
    public void loadUndoneNum(String category, int classId) {
        // category is not used; only classId is sent. The request is bound to the activity's
        // lifecycle, so activity must be non-null here.
        ApiClient.getPatchSubjects(classId).compose(activity.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<ArrayList<PatchSubjectModel>>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            protected void handleError(ApiException error) {

                // A failure is only shown as a toast of the error detail; the view is not told.
                ToastUtils.showToast(error.getDetail());
            }

            @Override
            public void onNext(ArrayList<PatchSubjectModel> undoneNums) {
                // The whole list goes to the view unchanged, including an empty one.
                view.getUndoneNum(undoneNums);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void detach() {
        activity = null;
    }
}
