/*
 * Shows the latest review list in a pull-to-refresh RecyclerView. initView sets up the list and
 * the empty-state view, then starts a load through ReviewPresenter, which answers via
 * getReviewSucc or showError; both stop the refresh spinner and the loading indicator. A
 * MOVE_REVIEW_DETAIL event carrying a ReviewModel opens ReviewDetailActivity.
 */
package com.qualevia.future.biz.review;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualevia.future.R;
import com.qualevia.future.base.BaseFragment2;
import com.qualevia.future.biz.review.presenter.ReviewPresenter;
import com.qualevia.future.biz.review.presenter.ReviewView;
import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.model.ReviewModel;
import com.qualevia.future.view.RecyclerView.BaseSwipeRefreshLayout;
import com.qualevia.future.view.StateView;

import java.util.ArrayList;

public class NewReviewFragment extends BaseFragment2 implements ReviewView {
    private ReviewPresenter presenter;

    @BindView(R.id.recylerView)
    RecyclerView recylerView;

    @BindView(R.id.swipe_refresh)
    BaseSwipeRefreshLayout swipeRefresh;

    @BindView(R.id.layout)
    LinearLayout layout;

    private ReviewModelAdapter reviewAdapter;
    private StateView stateView;

    /**
     * Creates a fresh ReviewPresenter on every call, including each pull-to-refresh, and asks it
     * for the review list; the fragment is passed as both constructor arguments.
     */
    private void loadReviews() {
        presenter = new ReviewPresenter(this, this);
        presenter.getReviewList();
    }

    public static NewReviewFragment newInstance() {
        Bundle args = new Bundle();
        NewReviewFragment fragment = new NewReviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // StateView wraps swipeRefresh so the empty state can replace the list area in
        // getReviewSucc.
        stateView = StateView.attachTo(swipeRefresh);
        reviewAdapter = new ReviewModelAdapter();
        recylerView.setHasFixedSize(true);
        recylerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recylerView.setAdapter(reviewAdapter);

        // The spinner is turned on by hand for the first load, since no pull gesture started it;
        // getReviewSucc and showError turn it off.
        swipeRefresh.setRefreshing(true);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadReviews();
            }
        });
        showLoading("");
        loadReviews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.release();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_review;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // ButterKnife binds the @BindView fields to the inflated layout here; until then
        // recylerView, swipeRefresh and layout are null.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void showError(String message) {
        // The message is not shown; only the spinner and the loading indicator stop, and the list
        // keeps whatever it showed before.
        swipeRefresh.setRefreshing(false);
        hideLoading2();
    }


    @Override
    public void getReviewSucc(ArrayList<ReviewModel> models) {
        swipeRefresh.setRefreshing(false);
        hideLoading2();
        // Items are cleared before adding, so a refresh replaces the list rather than appending to
        // it. models must not be null, since size() is called on it; an empty list hides the
        // RecyclerView and shows the empty state.
        reviewAdapter.clearItems();
        if (models.size() > 0) {
            recylerView.setVisibility(View.VISIBLE);
            stateView.showContent();
            reviewAdapter.addItems(models);
        } else {
            recylerView.setVisibility(View.GONE);
            stateView.showEmpty();
        }
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        switch (event.type) {
            case MOVE_REVIEW_DETAIL:
                // Only ReviewModel payloads open the detail screen; other data on this event type
                // is ignored.
                if (event.data != null && event.data instanceof ReviewModel) {
                    ReviewModel reviewModel = (ReviewModel) event.data;
                    ReviewDetailActivity.launch(getActivity(), reviewModel.getSubjectName(), reviewModel.getKl_id(), reviewModel.getKl_name(), "1");
                }
                break;

        }
    }

}
