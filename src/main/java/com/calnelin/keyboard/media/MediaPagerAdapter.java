/*
 * Splits a flat item list into pages of up to eight and serves each page to a ViewPager as a
 * GridView backed by its own MediaItemAdapter. The per-page adapters are built once in the
 * constructor. instantiateItem inflates a fresh media_page grid, attaches the prebuilt adapter for
 * that position and adds the page to the container, and destroyItem removes it again.
 */
package com.calnelin.keyboard.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;

import com.calnelin.keyboard.LayoutIds;
import com.calnelin.keyboard.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class MediaPagerAdapter extends PagerAdapter {
    Context context;
    List<MediaItemAdapter> pages = new ArrayList<>();
    int pageCount = 0;
    int columnWidth = 0;

    public MediaPagerAdapter(Context context, List<MediaItem> items, int columnWidth)
    {
        this.context = context;
        this.columnWidth = columnWidth;

        // Split the items into pages of 8
        pageCount = (int)Math.ceil(items.size()/8f);
        for (int i=0; i<pageCount; i++)
        {
            ArrayList<MediaItem> itemsPerPage = new ArrayList<MediaItem>();
            // Page i takes indices i*8 through (i+1)*8 - 1, clipped at the list end: with 19 items
            // pageCount is ceil(19/8f) = 3 and the pages hold 8, 8 and 3 items, while an empty
            // list gives zero pages.
            for (int j=i*8; j<(i+1)*8&&j<items.size(); j++)
            {
                itemsPerPage.add(items.get(j));
            }
            MediaItemAdapter adapter = new MediaItemAdapter(context, itemsPerPage, columnWidth);
            pages.add(adapter);
        }
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    /**
     * Always equals getCount, since the loop adds exactly one adapter per counted page.
     */
    public int getPageCount() {
        return pageCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(LayoutIds.media_page, container, false);

        GridView grid = (GridView)v.findViewById(ViewIds.media_grid);
        // The grid column width matches the square item size that MediaItemAdapter applies to each
        // image.
        grid.setColumnWidth(columnWidth);
        grid.setAdapter(pages.get(position));

        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes only the page at this position from the container.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself is the key object returned by instantiateItem, so an identity
        // comparison is enough.
        return view == object;
    }
}
