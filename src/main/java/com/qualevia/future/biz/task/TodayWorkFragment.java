/*
 * Shows a two-page ViewPager under a sliding tab strip. Each page is a ContentFragment built with
 * 1001 or 1002 and titled from titles in the same order. onCreateView binds the views, and
 * initView then calls setupViews to fill the pager.
 */
package com.qualevia.future.biz.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualevia.future.R;
import com.qualevia.future.base.BaseFragment2;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 今日作业的fragment
 */

public class TodayWorkFragment extends BaseFragment2 {


    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private TodayPagerAdapter pagerAdapter;

    /**
     * Must match titles in length and order: the adapter takes its count from this list and reads
     * titles by the same position.
     */
    private ArrayList<BaseFragment2> fragments = new ArrayList<>();
    private String[] titles = {"今日必做", "其他未完成作业"};

    /**
     * Adds to fragments on each call. It uses the child fragment manager because the pages live
     * inside this fragment.
     */
    private void setupViews() {
        //今日作业
        fragments.add(ContentFragment.newInstance(1001));
        fragments.add(ContentFragment.newInstance(1002));
        pagerAdapter = new TodayPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tablayout.setViewPager(viewPager, titles);
    }

    /**
     * Gives the fragment an empty arguments bundle.
     */
    public static TodayWorkFragment newInstance() {
        Bundle args = new Bundle();
        TodayWorkFragment fragment = new TodayWorkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by the superclass is the one bound, so the fields are set before
        // initView needs them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView(View view) {
        setupViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_today;
    }

    /**
     * Reads the outer fragments list and titles array directly, so it always reflects their
     * current contents.
     */
    private class TodayPagerAdapter extends FragmentPagerAdapter {

        public TodayPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
