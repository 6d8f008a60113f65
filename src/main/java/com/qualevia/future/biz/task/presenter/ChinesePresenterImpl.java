/*
 * Feeds a homework list screen: it hands the ChineseView two locally built filter lists, fetches
 * homework pages through ApiClient and regroups each page into display rows, and reports when a
 * piece of homework is started. Both requests run on an IO thread, deliver on the main thread and
 * are bound to the fragment's lifecycle. detach clears the shared fragment field;
 * reportHomeworkStartTime checks for that but loadHomeWork does not, so loadHomeWork must not be
 * called after detach.
 */
package com.qualevia.future.biz.task.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.qualevia.future.api.ApiClient;
import com.qualevia.future.api.ApiException;
import com.qualevia.future.api.ApiObserver;
import com.qualevia.future.biz.task.ChineseFragment;
import com.qualevia.future.model.CompleteModel;
import com.qualevia.future.model.HomeWorkListModel;
import com.qualevia.future.model.ItemModel;
import com.qualevia.future.model.TimeModel;
import com.qualevia.future.utils.DateUtils;
import com.qualevia.future.utils.LogUtil;
import com.qualevia.future.utils.StringUtils;
import com.qualevia.future.utils.ToastUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;

public class ChinesePresenterImpl implements ChinesePresenter {

    private ChineseView view;
    private ChineseFragment fragment;

    public ChinesePresenterImpl(ChineseView view, ChineseFragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }

    //加载完成状态
    public void loadCompleteStates() {
        // Five status filter entries with ids "-1" through "3", passed to the view in this order.
        ArrayList<Object> items = new ArrayList<>();

        CompleteModel completeModel = new CompleteModel();
        completeModel.setName("全部状态");
        completeModel.setId("-1");

        CompleteModel completeModel1 = new CompleteModel();
        completeModel1.setName("未完成");
        completeModel1.setId("0");

        CompleteModel completeModel2 = new CompleteModel();
        completeModel2.setName("已完成");
        completeModel2.setId("1");

        CompleteModel completeModel3 = new CompleteModel();
        completeModel3.setName("已批阅");
        completeModel3.setId("2");

        CompleteModel completeModel4 = new CompleteModel();
        completeModel4.setName("已过期");
        completeModel4.setId("3");

        items.add(completeModel);
        items.add(completeModel1);
        items.add(completeModel2);
        items.add(completeModel3);
        items.add(completeModel4);
        view.showCompleteStates(items);
    }


    public void detach() {
        fragment = null;
    }

    public void loadTimeRanges() {

        // Four time-range entries with codes "0" through "3"; no request is made.
        ArrayList<Object> ranges = new ArrayList<>();
        ranges.add(new TimeModel("0", "全部"));
        ranges.add(new TimeModel("1", "最近七天"));
        ranges.add(new TimeModel("2", "最近一月"));
        ranges.add(new TimeModel("3", "最近一年"));
        view.showTimeRanges(ranges);
    }


    /**
     * The other args are passed straight through; studentId itself is not used here. pageNo 1
     * replaces the list through showFirstPage, above 1 appends through appendPage, and anything
     * else shows nothing.
     */
    public void loadHomeWork(String studentId, final int pageSize, final int pageNo, String isToday, String isFuture, String timeRange, String completeStatus, String subjectId) {
        ApiClient.getHomeWorkList(pageSize, pageNo, isToday, isFuture, timeRange, completeStatus, subjectId).compose(fragment.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<ArrayList<HomeWorkListModel>>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            protected void handleError(ApiException error) {
                ToastUtils.showToast(error.getMessage());
                view.showLoadError();
            }

            @Override
            public void onNext(ArrayList<HomeWorkListModel> homeWorkListModels) {

                // Rows for the view: 10016 holds one to three items with the same date part, and
                // 10019 carries the item that opens a new year. An empty response gives an empty
                // row list, which is still passed on.
                ArrayList<ItemModel> items = new ArrayList<>();


                String temp = "";
                String tempYear = "";
                ArrayList<HomeWorkListModel> single = new ArrayList<>();
                // m is the item's 1-based position; the last item must flush its own row, since no
                // later day change will do it.
                int m = 0;
                // 10016：同一天最多三项作业的一行；10019：年份分隔
                for (HomeWorkListModel homeWork : homeWorkListModels) {
                    m++;
                    String year = DateUtils.extractDatePart(homeWork.getIssueTime());
                    String year2 = DateUtils.splitDateFieldOfDateTime(homeWork.getIssueTime(), 0);
                    // Trace for items A, B, C and D on one day, then E on the next: A opens a row,
                    // B and C join it and C fills it, D starts a second row, and E flushes [D]
                    // and, being last, becomes [E]. The rows are [A,B,C], [D], [E].
                    if (!temp.equals(year)) {

                        if (single.size() > 0) {
                            items.add(new ItemModel(10016, single));
                            // A separator needs a previous item, a change of year, and a new year
                            // that is not the current year. For example, a Y1 day with one item
                            // followed by a Y2 day, with Y2 not this year, gives [Y1 row], 10019,
                            // [Y2 row].
                            if (!StringUtils.isEmpty(tempYear) && !year2.equals(DateUtils.formatDateMillis(System.currentTimeMillis(), "yyyy")) && !year2.equals(tempYear)) {
                                items.add(new ItemModel(10019, homeWork));
                            }
                            single = new ArrayList<>();
                            single.add(homeWork);
                            if (m == homeWorkListModels.size()) {
                                items.add(new ItemModel(10016, single));
                            }


                        } else {
                            single.add(homeWork);
                            if (m == homeWorkListModels.size()) {
                                items.add(new ItemModel(10016, single));
                            }
                        }
                    } else {
                        // Same-day items after the first lose their issue time on the response
                        // objects themselves; temp was read before the clear, so grouping is
                        // unaffected.
                        homeWork.setIssueTime("");
                        single.add(homeWork);
                        if (single.size() == 3) {
                            items.add(new ItemModel(10016, single));
                            single = new ArrayList<>();
                            if (m == homeWorkListModels.size()) {
                                // When a full row ends the list, the continue skips the final
                                // flush, which would otherwise add an empty row.
                                continue;
                            }
                        }
                        if (m == homeWorkListModels.size()) {
                            items.add(new ItemModel(10016, single));
                        }

                    }
                    temp = year;
                    tempYear = year2;


                }
                if (pageNo == 1) {
                    view.showFirstPage(items);
                } else if (pageNo > 1) {
                    view.appendPage(items);
                }
            }

            @Override
            public void onComplete() {
            }
        });


    }

    /*上报当前时间*/
    public void reportHomeworkStartTime(String studentId, String homeworkSendId, long startTime) {

        // The report ends if this presenter's fragment is destroyed; nothing is sent once it is
        // detached.
        if (fragment == null) {
            return;
        }
        ApiClient.submitTimedRecord(studentId, homeworkSendId, startTime).compose(fragment.bindUntilEvent(FragmentEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<String>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            protected void handleError(ApiException error) {
                // Logs getDetail, while loadHomeWork's failure path toasts getMessage.
                LogUtil.logError("fadfaaadf" + error.getDetail());

                // Only failure triggers onStartTimeReportFailed; success does nothing.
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
