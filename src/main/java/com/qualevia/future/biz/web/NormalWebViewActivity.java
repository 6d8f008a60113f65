/*
 * Shows a URL through the base web-view fragment and, for an unfinished homework, opens a resource
 * panel in contentFrame. The launch methods put the URL, and optionally a HomeWorkListModel, in
 * the intent; initData reads them back, and onNewIntent swaps in a new URL without re-reading the
 * homework. On destruction it posts TASK_UPDATE and, for homework, turns the login check off and
 * closes the resource after a delay.
 */
package com.qualevia.future.biz.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.qualevia.future.R;
import com.qualevia.future.base.BaseWebviewActivity;
import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.helper.resource.ResourceOpener;
import com.qualevia.future.model.HomeWorkListModel;
import com.qualevia.future.utils.AppConfig;
import com.qualevia.future.utils.EventBusUtils;
import com.qualevia.future.utils.HandlerUtil;
import com.qualevia.future.utils.LogManager;
import com.qualevia.future.utils.LogUtil;
import com.qualevia.future.utils.NetworkUtil;
import com.qualevia.future.utils.ToastUtils;

/**
 * 正常网页
 */
public class NormalWebViewActivity extends BaseWebviewActivity {


    @BindView(R.id.contentFrame)
    FrameLayout contentFrame;
    private String url = "";
    private HomeWorkListModel homeWork;

    public static void launch(Context context, String url) {
        // A null or empty URL starts nothing; all three launchers share this check and the
        // web_extra_url key that initData reads.
        if (TextUtils.isEmpty(url)) return;
        Intent intent = new Intent(context, NormalWebViewActivity.class);
        intent.putExtra("web_extra_url", url);
        context.startActivity(intent);
    }

    public static void launch(Context context, String url, HomeWorkListModel homeWorkListModel) {
        if (TextUtils.isEmpty(url)) return;
        Intent intent = new Intent(context, NormalWebViewActivity.class);
        intent.putExtra("web_extra_url", url);
        intent.putExtra("HomeWorkListModel", homeWorkListModel);
        context.startActivity(intent);

    }

    public static void launchNewTask(Context context, String url) {
        if (TextUtils.isEmpty(url)) return;
        Intent intent = new Intent(context, NormalWebViewActivity.class);
        intent.putExtra("web_extra_url", url);
        // Needed when the context is not an activity, such as the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        LogUtil.logError("dsfasa  init");
        url = getIntent().getStringExtra("web_extra_url");
        homeWork = (HomeWorkListModel) getIntent().getSerializableExtra("HomeWorkListModel");
        initWebviewFragment("NormalWebViewActivity", url);
        if (homeWork != null) {
            // Only a homework whose getIsComplete() equals 0 opens the resource, passed with the
            // fixed key "HK" and its send id.
            if (homeWork.getIsComplete() == 0)
                ResourceOpener.getInstance().open("HK", homeWork.getHomeworkSendId(), this, contentFrame);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.post(new MessageEvent(MessageEvent.EventType.TASK_UPDATE, null, null));
        if (homeWork != null) {
            // The login check is turned off at once, while the resource closes 500 ms later on the
            // main thread.
            AppConfig.enableLoginCheck = false;
            HandlerUtil.postMainDelayed(new Runnable() {
                @Override
                public void run() {
                    ResourceOpener.getInstance().close();
                }
            }, 500);
        }
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        switch (event.type) {
            case ISNETWORK_CONNECTION:
                if (!AppConfig.enableAnalytics) return;
                // event.data must hold a Long for this cast; the enableAnalytics check comes
                // first, so with analytics off nothing is logged and no toast appears.
                long homeWorkId = (long) event.data;
                LogManager.getInstance().buildLogEntry("homeWorkID:" + homeWorkId);
                if (!NetworkUtil.isNetworkConnected()) ToastUtils.showToast("网络连接不稳定");
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent is not called here, so getIntent() keeps the first intent and homeWork keeps
        // the value it had.
        url = intent.getStringExtra("web_extra_url");
        LogUtil.logError("fdafa  onNewIntent url  " + url);
        initWebviewFragment("NormalWebViewActivity", url);
        super.onNewIntent(intent);
    }
}
