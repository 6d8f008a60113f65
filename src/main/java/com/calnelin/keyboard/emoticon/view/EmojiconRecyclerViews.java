/*
 * Shows one emoticon set as pages of grids. Each page is a RecyclerView with a GridLayoutManager,
 * and the pages sit in a ViewPager with a dot TabLayout. The grid size is the screen width and the
 * keyboard height, less paddings and bars, divided by the item width: getRow gives the column
 * count and getLine gives the row count. The caller sets the set and the item listener first, then
 * calls loadEmoticons. That method builds every page once, passes the listener to each page's
 * adapter, and guards against a rebuild with the loaded flag.
 */
package com.calnelin.keyboard.emoticon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calnelin.keyboard.DimenIds;
import com.calnelin.keyboard.DrawableIds;
import com.calnelin.keyboard.LayoutIds;
import com.calnelin.keyboard.ViewIds;
import com.calnelin.keyboard.model.Emoticon;
import com.calnelin.keyboard.model.EmoticonSet;
import com.calnelin.keyboard.util.KeyboardUtils;
import com.google.android.material.tabs.TabLayout;
import com.qualevia.future.view.GridSpacingDecoration;

import java.util.ArrayList;

public class EmojiconRecyclerViews extends FrameLayout {

    ViewPager viewPager;
    TabLayout tabLayout;
    EmoticonSet emoticonSet;

    private EmojiconPagerAdapter pagerAdapter;
    private ArrayList<View> pageViews = new ArrayList<View>();
    private boolean loaded;

    EmoticonItemListener itemListener;

    public EmojiconRecyclerViews(Context context) {
        super(context);
        initViews();
    }

    // 垂直方向上表情行之间的间距：把剩余的键盘高度平均分配
    private int calculateVerticalSpacing(int line) {
        int availableHeight = KeyboardUtils.getKeyboardHeight(getContext())
                - getResources().getDimensionPixelOffset(DimenIds.bar_height)
                - getResources().getDimensionPixelOffset(DimenIds.indicator_height)
                - getResources().getDimensionPixelOffset(DimenIds.emoji_item_width) * line
                - getResources().getDimensionPixelOffset(DimenIds.horizontalspit_view_height)
                - getResources().getDimensionPixelOffset(DimenIds.emoji_item_vertical_padding) * 2;
        // Dividing by line + 1 leaves a gap above the first row and below the last. A negative
        // remainder clamps to 0.
        int spacing = availableHeight / (line + 1);
        return (spacing > 0) ? spacing : 0;
    }

    // 水平方向上表情列之间的间距：把剩余的屏幕宽度平均分配
    private int calculateHorizontalSpacing(int row) {
        int availableWidth = KeyboardUtils.getScreenWidth(getContext()) -
                getResources().getDimensionPixelOffset(DimenIds.emoji_item_horizontal_padding) * 2;
        int usedWidth = getResources().getDimensionPixelOffset(DimenIds.emoji_item_width) * row;
        if (availableWidth > usedWidth) {
            // Example: width 1080 less padding 2*20 is 1040, and 8 columns of 120 use 960, so
            // (1040-960)/9 = 8px per gap.
            return (availableWidth - usedWidth) / (row + 1);
        }
        return 0;
    }

    public int getLine() {
        int barHeight = getResources().getDimensionPixelOffset(DimenIds.bar_height);
        int indicatorHeight = getResources().getDimensionPixelOffset(DimenIds.indicator_height);
        int horizontalSpitViewHeight = getResources().getDimensionPixelOffset(DimenIds.horizontalspit_view_height);
        int emojiItemVerticalPadding = getResources().getDimensionPixelOffset(DimenIds.emoji_item_vertical_padding);

        int keyboardHeight = KeyboardUtils.getKeyboardHeight(getContext());
        // Integer division drops any partial row. Example: (800-100-20-10-40)/100 = 6.3, which
        // becomes 6 rows. Spacing is not subtracted here; calculateVerticalSpacing shares out what
        // is left afterwards.
        int line = (keyboardHeight - barHeight - indicatorHeight - horizontalSpitViewHeight -
                emojiItemVerticalPadding * 2) /
                (getResources().getDimensionPixelOffset(DimenIds.emoji_item_width));
        return line;
    }

