package com.qualevia.future.biz.task.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.qualevia.future.api.ApiClient;
import com.qualevia.future.api.ApiException;
import com.qualevia.future.api.ApiObserver;
import com.qualevia.future.biz.task.ContentFragment;
import com.qualevia.future.model.HomeWorkListModel;
import com.qualevia.future.utils.ToastUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;

/**
 * Fetches today's homework and reports timing. Each request ends if the view, the ContentFragment
 * that shows the list, is destroyed.
 */
public class TodayWorkPresenterImpl implements TodayWorkPresenter {
    private TodayWorkView view;
    
    public TodayWorkPresenterImpl(TodayWorkView view) {
        this.view = view;
    }
    
    
    public void loadTodayHomeWork(String studentId, final int pageSize, final int pageNo, String isToday, String isFuture) {
        // Fixed arguments are passed as "" for the time range, "0" for the completion status and
        // null for subjectId. studentId is not used.
        ApiClient.getHomeWorkList(pageSize, pageNo, isToday, isFuture, "", "0", null).compose(((ContentFragment) view).<ArrayList<HomeWorkListModel>>bindUntilEvent(FragmentEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<ArrayList<HomeWorkListModel>>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            protected void handleError(ApiException error) {

                ToastUtils.showToast(error.getDetail());
            }

            @Override
            public void onNext(ArrayList<HomeWorkListModel> homeWorkListModels) {
                // pageNo 1 replaces the list through showFirstPage, above 1 appends through
                // appendPage, and values below 1 show nothing.
                if (pageNo == 1) {
                    view.showFirstPage(homeWorkListModels);
                } else if (pageNo > 1) {
                    view.appendPage(homeWorkListModels);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /*上报当前时间*/
    public void reportHomeworkStartTime(String studentId, String homeworkSendId, long startTime) {
        ApiClient.submitTimedRecord(studentId, homeworkSendId, startTime).compose(((ContentFragment) view).<String>bindUntilEvent(FragmentEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<String>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            protected void handleError(ApiException error) {
                // onStartTimeReportFailed runs only on failure; a successful report is ignored.
                view.onStartTimeReportFailed();


            }

            @Override
            public void onNext(String homeWorkListModels) {

            }

            @Override
            public void onComplete() {
            }
        });
    }


}
