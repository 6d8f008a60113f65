/*
 * Shows a list of NewPptModel items in one of two modes fixed by the "action" argument: 1 for a
 * task, filled by ApiClient.getPptList, or 2 for a knowledge point, filled through
 * ReviewPresenter2, which calls back showPptList. initView reads the arguments, builds the adapter
 * with action as its style and starts the first load, and a TASK_UPDATE event repeats that load.
 * In task mode a tap first compares server time with the task start time before opening a web page
 * or the player; in knowledge mode it opens them at once, chosen by category.
 */
package com.qualevia.future.ppt2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qualevia.future.api.ApiClient;
import com.qualevia.future.api.ApiException;
import com.qualevia.future.api.ApiObserver;
import com.qualevia.future.base.BaseListFragment;
import com.qualevia.future.biz.player.CCPlayerActivity;
import com.qualevia.future.biz.review.presenter.PptListView;
import com.qualevia.future.biz.review.presenter.ReviewPresenter2;
import com.qualevia.future.biz.web.NormalWebViewActivity;
import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.model.CompleteModel;
import com.qualevia.future.model.NewPptModel;
import com.qualevia.future.model.PptPlaybackModel;
import com.qualevia.future.utils.DateUtils;
import com.qualevia.future.utils.LogUtil;
import com.qualevia.future.utils.ToastUtils;
import com.qualevia.future.view.RecyclerView.ItemClickListener;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;

public class NewPptListFragment extends BaseListFragment implements PptListView {
    /**
     * Created in initView before any load starts, so both loadData and showPptList can use it.
     */
    private NewPptAdapter adapter;

    private ReviewPresenter2 presenter;
    /**
     * Read from the arguments in both modes but used only when action is 2.
     */
    private String knowledgeId, classLink, category;

    /**
     * Set only in task mode; startTime is the string that DateUtils.toMillis parses in playModel
     * to gate playback.
     */
    private String startTime, taskId;
    /**
     * Task type code; "1", "5" and "7" are the only values for which initView loads data or
     * playModel launches anything.
     */
    private String type = "";
    /**
     * 1 selects task mode and 2 knowledge mode; initView overwrites it from the arguments, which
     * both factory methods set.
     */
    private int action = 1;

