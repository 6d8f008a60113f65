/*
 * Gives list screens a layout with swipe-to-refresh and a recycler view, both bound by view
 * injection, and sets the recycler up as a vertical linear list.
 */
package com.qualevia.future.base;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.qualevia.future.R;

public class BaseListFragment extends BaseFragment2 {

    @BindView(R.id.swipe_refresh)
    protected SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.recylerView)
    protected RecyclerView recylerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_list;
    }

    @Override
    protected void initView(View view) {
        // Fixed size lets the recycler skip remeasuring itself when adapter contents change.
        recylerView.setHasFixedSize(true);
        recylerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
    }

}
