/*
 * Shows one subject's homework list, chosen by the "SUBJECTID" argument, in pages of 30 with
 * pull-to-refresh and scroll-triggered loading of further pages. Each load goes through
 * ChinesePresenterImpl with the student id, the page and the shared time and status filters.
 * Replies come back through the ChineseView callbacks, which fill or extend the TaskListAdapter
 * and stop the loading indicators. Tapping either filter bar asks the presenter for choices shown
 * in an ItemPopup, and picking one reloads from page one. Bus events reload the list, or open a
 * homework's web page and report when it was started, retrying that report once if it fails.
 */
package com.qualevia.future.biz.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualevia.future.R;
import com.qualevia.future.base.BaseFragment2;
import com.qualevia.future.biz.task.presenter.ChinesePresenterImpl;
import com.qualevia.future.biz.task.presenter.ChineseView;
import com.qualevia.future.biz.web.NormalWebViewActivity;
import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.manager.UserSession;
import com.qualevia.future.model.CompleteModel;
import com.qualevia.future.model.HomeWorkListModel;
import com.qualevia.future.model.ItemModel;
import com.qualevia.future.model.PatchSubjectModel;
import com.qualevia.future.model.TimeModel;
import com.qualevia.future.utils.LogUtil;
import com.qualevia.future.view.ItemPopup;
import com.qualevia.future.view.LoadMoreSubjectRecyclerView;
import com.qualevia.future.view.StateView;

import java.util.ArrayList;

public class ChineseFragment extends BaseFragment2 implements ItemPopup.ItemSelectListener, ChineseView {

    @BindView(R.id.recylerView)
    LoadMoreSubjectRecyclerView recylerView;
    @BindView(R.id.swipe_refreshs)
    SwipeRefreshLayout swipeRefreshs;
    @BindView(R.id.spinner)
    TextView spinner;
    @BindView(R.id.layout_select)
    LinearLayout layoutSelect;
    @BindView(R.id.spinnerType)
    TextView spinnerType;
    @BindView(R.id.layout_selectType)
    LinearLayout layoutSelectType;
    /**
     * Created in initListeners and detached in onDestroy; every load and start-time report goes
     * through it.
     */
    private ChinesePresenterImpl presenter;
    /**
     * Holds the most recent filter popup; each showTimeRanges or showCompleteStates call replaces
     * it with a new one.
     */
    private ItemPopup selectPopup;
    private TaskListAdapter adapter;
    private StateView stateView;
    /**
     * The filter fields are static, so every instance of this fragment shares them; changing the
     * filter in one subject's fragment also changes what the others send on their next load.
     */
    private static int pageSize = 30;
    /**
     * Number of the last page shown: loadFirstPage sets it to 1 and appendPage raises it, so
     * onLoadMore asks for pageIndex + 1.
     */
    private int pageIndex = 1;
    /**
     * "0" is the value initView and onPause restore, sent while no time range has been picked.
     */
    private static String timeType = "0";
    /**
     * Null sends no status filter; onItemSelected maps the "-1" choice to null.
     */
    private static String statusId;
    /**
     * Read from the "SUBJECTID" argument in initView, sent with every load and compared with event
     * payloads so only this subject's fragment reacts.
     */
    private String subjectId;
    /**
     * Set once onStartTimeReportFailed has sent a status report, so later calls send nothing more
     * for the life of this instance.
     */
    private boolean hasReported = false;
    /**
     * The homework from the last MOVE_WEB event, kept so onStartTimeReportFailed can send its
     * start time again.
     */
    HomeWorkListModel selectedWork = null;

    /**
     * Resets pageIndex and asks for page 1 with the current filters, so a refresh, a filter change
     * and a TASK_UPDATE all start from the top. Example: after pages 1 to 3 are shown pageIndex is
     * 3; this sets it to 1 and the next scroll asks for page 2.
     */
    private void loadFirstPage() {
        pageIndex = 1;
        presenter.loadHomeWork(UserSession.getInstance().getStudentId(), pageSize, pageIndex, null, null, timeType, statusId, subjectId);
    }

    @Override
    protected void initView(View rootView) {
        // The views, subjectId and adapter must be ready before initListeners starts the first
        // load, which uses them.
        initView();
        initListeners();
    }

