/*
 * Shows the current user's calendar courses in a pull-to-refresh list. initView first sets up the
 * list and creates the presenter, then creates the adapter and asks the presenter for the user's
 * courses. The presenter reports back through showCourses, which stops the spinner and fills the
 * adapter. Pulling to refresh repeats the same request. A MOVE_LIVE_COURSE event carrying a
 * LiveCourseDetailModel opens that course by its ID.
 */
package com.qualevia.future.biz.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualevia.future.R;
import com.qualevia.future.base.BaseFragment2;
import com.qualevia.future.biz.live.contract.CalendarCourseView;
import com.qualevia.future.biz.live.contract.CalendarPresenter2;
import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.manager.Navigator;
import com.qualevia.future.manager.UserSession;
import com.qualevia.future.model.LiveCourseDetailModel;
import com.qualevia.future.view.RecyclerView.BaseSwipeRefreshLayout;

import java.util.ArrayList;

public class MyCalendarFragment extends BaseFragment2 implements CalendarCourseView{

    @BindView(R.id.recylerView)
    RecyclerView recylerView;
    @BindView(R.id.swipe_refresh)
    BaseSwipeRefreshLayout swipeRefresh;
    private CalendarPresenter2 presenter;

    private MyCalendarAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_calendar;
    }

    /**
     * The arguments bundle is empty; the fragment reads its user from UserSession, not from
     * arguments.
     */
    public static MyCalendarFragment newInstance() {
        Bundle args = new Bundle();
        MyCalendarFragment fragment = new MyCalendarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // The order matters: initViews creates the presenter, and initListeners uses it right away
        // to load courses.
        initViews();
        initListeners();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached when the view is destroyed.
        presenter.detach();
    }

    @Override
    public void showCourses(ArrayList<LiveCourseDetailModel> courses) {
        // The spinner stops on every result, including an empty or null list.
        swipeRefresh.setRefreshing(false);
            // Only a non-empty result replaces the adapter's contents. A null or empty list keeps
            // whatever courses were shown before.
            if (courses != null && courses.size() > 0) {
                adapter.clearItems();
                adapter.addItems(courses);
                recylerView.setAdapter(adapter);
            }
            // Attaches the adapter on a first result that is empty, so the list has an adapter
            // even with no courses.
            if (recylerView.getAdapter() == null) {
                recylerView.setAdapter(adapter);
            }
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        switch (event.type) {
            case MOVE_LIVE_COURSE:
                Object data = event.data;
                // Events whose payload is not a LiveCourseDetailModel are ignored.
                if(data != null && data instanceof LiveCourseDetailModel){
                    LiveCourseDetailModel str = (LiveCourseDetailModel) data;
                    Navigator.getInstance().openLiveCourse(getActivity(),str.getID());
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout, then ButterKnife fills the @BindView fields from
        // that view.
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    private void initListeners() {
        // The adapter exists before the first load request, so showCourses has a target if the
        // presenter answers straight away.
        adapter = new MyCalendarAdapter();
        // The first load and every refresh both ask for courses of the user held in UserSession at
        // that moment.
        presenter.loadCalendarCourses(UserSession.getInstance().getUser().getId());
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadCalendarCourses(UserSession.getInstance().getUser().getId());
            }
        });
    }

    private void initViews() {
        recylerView.setHasFixedSize(true);
        recylerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        // The spinner shows from the start and stays until showCourses turns it off.
        swipeRefresh.setRefreshing(true);
        presenter = new CalendarPresenter2(this, this);
    }


}
