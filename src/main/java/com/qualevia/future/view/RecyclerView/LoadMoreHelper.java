/*
 * Asks a listener for the next page when a LinearLayoutManager list stops scrolling with its last
 * adapter row visible. onScrolled keeps the last visible position, and onScrollStateChanged
 * compares it with the adapter count once scrolling goes idle. attachTo must be called to register
 * this, and the layout manager passed in must be the one driving the view.
 */
package com.qualevia.future.view.RecyclerView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualevia.future.utils.LogUtil;

/**
 * 加载更多监听，监听滚动到底自动分页
 */
public class LoadMoreHelper {
    private LinearLayoutManager layoutManager;
    private BaseRecyclerAdapter adapter;
    private OnLoadMoreListener loadMoreListener;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public LoadMoreHelper(LinearLayoutManager layoutManager,BaseRecyclerAdapter adapter,OnLoadMoreListener loadMoreListener){
        this.layoutManager = layoutManager;
        this.adapter = adapter;
        this.loadMoreListener = loadMoreListener;
    }
    public void attachTo(RecyclerView view) {
        view.addOnScrollListener(scrollListener);
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        // Stays 0 until the first scroll callback.
        private int lastVisiblePosition;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // This needs at least 20 rows, counting footer or placeholder rows: with 20 rows and a
            // last visible position of 19 it loads, while a 19-row list never does.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisiblePosition + 1) == adapter.getItemCount() && adapter.getItemCount() >= 20) {
                //loadMore data
                LogUtil.logError("loading more data");
                if (null != loadMoreListener) {
                    loadMoreListener.onLoadMore();
                }

            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            //获取最后一个可见的item position
            lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

        }
    };
}