    private void initListeners() {
        presenter = new ChinesePresenterImpl(this, this);
        UserSession.getInstance().getUser();
        swipeRefreshs.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFirstPage();
            }
        });

        recylerView.setOnLoadMoreListener(new LoadMoreSubjectRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The next page is requested here; pageIndex is advanced only once that page
                // arrives, so a failed load is asked for again on the next scroll.
                presenter.loadHomeWork(UserSession.getInstance().getStudentId(), pageSize, pageIndex + 1, null, null, timeType, statusId, subjectId);
            }
        });
        // The indicator shown here is hidden by showFirstPage, appendPage or showLoadError, which
        // all call hideLoading2.
        showLoading("");
        loadFirstPage();
    }


    private void initView() {
        // StateView is attached to the refresh layout so it can switch between the list and an
        // empty view.
        stateView = StateView.attach(swipeRefreshs);
        subjectId = getArguments().getString("SUBJECTID");
        adapter = new TaskListAdapter();
        // Orientation 1 is vertical; items are not laid out in reverse.
        recylerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        recylerView.setHasFixedSize(true);
        recylerView.setAdapter(adapter);
        // Labels and filters start at their defaults for every new view, since the filter fields
        // are shared by all instances.
        spinner.setText("全部");
        spinnerType.setText("全部状态");
        timeType = "0";
        statusId = null;
    }

    /**
     * Stores the subject id in the arguments bundle, where initView reads it back under
     * "SUBJECTID".
     */
    public static ChineseFragment newInstance(String subjectId) {
        Bundle bundle = new Bundle();
        bundle.putString("SUBJECTID", subjectId);
        ChineseFragment fragment = new ChineseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chinese;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter once the fragment is destroyed.
        presenter.detach();
    }

    @Override
    public void showFirstPage(ArrayList<ItemModel> items) {
        // Replies to a first-page request: stops both indicators, then either replaces the
        // adapter's items and shows the list, or hides the list and shows the empty state when the
        // page holds no items.
        swipeRefreshs.setRefreshing(false);
        hideLoading2();
        if (items.size() > 0) {
            recylerView.setVisibility(View.VISIBLE);
            stateView.showContent();
            adapter.setItems(items);
        } else {
            recylerView.setVisibility(View.GONE);
            stateView.showEmpty();

        }
    }

    @Override
    public void appendPage(ArrayList<ItemModel> items) {
        swipeRefreshs.setRefreshing(false);
        hideLoading2();
        // pageIndex rises only when a page is delivered. Example: with pageIndex 2 the scroll
        // asked for page 3; this makes pageIndex 3, so the next request is for page 4.
        ++pageIndex;
        adapter.addItems(items);
    }

    /**
     * Stops the indicators only; the list and pageIndex stay as they were, so the next scroll asks
     * for the same page again.
     */
    @Override
    public void showLoadError() {
        swipeRefreshs.setRefreshing(false);
        hideLoading2();
    }

    @OnClick({R.id.layout_select, R.id.layout_selectType})
    public void onClick(View view) {
        // Each filter bar only asks the presenter for its choices; the chosen filter is applied in
        // onItemSelected.
        switch (view.getId()) {
            case R.id.layout_select:
                presenter.loadTimeRanges();

                break;
            case R.id.layout_selectType:
                presenter.loadCompleteStates();

                break;
        }
    }


    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);

        // TASK_UPDATE reloads every instance, while SEND_SUBJECTID and MOVE_WEB act only when the
        // payload's subject id equals this fragment's.
        switch (event.type) {
            case TASK_UPDATE:
                loadFirstPage();
                break;

            case SEND_SUBJECTID:
                PatchSubjectModel data = (PatchSubjectModel) event.data;
                if (data != null) {
                    if (data.getSubjectId().equals(subjectId)) {
                        loadFirstPage();
                    }
                }

                break;
            case MOVE_WEB:
                // selectedWork is kept for onStartTimeReportFailed even when the subject does not
                // match below.
                selectedWork = (HomeWorkListModel) event.data;
                if (selectedWork.getSubjectId().equals(subjectId)) {
                    // The web page opens only for homework with a non-empty curlNew link;
                    // otherwise nothing is launched or reported.
                    if (!TextUtils.isEmpty(selectedWork.getCurlNew())) {
                        NormalWebViewActivity.launch(getContext(), selectedWork.getCurlNew(), selectedWork);
                        // The start time is reported when doTime is null or empty; any other
                        // doTime value sends no report.
                        if (selectedWork.getDoTime() != null) {
                            if (selectedWork.getDoTime().equals("")) {
                                presenter.reportHomeworkStartTime(UserSession.getInstance().getStudentId(), selectedWork.getHomeworkSendId(), System.currentTimeMillis());
                            }
                        } else {

                            presenter.reportHomeworkStartTime(UserSession.getInstance().getStudentId(), selectedWork.getHomeworkSendId(), System.currentTimeMillis());
                        }
                    }

                }

                break;
        }

    }

    @Override
    public void onStartTimeReportFailed() {
        // Retries the start-time report at most once, and only when a presenter exists and a
        // homework has been selected.
        if (!hasReported) {
            if (presenter != null) {
                if (selectedWork != null) {
                    presenter.reportHomeworkStartTime(UserSession.getInstance().getStudentId(), selectedWork.getHomeworkSendId(), System.currentTimeMillis());
                    hasReported = true;
                    LogUtil.logError("dierci");
                }

            }

        }

    }

    @Override
    public void showTimeRanges(ArrayList<Object> items) {
        // The popup is anchored under the time filter bar, and the picked item arrives in
        // onItemSelected.
        selectPopup = new ItemPopup(getContext(), items, this);
        selectPopup.show(layoutSelect);
    }

    @Override
    public void showCompleteStates(ArrayList<Object> items) {
        // The same kind of popup, anchored under the status filter bar.
        selectPopup = new ItemPopup(getContext(), items, this);
        selectPopup.show(layoutSelectType);
    }

    @Override
    public void onItemSelected(Object data) {
        // A TimeModel sets the time filter and a CompleteModel the status filter; whatever the
        // item, the list then reloads from page one with the loading indicator shown.
        if (data instanceof TimeModel) {
            TimeModel timeModel = (TimeModel) data;
            timeType = timeModel.type;

            if (spinner != null) {
                spinner.setText(timeModel.name);
            }

        } else if (data instanceof CompleteModel) {
            CompleteModel completeModel = (CompleteModel) data;
            //  if no select status  return null
            if ("-1".equals(completeModel.getId())) {
                statusId = null;
            } else {
                // Appending "" turns the id into a String. Example: an id of 2 is sent as statusId
                // "2", while "-1" above gives null.
                statusId = completeModel.getId() + "";
            }
            if (spinnerType != null) {
                spinnerType.setText(completeModel.getName());
            }

        }
        showLoading("");
        loadFirstPage();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated view fields and the onClick handler to the inflated view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the fragment restores the default labels and filters, so the shared filter
        // fields no longer hold this instance's choice.
        if (spinner != null) {
            spinner.setText("全部");
        }
        if (spinnerType != null) {
            spinnerType.setText("全部状态");
        }
        timeType = "0";
        statusId = null;
    }

}
