/*
 * Hosts a paged media panel: it inflates keyboard_bottom_media into itself, then links its
 * ViewPager to an IndicatorView so the highlighted dot follows the current page. setContents must
 * be called after construction to give the pager content. It builds a MediaPagerAdapter that
 * splits the items into grid pages and sizes the indicator to the same page count.
 */
package com.calnelin.keyboard.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.calnelin.keyboard.DimenIds;
import com.calnelin.keyboard.LayoutIds;
import com.calnelin.keyboard.ViewIds;
import com.calnelin.keyboard.view.IndicatorView;

import java.util.List;

public class MediaLayout extends RelativeLayout implements ViewPager.OnPageChangeListener {
    ViewPager pager;
    Context context;
    IndicatorView indicator;

    public MediaLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews(context);
    }

    public MediaLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(LayoutIds.keyboard_bottom_media, this);

        pager = (ViewPager) findViewById(ViewIds.popup_media_pager);
        indicator = (IndicatorView) findViewById(ViewIds.popup_media_indicator);
        // Registering itself lets onPageSelected keep the indicator in step with the pager; the
        // two scroll callbacks are left empty.
        pager.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        indicator.selectDot(position);
    }

    public void setContents(List<MediaItem> items)
    {
        // The media_item_size dimension becomes both the grid column width and the square size of
        // each item.
        int width = getResources().getDimensionPixelSize(DimenIds.media_item_size);
        MediaPagerAdapter adatp = new MediaPagerAdapter(context, items, width);
        pager.setAdapter(adatp);

        // setIndicatorCount rebuilds the dots with dot 0 highlighted, one dot per page built by
        // the adapter.
        indicator.setIndicatorCount(adatp.getPageCount());
    }
}
