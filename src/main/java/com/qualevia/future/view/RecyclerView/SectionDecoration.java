/*
 * Spaces the items of a grid whose adapter is a BaseSectionQuickAdapter, treating each run of
 * non-header items between headers as its own grid. On its first offset request it observes the
 * adapter, so that every data change rebuilds the section ranges, and it converts the dp spacings
 * to pixels once. Each item's left, right, top and bottom insets then follow from its 1-based
 * index within its section. Headers get no offset, and other layout managers or adapters get the
 * default.
 */
package com.qualevia.future.view.RecyclerView;

import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组分类使用
 */

public class SectionDecoration extends RecyclerView.ItemDecoration {

    /**
     * columnSpacing and topSpacing start at -1 to mark the pixel values as not yet computed.
     */
    private float columnSpacingDp;
    private int columnSpacing = -1;

    private float topSpacingDp;
    private int topSpacing = -1;

    private float sideSpacingDp;
    private int sideSpacing;

    private float bottomSpacingDp;
    private int bottomSpacing;

    /**
     * Holds the total horizontal inset each cell receives, split between left and right so the
     * gaps line up across columns.
     */
    private int itemWidth;

    private BaseSectionQuickAdapter adapter;
    private List<Section> sections = new ArrayList<>();

    /**
     * Section dataModel and  set every section's start position and end position
     */
    private class Section {
        /**
         * Positions are both inclusive
         */
        public int startPos = 0;
        public int endPos = 0;

        public int getItemCount() {
            return endPos - startPos + 1;
        }

        public boolean containsPosition(int position) {
            return position >= startPos && position <= endPos;
        }

        @Override
        public String toString() {
            return "Section{" +
                    "startPos=" + startPos +
                    ", endPos=" + endPos +
                    '}';
        }
    }

    /**
     * A linear scan that returns null when no section holds the position.
     */
    private Section findSection(int position) {
        for (Section section : sections) {
            if (section.containsPosition(position)) {
                return section;
            }
        }
        return null;
    }

