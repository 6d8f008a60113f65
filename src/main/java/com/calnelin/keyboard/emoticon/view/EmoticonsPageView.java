package com.calnelin.keyboard.emoticon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calnelin.keyboard.model.Emoticon;
import com.calnelin.keyboard.model.EmoticonSet;
import com.calnelin.keyboard.util.DrawableLoader;
import com.calnelin.keyboard.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The pages of all emoticon sets one after another, each page a grid of at most COLUMNS by ROWS
 * cells. The indicator listener follows the pages of the set shown; the item listener gets the
 * clicked emoticons and the index of the set when another set comes into view.
 */
public class EmoticonsPageView extends ViewPager {

    private static final int COLUMNS = 7;
    private static final int ROWS = 3;

    private final List<EmojiconGridAdapter> adapters = new ArrayList<>();
    // The set of each page, and the first page of each set.
    private final List<Integer> pageSets = new ArrayList<>();
    private final List<Integer> firstPages = new ArrayList<>();
    private int currentPage;
    private EmoticonItemListener itemListener;
    private PageIndicatorListener indicatorListener;

    public EmoticonsPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final List<View> pages = new ArrayList<>();
        List<EmoticonSet> sets = loadSets(context);
        for (int set = 0; set < sets.size(); set++) {
            EmoticonSet emoticonSet = sets.get(set);
            List<Emoticon> emoticons = emoticonSet.getEmoticonList();
            // With the delete key each page keeps its last cell for it: 20 emoticons a page.
            int pageItemCount = COLUMNS * ROWS - (emoticonSet.isShowDelBtn() ? 1 : 0);
            firstPages.add(pages.size());
            for (int begin = 0; begin < emoticons.size(); begin += pageItemCount) {
                ArrayList<Emoticon> data = new ArrayList<>(emoticons.subList(begin, Math.min(begin + pageItemCount, emoticons.size())));
                if (emoticonSet.isShowDelBtn()) {
                    data.add(new Emoticon(1L, "drawable://icon_del", null, null));
                }
                EmojiconGridAdapter adapter = new EmojiconGridAdapter(data);
                RecyclerView grid = new RecyclerView(context);
                grid.setLayoutManager(new GridLayoutManager(context, COLUMNS));
                grid.setAdapter(adapter);
                adapters.add(adapter);
                pages.add(grid);
                pageSets.add(set);
            }
        }
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
    }

    /**
     * The emoji sets of emojione/emoji.json in their order.
     */
    static List<EmoticonSet> loadSets(Context context) {
        List<EmoticonSet> sets = new ArrayList<>();
        Map<String, EmoticonSet> loaded = KeyboardUtils.loadEmoticonSets(context, DrawableLoader.UriScheme.ASSETS);
        if (loaded != null) {
            sets.addAll(loaded.values());
        }
        Collections.sort(sets, new Comparator<EmoticonSet>() {
            @Override
            public int compare(EmoticonSet a, EmoticonSet b) {
                return Integer.compare(a.getOrder(), b.getOrder());
            }
        });
        return sets;
    }

    private int countPages(int set) {
        int end = set + 1 < firstPages.size() ? firstPages.get(set + 1) : pageSets.size();
        return end - firstPages.get(set);
    }

    private void showPage(int position) {
        int set = pageSets.get(position);
        int page = position - firstPages.get(set);
        if (set != pageSets.get(currentPage)) {
            indicatorListener.setIndicatorCount(countPages(set));
            indicatorListener.onPageSelected(page);
            itemListener.onToolBtnSelected(set);
        } else {
            indicatorListener.onPageScrolled(currentPage - firstPages.get(set), page);
        }
        currentPage = position;
    }

    public void setIViewListener(EmoticonItemListener itemListener) {
        this.itemListener = itemListener;
        for (EmojiconGridAdapter adapter : adapters) {
            adapter.setOnItemListener(itemListener);
        }
    }

    public void setOnIndicatorListener(PageIndicatorListener indicatorListener) {
        this.indicatorListener = indicatorListener;
        indicatorListener.setIndicatorCount(firstPages.isEmpty() ? 0 : countPages(pageSets.get(currentPage)));
    }

    /**
     * Shows the first page of the set at index.
     */
    public void setPageSelect(int index) {
        setCurrentItem(firstPages.get(index));
    }

    /**
     * Follows the pages of the set shown.
     */
    public interface PageIndicatorListener {
        void setIndicatorCount(int count);

        void onPageSelected(int position);

        /**
         * The view moved within the set from page oldPosition to page newPosition.
         */
        void onPageScrolled(int oldPosition, int newPosition);
    }
}
