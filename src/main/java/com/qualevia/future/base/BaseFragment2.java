/*
 * Fragment base that puts each subclass layout inside a shared root layout, binds its views with
 * ButterKnife and keeps it registered on the event bus for its lifetime. onCreateView inflates the
 * root and the subclass layout and attaches a LoadingView to the root. onViewCreated then binds
 * the views, marks the view ready and calls lazyLoad before initView. Visibility changes from
 * setUserVisibleHint go to dispatchLazyLoad or onInvisible. Registration in onCreate pairs with
 * unregistration in onDetach, and showing or hiding the loading view is posted to the main thread.
 */
package com.qualevia.future.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.qualevia.future.R;
import com.qualevia.future.event.BooleanEvent;
import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.event.ShareEvent;
import com.qualevia.future.utils.EventBusUtils;
import com.qualevia.future.utils.HandlerUtil;
import com.qualevia.future.utils.LoadingView;

/**
 * 描述：带事件总线的BaseFragment
 */
public abstract class BaseFragment2 extends com.trello.rxlifecycle2.components.support.RxFragment {


    /**
     * viewReady becomes true in onViewCreated and is never reset here; userVisible holds the most
     * recent visibility hint.
     */
    private boolean viewReady;
    private boolean userVisible;
    protected Activity activity;

    LoadingView loadingHelper;


    /**
     * Time of the last accepted click, read and updated only by isIntervalElapsed; starting at 0
     * lets the first call pass once elapsedRealtime exceeds the interval.
     */
    private long lastClickTime = 0;

    protected abstract int getLayoutId();

    protected abstract void initView(View view);


    /**
     * This is the one entry point for visibility-driven loading, so a subclass can override it to
     * add checks before lazyLoad runs.
     */
    protected void dispatchLazyLoad() {
        lazyLoad();
    }

    protected void lazyLoad() {
        if (userVisible && !viewReady) {
        }
    }

    protected void onInvisible() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.layout_root, container, false);
        // Because the root is non-null, inflate attaches the subclass layout to rootView and
        // returns rootView itself, so the fragment's view is the same root that LoadingView wraps.
        View view = inflater.inflate(getLayoutId(), rootView);
        loadingHelper = new LoadingView(rootView);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens before initView so that subclasses can use their bound fields inside
        // initView.
        ButterKnife.bind(this, view);
        viewReady = true;
        lazyLoad();
        initView(view);
    }

    @Override
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        // Visibility is read from getUserVisibleHint() after the super call, not from the argument, and drives the
        // lazy-load and invisible hooks.
        if (getUserVisibleHint()) {
            userVisible = true;
            dispatchLazyLoad();
        } else {
            userVisible = false;
            onInvisible();
        }
    }


    public void showLoading(String message) {
        // Calls before onCreateView do nothing, because loadingHelper is still null; posting to
        // the main thread lets background callers use this.
        if (loadingHelper != null) {
            HandlerUtil.postMain(new Runnable() {
                @Override
                public void run() {
                    loadingHelper.showLoading(message);
                }
            });

        }

    }

    public void hideLoading2() {
        if (loadingHelper != null) {
            HandlerUtil.postMain(new Runnable() {
                @Override
                public void run() {
                    loadingHelper.hideLoading();
                }
            });

        }
    }

    @Override
    public void onAttach(Context context) {
        // activity is captured on attach and cleared in onDestroy, so it is null outside that
        // window.
        activity = getActivity();
        super.onAttach(context);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        activity = null;
        super.onDestroy();
    }

    /**
     * Loading is hidden and the event bus unregistered before super, pairing with the register in
     * onCreate().
     */
    @Override
    public void onDetach() {
        // Hiding here clears any loading view that is still showing when the fragment leaves its
        // activity.
        hideLoading2();
        EventBusUtils.unregister(this);
        super.onDetach();
    }

    /**
     * Accepts a click only when strictly more than the interval has passed since the last accepted
     * one. With an interval of 500: 1000 passes (stored), 1300 fails (300 is not greater than 500,
     * nothing stored), 1600 passes (600).
     */
    protected boolean isIntervalElapsed(long elapsedRealtime, long intervalTimeMillis) {
        if (elapsedRealtime - lastClickTime > intervalTimeMillis) {
            lastClickTime = elapsedRealtime;
            return true;
        }
        return false;
    }

    /**
     * These are empty default handlers for the three event types; subclasses override the ones
     * they need, as AudioListFragment does for MessageEvent.
     */
    public void onEventMainThread(BooleanEvent event) {

    }

    public void onEventMainThread(MessageEvent event) {

    }

    public void onEventMainThread(ShareEvent event) {

    }
}
