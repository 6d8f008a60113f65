package com.qualevia.future.view.RecyclerView;

import android.content.Context;

/**
 * 点击事件
 */
public interface ItemClickListener<T> {

    /**
     * 点击事件
     */
    void onItemClick(Context context, T item);

    /**
     * 重试
     */
    void onRetry();
}
