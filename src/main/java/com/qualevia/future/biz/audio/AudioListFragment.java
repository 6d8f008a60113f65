/*
 * List screen of audio items, loaded either for a task (action 1) or for a knowledge point (action
 * 2), that binds to PlayMusicService and turns taps into play or pause commands. initView reads
 * the arguments, creates the presenter and adapter, binds the service and starts the first load.
 * onServiceConnected gives the adapter to the service as its seek target and starts the service's
 * progress timer. Taps arrive as AUDIO_LISTENER events, and playAudio checks the server time
 * against startTime before sending command 1 or 2. Playback is paused when the fragment pauses or
 * becomes invisible, and the service is unbound on destroy.
 */
package com.qualevia.future.biz.audio;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qualevia.future.api.ApiClient;
import com.qualevia.future.api.ApiException;
import com.qualevia.future.api.ApiObserver;
import com.qualevia.future.base.BaseListFragment;
import com.qualevia.future.biz.review.presenter.PptListView;
import com.qualevia.future.biz.review.presenter.ReviewPresenter2;
import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.event.MusicEvent;
import com.qualevia.future.model.CompleteModel;
import com.qualevia.future.model.NewPptModel;
import com.qualevia.future.model.PptPlaybackModel;
import com.qualevia.future.utils.DateUtils;
import com.qualevia.future.utils.LogUtil;
import com.qualevia.future.utils.ToastUtils;
import com.qualevia.future.view.RecyclerView.ItemClickListener;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;

/**
 * 课件列表页
 */

