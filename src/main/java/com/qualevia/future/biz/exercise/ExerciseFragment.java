/*
 * Lists one subject's wrong or good questions page by page, with pull-to-refresh, load-more on
 * scroll, and spinners in a fading title bar that filter by conquer state and by time. The subject
 * id and type come from the arguments; initView picks the matching adapter, adds two placeholder
 * rows and asks the presenter for page 1. The presenter answers through showWrongList or
 * showGoodList, which append results and advance pageIndex. Each filter change or refresh resets
 * pageIndex to 1, so the next answer replaces the list instead of extending it.
 */
package com.qualevia.future.biz.exercise;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.qualevia.future.biz.web.NormalWebViewActivity;
import com.qualevia.future.model.GoodQstModel;
import com.qualevia.future.model.WrongQstModel;
import com.qualevia.future.utils.LogUtil;
import com.qualevia.future.view.OptionSpinnerAdapter;
import com.qualevia.future.view.RecyclerView.ItemClickListener;
import com.qualevia.future.view.RecyclerView.LoadMoreHelper;

import java.util.ArrayList;

public class ExerciseFragment extends BaseFragment2 implements ExerciseView, FilterListener,
        LoadMoreHelper.OnLoadMoreListener {

    @BindView(R.id.recylerView)
    protected RecyclerView mRecylerView;
    @BindView(R.id.view_filter)
    View mTitleView;
    @BindView(R.id.sp_title_conquer)
    Spinner mSpTitleConquer;
    @BindView(R.id.sp_title_time)
    Spinner mSpTitleTime;
    @BindView(R.id.swipe_refresh)
    protected SwipeRefreshLayout mSwipeRefreshLayout;// 下拉刷新控件
    @BindView(R.id.tv_empty_text)
    TextView tv_empty_text;

    private String subjectId;
    /**
     * Only the adapter that matches type is created in initView; the other stays null.
     */
    private WrongExerciseAdapter wrongAdapter;
    private GoodExerciseAdapter goodAdapter;
    private QuestionPresenter presenter;
    private LinearLayoutManager layoutManager;
    /**
     * Next page to request. It starts at 1, is reset to 1 on a refresh or filter change, and goes
     * up by one only when a page brings items.
     */
    private int pageIndex = 1;
    private OptionSpinnerAdapter conquerAdapter;

    /**
     * Filter values sent with each request. conquerId is used only for wrong questions, and timeId
     * starts at "0".
     */
    private String conquerId = "";
    /**
     * conquerIndex and timeIndex hold the spinner positions last applied, so a listener call for
     * the same position is ignored.
     */
    private int conquerIndex;
    /**
     * True once the title bar has faded in, so later scrolls do not restart the fade.
     */
    private boolean titleShown = false;
    /**
     * Set just before the fragment moves a spinner itself, so that spinner's listener records the
     * new position without loading again.
     */
    private boolean skipConquerCallback = false;
    private boolean skipTimeCallback = false;
    private String timeId = "0";
    private int timeIndex;

    private int type = ExerciseActivity.TYPE_WRONG_QUESTION;
    private OptionSpinnerAdapter timeAdapter;


    @OnClick(R.id.iv_back)
    void clickBack() {
        getActivity().finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wrong_question2;
    }

    /**
     * Packs the subject id and type into the arguments. initView reads them back, so fragments
     * must be made through this method.
     */
    public static ExerciseFragment newInstance(String subjectId, int type) {
        ExerciseFragment fragment = new ExerciseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("subjectId", subjectId);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Called from LoadMoreHelper. It requests pageIndex, which already points past the last page
     * that brought items.
     */
    @Override
    public void onLoadMore() {
        loadPage();
    }

    /**
     * Sets the filter from outside the title spinner: resets to page 1, stores the id, moves the
     * title spinner to match while suppressing its reload, and loads once here.
     */
    @Override
    public void setConquerFilter(String id, int index) {
        pageIndex = 1;
        conquerId = id;
        skipConquerCallback = true;
        mSpTitleConquer.setSelection(index);
        loadPage();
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
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onLoadFailed() {
    }

    /* 显示错题列表 */
    @Override
    public void showWrongList(ArrayList<WrongQstModel> list) {
        // Results for wrong questions. On page 1 the list is cleared and the two placeholder rows
        // are added again, so a count of 2 or less means no real items. For example, a first page
        // with no items leaves 2 rows and shows the empty text, while 10 items give 12 rows, hide
        // the text and move pageIndex to 2.
        mSwipeRefreshLayout.setRefreshing(false);
        hideLoading2();

        if (pageIndex == 1) {
            wrongAdapter.clearItems();
            addPlaceholders();
        }

        // A null or empty page leaves pageIndex unchanged, so the next load-more asks for the same
        // page again.
        if (list != null && list.size() > 0) {
            wrongAdapter.addItems(list);
            pageIndex++;
        }


        // initView normally sets the adapter already; this only attaches it if none is present.
        if (mRecylerView.getAdapter() == null) {
            mRecylerView.setAdapter(wrongAdapter);
        }

        if (wrongAdapter.getItemCount() <= 2 && type == ExerciseActivity.TYPE_GOOD_QUESTION) {
            tv_empty_text.setText("还没有好题记录");
            tv_empty_text.setVisibility(View.VISIBLE);
        } else if (wrongAdapter.getItemCount() <= 2 && type == ExerciseActivity.TYPE_WRONG_QUESTION) {
            tv_empty_text.setText("还没有错题记录");
            tv_empty_text.setVisibility(View.VISIBLE);
        } else {
            tv_empty_text.setVisibility(View.GONE);
        }
    }

    @Override
    public void showGoodList(ArrayList<GoodQstModel> list) {
        // Same flow as showWrongList but for good questions; the empty text here is always the
        // good-question one.
        mSwipeRefreshLayout.setRefreshing(false);
        hideLoading2();

        if (pageIndex == 1) {
            goodAdapter.clearItems();
            addPlaceholders();
        }
        if (list != null && list.size() > 0) {
            goodAdapter.addItems(list);
            pageIndex++;
        }


        if (mRecylerView.getAdapter() == null) {
            mRecylerView.setAdapter(goodAdapter);
        }

        if (goodAdapter.getItemCount() <= 2) {
            tv_empty_text.setText("还没有好题记录");
            tv_empty_text.setVisibility(View.VISIBLE);
        } else {
            tv_empty_text.setVisibility(View.GONE);
        }
    }

    /**
     * Adds the two fixed rows that open the list, one model for each of the two type values, to
     * the adapter that matches type. The empty-list checks in the show methods rely on exactly two
     * being present.
     */
    private void addPlaceholders() {
        if (type == ExerciseActivity.TYPE_WRONG_QUESTION) {
            WrongQstModel model = new WrongQstModel();
            model.type = 30;
            wrongAdapter.addItem(model);
            model = new WrongQstModel();
            model.type = 32;
            wrongAdapter.addItem(model);
        } else if (type == ExerciseActivity.TYPE_GOOD_QUESTION) {
            GoodQstModel model = new GoodQstModel();
            model.type = 30;
            goodAdapter.addItem(model);
            model = new GoodQstModel();
            model.type = 32;
            goodAdapter.addItem(model);
        }
    }

    @Override
    public void onCreate(Bundle mInstance) {
        super.onCreate(mInstance);
        getArguments();
    }

    @Override
    protected void initView(View mRoot) {
        // Arguments are read here. Without them getArguments() returns null and this throws, so
        // the fragment must come from newInstance.
        subjectId = getArguments().getString("subjectId");
        type = getArguments().getInt("type");
        // The title bar starts fully transparent and marked hidden; it fades in on a scroll once
        // rows are laid out.
        mTitleView.setBackgroundColor(0xFF059F9B);
        mTitleView.setAlpha(0);
        setTitleVisible(false);

        // The presenter reports back through this fragment's ExerciseView methods.
        presenter = new ExercisePresenterImpl(this);

        mRecylerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Shows the bar when the layout manager has any child views and hides it when it
                // has none. layoutManager is assigned further down in this method.
                int visibleItemCount = layoutManager.getChildCount();
                if (visibleItemCount > 0) {
                    setTitleVisible(true);
                } else {
                    setTitleVisible(false);
                }
            }
        });

        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        mRecylerView.setLayoutManager(layoutManager);
        mRecylerView.setHasFixedSize(true);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1 and keeps the current filters.
                pageIndex = 1;
                loadPage();
            }
        });

        // Wrong-question mode uses both spinners. Good-question mode hides the conquer spinner and
        // sets up only the time spinner.
        if (type == ExerciseActivity.TYPE_WRONG_QUESTION) {
            wrongAdapter = new WrongExerciseAdapter(this);
            wrongAdapter.setItemClickListener(new ItemClickListener() {
                @Override
                public void onItemClick(Context context, Object model) {
                    if (model instanceof WrongQstModel) {
                        WrongQstModel wrongQstModel = (WrongQstModel) model;
                        // Only rows whose model type is 31 and that carry a url open a web page;
                        // clicks on other rows do nothing.
                        if (wrongQstModel.type == 31 &&
                                !TextUtils.isEmpty(wrongQstModel.url)) {
                            NormalWebViewActivity.launch(context, wrongQstModel.url);
                        }
                    }
                }

                @Override
                public void onRetry() {

                }
            });
            LoadMoreHelper oll = new LoadMoreHelper(layoutManager, wrongAdapter, this);
            oll.attachTo(mRecylerView);
            // Placeholders are added before the first load, so the list shows its two fixed rows
            // from the start.
            addPlaceholders();
            mRecylerView.setAdapter(wrongAdapter);
            setupConquerSpinner(getActivity());
            setupTimeSpinner(getActivity());
        } else if (type == ExerciseActivity.TYPE_GOOD_QUESTION) {
            mSpTitleConquer.setVisibility(View.GONE);
            goodAdapter = new GoodExerciseAdapter(this);
            goodAdapter.setItemClickListener(new ItemClickListener() {
                @Override
                public void onItemClick(Context context, Object model) {
                    if (model instanceof GoodQstModel) {
                        GoodQstModel qstModel = (GoodQstModel) model;
                        if (qstModel.type == 31 &&
                                !TextUtils.isEmpty(qstModel.url)) {
                            NormalWebViewActivity.launch(context, qstModel.url);
                        }
                    }
                }

                @Override
                public void onRetry() {

                }
            });
            LoadMoreHelper oll = new LoadMoreHelper(layoutManager, goodAdapter, this);
            oll.attachTo(mRecylerView);
            addPlaceholders();
            mRecylerView.setAdapter(goodAdapter);
            setupTimeSpinner(getActivity());
        }

        // Initial load with the default filters; pageIndex is still 1 here.
        showLoading("");
        loadPage();

    }

    /*
     *  设置时间选择下拉框
     * */
    private void setupTimeSpinner(Context context) {
        // Time options come from WrongExerciseAdapter in both modes.
        timeAdapter = new OptionSpinnerAdapter(context, WrongExerciseAdapter.getTimeOptions());
        mSpTitleTime.setAdapter(timeAdapter);
        mSpTitleTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                LogUtil.logError("select conquer position:" + position);
                // Ignores a re-selection of the current position. Because timeIndex starts at 0,
                // this also covers a first callback for position 0.
                if (position == timeIndex) {
                    return;
                }
                timeIndex = position;
                timeId = timeAdapter.getValue(timeIndex);
                // When the user picks an option, this resets to page 1, copies the position into
                // the adapter's own time spinner when a wrong-question adapter exists, and
                // reloads. When setTimeFilter caused the change, the load has already run, so only
                // the flag is cleared.
                if (!skipTimeCallback) {
                    pageIndex = 1;
                    // 好题模式下没有错题列表
                    if (wrongAdapter != null) {
                        wrongAdapter.setIgnoreTimeSelection(true);
                        wrongAdapter.getTimeSpinner().setSelection(position);
                    }
                    loadPage();
                }
                skipTimeCallback = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    /**
     * Same pattern as setupTimeSpinner, for the conquer filter. It is called only in
     * wrong-question mode, where wrongAdapter is set.
     */
    private void setupConquerSpinner(Context context) {
        conquerAdapter = new OptionSpinnerAdapter(context, WrongExerciseAdapter.getConquerOptions());
        mSpTitleConquer.setAdapter(conquerAdapter);
        mSpTitleConquer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                LogUtil.logError("select conquer position:" + position);
                if (position == conquerIndex) {
                    return;
                }
                conquerIndex = position;
                conquerId = conquerAdapter.getValue(conquerIndex);
                if (!skipConquerCallback) {
                    pageIndex = 1;
                    wrongAdapter.setIgnoreConquerSelection(true);
                    wrongAdapter.getConquerSpinner().setSelection(position);
                    loadPage();
                }
                skipConquerCallback = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Sends the current subject, filters and page to the presenter, with numbers turned into
     * strings. The call depends only on type, so any other type loads nothing.
     */
    private void loadPage() {
        if (type == ExerciseActivity.TYPE_WRONG_QUESTION) {
            LogUtil.logError("getWrongList mSubjectId:" + subjectId + " conquer:" + conquerId +
                    " mTimeId:" + timeId + " pageIndex:" + pageIndex);
            presenter.loadWrongQuestions("" + subjectId, conquerId, timeId, "" + pageIndex);
        } else if (type == ExerciseActivity.TYPE_GOOD_QUESTION) {
            LogUtil.logError("getGoodList mSubjectId:" + subjectId + " mTimeId:" + timeId +
                    " pageIndex:" + pageIndex);
            presenter.loadGoodQuestions("" + subjectId, timeId, "" + pageIndex);
        }
    }

    /**
     * The fade-in takes 500 ms and runs only when the bar is not already shown; hiding is instant
     * and runs every time.
     */
    private void setTitleVisible(boolean visible) {
        if (visible) {  //标题显示
            if (!titleShown) {
                ObjectAnimator.ofFloat(mTitleView, "alpha", 0f, 1f).setDuration(500).start();
                titleShown = true;
            }
        } else { //标题隐藏
            ObjectAnimator.ofFloat(mTitleView, "alpha", 1f, 0f).setDuration(0).start();
            titleShown = false;
        }
    }
}
