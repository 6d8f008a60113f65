package com.qualevia.future.biz.inclass;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualevia.future.R;
import com.qualevia.future.base.BaseFragment2;
import com.qualevia.future.biz.exercise.FilterListener;
import com.qualevia.future.model.ClassModel;
import com.qualevia.future.model.ClassRecordModel;
import com.qualevia.future.model.ClassRoomModel;
import com.qualevia.future.model.SignUserListModel;
import com.qualevia.future.model.VoteResultModel;
import com.qualevia.future.view.OptionSpinnerAdapter;
import com.qualevia.future.view.RecyclerView.LoadMoreHelper;

import java.util.ArrayList;

/**
 * 上课记录: the student's past classes, newest first, 20 a page, filtered by time (all, 7 days,
 * 30 days, a year). The list's header holds the time filter; the title strip with the same filter
 * fades in once the header scrolls away. Pull to refresh reloads the first page.
 */
public class ClassListFragment extends BaseFragment2 implements ClassView, FilterListener,
        LoadMoreHelper.OnLoadMoreListener {

    @BindView(R.id.recylerView)
    RecyclerView mRecylerView;
    @BindView(R.id.view_filter)
    View mTitleView;
    @BindView(R.id.sp_title_conquer)
    Spinner mSpTitleConquer;
    @BindView(R.id.sp_title_time)
    Spinner mSpTitleTime;
    @BindView(R.id.tv_empty_text)
    TextView tv_empty_text;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private ClassListAdapter adapter;
    private ClassPresenter presenter;
    private LinearLayoutManager layoutManager;
    private OptionSpinnerAdapter timeAdapter;
    /** next page to ask for; back to 1 on a new filter or a refresh */
    private int pageIndex = 1;
    private String timeId = "0";
    private int timeIndex;
    private boolean skipTimeCallback;
    private boolean titleShown;

    public static ClassListFragment newInstance() {
        return new ClassListFragment();
    }

    @OnClick(R.id.iv_back)
    void clickBack() {
        getActivity().finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wrong_question2;
    }

    @Override
    protected void initView(View view) {
        mTitleView.setAlpha(0);
        mSpTitleConquer.setVisibility(View.GONE);
        presenter = new ClassPresenterImpl(this);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        mRecylerView.setLayoutManager(layoutManager);
        mRecylerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                setTitleVisible(layoutManager.findFirstVisibleItemPosition() > 0);
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                loadPage();
            }
        });
        adapter = new ClassListAdapter(this);
        new LoadMoreHelper(layoutManager, adapter, this).attachTo(mRecylerView);
        addPlaceholders();
        mRecylerView.setAdapter(adapter);
        setupTimeSpinner();
        showLoading("");
        loadPage();
    }

    private void setupTimeSpinner() {
        timeAdapter = new OptionSpinnerAdapter(activity, ClassListAdapter.getTimeOptions());
        mSpTitleTime.setAdapter(timeAdapter);
        mSpTitleTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == timeIndex) {
                    return;
                }
                timeIndex = position;
                timeId = timeAdapter.getValue(position);
                if (!skipTimeCallback) {
                    pageIndex = 1;
                    // the header's own spinner follows without filtering a second time
                    adapter.setSkipCallback(true);
                    adapter.getTimeSpinner().setSelection(position);
                    loadPage();
                }
                skipTimeCallback = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /** The header (type 30) and the column titles (type 32) head every list. */
    private void addPlaceholders() {
        ClassModel header = new ClassModel();
        header.type = 30;
        adapter.addItem(header);
        ClassModel title = new ClassModel();
        title.type = 32;
        adapter.addItem(title);
    }

    private void loadPage() {
        presenter.loadClassList("", timeId, pageIndex);
    }

    @Override
    public void onLoadMore() {
        loadPage();
    }

    @Override
    public void setConquerFilter(String id, int index) {
    }

    @Override
    public void setTimeFilter(String id, int index) {
        pageIndex = 1;
        timeId = id;
        skipTimeCallback = true;
        mSpTitleTime.setSelection(index);
        loadPage();
    }

    @Override
    public void getClassListSucc(ArrayList<ClassModel> classModels) {
        mSwipeRefreshLayout.setRefreshing(false);
        hideLoading2();
        if (pageIndex == 1) {
            adapter.clearItems();
            addPlaceholders();
        }
        if (classModels != null && classModels.size() > 0) {
            adapter.addItems(classModels);
            pageIndex++;
        }
        // the two placeholders alone mean no class was found
        tv_empty_text.setText("还没有上课记录");
        tv_empty_text.setVisibility(adapter.getItemCount() <= 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onListLoadFinished() {
        mSwipeRefreshLayout.setRefreshing(false);
        hideLoading2();
    }

    private void setTitleVisible(boolean visible) {
        if (visible && !titleShown) {
            ObjectAnimator.ofFloat(mTitleView, "alpha", 0f, 1f).setDuration(500).start();
        } else if (!visible && titleShown) {
            mTitleView.setAlpha(0);
        }
        titleShown = visible;
    }

    @Override
    public void getClassRoomComp() {
    }

    @Override
    public void getClassRoomSucc(ClassRoomModel classRoomModel) {
    }

    @Override
    public void getCurrentClassIdSucc(long currentClassId) {
    }

    @Override
    public void addStudentClassStateSucc(String result) {
    }

    @Override
    public void getClassRecordSucc(ArrayList<ClassRecordModel> classRecordModels) {
    }

    @Override
    public void getVoteResultByStudentSucc(String classVoteModel, VoteResultModel voteResultModel) {
    }

    @Override
    public void getSignListSucc(SignUserListModel signUserModels) {
    }

    @Override
    public void classSignSucc(String msg) {
    }

    @Override
    public void classSignComp() {
    }
}
