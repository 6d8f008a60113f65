/*
 * Turns a list into three row kinds: item rows (type 0) bound by the subclass's bindItem, a
 * trailing footer row (type 1) while showFooter is set, and one placeholder row (type 2) when the
 * list is empty or null and no footer is shown. Item rows report clicks to the ItemClickListener
 * with the item at their position, and the placeholder reports onRetry. Adding items hides the
 * footer and refreshes the whole list.
 */
package com.qualevia.future.view.RecyclerView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.qualevia.future.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> {

    /**
     * Click handlers are attached only during binding, so set this before rows are bound.
     */
    protected ItemClickListener itemClickListener;
    /**
     * Taken from the parent in onCreateViewHolder and passed to onItemClick; it is null before any
     * row exists.
     */
    protected Context context;
    private boolean showFooter = false;
    protected List<T> items = new ArrayList<>();

    protected abstract void bindItem(ItemViewHolder holder, int position, T item);

    protected abstract int getItemLayoutId();

    /**
     * Subclasses may override this to use their own placeholder layout.
     */
    protected int getEmptyLayoutId() {
        return R.layout.view_recyler_empty;
    }

    /**
     * This does not refresh the list; call notifyDataSetChanged for the change to show.
     */
    public void setShowFooter(boolean isShow) {
        this.showFooter = isShow;
    }

    /**
     * removes all items from the adapter
     */
    public void clearItems() {
        if (items != null) {
            items.clear();
            this.notifyDataSetChanged();
        }
    }


    @Override
    public int getItemCount() {
        // With the footer, 5 items count 6 and a null list counts 1. Without it, an empty or null
        // list counts 1 for the placeholder and 5 items count 5.
        if (showFooter) {

            if (items == null) {
                return 1;
            } else {

                return items.size() + 1;
            }
        } else {
            if (items != null && items.size() > 0)
                return items.size();
            else
                return 1;
        }


    }

    @Override
    public int getItemViewType(int position) {
        if (showFooter) {
            // Only the last position is the footer; with 5 items that is position 5.
            if ((position + 1) == getItemCount()) {
                return 1;
            } else {
                return 0;
            }
        } else {
            if (items != null && items.size() > 0)
                return 0;
            else
                return 2;
        }

    }

    public void setItemClickListener(ItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Unknown view types keep this item-layout view, because the switch leaves it unchanged.
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false);

        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false);
                break;
            case 1:

                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_recyler_footer, parent, false);
                break;

            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(getEmptyLayoutId(), parent, false);

                break;


        }
        return new ItemViewHolder(view);
    }

    /**
     * ajoute une liste d'éléments aux éléments existants
     */
    public void addItems(List<T> items) {
        if (null == this.items) {
            this.items = new ArrayList<>();
        }

        // Null or empty input adds nothing but still hides the footer and refreshes.
        if (null != items && items.size() > 0) {
            this.items.addAll(items);
        }
        setShowFooter(false);
        this.notifyDataSetChanged();
    }

    public void addItem(T object) {
        this.items.add(object);
        setShowFooter(false);
        this.notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Every row except the placeholder gets the item click listener and is passed to bindItem
        // with items.get(position).
        if (2 != getItemViewType(position)) {
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(createItemClickListener(position));
            }
            bindItem(holder, position, items == null ? null : items.get(position));
        } else if (2 == getItemViewType(position)) {
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(createRetryListener());
            }
        }


    }

    /**
     * The item is read on click, not at bind time, so it reflects the list as it is when tapped.
     */
    private View.OnClickListener createItemClickListener(int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(context, items.get(position));
                }
            }
        };
    }

    private View.OnClickListener createRetryListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onRetry();
                }
            }
        };
    }
}
