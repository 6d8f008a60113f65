/*
 * One tab of textbook choices for a single subject, set by the subjectId argument. initView wires
 * the grid, adapter, presenter and pull-to-refresh, then asks the presenter for the class's books.
 * The presenter answers through showSubjects, which switches between the grid and an empty state.
 * Taps on tiles arrive as MOVE_REVIEW_SUBJECT events, and only the fragment whose subject matches
 * the book opens it.
 */
package com.qualevia.future.biz.review;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualevia.future.R;
import com.qualevia.future.base.BaseFragment2;
import com.qualevia.future.biz.review.presenter.ReviewSubjectPresenter2;
import com.qualevia.future.biz.review.presenter.ReviewSubjectView2;
import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.manager.Navigator;
import com.qualevia.future.manager.UserSession;
import com.qualevia.future.model.TextBookModel;
import com.qualevia.future.model.UserModel;
import com.qualevia.future.view.RecyclerView.BaseSwipeRefreshLayout;
import com.qualevia.future.view.StateView;

import java.util.ArrayList;

/**
 * 复习科目教科书列表
 */
public class ReviewSubjectFragment extends BaseFragment2 implements ReviewSubjectView2 {

    @BindView(R.id.recylerView)
    RecyclerView recylerView;
    @BindView(R.id.swipe_refresh)
    BaseSwipeRefreshLayout swipeRefresh;
    @BindView(R.id.layout)
    LinearLayout layout;
    private UserModel userModel;
    private ReviewSubjectPresenter2 presenter;
    private int subjectId;
    private ReviewSubjectAdapter subjectAdapter;
    private StateView stateView;

    /**
     * Needs initView to have set presenter and userModel first; the first load and every
     * pull-to-refresh both go through here.
     */
    private void requestSubjects() {
        presenter.loadSubjects(userModel.getClassId(), subjectId);
    }

    /**
     * Use this rather than the constructor: subjectId travels in the arguments bundle, which
     * initView reads.
     */
    public static ReviewSubjectFragment newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("subjectId", id);
        ReviewSubjectFragment fragment = new ReviewSubjectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // Wraps the refresh layout so the empty and content states can be swapped over it.
        stateView = StateView.inject(swipeRefresh);
        userModel = UserSession.getInstance().getUser();
        presenter = new ReviewSubjectPresenter2(this, this);
        subjectAdapter = new ReviewSubjectAdapter();
        subjectId = getArguments().getInt("subjectId");
        recylerView.setHasFixedSize(true);
        // Four tiles per row.
        recylerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recylerView.setAdapter(subjectAdapter);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestSubjects();
            }
        });
        // The loading indicator shown here is cleared in showSubjects.
        showLoading("");
        requestSubjects();
    }


    @Override
    public void showSubjects(ArrayList<TextBookModel> list) {
        // The refresh spinner and the loading indicator are both stopped, whatever the result.
        swipeRefresh.setRefreshing(false);
        hideLoading2();
        // An empty result hides the grid and shows the empty state; the adapter is not updated, so
        // it keeps its old items out of sight.
        if (list.size() > 0) {
            recylerView.setVisibility(View.VISIBLE);
            stateView.showContent();
            subjectAdapter.setSubjects(list);
        } else {
            recylerView.setVisibility(View.GONE);
            stateView.showEmpty();
        }
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        // The base class handles the event first; only MOVE_REVIEW_SUBJECT is acted on here.
        super.onEventMainThread(event);
        switch (event.type) {
            case MOVE_REVIEW_SUBJECT:
                TextBookModel model = (TextBookModel) event.data;
                // Every subject tab seen stays alive (hidden), so only the book's own subject
                // opens it; otherwise each of them would open the same book.
                if (model.getSUBJECT_ID() == subjectId) {
                    Navigator.getInstance().openReviewSubject(getActivity(), model);
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The @BindView fields stay null until this bind runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_review_subject;
    }
}
