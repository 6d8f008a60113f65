/*
 * Shows the PPT list for one knowledge point as class activities. newInstance stores knowledgeId,
 * classLink and category as arguments. initView reads them back, builds a ClassActivityAdapter in
 * mode 2 and asks ReviewPresenter2 to load the list, and the results reach showPptList, which
 * replaces the adapter's items. A TASK_UPDATE event repeats the same load, and tapping an item
 * opens its url in NormalWebViewActivity.
 */
package com.qualevia.future.task.list;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qualevia.future.base.BaseListFragment;
import com.qualevia.future.biz.review.presenter.PptListView;
import com.qualevia.future.biz.review.presenter.ReviewPresenter2;
import com.qualevia.future.biz.web.NormalWebViewActivity;
import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.model.CompleteModel;
import com.qualevia.future.model.NewPptModel;
import com.qualevia.future.model.PptPlaybackModel;
import com.qualevia.future.view.RecyclerView.ItemClickListener;

import java.util.ArrayList;

public class ClassActivityFragment extends BaseListFragment implements PptListView {
    private ReviewPresenter2 presenter;
    private String knowledgeId, classLink, category;
    private ClassActivityAdapter adapter;
    /**
     * Never reassigned, so it stays 2 for the fragment's whole life. It picks adapter margin mode
     * 2 and makes every TASK_UPDATE reload.
     */
    private int action = 2;

    @Override
    public void showPlaybackList(final ArrayList<PptPlaybackModel> t) {

    }

    @Override
    public void showCompleteList(ArrayList<CompleteModel> t) {

    }

    /**
     * Replaces the list contents instead of appending, so a reload after TASK_UPDATE does not add
     * the rows a second time. The adapter is attached to the inherited recylerView only when the
     * first result arrives.
     */
    @Override
    public void showPptList(ArrayList<NewPptModel> t) {
        adapter.clearItems();
        adapter.addItems(t);
        if (recylerView.getAdapter() == null) {
            recylerView.setAdapter(adapter);
        }
    }

    @Override
    public void showError(String e) {

    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        // The base handler runs first. After it, only TASK_UPDATE starts a fresh load, using the
        // same three values read in initView.
        super.onEventMainThread(event);
        switch (event.type) {
            case TASK_UPDATE:
                if (action == 2) {
                    presenter.loadPptList(knowledgeId, classLink, category);
                }
                break;
        }
    }

    public static ClassActivityFragment newInstance(String knowledgeId, String classLink, String category) {
        Bundle args = new Bundle();
        args.putString("knowledgeId", knowledgeId);
        args.putString("classLink", classLink);
        args.putString("category", category);

        ClassActivityFragment fragment = new ClassActivityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        // The presenter reports back through this fragment as its PptListView. It must exist, and
        // the three arguments must be read, before loadPptList is called at the end of this
        // method.
        presenter = new ReviewPresenter2(this, null);
        knowledgeId = getArguments().getString("knowledgeId");
        classLink = getArguments().getString("classLink");
        category = getArguments().getString("category");

        // Built before the load starts because showPptList writes into it.
        adapter = new ClassActivityAdapter(action);
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(Context context, Object item) {
                if (item instanceof NewPptModel) {
                    NewPptModel pptModel = (NewPptModel) item;

                    if (action == 1) {
                        NormalWebViewActivity.launch(getActivity(), pptModel.url);
                    } else if (action == 2) {
                        NormalWebViewActivity.launch(getActivity(), pptModel.url);
                    }
                }
            }

            @Override
            public void onRetry() {

            }
        });

        mSwipeRefreshLayout.setRefreshing(false);
        // Pulling to refresh only hides the indicator again; it does not start a reload.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

        presenter.loadPptList(knowledgeId, classLink, category);
    }
}