    public int getRow() {
        int rows = (KeyboardUtils.getScreenWidth(getContext()) -
                (getResources().getDimensionPixelOffset(DimenIds.emoji_item_horizontal_padding) * 2)) /
                (getResources().getDimensionPixelOffset(DimenIds.emoji_item_width));
        return rows;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setOnItemListener(EmoticonItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setEmoticonSet(EmoticonSet emoticonSet) {
        this.emoticonSet = emoticonSet;
    }

    public void loadEmoticons() {
        Log.d("kbdev", "bindDataToView-->");
        // With loaded already true, this returns without rebuilding, so repeated calls from the
        // pager do no extra work.
        if (!loaded) {
            ArrayList<Emoticon> emoticons = emoticonSet.getEmoticonList();
            int row = getRow();
            int line = getLine();
            // A null list still sets loaded below, so no pages are ever built for this set.
            if (emoticons != null) {
                int emoticonTotalCount = emoticons.size();
                int pageItemCount = row * line;
                // Example: 8 columns by 3 rows with a delete button gives 23 emoticons per page.
                if (emoticonSet.isShowDelBtn()) pageItemCount -= 1; // 最后一个位置放删除按钮
                int pageCount = countPages(emoticonSet);
                for (int i = 0; i < pageCount; i++) {
                    int begin = i * pageItemCount;
                    ArrayList<Emoticon> data = new ArrayList<>();
                    // The last page takes only what remains. With 50 emoticons and 23 per page,
                    // the pages hold 0–22, 23–45 and 46–49.
                    for (int j = begin; j < begin + pageItemCount && j < emoticonTotalCount; j++) {
                        data.add(emoticons.get(j));
                    }
                    //表情包是否自带删除按钮
                    if (emoticonSet.isShowDelBtn()) {
                        // The delete entry is appended right after the page's last emoticon, so on
                        // a short last page it is not in the final cell.
                        data.add(new Emoticon(1L, "drawable://icon_del", null, null));
                    }
                    RecyclerView rv = new RecyclerView(getContext());
                    GridLayoutManager manager = new GridLayoutManager(getContext(), row, GridLayoutManager.VERTICAL, false);
                    // The spacings are worked out again for every page, from the same row and line
                    // values.
                    GridSpacingDecoration decoration = new GridSpacingDecoration(row, calculateHorizontalSpacing(row), calculateVerticalSpacing(line), true);
                    EmojiconGridAdapter adapter = new EmojiconGridAdapter(data);
                    rv.setLayoutManager(manager);
                    rv.addItemDecoration(decoration);
                    // The listener is captured per adapter now, so a later setOnItemListener does
                    // not reach pages already built.
                    adapter.setOnItemListener(itemListener);
                    rv.setAdapter(adapter);
                    pageViews.add(rv);
                }
                pagerAdapter = new EmojiconPagerAdapter();
                viewPager.setAdapter(pagerAdapter);
                tabLayout.setupWithViewPager(viewPager);
                // Each tab is given the indicator selector drawable, so the tabs act as page dots.
                // getTabAt can return null, which is why each tab is checked.
                for (int i = 0; i < pageCount; i++) {
                    TabLayout.Tab tab = tabLayout.getTabAt(i);
                    if (tab != null)
                        tab.setIcon(getResources().getDrawable(DrawableIds.indicator_point_selector));
                }
            }
            loaded = true;
        }
        Log.d("kbdev", "bindDataToView-->end");
    }

    private class EmojiconPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The pages are built beforehand and kept in pageViews, so this only attaches the view
            // at that position.
            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is detached but stays in pageViews, so the same instance can be attached
            // again later.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    public EmojiconRecyclerViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }


    public EmojiconRecyclerViews(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        // Inflating with this as root attaches the layout to this view and returns this, so both
        // lookups search its subtree.
        ViewGroup parent = (ViewGroup) LayoutInflater.from(getContext()).inflate(LayoutIds.emojicon_grid, this);
        viewPager = (ViewPager) parent.findViewById(ViewIds.emoticon_child_page_view);
        tabLayout = (TabLayout) parent.findViewById(ViewIds.emoticon_child_tab_view);
    }

    public int countPages(EmoticonSet packet) {
        int pageSize = 0;
        if (packet != null && packet.getEmoticonList() != null) {
            int offset = 0;
            if (packet.isShowDelBtn()) {
                offset = 1;
            }
            // This uses the same page capacity as loadEmoticons and rounds up. Example: ceil(50 /
            // 23) = 3 pages.
            int pageItemCount = getRow() * getLine() - offset;
            pageSize = (int) Math.ceil(packet.getEmoticonList().size() / (double) pageItemCount);
        }
        return pageSize;
    }
}