    /**
     * Adapter's observer
     */
    private RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            // Every kind of change rebuilds all sections from scratch.
            updateSections();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateSections();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateSections();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            updateSections();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            updateSections();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            updateSections();
        }
    };

    private void registerAdapter(BaseSectionQuickAdapter<SectionEntity, BaseViewHolder> adapter) {
        // Only the current adapter stays observed, so the old one stops triggering rebuilds.
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(dataObserver);
        }

        this.adapter = adapter;

        this.adapter.registerAdapterDataObserver(dataObserver);
        updateSections();
    }

    /**
     * update sections
     */
    private void updateSections() {
        // One pass over the items. A header closes the open section at i - 1 (unless the header is
        // at 0) and opens a new one at i + 1, while other items extend endPos. For example,
        // H,a,b,c,H,d,e gives sections 1..3 and 5..6.
        BaseQuickAdapter adapter = this.adapter;
        if (adapter != null) {
            sections.clear();
            Section section = new Section();
            int count = adapter.getItemCount();
            for (int i = 0; i < count; i++) {
                SectionEntity category = (SectionEntity) adapter.getItemOrNull(i);
                if (category != null && category.isHeader()) {
                    if (i != 0) {
                        section.endPos = i - 1;
                        sections.add(section);
                    }
                    section = new Section();
                    section.startPos = i + 1;
                } else {
                    section.endPos = i;
                }
            }

            // Adds the section left open after the loop, or 0..n-1 when there are no headers.
            if (!sections.contains(section)) {
                sections.add(section);
            }
        }
    }

    /**
     * create a new section space
     *
     * @param columnSpacingDp 列间距
     * @param topSpacingDp    上间距
     * @param sideSpacingDp   距两边的间距
     * @param bottomSpacingDp 每组的下间距
     */
    public SectionDecoration(float columnSpacingDp, float topSpacingDp, float sideSpacingDp, float bottomSpacingDp) {
        this.columnSpacingDp = columnSpacingDp;
        this.topSpacingDp = topSpacingDp;
        this.sideSpacingDp = sideSpacingDp;
        this.bottomSpacingDp = bottomSpacingDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The default leaves all offsets at zero.
        if (!(parent.getLayoutManager() instanceof GridLayoutManager
                && parent.getAdapter() instanceof BaseSectionQuickAdapter)) {
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }

        //只处理使用了分组header的布局
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        BaseSectionQuickAdapter adapter = (BaseSectionQuickAdapter) parent.getAdapter();
        if (this.adapter != adapter) {
            registerAdapter(adapter);
        }

        int totalSpanCount = layoutManager.getSpanCount();
        int pos = parent.getChildAdapterPosition(view);
        // Removes header views so pos matches the indices that updateSections passed to
        // getItemOrNull.
        pos -= this.adapter.getHeaderLayoutCount();
        SectionEntity item = (SectionEntity) adapter.getItemOrNull(pos);

        //header的位置不动
        if (item == null || item.isHeader()) {
            outRect.set(0, 0, 0, 0);
            return;
        }

        Section section = findSection(pos);
        // Cached after this call, so later span-count or display changes keep the first values.
        if (columnSpacing < 0 || topSpacing < 0) {
            calculateDimensions(parent, totalSpanCount);
        }

        outRect.top = topSpacing;
        outRect.bottom = 0;

        // 组内位置，从1开始
        int nextPosition = (pos + 1) - section.startPos;
        // nextPosition is 1-based within the section: startPos 5 and pos 7 give 3. A mod of 1
        // marks the first column and a mod of 0 the last.
        int mod = nextPosition % totalSpanCount;
        // With sideSpacing 16, columnSpacing 8 and 3 spans, itemWidth is 16 and the columns get
        // left/right 16/0, 8/8 and 0/16, giving 16 at each edge and 8 between columns. With 1
        // span, mod is always 0.
        if (mod == 1) {
            // first column
            outRect.left = sideSpacing;
            outRect.right = itemWidth - sideSpacing;
        } else if (mod == 0) {
            // last column
            outRect.left = itemWidth - sideSpacing;
            outRect.right = sideSpacing;
        } else {
            outRect.left = columnSpacing - (itemWidth - sideSpacing);
            outRect.right = itemWidth - outRect.left;
        }

        // first row
        if (nextPosition - totalSpanCount <= 0) {
            // Items in the section's first row take bottomSpacing as their top instead of
            // topSpacing.
            outRect.top = bottomSpacing;
        }

        // last row
        if (isLastRow(nextPosition, totalSpanCount, section.getItemCount())) {
            outRect.bottom = bottomSpacing;
        }

    }

    /**
     * mod(x,y) 两个数求余 x/y
     *
     * @param itemPosition    Item's position
     * @param spanCount       total span count
     * @param sectionItemSize section's item count
     * @return whether the item is in the section's last row
     */
    private boolean isLastRow(int itemPosition, int spanCount, int sectionItemSize) {
        // The last row holds the remainder, or a full row if the count divides evenly. For
        // example, 7 items in 3 spans leave 1, so only index 7 qualifies, while 6 items make
        // indices 4 to 6 the last row.
        int mod = sectionItemSize % spanCount;
        int size = (mod != 0) ? mod : spanCount;
        if (itemPosition > (sectionItemSize - size)) {
            return true;
        }
        return false;
    }

    private void calculateDimensions(RecyclerView parent, int totalSpanCount) {
        DisplayMetrics display = new DisplayMetrics();
        // Display metrics are read from the view's display on API 17 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            parent.getDisplay().getMetrics(display);
        }

        this.columnSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, columnSpacingDp, display);
        this.topSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topSpacingDp, display);
        this.sideSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sideSpacingDp, display);
        this.bottomSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottomSpacingDp, display);

        // calculate the item width
        int totalSpaceLeftAndRight = this.sideSpacing * 2;
        int totalSpaceVertical = this.columnSpacing * (totalSpanCount - 1);
        // For example, (2*16 + 8*2) / 3 = 16, using integer division.
        itemWidth = (totalSpaceLeftAndRight + totalSpaceVertical) / totalSpanCount;
    }

}
