/*
 * Fires a load-more callback when scrolling stops with the last adapter item visible and the list
 * holds more than nine items. Every constructor chains to the three-argument one, which installs
 * one scroll listener. That listener reads the callback field on each idle event, so
 * setOnLoadMoreListener can be called at any time. The idle check casts the layout manager to
 * LinearLayoutManager and reads the adapter, so both have to be set before the user scrolls.
 */
package com.qualevia.future.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 通过监听接口设置是否需要加载更多
 */
public class LoadMoreSubjectRecyclerView extends RecyclerView {
    /**
     * Callback run from the scroll listener; while null, reaching the end does nothing.
     */
    private OnLoadMoreListener loadMoreListener;

    public LoadMoreSubjectRecyclerView(Context context) {
        this(context, null);
    }

    public LoadMoreSubjectRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreSubjectRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Installed here so that every constructor path registers exactly one listener.
        setupScrollListener();
    }

    /**
     * 通过监听接口设置是否需要加载更多
     */
    private void setupScrollListener() {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                boolean b = getLayoutManager() instanceof LinearLayoutManager;
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //获取最后一个显示的itemPosition
                int lastItemPosition = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
                // Example: with 12 items the callback fires only when the state is idle and the
                // last visible position is 11, so that position + 1 equals the count. With 9 or
                // fewer items it never fires.
                int itemCount = getAdapter().getItemCount();

                //判断是否需要加载更多
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastItemPosition + 1) == getAdapter().getItemCount() && getAdapter().getItemCount() > 9) {
                    // A null listener just skips the call; the end-of-list check still runs on
                    // every scroll-state change.
                    if (loadMoreListener != null) {
                        loadMoreListener.onLoadMore();
                    }
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }


    /**
     * Implemented by the screen that owns the list, which loads and appends the next page.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