public class AudioListFragment extends
        BaseListFragment implements PptListView, ServiceConnection {

    private ReviewPresenter2 presenter;
    private String knowledgeId;
    private String classLink;
    private String category;
    private AudioAdapter adapter;
    private String taskType = "";
    private String taskId;
    private String startTime;
    /**
     * playService stays null until onServiceConnected runs, which happens some time after
     * bindClient in initView.
     */
    private PlayMusicService playService;
    /**
     * This is the last tapped item, which is the same object held in the adapter's list, so its
     * isPlaying flag follows the adapter's MusicEvent updates.
     */
    private NewPptModel currentModel;

    // =1 任务练习  =2 知识点练习
    private int action = 1;


    @Override
    public void onDestroy() {
        // This unbind pairs with bindClient in initView.
        PlayMusicService.unbindClient(AudioListFragment.this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        /**
         * 当Fragment处于不可见状态，即用户进入了app的其它页面时，如果当前音频还在播放，则暂停播放。
         */
        if(currentModel != null && currentModel.isPlaying){
            // Command 2 pauses the player and sets the service's paused flag, so the next play
            // command resumes from the same position.
            playService.handleCommand(2, currentModel.url, currentModel.taskStudentId);
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        /**
         * 当Fragment处于不可见状态，即用户进入了app的其它页面时，如果当前音频还在播放，则暂停播放。
         */
        if(!isVisibleToUser && currentModel!= null && currentModel.isPlaying){
            playService.handleCommand(2, currentModel.url, currentModel.taskStudentId);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

    }


    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        switch (event.type) {
            case TASK_UPDATE:
                // A task update reloads through the same path that initView used for this mode.
                if (action == 1) {
                    loadData();
                } else if (action == 2) {
                    presenter.loadPptList(knowledgeId, classLink, category);
                }
                break;
            case AUDIO_LISTENER:
                // The event data is the adapter item that was tapped, posted by AudioAdapter's
                // click listener.
                currentModel = (NewPptModel) event.data;
                playAudio( currentModel);
                break;
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        LogUtil.logError("sdfadfaa fa ");
        // The cast works because onBind returns a PlayBinder, and binding in-process hands over
        // that same object.
        playService = ((PlayMusicService.PlayBinder) service).getService();
        playService.attachAdapter(adapter);
        // Enabling creates and schedules the service's one-second progress timer, whose
        // MusicEvents drive the adapter and hideLoading2 below.
        playService.setTimerEnabled(true);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }

    public static AudioListFragment newTaskInstance(String taskId, String taskType, String startTime) {
        Bundle bundle = new Bundle();
        bundle.putString("taskId", taskId);
        bundle.putString("type", taskType);
        // The keys "type" and "starTime" must match the reads in initView exactly.
        bundle.putString("starTime", startTime);
        bundle.putInt("action",1);
        AudioListFragment fragment = new AudioListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static AudioListFragment newKnowledgeInstance(String knowledgeId, String classLink, String category) {
        Bundle bundle = new Bundle();
        bundle.putString("knowledgeId", knowledgeId);
        bundle.putString("classLink", classLink);
        bundle.putString("category", category);
        // Knowledge mode stores no start time; initView sets startTime to "0" for it.
        bundle.putInt("action",2);
        AudioListFragment fragment = new AudioListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void showPptList(ArrayList<NewPptModel> audioViewModels) {
        adapter.clearItems();
        adapter.addItems(audioViewModels);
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

    public void onEventMainThread(MusicEvent event) {
        // This clears the loading view that playAudio shows; the service's timer posts a
        // MusicEvent about once a second while it runs.
        hideLoading2();
    }


    private void loadData(){
        // The request runs on the IO scheduler and results come back on the main thread, where the
        // adapter is refilled just as in showPptList.
        ApiClient.getPptList(taskId, taskType)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ArrayList<NewPptModel>>() {

                    @Override
                    protected void handleError(ApiException error) {
                        ToastUtils.showToast(error.getDetail());
                    }

                    @Override
                    public void onNext(ArrayList<NewPptModel> value) {
                        adapter.clearItems();
                        adapter.addItems(value);
                        if (recylerView.getAdapter() == null) {
                            recylerView.setAdapter(adapter);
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

    private void playAudio( NewPptModel item) {
        // Each tap fetches the server time so the start-time check does not depend on the device
        // clock. bindUntilEvent(DESTROY) disposes the request if the fragment is destroyed first.
        ApiClient.getServerTime()
                .compose(this.<Long>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<Long>() {

                    @Override
                    protected void handleError(ApiException error) {
                        ToastUtils.showToast(error.getDetail());
                    }

                    @Override
                    public void onNext(Long value) {
                        // Playback is allowed only once server time reaches startTime; knowledge
                        // mode sets startTime to "0", which opens it at once.
                        long start = "0".equals(startTime) ? 0 : DateUtils.toMillis(startTime);
                        if(value >= start){
                            showLoading("");
                            // This toggles playback: a playing item gets pause (2), and any other
                            // item gets play (1), which the service treats as resume, restart or
                            // switch.
                            if(item.isPlaying){
                                playService.handleCommand(2, item.url, item.taskStudentId);
                            }else {
                                playService.handleCommand(1, item.url, item.taskStudentId);
                            }
                        }else {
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

    @Override
    protected void initView(View view) {
        super.initView(view);
        action = getArguments().getInt("action");

        presenter = new ReviewPresenter2(this, null);
        knowledgeId = getArguments().getString("knowledgeId");
        classLink = getArguments().getString("classLink");
        category = getArguments().getString("category");

        // The layout type equals action, so task lists use padding variant 1 and knowledge lists
        // use variant 2.
        adapter = new AudioAdapter(action);
        // Binding is asynchronous, so playService cannot be used until onServiceConnected.
        PlayMusicService.bindClient(this);

        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(final Context context, Object item) {
                if (item instanceof NewPptModel) {
                    final NewPptModel ppt = (NewPptModel) item;

                }

            }

            @Override
            public void onRetry() {

            }
        });
        mSwipeRefreshLayout.setRefreshing(false);
        // Pull to refresh only dismisses the indicator and does not reload data.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        action = getArguments().getInt("action");
        if (action == 1) {
            taskId = getArguments().getString("taskId");
            taskType = getArguments().getString("type");
            startTime = getArguments().getString("starTime");
            loadData();
        } else if (action == 2) {
            // "0" marks this list as always open, which playAudio checks before parsing startTime
            // as a date.
            startTime = "0";
            presenter.loadPptList(knowledgeId, classLink, category);
        }



    }


}
