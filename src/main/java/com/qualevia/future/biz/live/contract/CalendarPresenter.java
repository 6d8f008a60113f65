/*
 * Fetches a student's live courses and calendar entries for a date and hands each result to a
 * CalendarView. Both loaders run the request on the io scheduler, deliver on the Android main
 * thread and bind the subscription to the fragment's lifecycle. Each therefore needs the fragment
 * set, so they may only run before detachView clears it.
 */
package com.qualevia.future.biz.live.contract;

import com.qualevia.future.api.ApiClient;
import com.qualevia.future.api.ApiException;
import com.qualevia.future.api.ApiObserver;
import com.qualevia.future.biz.live.LiveCalendarFragment;
import com.qualevia.future.model.CalendarModel;
import com.qualevia.future.model.LiveCourseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class CalendarPresenter implements ICalendarPresenter {

    /**
     * Receives every result. It is set only in the constructor and never cleared, unlike the
     * fragment.
     */
    private CalendarView view;
    private LiveCalendarFragment fragment;

    public CalendarPresenter(CalendarView view, LiveCalendarFragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }

    /**
     * Drops only the fragment and keeps the view. After this, neither loader may be called,
     * because both call bindToLifecycle on the fragment.
     */
    public void detachView() {
        this.fragment = null;
    }

    /**
     * A failed request calls showLoadError. A success passes the list unchanged to
     * showLiveCourses.
     */
    public void loadLiveCourses(String studentId, String date) {
        ApiClient.getLiveCourses(studentId, date)
                .compose(fragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ArrayList<LiveCourseModel>>() {
                    @Override
                    protected void handleError(ApiException e) {
                        view.showLoadError();
                    }

                    @Override
                    public void onSuccess(ArrayList<LiveCourseModel> data) {
                        view.showLiveCourses(data);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Only a success reaches the view, through showCalendar. A failure makes no view call at all.
     */
    public void loadCalendar(String studentId, String date) {
        ApiClient.getCalendars(studentId, date)
                .compose(fragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ArrayList<CalendarModel>>() {
                    @Override
                    protected void handleError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(ArrayList<CalendarModel> calendarModels) {
                        view.showCalendar(calendarModels);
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
