/*
 * Lists documents for either a self-study preview task (action 1) or a knowledge point (action 2),
 * chosen by the arguments that one of the two factory methods stores. For action 1 the list comes
 * from ApiClient.getPptList, and opening an item first checks server time against the task start
 * time and then submits the preview task. For action 2 the list comes from ReviewPresenter2, which
 * calls back showPptList, and items open at once. Both paths fill the same PlanAdapter, and a
 * TASK_UPDATE event reloads through whichever path the action selects.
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
import com.qualevia.future.biz.zoomImage.ZoomImageActivity;
import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.model.CompleteModel;
import com.qualevia.future.model.NewPptModel;
import com.qualevia.future.model.PptPlaybackModel;
import com.qualevia.future.utils.DateUtils;
import com.qualevia.future.utils.ToastUtils;
import com.qualevia.future.utils.AppConfig;
import com.qualevia.future.view.RecyclerView.ItemClickListener;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;

public class PlanDocumentFragment extends BaseListFragment implements PptListView {
    private ReviewPresenter2 presenter;
    private String type = "";
    private String knowledgeId;
    private String classLink;
    private String category;
    private String startTime;
    private PlanAdapter adapter;
    private String taskId;
    /**
     * Chosen by the factory method: 1 is a self-study preview task, 2 is a knowledge point. It is
     * also passed to PlanAdapter, where it selects the row margins.
     */
    private int action = 1; // 1 自主预习任务 2 知识 点

    /**
     * 知识点文档
     */
    public static PlanDocumentFragment newKnowledgeInstance(String knowledgeId, String classLink, String category) {
        // Knowledge-point instance: stores the three lookup keys that initView hands to
        // presenter.loadPptList, with action 2.
        Bundle bundle = new Bundle();
        bundle.putString("knowledgeId", knowledgeId);
        bundle.putString("classLink", classLink);
        bundle.putString("category", category);
        bundle.putInt("action", 2);
        PlanDocumentFragment planDocumentFragment = new PlanDocumentFragment();
        planDocumentFragment.setArguments(bundle);
        return planDocumentFragment;
    }

    /**
     * 自主预习任务文档
     */
    public static PlanDocumentFragment newTaskInstance(String taskId, String type, String startTime) {
        // Preview-task instance: the start time is stored under "starTime", and initView reads it
        // back under that same key.
        Bundle bundle = new Bundle();
        bundle.putString("taskId", taskId);
        bundle.putString("type",type);
        bundle.putString("starTime",startTime);
        bundle.putInt("action", 1);
        PlanDocumentFragment planDocumentFragment = new PlanDocumentFragment();
        planDocumentFragment.setArguments(bundle);
        return planDocumentFragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Arguments must be present, as both factory methods set them; otherwise getArguments()
        // returns null and this throws.
        action = getArguments().getInt("action");
        presenter = new ReviewPresenter2(this, null);
        // These are read for both actions, so for action 1 they stay null.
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
                    // Action 1 goes through the server-time check in openDocument, while action 2
                    // opens the document directly.
                    if (action == 1) {
                        openDocument(newPptModel);
                    } else if (action == 2) {
                        // 1 opens in a web view, 2 opens as a zoomable image
                        if (newPptModel.documentType==1){
                            NormalWebViewActivity.launch(getActivity(), newPptModel.url);
                        }else if (newPptModel.documentType==2){
                            ZoomImageActivity.launch(getActivity(), AppConfig.resourceBaseUrl+newPptModel.url,false);
                        }
                        // Reported after launching, even when documentType is neither 1 nor 2 and
                        // nothing opens.
                        ApiClient.reportOnlineStatus();
                    }
                }
            }

            @Override
            public void onRetry() {

            }
        });

        mSwipeRefreshLayout.setRefreshing(false);

        // SwipeRefreshLayout holds one listener, so this one takes the place of the empty one set
        // above, and a pull only hides the spinner without reloading.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

        action = getArguments().getInt("action");
        // The first load depends on the action: action 1 fetches with taskId and type, and action
        // 2 asks the presenter, which answers through showPptList.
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
     * Opens a preview-task document only once the server clock has reached the task start time.
     */
    private void openDocument(final NewPptModel newPptModel) {

        // Uses server time rather than the device clock, and the call is bound to the fragment's
        // DESTROY event so that no callback runs after the fragment is destroyed.
        ApiClient.getServerTime().compose(this.<Long>bindUntilEvent(FragmentEvent.DESTROY)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApiObserver<Long>() {
            @Override
            protected void handleError(ApiException ex) {
                ToastUtils.showToast(ex.getDetail());
            }

            @Override
            public void onNext(Long time) {
                long millsSecond = DateUtils.toMillis(startTime);
                // Compares the two values directly, so the server time must be in the same unit as
                // DateUtils.toMillis; if the start parses to 5000, a server time of 4999 shows the
                // toast and 5000 or later opens the document.
                if (time >= millsSecond){
                    // 1 opens in a web view, 2 opens as a zoomable image
                    if (newPptModel.documentType==1){
                        NormalWebViewActivity.launch(getActivity(), newPptModel.url);
                    }else if (newPptModel.documentType==2){
                        ZoomImageActivity.launch(getActivity(), AppConfig.resourceBaseUrl+newPptModel.url,false);
                    }
                    // Submission happens on every open that passes the time check, including
                    // repeat opens.
                    ApiClient.submitPreviewTask(newPptModel.taskStudentId,0,0);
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
     * Fetches the task's documents by taskId and type and replaces the whole list with the result.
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
                // Clearing before adding makes a reload replace the rows instead of appending to
                // them.
                adapter.clearItems();
                adapter.addItems(pptModels);
                // The adapter is attached on the first result only; later reloads change its items
                // in place.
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
     * Presenter callback for action 2, with the same replace-then-attach-once steps as loadData.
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
     * The super call runs first so that base-class event handling is kept; other event types fall
     * through unhandled.
     */
    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        switch (event.type) {
            case TASK_UPDATE:
                // Reloads through the same source as the first load, so the list reflects the
                // updated task state.
                if (action == 1) {
                    loadData();
                } else if (action==2){
                    presenter.loadPptList(knowledgeId,classLink,category);
                }
                break;
        }
    }
}
