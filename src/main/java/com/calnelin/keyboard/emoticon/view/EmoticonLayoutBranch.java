/*
 * The top-level emoticon panel, with one tab per EmoticonSet. setContents creates an
 * EmojiconRecyclerViews for each set, shows them in a ViewPager, and gives each tab its set's icon
 * through AssetDrawableLoader. A set's grid pages are built only when the pager first instantiates
 * its page, by calling loadEmoticons. Each EmojiconRecyclerViews keeps a loaded flag, so later
 * instantiations reuse the pages already built.
 */
package com.calnelin.keyboard.emoticon.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.calnelin.keyboard.LayoutIds;
import com.calnelin.keyboard.ViewIds;
import com.calnelin.keyboard.model.EmoticonSet;
import com.calnelin.keyboard.util.AssetDrawableLoader;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class EmoticonLayoutBranch extends RelativeLayout {

    ViewPager viewPager;
    TabLayout tabLayout;
    EmoticonItemListener itemListener = null;
    Context context;

    public EmoticonLayoutBranch(Context context) {
        super(context);
        this.context = context;
        initViews(this.context);
    }

    private void initViews(Context context) {
        ((LayoutInflater) context.getSystemService(
                Activity.LAYOUT_INFLATER_SERVICE)).inflate(LayoutIds.keyboard_bottom_emoticons_branch, this);
        viewPager = (ViewPager) findViewById(ViewIds.emoticon_page_view);
        tabLayout = (TabLayout) findViewById(ViewIds.emoticon_tab_view);
    }

    public EmoticonLayoutBranch(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(this.context);
    }

    public void setContents(List<EmoticonSet> sets, EmoticonItemListener itemListeners) {
        Log.d("kbdev", "setContents-->");
        this.itemListener = itemListeners;
        // The list is filled in the same order as sets, so tab i takes its icon from sets.get(i)
        // below.
        List<EmojiconRecyclerViews> pagers = new ArrayList<>(sets.size());
        for (EmoticonSet emoticonSet : sets) {
            EmojiconRecyclerViews recyclerView;
            recyclerView = new EmojiconRecyclerViews(context);

            // All sets share this one listener, and it must be set before loadEmoticons, which
            // hands it to each page's adapter.
            recyclerView.setOnItemListener(itemListener);
            recyclerView.setEmoticonSet(emoticonSet);
            pagers.add(recyclerView);
        }
        // A new adapter is made on each call, so calling setContents again replaces every set page
        // and its tabs.
        viewPager.setAdapter(new RecyclerViewsPagerAdapter(pagers));
        // setupWithViewPager creates one tab per adapter page. The adapter gives no titles, so the
        // tabs are marked only by the icons set below.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < pagers.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            EmoticonSet emoticonSet = sets.get(i);
            if (tab != null) {
                // The icon is loaded from the set's icon URI, once for each tab.
                Drawable drawable = AssetDrawableLoader.getInstance(context).loadDrawable(emoticonSet.getIconUri());
                tab.setIcon(drawable);
            }
        }
        Log.d("kbdev", "setContents-->结束");
    }

    public EmoticonLayoutBranch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews(this.context);
    }

    private class RecyclerViewsPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
        private List<EmojiconRecyclerViews> views;

        public RecyclerViewsPagerAdapter(List<EmojiconRecyclerViews> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return views == null ? 0 : views.size();//页面数量
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            EmojiconRecyclerViews rv = views.get(position);
            // The grids are built here, on first display. Their size depends on the keyboard
            // height and screen width, not on this view's measured size, so building them before
            // attachment works.
            rv.loadEmoticons();
            container.addView(rv);
            return rv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The removed view stays in views with its pages already built, so instantiating it
            // again only attaches it.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
