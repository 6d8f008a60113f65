/*
 * Insets items by a fixed spacing in grid and linear lists; onDraw and onDrawOver only defer to
 * the base class. In a grid, every item gets spacing on top, items narrower than a full row get
 * half the spacing on each side, and full-width items get no side inset. In a linear list, each
 * item gets spacing above and the last also gets it below.
 */
package com.qualevia.future.view.RecyclerView;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualevia.future.utils.LogUtil;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // Requires an attached adapter; only the linear branch uses this count.
        int itemCount = parent.getAdapter().getItemCount();

        // Tested first because GridLayoutManager is itself a LinearLayoutManager.
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            outRect.top = spacing;
            //先得到gridlayoutManager等等
            GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
            //当前一行有几个
            int spanCount = manager.getSpanCount();
            //占几格
            int span = manager.getSpanSizeLookup().getSpanSize(position);
            //占第几格
            int spanIndex =manager.getSpanSizeLookup().getSpanIndex(position,spanCount);
            LogUtil.logError(" outRect  spanCount:"+spanCount+" span:"+span+" spanIndex:"+spanIndex);

            // With spacing 10, a cell in any column gets 5 left and 5 right, so neighbours sit 10
            // apart and the outer edges are 5 in.
            if (span  < spanCount) {
                if (spanIndex == 0) //第一个
                {
                    outRect.left = spacing / 2;
                    outRect.right = spacing / 2;
                } else if (spanIndex + span>=spanCount){
                    outRect.left = spacing / 2;
                    outRect.right = spacing / 2;
                }else {
                    outRect.left = spacing / 2;
                    outRect.right = spacing / 2;
                }
                LogUtil.logError("outRect "+outRect.top+"  "+outRect.bottom+"  "+outRect.right+"  "+outRect.left);

            }
        } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {

            outRect.top = spacing;
            // Only the final position, itemCount - 1, gets bottom spacing.
            if (position >= (itemCount - 1)) {
                outRect.bottom = spacing;
            }

        }
    }

}
