/*
 * Base RecyclerView adapter. Subclasses choose a layout id per view type, onCreateViewHolder
 * inflates that layout into a BaseViewHolder, and the holder caches child views by id so binding
 * code can fetch them repeatedly without searching the tree each time.
 */
package com.mivibex.extendedrecyclerview.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description adapter基类
 */

public abstract class BaseViewAdapter<T> extends RecyclerView.Adapter<BaseViewAdapter.BaseViewHolder> {

    protected List<T> items;


    public Context context;


    public BaseViewAdapter(List<T> items) {
        // A null list becomes an empty one so callers need no null checks; a non-null list is
        // stored as given, so later changes to it show up here.
        this.items = items == null ? new ArrayList<T>() : items;
    }


    @Override
    public int getItemCount() {
        // The null check still matters because subclasses can reassign the protected field.
        return items == null ? 0 : items.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself, while passing
        // parent lets the layout's params resolve.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false);
        // Overwritten on every inflation.
        context = itemView.getContext();
        return new BaseViewHolder(itemView);
    }

    /**
     * 获取每个条目的布局id
     *
     * @param viewType viewType
     * @return id
     */
    public abstract int getItemLayoutId(int viewType);

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        private final SparseArray<View> views;


        public BaseViewHolder(View view) {
            super(view);
            view.getContext();
            views = new SparseArray<View>();
        }

        public void setOnClickListener(View.OnClickListener listener) {
            itemView.setOnClickListener(listener);
        }

        @SuppressWarnings("TypeParameterUnusedInFormals")
        public <T extends View> T getView(int viewId) {
            // An id not found is stored as null, so the search repeats on the next call.
            View view = views.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                views.put(viewId, view);
            }
            // Unchecked cast: a mismatched target type fails in the caller with
            // ClassCastException.
            return (T) view;
        }
    }
}
