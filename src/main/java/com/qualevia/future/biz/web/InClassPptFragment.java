/*
 * Shows a live-class PPT page in the inherited web view and helps when it loads slowly. A 15 s
 * timer is posted in initView with this fragment as its callback and removed in onDetach; execute2
 * and the OPEN_PPT_DIALOG event both show a slow-loading tip while the page is not loaded. The
 * refresh button asks PptUrlPresenter for the cached PPT URL using ids from the hosting
 * InClassActivity, and the answer comes back through onUrlLoaded or onUrlLoadFailed.
 */
package com.qualevia.future.biz.web;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.qualevia.future.base.BaseFragment2;
import com.qualevia.future.biz.inclass.InClassActivity;
import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.model.ClassRoomModel;
import com.qualevia.future.service.PushDispatcher;
import com.qualevia.future.utils.AppContext;
import com.qualevia.future.utils.CallbackRunnable;
import com.qualevia.future.utils.HandlerUtil;
import com.qualevia.future.utils.LogUtil;
import com.qualevia.future.utils.PptLoader;
import com.qualevia.future.utils.ToastUtils;

public class InClassPptFragment extends NormalWebviewFragment implements UrlLoadCallback, CallbackRunnable.Callback {

    private ClassRoomModel classRoom;
    private PptUrlPresenter pptPresenter;
    private CallbackRunnable refreshTimer;
    String slowLoadingTip;
    /**
     * Static, so it is shared by all instances: it is raised in initView and cleared in onDestroy,
     * so destroying any one instance clears it even if another is still shown.
     */
    public static boolean fragmentAlive=false;


    public static BaseFragment2 newInstance(String url) {
        InClassPptFragment fragment = new InClassPptFragment();
        Bundle bundle = new Bundle();
        bundle.putString("web_extra_url", url);
        fragment.setArguments(bundle);
        return fragment;
    }


    public InClassPptFragment() {
        new Handler();
        slowLoadingTip = "当前ppt加载慢，您可以返回重新刷新一下再进入哦";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        fragmentAlive = false;
        pageLoaded = false;
    }

    @Override
    protected boolean isWebMode() {
        return true;
    }

    @Override
    public void onUrlLoadFailed(String message) {
        ToastUtils.showToast(message);
        hideLoading2();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancels the pending 15 s post so its callback cannot run after the fragment leaves its
        // activity.
        if (refreshTimer != null) HandlerUtil.removeMainCallbacks(refreshTimer);
    }

    @Override
    public void execute2() {
        // The tip is made with the value 5 and appears only while the inherited pageLoaded is
        // false.
        if (!pageLoaded)
            PptLoader.getInstance().make(mWebview, slowLoadingTip, 5).show();
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        switch (event.type) {
            case OPEN_PPT_DIALOG:

                if (!pageLoaded)
                    PptLoader.getInstance().make(mWebview, slowLoadingTip, 5).show();
                break;
        }
    }

    @Override
    protected void initView(View view) {
        tv_refresh.setVisibility(View.GONE);
        super.initView(view);
        fragmentAlive=true;
        // The fragment is both the result callback and the lifecycle host, so a request started
        // here stops delivering once the fragment's lifecycle ends.
        pptPresenter = new PptUrlPresenter(this, this);

        tv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof InClassActivity) {
                    classRoom = ((InClassActivity) getActivity()).getmClassRoomModel();
                }
                if (classRoom != null) {
                    String teacherId = classRoom.teacherId;
                    String liveTeachingRecordId = classRoom.liveTeachingRecordId;
                    LogUtil.logError("tv_refresh on click  teacherID  " + teacherId + "  liveTeachingRecordId  " + liveTeachingRecordId);
                    // Both ids must be non-null and non-empty; otherwise the click does nothing
                    // and no loading indicator appears.
                    if (teacherId != null && liveTeachingRecordId != null && !liveTeachingRecordId.equals("") && !teacherId.equals("")) {
                        showLoading("");
                        pptPresenter.loadPptUrl(teacherId, liveTeachingRecordId);
                    }
                }


            }
        });
        refreshTimer = new CallbackRunnable(this);
        HandlerUtil.postMainDelayed(refreshTimer, 15 * 1000);
    }

    @Override
    public void onUrlLoaded(String url) {
        hideLoading2();
        // A null or empty URL only hides the loading indicator; any other value goes to
        // PushDispatcher with the application context rather than the activity.
        if (url != null && !url.equals("")) {
            PushDispatcher.showPushMessage(AppContext.getContext(), url);
        }
    }
}
