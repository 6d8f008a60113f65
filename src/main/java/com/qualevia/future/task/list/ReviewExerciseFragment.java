/*
 * Lists consolidation exercises in a ReviewExerciseAdapter and opens a tapped item's url in
 * NormalWebViewActivity. The list has two sources, chosen by the "action" argument. With 1,
 * loadTasks fetches by taskId and type through ApiClient.getPptList. With 2, ReviewPresenter2 is
 * asked for the knowledge point's list, and the results come back through showPptList. Both paths
 * clear the adapter, add the new items, and attach the adapter to the inherited recylerView on the
 * first result. newInstance only ever sets action 2.
 */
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
    /**
     * Used only by the action 1 path. type starts empty but is replaced by the argument when that
     * path runs.
     */
    private String taskId, type = "";
    private ReviewExerciseAdapter adapter;
    /**
     * Overwritten from the arguments in initView, where it also becomes the adapter's margin mode.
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
     * Requests the list on an IO thread and delivers it on the main thread, so the adapter and
     * recylerView are only touched from the UI thread. Failures appear as a toast with the
     * exception's detail.
     */
    private void loadTasks() {
        ApiClient.getPptList(taskId, type)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ArrayList<NewPptModel>>() {
                    @Override
                    protected void handleError(ApiException e) {
                        ToastUtils.showToast(e.getDetail());
                    }

                    @Override
                    public void onNext(ArrayList<NewPptModel> homeworkModels) {
                        // Clearing first makes each response replace the list instead of adding to
                        // it.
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
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }
                });
    }

    @Override
    public void showPptList(ArrayList<NewPptModel> t) {
        // Same replace-then-attach steps as loadTasks, used for results that come through the
        // presenter.
        adapter.clearItems();
        adapter.addItems(t);
        if (recylerView.getAdapter() == null) {
            recylerView.setAdapter(adapter);
        }
	}

    @Override
    public void showError(String e) {

    }


    public static ReviewExerciseFragment newInstance(String knowledgeId, String classLink, String category) {
        Bundle args = new Bundle();
        args.putString("knowledgeId", knowledgeId);
        args.putString("classLink", classLink);
        args.putString("category", category);
        // Sets this instance to the presenter path. taskId and type are never put into these
        // arguments.
        args.putInt("action", 2);

        ReviewExerciseFragment fragment = new ReviewExerciseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        // Read before the adapter is built so the adapter receives the same value as its margin
        // mode.
        action = getArguments().getInt("action");
        presenter = new ReviewPresenter2(this, null);
        knowledgeId = getArguments().getString("knowledgeId");
        classLink = getArguments().getString("classLink");
        category = getArguments().getString("category");
        // Created before either load starts, because both result handlers write into it.
        adapter = new ReviewExerciseAdapter(action);
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(Context context, Object item) {
                if (item instanceof NewPptModel) {
                    NewPptModel pptModel = (NewPptModel) item;
                    if (action == 1) {
                        NormalWebViewActivity.launch(getActivity(), pptModel.url);
                    } else if (action == 2) {
                        NormalWebViewActivity.launch(getActivity(), pptModel.url);
                    }
                }
            }

            @Override
            public void onRetry() {

            }
        });

        mSwipeRefreshLayout.setRefreshing(false);
        // Pulling to refresh only hides the indicator; it does not start a load.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

        action = getArguments().getInt("action");
        // Chooses the data source. 1 reads taskId and type, then calls loadTasks; 2 calls the
        // presenter; any other value starts no load.
        if (action == 1) {
            taskId = getArguments().getString("taskId");
            type = getArguments().getString("type");
            loadTasks();
        } else if (action == 2) {
            presenter.loadPptList(knowledgeId, classLink, category);
        }
    }
}
