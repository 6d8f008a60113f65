/*
 * RecyclerView that calls an OnLoadMoreListener when scrolling comes to rest with the last adapter
 * item visible and the adapter holding 20 items or more. The check runs in a scroll listener added
 * by every constructor, and reads the adapter through the RecyclerView passed to the callback.
 */
package com.qualevia.future.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView扩展 自行加载更多
 */

public class LoadMoreRecyclerViews extends RecyclerView {

    /**
     * May stay null; reaching the end then does nothing.
     */
    private OnLoadMoreListener loadMoreListener;

    public LoadMoreRecyclerViews(Context context) {
        this(context, null);
    }

    public LoadMoreRecyclerViews(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreRecyclerViews(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addScrollListener();
    }

    //添加滚动监听
    private void addScrollListener() {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Needs a LinearLayoutManager or a subclass of it; the cast throws with any other
                // layout manager.
                int lastPosVisible = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();

                // ++ turns the last visible index into a count: index 19 becomes 20 and matches 20
                // items. The >= 20 test keeps lists of 19 items or fewer from asking for more.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.getAdapter() != null && ++lastPosVisible == recyclerView.getAdapter().getItemCount()
                        && recyclerView.getAdapter().getItemCount() >= 20) {
                    if (loadMoreListener != null) {
                        loadMoreListener.onLoadMore();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                boolean componentRight = getLayoutManager() instanceof LinearLayoutManager;
            }
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /**
     * Called on the UI thread each time a scroll stops at the end, so it can fire again if the
     * user returns to the end before new items arrive.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }


}
