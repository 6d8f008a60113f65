/*
 * Shows a three-column grid of homework, today's or future work depending on the "WORK_BUNDLE"
 * work type, loaded in pages of 20 with pull-to-refresh and load-more. The first load starts in
 * setUserVisibleHint once the fragment becomes visible, and goes through TodayWorkPresenterImpl,
 * whose replies arrive through the TodayWorkView callbacks. TASK_UPDATE events reload the list. A
 * MOVE_WEB_CONTENT event for homework of this fragment's type opens its web page and reports the
 * start time, retrying that report once if it fails.
 */
package com.qualevia.future.biz.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualevia.future.R;
import com.qualevia.future.base.BaseFragment2;
import com.qualevia.future.biz.task.presenter.TodayWorkPresenterImpl;
import com.qualevia.future.biz.task.presenter.TodayWorkView;
import com.qualevia.future.biz.web.NormalWebViewActivity;
import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.manager.UserSession;
import com.qualevia.future.model.HomeWorkListModel;
import com.qualevia.future.model.UserModel;
import com.qualevia.future.utils.LogUtil;
import com.qualevia.future.view.LoadMoreRecyclerView;
import com.qualevia.future.view.StateView;

import java.util.ArrayList;

public class ContentFragment extends BaseFragment2 implements TodayWorkView {


    @BindView(R.id.recylerView)
    LoadMoreRecyclerView recylerView;
    @BindView(R.id.swipe_refreshs)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.layout)
    LinearLayout layout;


    /**
     * Read from the arguments when the fragment becomes visible; compared with each event's
     * homework type and passed to the adapter.
     */
    private int workType;

    /**
     * Refreshed on every setUserVisibleHint call; its id is the one sent with each load.
     */
    private UserModel user;
    /**
     * For workType 1001 or 1002 exactly one of these two is "1" and the other is null.
     */
    private String isTodayParam;
    private String isFutureParam;
    private HomeWorkAdapter adapter;
    private StateView stateView;
    private TodayWorkPresenterImpl presenter;
    /**
     * The last page shown; each first-page load resets it.
     */
    private int pageIndex = 1;
    /**
     * Set after the single retry in onStartTimeReportFailed, so later failures send nothing more
     * for this instance.
     */
    private boolean hasReported = false;
    /**
     * The homework from the last MOVE_WEB_CONTENT event, matching or not, kept for the retry in
     * onStartTimeReportFailed.
     */
    HomeWorkListModel selectedWork = null;


    /**
     * Stores workType under "WORK_BUNDLE", where setUserVisibleHint reads it back.
     */
    public static ContentFragment newInstance(int workType) {
        Bundle bundle = new Bundle();
        bundle.putInt("WORK_BUNDLE", workType);
        ContentFragment homeWorkFragment = new ContentFragment();
        homeWorkFragment.setArguments(bundle);
        return homeWorkFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isFirstUse) {
        super.setUserVisibleHint(isFirstUse);
        // The user and a new presenter are set on every call, visible or not, before any load
        // below uses them.
        user = UserSession.getInstance().getUser();
        presenter = new TodayWorkPresenterImpl(this);
        if (isFirstUse) {
            // workType is read from the arguments only on a visible call.
            workType = getArguments().getInt("WORK_BUNDLE");
            LogUtil.logError("Fdasfa--->" + workType);
            switch (workType) {
                // 1001 filters by isToday "1" and 1002 by isFuture "1"; any other workType loads
                // nothing at first use.
                case 1001:
                    isTodayParam = "1";
                    isFutureParam = null;
                    showLoading("");
                    loadData();
                    break;
                case 1002:
                    isTodayParam = null;
                    isFutureParam = "1";
                    loadData();
                    showLoading("");
                    break;
                default:
                    break;
            }
        } else {
            LogUtil.logError("isVisibleToUser = " + isFirstUse);

        }
    }

    /**
     * Always asks for page 1 with 20 items and resets pageIndex, so load-more continues from page
     * 2.
     */
    private void loadData() {
        pageIndex = 1;
        presenter.loadTodayHomeWork(user.getId(), 20, 1, isTodayParam, isFutureParam);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.task_recyclerview;
    }

    @Override
    protected void initView(View rootView) {
        stateView = StateView.attach(swipeRefresh);
        adapter = new HomeWorkAdapter();
        // Three columns per row.
        recylerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recylerView.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();

            }
        });
        recylerView.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // pageIndex is raised only once the next page arrives, so a failed load is asked
                // for again on the next scroll.
                presenter.loadTodayHomeWork(user.getId(), 20, pageIndex + 1, isTodayParam, isFutureParam);
            }
        });
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // TASK_UPDATE reloads every instance; MOVE_WEB_CONTENT acts only when the homework's type
        // equals this fragment's workType.
        switch (event.type) {
            case TASK_UPDATE:
                loadData();
                break;
            case MOVE_WEB_CONTENT:
                selectedWork = (HomeWorkListModel) event.data;
                LogUtil.logError("Fdasfa " + selectedWork.getType());
                if (selectedWork.getType() == workType) {
                    if (!TextUtils.isEmpty(selectedWork.getCurlNew())) {
                        LogUtil.logError("sssdsses ");
                        NormalWebViewActivity.launch(getContext(), selectedWork.getCurlNew(), selectedWork);
                        // The start time is reported only when doTime is null or empty.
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
    public void showFirstPage(ArrayList<HomeWorkListModel> items) {
        // Stops the refresh spinner and loading indicator, then either replaces the adapter data
        // with these items and workType, or hides the grid and shows the empty state.
        swipeRefresh.setRefreshing(false);
        hideLoading2();
        if (items.size() > 0) {
            recylerView.setVisibility(View.VISIBLE);
            stateView.showContent();
            adapter.setData(items, workType);
        } else {
            recylerView.setVisibility(View.GONE);
            stateView.showEmpty();
        }

    }

    @Override
    public void appendPage(ArrayList<HomeWorkListModel> items) {
        swipeRefresh.setRefreshing(false);
        // pageIndex rises even for an empty page, which leaves the adapter untouched. Example:
        // page 3 arriving empty makes pageIndex 3, so the next scroll asks for page 4.
        ++pageIndex;
        if (items.size() > 0) {
            adapter.addData(items);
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
                }
            }
        }
    }

}
