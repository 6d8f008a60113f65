/*
 * Caches child views by id so a view found once is not searched for again; setText writes to a
 * TextView only when the id is found.
 */
package com.qualevia.future.view.RecyclerView;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views;

    public ItemViewHolder(View view) {
        super(view);
        this.views = new SparseArray<>(10);
    }

    public void setText(int id, String text) {
        TextView textView = getView(id);
        if (textView != null) {
            textView.setText(text);
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        // A missing id caches null and is searched again next time; the cast is unchecked, so the
        // requested type must match the view.
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

}
