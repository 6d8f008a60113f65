/*
 * Lists homework in a NewHomeworkAdapter, in one of two modes set by its factory. newTaskInstance
 * (action 1) loads by taskId and type through ApiClient, and opens an item only once the server
 * time has reached starTime. newKnowledgeInstance (action 2) loads a knowledge point's list
 * through ReviewPresenter2 and opens items directly. In both modes the result replaces the
 * adapter's items and attaches the adapter to the inherited recylerView on the first load. A
 * TASK_UPDATE event reloads from the same source.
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
import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.model.CompleteModel;
import com.qualevia.future.model.NewPptModel;
import com.qualevia.future.model.PptPlaybackModel;
import com.qualevia.future.utils.DateUtils;
import com.qualevia.future.utils.ToastUtils;
import com.qualevia.future.view.RecyclerView.ItemClickListener;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;

/**
 * 作业列表
 */
public class TaskListFragment extends BaseListFragment implements PptListView {
    /**
     * Task query parameters for action 1. type starts empty and is replaced by the argument in
     * initView.
     */
    private String taskId, type = "";
    private String knowledgeId, classLink, category;
    private NewHomeworkAdapter adapter;
    /**
     * 1 means task mode and 2 means knowledge mode. The value is also passed to the adapter as its
     * margin mode.
     */
    private int action = 1;
    /**
     * Start-time string checked in openPlayback. In action 1 it comes from the arguments.
     */
    private String starTime;

    private ReviewPresenter2 presenter;

    @Override
    public void showPlaybackList(final ArrayList<PptPlaybackModel> t) {

    }

    @Override
    public void showCompleteList(ArrayList<CompleteModel> t) {

    }

    /**
     * Fetches the task list on an IO thread and delivers it on the main thread. On failure it
     * shows a toast with the error detail.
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
                        // Clearing first makes a reload after TASK_UPDATE replace the rows rather
                        // than append to them.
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
        adapter.clearItems();
        adapter.addItems(t);
        if (recylerView.getAdapter() == null) {
            recylerView.setAdapter(adapter);
        }
    }

    @Override
    public void showError(String e) {

    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        switch (event.type) {
            case TASK_UPDATE:
                // Reloads from whichever source the fragment was created with. Other action values
                // do nothing.
                if (action == 1) {
                    loadTasks();
                } else if (action == 2) {
                    presenter.loadPptList(knowledgeId, classLink, category);
                }
                break;
        }
    }

    public static TaskListFragment newTaskInstance(String taskId, String type, String starTime) {
        Bundle args = new Bundle();
        args.putString("taskId", taskId);
        args.putString("type", type);
        args.putString("starTime", starTime);
        // starTime is stored only by this factory, so the time gate in openPlayback applies only
        // to task-mode lists.
        args.putInt("action", 1);

        TaskListFragment fragment = new TaskListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static TaskListFragment newKnowledgeInstance(String knowledgeId, String classLink, String category) {
        Bundle args = new Bundle();
        args.putString("knowledgeId", knowledgeId);
        args.putString("classLink", classLink);
        args.putString("category", category);
        args.putInt("action", 2);

        TaskListFragment fragment = new TaskListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        // Read first because the adapter below takes it as its mode.
        action = getArguments().getInt("action");
        presenter = new ReviewPresenter2(this, null);
        knowledgeId = getArguments().getString("knowledgeId");
        classLink = getArguments().getString("classLink");
        category = getArguments().getString("category");

        adapter = new NewHomeworkAdapter(action);
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(Context context, Object item) {
                if (item instanceof NewPptModel) {
                    NewPptModel pptModel = (NewPptModel) item;

                    // Task-mode items go through the server-time check, while knowledge-mode items
                    // open at once.
                    if (action == 1) {
                        openPlayback(pptModel);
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
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

        action = getArguments().getInt("action");
        // Task mode takes its query and start time from the arguments, which newTaskInstance
        // filled in.
        if (action == 1) {
            taskId = getArguments().getString("taskId");
            type = getArguments().getString("type");
            starTime = getArguments().getString("starTime");

            loadTasks();
        } else if (action == 2) {
            // Knowledge mode sets starTime to "0". This mode's click handler never reaches
            // openPlayback.
            starTime = "0";
            presenter.loadPptList(knowledgeId, classLink, category);
        }
    }

    //打开预习页面
    private void openPlayback(NewPptModel pptModel) {
        // Bound to the fragment until DESTROY, so a reply that arrives after the fragment is
        // destroyed is not delivered to onNext.
        ApiClient.getServerTime()
                .compose(this.<Long>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<Long>() {
                    @Override
                    protected void handleError(ApiException e) {
                        ToastUtils.showToast(e.getDetail());
                    }

                    @Override
                    public void onNext(Long serverTime) {
                        // serverTime is compared directly with the toMillis result, so both must
                        // be in milliseconds. For example, if starTime converts to 1000, a server
                        // time of 999 shows the toast and 1000 opens the page, because equality
                        // counts as started.
                        long starTime_ = DateUtils.toMillis(starTime);
                        if (serverTime >= starTime_) {
                            NormalWebViewActivity.launch(getActivity(), pptModel.url);
                            // The online status is reported only after the page is launched.
                            // Nothing is reported while the start time is still ahead.
                            ApiClient.reportOnlineStatus();
                        } else {
                            // The toast tells the user the preview time has not started yet and
                            // asks them to wait.
                            ToastUtils.showToast("预习时间还未开始，请稍后");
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
}
