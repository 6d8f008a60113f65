/*
 * Fills and clears NewReviewFragment's @BindView fields for ButterKnife: the constructor looks up
 * each required view by id in the inflated layout, and unbind sets the fields back to null.
 */
package com.qualevia.future.biz.review;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualevia.future.R;
import com.qualevia.future.view.RecyclerView.BaseSwipeRefreshLayout;

public class NewReviewFragment_ViewBinding implements Unbinder {
    private NewReviewFragment target;

    public NewReviewFragment_ViewBinding(NewReviewFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if a view id is missing from the layout or the view has a
        // different type.
        target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", BaseSwipeRefreshLayout.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        NewReviewFragment target = this.target;
        // unbind works once; a second call finds target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recylerView = null;
        target.swipeRefresh = null;
        target.layout = null;
    }
}
