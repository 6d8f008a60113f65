package com.qualevia.future.task.list;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qualevia.future.api.ApiClient;
import com.qualevia.future.api.ApiException;
import com.qualevia.future.api.ApiObserver;
import com.qualevia.future.base.BaseListFragment;
import com.qualevia.future.biz.review.presenter.PptListView;
import com.qualevia.future.biz.review.presenter.ReviewPresenter2;
import com.qualevia.future.biz.web.NormalWebViewActivity;
import com.qualevia.future.model.CompleteModel;
import com.qualevia.future.model.NewPptModel;
import com.qualevia.future.model.PptPlaybackModel;
import com.qualevia.future.utils.ToastUtils;
import com.qualevia.future.view.RecyclerView.ItemClickListener;

import java.util.ArrayList;

/**
 * 巩固列表
 */
public class ReviewExerciseFragment extends BaseListFragment implements PptListView {
    private String taskId, type = "";
    private ReviewExerciseAdapter adapter;
    /**
     * The default of 1 is replaced in initView. Without an "action" argument, getInt gives 0, and
     * then no load runs at all.
     */
    private int action = 1;
    private String knowledgeId, classLink, category;

    private ReviewPresenter2 presenter;

    @Override
    public void showPlaybackList(final ArrayList<PptPlaybackModel> t) {

    }

    @Override
    public void showCompleteList(ArrayList<CompleteModel> t) {

    }

    /**
     * Mode 1 load by taskId and type. An error only shows a toast and the old items stay.
     */
    private void loadTasks() {
        ApiClient.getPptList(taskId, type)
                .b(g.a.c0.b_2.a())
                .a(g.a.u.c.a_2.a())
                .a(new ApiObserver<ArrayList<NewPptModel>>() {
                    @Override
                    protected void handleError(ApiException e) {
                        ToastUtils.showToast(e.getDetail());
                    }

                    @Override
                    public void a(ArrayList<NewPptModel> homeworkModels) {
                        adapter.clearItems();
                        adapter.addItems(homeworkModels);
                        if (recylerView.getAdapter() == null) {
                            recylerView.setAdapter(adapter);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void a(g.a.v.b_2 d) {

                    }
                });
    }

    /**
     * Replaces the list contents; the adapter is attached only when the view has none yet.
     */
    @Override
    public void showPptList(ArrayList<NewPptModel> t) {
        adapter.clearItems();
        adapter.addItems(t);
        if (recylerView.getAdapter() == null) {
            recylerView.setAdapter(adapter);
        }
	}

    @Override
    public void showError(String e) {

    }


    /**
     * Only the knowledge arguments are stored, so taskId and type stay unset, which is why this
     * path must stay in mode 2.
     */
    public static ReviewExerciseFragment newInstance(String knowledgeId, String classLink, String category) {
        Bundle args = new Bundle();
        args.putString("knowledgeId", knowledgeId);
        args.putString("classLink", classLink);
        args.putString("category", category);
        args.putInt("action", 2);

        ReviewExerciseFragment fragment = new ReviewExerciseFragment();
        fragment.m(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        // action must be read before the adapter is built so the adapter's margins follow it.
        action = v().getInt("action");
        presenter = new ReviewPresenter2(this, null);
        knowledgeId = v().getString("knowledgeId");
        classLink = v().getString("classLink");
        category = v().getString("category");
        adapter = new ReviewExerciseAdapter(action);
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(Context context, Object item) {
                if (item instanceof NewPptModel) {
                    NewPptModel pptModel = (NewPptModel) item;
                    // Both modes open the same web page, and there is no start time check here.
                    if (action == 1) {
                        NormalWebViewActivity.launch(q(), pptModel.url);
                    } else if (action == 2) {
                        NormalWebViewActivity.launch(q(), pptModel.url);
                    }
                }
            }

            @Override
            public void onRetry() {

            }
        });

        // Pull to refresh only hides the spinner and does not reload the list.
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

        // This reads action again with the same value as before; it decides which load path runs.
        action = v().getInt("action");
        if (action == 1) {
            // The task id and type are read only in mode 1, which this file's factory never
            // produces.
            taskId = v().getString("taskId");
            type = v().getString("type");
            loadTasks();
        } else if (action == 2) {
            presenter.loadPptList(knowledgeId, classLink, category);
        }
    }
}
