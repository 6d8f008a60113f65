package com.qualevia.future.biz.preview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.qualevia.future.R;
import com.qualevia.future.api.ApiClient;
import com.qualevia.future.api.ApiException;
import com.qualevia.future.api.ApiObserver;
import com.qualevia.future.biz.audio.AudioListFragment;
import com.qualevia.future.biz.review.ReviewDetailActivity;
import com.qualevia.future.model.PreviewModel;
import com.qualevia.future.model.TaskItemModel;
import com.qualevia.future.plan.PlanDocumentFragment;
import com.qualevia.future.plan.PlanPptFragment;
import com.qualevia.future.ppt2.NewPptListFragment;
import com.qualevia.future.ppt2.PptListFragment;
import com.qualevia.future.task.list.TaskListFragment;
import com.qualevia.future.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A preview task: its navigation (course/api/getPreviewDetail's navigate, the task with what it
 * holds of each category) as tabs, each the task's list of that category (its datas), whose items
 * open once the server time reaches the task's start. The courseware also gets a tab to keep it
 * offline. The tabs are the review detail's.
 */
public class PreviewDetailActivity extends ReviewDetailActivity {

    public static void launch(Context context, PreviewModel model) {
        Intent intent = new Intent(context, PreviewDetailActivity.class);
        intent.putExtra("PreviewModel", model);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstance) {
        PreviewModel model = (PreviewModel) getIntent().getSerializableExtra("PreviewModel");
        ((TextView) findViewById(R.id.tv_title)).setText(model.name);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        navLayout = findViewById(R.id.layout_nav);
        showLoadingView("");
        ApiClient.getPreview(model.id, "")
                .compose(this.<PreviewModel>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<PreviewModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(PreviewModel navigate) {
                        dismissProgressView();
                        showNavigate(navigate);
                    }

                    @Override
                    protected void handleError(ApiException e) {
                        dismissProgressView();
                        ToastUtils.showToast(e.getDetail());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void showNavigate(PreviewModel navigate) {
        if (navigate.taskItemRespList != null) {
            for (TaskItemModel item : navigate.taskItemRespList) {
                String start = navigate.startTimeStr;
                String name = item.categoryName + "(" + item.totalNum + ")";
                switch (item.type) {
                    case "1": // 课件, web pages, which can also be kept offline
                        addTab(name, NewPptListFragment.newTaskInstance(item.taskId, item.type, start));
                        addTab(item.categoryName + "下载", PptListFragment.newInstance(item.taskId, item.type));
                        break;
                    case "5": // 微课
                    case "7": // 视频
                        addTab(name, NewPptListFragment.newTaskInstance(item.taskId, item.type, start));
                        break;
                    case "2": // 学案
                        addTab(name, PlanPptFragment.newTaskInstance(item.taskId, item.type, start));
                        break;
                    case "3": // 音频
                        addTab(name, AudioListFragment.newTaskInstance(item.taskId, item.type, start));
                        break;
                    case "4": // 文档
                        addTab(name, PlanDocumentFragment.newTaskInstance(item.taskId, item.type, start));
                        break;
                    case "10": // 作业
                        addTab(name, TaskListFragment.newTaskInstance(item.taskId, item.type, start));
                        break;
                }
            }
        }
        showTabs();
    }
}
