/*
 * Feeds a list of MediaItem entries to an AdapterView such as a grid, inflating one media_item row
 * per entry. Recycled rows are reused through a view holder stored in the row's tag. Each row
 * shows the entry's drawable and label and is sized as a square at the column width given to the
 * constructor. On tap, a row forwards the entry's value to that entry's own listener.
 */
package com.calnelin.keyboard.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calnelin.keyboard.LayoutIds;
import com.calnelin.keyboard.ViewIds;

import java.util.ArrayList;

public class MediaItemAdapter extends BaseAdapter {
    private ArrayList<MediaItem> items;
    Context context;
    int columnWidth = 0;

    public MediaItemAdapter(Context context, ArrayList<MediaItem> items, int columnWidth) {
        this.context = context;
        this.items  = items;
        this.columnWidth = columnWidth;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public MediaItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id does not follow an item if the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MediaItemViewHolder viewHolder;
        // A new row is inflated only when no recycled view is offered; the holder caches both
        // child lookups and rides on the tag, so the else branch can reuse them.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(LayoutIds.media_item, parent, false);
            viewHolder = new MediaItemViewHolder(convertView);

            // Sizing happens only at inflation, so a recycled row keeps the columnWidth by
            // columnWidth square (for example 96 by 96 pixels) from its first use.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(columnWidth, columnWidth);
            viewHolder.image.setLayoutParams(params);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MediaItemViewHolder) convertView.getTag();
        }
        viewHolder.image.setImageDrawable(ContextCompat.getDrawable(context, getItem(position).getIconRes()));
        viewHolder.label.setText(getItem(position).getLabel());

        // The click listener is set again on every bind because a recycled row may have shown a
        // different position before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is looked up at click time by the captured position, and its value is
                // passed to that item's listener.
                getItem(position).getListener().onSelected(getItem(position).getValue());
            }
        });

        return convertView;
    }

    static class MediaItemViewHolder
    {
        public ImageView image;
        public TextView label;

        public MediaItemViewHolder(View v)
        {
            image = (ImageView)v.findViewById(ViewIds.media_item_image);
            label = (TextView)v.findViewById(ViewIds.media_item_text);
        }
    }
}
