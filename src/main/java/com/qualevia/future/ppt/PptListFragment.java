/*
 * Shows a list of PPT items in one of two modes, chosen by the "action" argument. In mode 1 it
 * loads a task's preview PPTs directly through ApiClient, and an item opens only once server time
 * has reached the task's start time. In mode 2 it asks ReviewPresenter2 for related materials, the
 * presenter calls back showPptList, and items open straight away. A TASK_UPDATE event reloads from
 * whichever source the mode uses, and the server-time subscriptions are collected so onDestroy can
 * dispose of them.
 */
package com.qualevia.future.ppt;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qualevia.future.api.ApiClient;
import com.qualevia.future.api.ApiException;
import com.qualevia.future.api.ApiObserver;
import com.qualevia.future.base.BaseListFragment;
import com.qualevia.future.biz.review.presenter.ReviewPresenter2;
import com.qualevia.future.biz.review.presenter.PptListView;
import com.qualevia.future.biz.web.NormalWebViewActivity;
import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.model.CompleteModel;
import com.qualevia.future.model.NewPptModel;
import com.qualevia.future.model.PptPlaybackModel;
import com.qualevia.future.task.list.NewHomeworkAdapter;
import com.qualevia.future.utils.DateUtils;
import com.qualevia.future.utils.ToastUtils;
import com.qualevia.future.view.RecyclerView.ItemClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class PptListFragment extends BaseListFragment implements PptListView {
    private NewHomeworkAdapter adapter;
    private String taskId;
    private String type = "";
    private String startTime;
    private String knowledgeId;
    private String classLink;
    private String category;

    private ReviewPresenter2 presenter;

    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Read from the arguments in initView; it stays 1 until then.
     */
    private int action = 1; // 1 本节课预习任务 2 相关资料

    /**
     * Builds arguments for mode 1 only. knowledgeId, classLink and category are absent, so
     * initView reads them as null. The start time is stored under the key "starTime".
     */
    public static PptListFragment newInstance(String taskId, String type, String starTime) {
        Bundle b=new Bundle();
        b.putString("taskId",taskId);
        b.putString("type",type);
        b.putString("starTime",starTime);
        b.putInt("action", 1);
        PptListFragment f=new PptListFragment();
        f.setArguments(b);
        return f;
    }

    private void loadPpts() {
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the adapter is touched.
        ApiClient.getPptList(taskId, type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<ArrayList<NewPptModel>>() {
            @Override
            protected void handleError(ApiException e) {
                ToastUtils.showToast(e.getDetail());
            }

            @Override
            public void onNext(ArrayList<NewPptModel> pptlist) {
                // The result replaces the whole list rather than adding to it.
                adapter.clearItems();
                adapter.addItems(pptlist);
                // The adapter is attached on the first result only, so the list stays empty until
                // data arrives.
                if (recylerView.getAdapter() == null) {
                    recylerView.setAdapter(adapter);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void showPptList(ArrayList<NewPptModel> pptlist) {
        adapter.clearItems();
        adapter.addItems(pptlist);
        if (recylerView.getAdapter() == null) {
            recylerView.setAdapter(adapter);
        }
    }

    @Override
    public void showCompleteList(ArrayList<CompleteModel> completemodels) {

    }

    @Override
    public void showPlaybackList(ArrayList<PptPlaybackModel> list) {

    }

    @Override
    public void showError(String e) {

    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        switch (event.type) {
            case TASK_UPDATE:
                // Reloads from the same source the current mode first loaded from.
                if (action == 1) {
                    loadPpts();
                } else if (action == 2) {
                    presenter.loadPptList(knowledgeId, classLink, category);
                }
                break;
            default:
                break;
        }
    }
    @Override
    protected void initView(View v) {
        super.initView(v);

        // The mode must be known before the adapter is created, because NewHomeworkAdapter takes
        // it.
        action = getArguments().getInt("action");
        presenter = new ReviewPresenter2(this, null);

        knowledgeId = getArguments().getString("knowledgeId");
        classLink = getArguments().getString("classLink");
        category = getArguments().getString("category");

        adapter = new NewHomeworkAdapter(action);
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(Context context, Object item) {
                // Clicks on items that are not NewPptModel are ignored.
                if (item instanceof NewPptModel) {
                    NewPptModel pptmodel = (NewPptModel) item;
                    // Mode 1 goes through the start-time check in openPpt, while mode 2 opens the
                    // URL at once.
                    if (action == 1) {
                        openPpt(pptmodel);
                    } else if (action == 2) {
                        NormalWebViewActivity.launch(getActivity(),pptmodel.url);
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
                // Pull-to-refresh only hides the spinner and reloads nothing; reloads come only
                // from TASK_UPDATE events.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        action = getArguments().getInt("action");

        if (action == 1) {
            // These task fields must be set before loadPpts, which sends taskId and type.
            taskId = getArguments().getString("taskId");
            type = getArguments().getString("type");
            startTime = getArguments().getString("starTime");
            loadPpts();
        } else if (action == 2) {
            // Mode 2 has no preview start time, so a fixed "0" is stored.
            startTime = "0";
            presenter.loadPptList(knowledgeId,classLink,category);
        }
    }

    @Override
    public void onDestroy() {
        // Disposes the server-time subscriptions added in openPpt, so a late reply does not launch
        // an activity after the fragment is destroyed.
        disposables.clear();
        super.onDestroy();
    }

    private void openPpt(NewPptModel pptmodel) {
        ApiClient.getServerTime().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<Long>() {
            @Override
            protected void handleError(ApiException e) {
                ToastUtils.showToast(e.getDetail());
            }

            @Override
            public void onNext(Long serverTime) {
                // Both values are compared as given. For example, if startTime converts to 1000
                // and the server returns 999, a not-yet-started toast appears, while 1000 or more
                // opens the PPT.
                long startTimeMillis = DateUtils.toMillis(startTime);

                if (serverTime >= startTimeMillis) {
                    NormalWebViewActivity.launch(getActivity(), pptmodel.url);
                } else {
                    ToastUtils.showToast("预习时间还未开始，请稍后");
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Registering here is what lets onDestroy cancel a pending time request.
                disposables.add(d);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
