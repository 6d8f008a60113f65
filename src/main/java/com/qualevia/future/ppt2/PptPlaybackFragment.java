/*
 * Lists playback entries for one class record through ReviewPresenter2, which calls back
 * showPlaybackList or showError. The "type" argument picks the query: "1" passes the knowledge
 * point, class link and category, while "2" passes empty strings for them. The first load and pull
 * to refresh share that choice, and both callbacks hide the loading view, stop the spinner and
 * reset the adapter. Tapping an entry opens its play url in a web view.
 */
package com.qualevia.future.ppt2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qualevia.future.base.BaseListFragment;
import com.qualevia.future.biz.review.presenter.PptListView;
import com.qualevia.future.biz.review.presenter.ReviewPresenter2;
import com.qualevia.future.biz.web.NormalWebViewActivity;
import com.qualevia.future.model.CompleteModel;
import com.qualevia.future.model.NewPptModel;
import com.qualevia.future.model.PptPlaybackModel;
import com.qualevia.future.utils.LogUtil;
import com.qualevia.future.utils.ToastUtils;
import com.qualevia.future.view.RecyclerView.ItemClickListener;

import java.util.ArrayList;

public class PptPlaybackFragment extends BaseListFragment implements PptListView {

    private PptPlaybackAdapter adapter;

    private String type;

    private String classRecordId;
    private String subjectName;
    private ReviewPresenter2 presenter;
    private String knowledgeId, classLink, category;

    /**
     * Values go into the arguments bundle so initView can read them back; the keys here must match
     * the ones read there.
     */
    public static PptPlaybackFragment newInstance(String current_classRecord_id, String mSubjectName, String type, String knowledgeId, String classLink, String category) {
        Bundle args = new Bundle();
        args.putString("current_classRecord_id", current_classRecord_id);
        args.putString("mSubjectName", mSubjectName);
        args.putString("type", type);
        args.putString("knowledgeId", knowledgeId);
        args.putString("classLink", classLink);
        args.putString("category", category);
        PptPlaybackFragment fragment = new PptPlaybackFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        classRecordId = getArguments().getString("current_classRecord_id");
        subjectName = getArguments().getString("mSubjectName");
        type = getArguments().getString("type");
        knowledgeId = getArguments().getString("knowledgeId");
        classLink = getArguments().getString("classLink");
        category = getArguments().getString("category");
        LogUtil.logError("fdafaf current_classRecord_id " + classRecordId);
        presenter = new ReviewPresenter2(this, null);

        // The loading view shown here is ended by hideLoading2 in showPlaybackList or showError.
        showLoading("");
        // Types other than "1" and "2" start no request.
        switch (type) {
            case "1":
                presenter.loadPlaybacks(classRecordId, knowledgeId, classLink,category,type);
                break;

            case "2":
                presenter.loadPlaybacks(classRecordId, "", "", "", type);
                break;
        }

        adapter = new PptPlaybackAdapter();
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(Context context, Object item) {
                if (item instanceof PptPlaybackModel) {
                    PptPlaybackModel pptPlaybackModel = (PptPlaybackModel) item;
                    NormalWebViewActivity.launch(getActivity(), pptPlaybackModel.getPlayUrl());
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
                // Refresh repeats the initial query for the same type; the spinner is stopped by
                // the callbacks, not here.
                switch (type) {
                    case "1":
                        presenter.loadPlaybacks(classRecordId, knowledgeId, classLink,category,type);
                        break;
                    case "2":
                        presenter.loadPlaybacks(classRecordId, "", "", "", type);
                        break;
                }

            }
        });

    }


    @Override
    public void showPptList(ArrayList<NewPptModel> dailyUsagePlanModels) {

    }

    @Override
    public void showPlaybackList(ArrayList<PptPlaybackModel> playbackModels) {
        hideLoading2();
        mSwipeRefreshLayout.setRefreshing(false);
        adapter.clearItems();
        // The subject name is set before the items are added, so every row binds with the current
        // subject.
        adapter.setSubjectName(subjectName);
        adapter.addItems(playbackModels);
        if (recylerView.getAdapter() == null) {
            recylerView.setAdapter(adapter);
        }
    }

    @Override
    public void showCompleteList(ArrayList<CompleteModel> completeModels) {

    }


    @Override
    public void showError(String message) {
        ToastUtils.showToast(message);
        hideLoading2();
        mSwipeRefreshLayout.setRefreshing(false);
        // On error the list is reset to empty and still attached, so old entries are cleared
        // rather than left on screen after the toast.
        adapter.clearItems();
        adapter.setSubjectName(subjectName);
        adapter.addItems(new ArrayList<PptPlaybackModel>());
        if (recylerView.getAdapter() == null) {
            recylerView.setAdapter(adapter);
        }
    }
}
