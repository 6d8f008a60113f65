/*
 * Lists PPT documents for either a self-study preview task (action 1) or a knowledge point (action
 * 2), chosen by the arguments that one of the two factory methods stores. For action 1 the list
 * comes from ApiClient.getPptList, and a tap opens the item in a web view only after server time
 * reaches the task start time, then submits the preview task. For action 2 the presenter fills the
 * list through showPptList, and a tap opens the URL directly. Both paths share one PlanAdapter,
 * and TASK_UPDATE events reload through the path the action selects.
 */
package com.qualevia.future.plan;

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

public class PlanPptFragment extends BaseListFragment implements PptListView {
    private ReviewPresenter2 presenter;
    private String type = "";
    private String knowledgeId;
    private String classLink;
    private String category;
    private String startTime;
    private PlanAdapter adapter;
    private String taskId;
    /**
     * Chosen by the factory method: 1 is a preview task, 2 is a knowledge point. PlanAdapter also
     * uses it to select row margins.
     */
    private int action = 1; // 1 自主预习任务 2 知识 点

    /**
     * 知识点ppt文档
     */
    public static PlanPptFragment newKnowledgeInstance(String knowledgeId, String classLink, String category) {
        Bundle bundle = new Bundle();
        bundle.putString("knowledgeId", knowledgeId);
        bundle.putString("classLink", classLink);
        bundle.putString("category", category);
        bundle.putInt("action", 2);
        PlanPptFragment planPptFragment = new PlanPptFragment();
        planPptFragment.setArguments(bundle);
        return planPptFragment;
    }

    /**
     * 自主预习任务ppt文档
     */
    public static PlanPptFragment newTaskInstance(String taskId, String category, String startTime) {
        // The category parameter is stored under the "type" key, so initView reads it into type,
        // and loadData passes it to getPptList.
        Bundle bundle = new Bundle();
        bundle.putString("taskId", taskId);
        bundle.putString("type",category);
        bundle.putString("starTime",startTime);
        bundle.putInt("action", 1);
        PlanPptFragment planPptFragment = new PlanPptFragment();
        planPptFragment.setArguments(bundle);
        return planPptFragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Arguments must be present, as both factory methods set them; otherwise this throws.
        action = getArguments().getInt("action");
        presenter = new ReviewPresenter2(this, null);
        knowledgeId = getArguments().getString("knowledgeId");
        classLink = getArguments().getString("classLink");
        category = getArguments().getString("category");

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
            }
        });

        adapter = new PlanAdapter(action);
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(Context context, Object item) {
                if (item instanceof NewPptModel) {
                    NewPptModel newPptModel = (NewPptModel) item;
                    // Action 1 must pass the start-time check in openPpt, while action 2 opens the
                    // web view at once.
                    if (action == 1) {
                        openPpt(newPptModel);
                    } else if (action == 2) {
                        NormalWebViewActivity.launch(getActivity(), newPptModel.url);
                        ApiClient.reportOnlineStatus();
                    }
                }
            }

            @Override
            public void onRetry() {

            }
        });

        mSwipeRefreshLayout.setRefreshing(false);

        // This takes the place of the empty listener above, so a pull only hides the spinner
        // without reloading.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        action = getArguments().getInt("action");
        // Action 1 loads through ApiClient with taskId and type, and action 2 through the
        // presenter, which answers through showPptList.
        if (action == 1) {
            taskId = getArguments().getString("taskId");
            type =  getArguments().getString("type");
            startTime =  getArguments().getString("starTime");
            loadData();
        } else if (action == 2) {
            presenter.loadPptList(knowledgeId, classLink, category);
        }
    }

    /**
     * 自主预习任务
     */
    private void openPpt(final NewPptModel pptModel) {
        // Server time is fetched, and the subscription is bound to DESTROY so that no callback
        // runs after the fragment is destroyed.
        ApiClient.getServerTime().compose(this.<Long>bindUntilEvent(FragmentEvent.DESTROY)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApiObserver<Long>() {
            @Override
            protected void handleError(ApiException ex) {
                ToastUtils.showToast(ex.getDetail());
            }

            @Override
            public void onNext(Long time) {
                long millsSecond = DateUtils.toMillis(startTime);
                // The server time and the parsed start time are compared as-is; a start of 5000
                // blocks a server time of 4999 with a toast and allows 5000 or later.
                if (time >= millsSecond){
                    NormalWebViewActivity.launch(getActivity(), pptModel.url);
                    // Submitted on every open that passes the check, including repeat opens of the
                    // same item.
                    ApiClient.submitPreviewTask(pptModel.taskStudentId,0,0);
                    ApiClient.reportOnlineStatus();
                }else{
                    ToastUtils.showToast("预习时间还未开始，请稍后");
                }
            }


            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Fetches the task's PPT list and replaces the whole adapter contents with it.
     */
    private void loadData() {
        ApiClient.getPptList(taskId, type).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApiObserver<ArrayList<NewPptModel>>() {
            @Override
            protected void handleError(ApiException ex) {
                ToastUtils.showToast(ex.getDetail());
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onNext(ArrayList<NewPptModel> pptModels) {
                // Clearing first makes a reload replace the rows instead of appending to them.
                adapter.clearItems();
                adapter.addItems(pptModels);
                // The adapter is attached once, and later results update its items in place.
                if (recylerView.getAdapter() == null) {
                    recylerView.setAdapter(adapter);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Presenter callback for action 2, using the same replace-then-attach-once steps as loadData.
     */
    @Override
    public void showPptList(ArrayList<NewPptModel> pptModels) {
        adapter.clearItems();
        adapter.addItems(pptModels);
        if (recylerView.getAdapter() == null) {
            recylerView.setAdapter(adapter);
        }
    }

    @Override
    public void showPlaybackList(ArrayList<PptPlaybackModel> playbackModels) {

    }

    @Override
    public void showCompleteList(ArrayList<CompleteModel> completeModels) {

    }

    @Override
    public void showError(String msg) {

    }


    /**
     * Base handling runs first, and only TASK_UPDATE triggers a reload here.
     */
    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        switch (event.type) {
            case TASK_UPDATE:
                // Reloads through the source that produced the first list.
                if (action == 1) {
                    loadData();
                } else if (action==2){
                    presenter.loadPptList(knowledgeId,classLink,category);
                }
                break;
        }
    }
}
