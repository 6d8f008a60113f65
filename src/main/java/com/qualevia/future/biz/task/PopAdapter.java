/*
 * Shows a mixed list of option objects as single-line text rows, and reports each tapped row's
 * object to a registered ItemClickListener. setData replaces the whole list. bind takes the
 * display name from whichever of four model types a row holds and hides the divider under the last
 * row. The listener receives the context captured when a holder was most recently created.
 */
package com.qualevia.future.biz.task;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualevia.future.R;
import com.qualevia.future.model.CompleteModel;
import com.qualevia.future.model.SpinnerItemModel;
import com.qualevia.future.model.SubjectModel;
import com.qualevia.future.model.TimeModel;
import com.qualevia.future.view.RecyclerView.ItemClickListener;

import java.util.ArrayList;

/**
 * 类描述：弹框适配器
 */
public class PopAdapter extends RecyclerView.Adapter<PopAdapter.PopViewHolder> {
    /**
     * Any object can be stored, but only SubjectModel, CompleteModel, TimeModel and
     * SpinnerItemModel rows get their text set. Other objects keep the holder's previous text.
     */
    private ArrayList<Object> items = new ArrayList<>();
    /**
     * Assigned from the parent in onCreateViewHolder, so it stays null until the first holder is
     * created.
     */
    protected Context context;
    /**
     * Optional. Clicks do nothing while it is null.
     */
    protected ItemClickListener listener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public PopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        return new PopItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pop, parent, false));
    }

    /**
     * A null argument clears the items, and the view is refreshed either way.
     */
    public void setData(ArrayList<Object> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(PopViewHolder holder, int position) {
        Object model = items.get(position);
        holder.bind(model, position);
    }

    /**
     * Captures the position at bind time, but reads items only at click time, so the listener gets
     * whatever object sits at that index when the row is tapped.
     */
    private View.OnClickListener createClickListener(final int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(context, items.get(position));
                }
            }
        };
    }

    private class PopItemViewHolder extends PopViewHolder {

        private TextView textView;
        private View divider;

        public PopItemViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_text);
            divider = itemView.findViewById(R.id.view_line);
        }

        @Override
        public void bind(Object model, int position) {
            super.bind(model, position);
            if (model instanceof SubjectModel) {
                SubjectModel item = (SubjectModel) model;
                textView.setText(item.getNAME());
            } else if (model instanceof CompleteModel) {
                CompleteModel item = (CompleteModel) model;
                textView.setText(item.getName());
            } else if (model instanceof TimeModel) {
                TimeModel item = (TimeModel) model;
                textView.setText(item.name);
            } else if (model instanceof SpinnerItemModel) {
                SpinnerItemModel item = (SpinnerItemModel) model;
                textView.setText(item.name);
            }
            // The divider shows only between rows: with 3 items, positions 0 and 1 show it and
            // position 2 hides it. Both states are set explicitly because holders are recycled.
            if (position == items.size() - 1) {
                divider.setVisibility(View.GONE);
            } else if (position < items.size() - 1) {
                divider.setVisibility(View.VISIBLE);
            }
            itemView.setOnClickListener(createClickListener(position));
        }
    }

    /**
     * Base holder with an empty bind, which PopItemViewHolder overrides.
     */
    public class PopViewHolder extends RecyclerView.ViewHolder {
        public PopViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(Object model, int position) {

        }
    }
}