    /**
     * Fetches the task's list on an IO thread and delivers it on the main thread, where it
     * replaces the adapter's items.
     */
    private void loadData() {
        ApiClient.getPptList(taskId,type)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ArrayList<NewPptModel>>() {


                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(ArrayList<NewPptModel> pptModels) {
                        adapter.clearItems();
                        adapter.addItems(pptModels);
                        // The adapter is attached only when the first result arrives, so until
                        // then the list has no adapter.
                        if (recylerView.getAdapter() == null) {
                            recylerView.setAdapter(adapter);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void handleError(ApiException e) {
                        // A failure only shows a toast; the current items stay as they were.
                        ToastUtils.showToast(e.getDetail());
                    }
                });
    }

    @Override
    public void showPptList(ArrayList<NewPptModel> dailyUsagePlanModels) {

        adapter.clearItems();
        adapter.addItems(dailyUsagePlanModels);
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
    public void showError(String message) {

    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // A task update reloads through the same path the current mode used for its first load, so
        // the list refreshes in place.
        switch (event.type) {
            case TASK_UPDATE:
                if (action == 1) {
                    loadData();

                } else if (action == 2) {
                    presenter.loadPptList(knowledgeId, classLink,category);
                }

                break;
        }
    }


    /**
     * Factory for knowledge mode; Fragment arguments are kept across recreation, so initView can
     * read these values again.
     */
    public static NewPptListFragment createForKnowledge(String knowledgeId, String classLink, String category) {
        Bundle args = new Bundle();
        args.putString("knowledgeId", knowledgeId);
        args.putString("classLink", classLink);
        args.putString("category", category);
        args.putInt("action", 2);
        NewPptListFragment fragment = new NewPptListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Factory for task mode; the key strings here must match the ones initView reads back.
     */
    public static NewPptListFragment newTaskInstance(String taskId, String type, String startTime) {
        Bundle args = new Bundle();
        args.putString("taskId", taskId);
        args.putString("type", type);
        args.putString("starTime", startTime);
        args.putInt("action", 1);
        NewPptListFragment fragment = new NewPptListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // action is read first because the adapter style and the click and load branches below
        // depend on it.
        action = getArguments().getInt("action");
        presenter = new ReviewPresenter2(this, null);
        knowledgeId = getArguments().getString("knowledgeId");
        classLink = getArguments().getString("classLink");
        category = getArguments().getString("category");
        adapter = new NewPptAdapter(action);
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(Context context, Object item) {
                if ( item instanceof NewPptModel) {
                    NewPptModel pptModel = (NewPptModel) item;
                    if (action == 1) {
                        playModel(pptModel);
                    } else if (action == 2) {
                        // Category "1" opens the url in a web view, "5" and "7" open the player
                        // with the remote and local urls, and other categories ignore the tap.
                        switch (category) {
                            case "1":
                                NormalWebViewActivity.launch(getActivity(), pptModel.url);
                                ApiClient.reportOnlineStatus();
                                break;
                            case "5":
                            case "7":
                                CCPlayerActivity.launch(getActivity(), "", pptModel.url, pptModel.localUrl);
                                ApiClient.reportOnlineStatus();
                                break;
                        }
                    }


                }
            }

            @Override
            public void onRetry() {

            }
        });
        // Pull to refresh only stops the spinner and does not reload; reloads come from
        // TASK_UPDATE events.
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        if (action == 1) {
            taskId = getArguments().getString("taskId");
            type = getArguments().getString("type");
            startTime = getArguments().getString("starTime");
            // Only types 1, 5 and 7 trigger a load; for any other type the list never gets an
            // adapter and stays empty.
            switch (type) {
                case "1":
                case "5":
                case "7":
                    loadData();
                    break;
            }

        } else if (action == 2) {
            presenter.loadPptList(knowledgeId, classLink,category);
        }

    }

    /**
     * Gates playback on the server's time rather than the device clock; bindUntilEvent disposes
     * the request when the fragment is destroyed.
     */
    private void playModel(NewPptModel pptModel) {
        ApiClient.getServerTime().compose(this.<Long>bindUntilEvent(FragmentEvent.DESTROY)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<Long>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(Long serverTime) {
                        long mStartTime = DateUtils.toMillis(startTime);
                        LogUtil.logError("fdafa  mStartTime " + mStartTime + "  " + serverTime);
                        // Example: if startTime parses to 2000 ms and the server returns 1500, the
                        // toast branch runs; 2000 or later launches the content.
                        if (serverTime >= mStartTime) {
                            switch (type) {
                                case "1":
                                    NormalWebViewActivity.launch(getActivity(), pptModel.url);
                                    LogUtil.logError("sadedafa  " + pptModel.taskStudentId);
                                    // Type 1 records the preview as submitted right after opening
                                    // the page, while types 5 and 7 pass taskStudentId to the
                                    // player instead.
                                    ApiClient.submitPreviewTask(pptModel.taskStudentId, 0, 0);
                                    ApiClient.reportOnlineStatus();
                                    break;
                                case "5":
                                case "7":
                                    LogUtil.logError("usertime   feiwei"+pptModel.name+"  "+pptModel.url+"  "+pptModel.taskStudentId+"  "+pptModel.localUrl);
                                    CCPlayerActivity.launchFromPreview(getActivity(), pptModel.name, pptModel.url, pptModel.taskStudentId, pptModel.localUrl);

                                    ApiClient.reportOnlineStatus();
                                    break;
                            }


                        } else {
                            ToastUtils.showToast("预习时间还未开始，请稍后");

                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void handleError(ApiException e) {
                        ToastUtils.showToast(e.getDetail());
                    }
                });

    }


}
