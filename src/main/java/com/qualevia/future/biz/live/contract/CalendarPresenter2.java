package com.qualevia.future.biz.live.contract;

import com.qualevia.future.api.ApiClient;
import com.qualevia.future.api.ApiException;
import com.qualevia.future.api.ApiObserver;
import com.qualevia.future.model.LiveCourseDetailModel;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the live courses the student signed up for (live/api/liveRegCourse) for MyCalendarFragment.
 */
public class CalendarPresenter2 {
    private final CalendarCourseView view;
    private RxFragment fragment;

    public CalendarPresenter2(CalendarCourseView view, RxFragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }

    public void detach() {
        fragment = null;
    }

    /** A failure hands the view null, which stops its refresh spinner. */
    public void loadCalendarCourses(String studentId) {
        ApiClient.getLiveCourseDetails(studentId)
                .compose(fragment.<ArrayList<LiveCourseDetailModel>>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ArrayList<LiveCourseDetailModel>>() {
                    @Override
                    protected void handleError(ApiException e) {
                        view.showCourses(null);
                    }

                    @Override
                    public void onSuccess(ArrayList<LiveCourseDetailModel> data) {
                        view.showCourses(data);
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
