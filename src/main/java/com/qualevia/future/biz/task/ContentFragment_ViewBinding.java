/*
 * Looks up ContentFragment's three annotated views by id in the source view and casts each to its
 * field's type. unbind sets those fields back to null, and a second call throws because the first
 * clears the target.
 */
package com.qualevia.future.biz.task;

import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualevia.future.R;
import com.qualevia.future.view.LoadMoreRecyclerView;

public class ContentFragment_ViewBinding implements Unbinder {
    private ContentFragment target;

    public ContentFragment_ViewBinding(ContentFragment target, View source) {
        this.target = target;

        // Each lookup throws if the view is missing or has another type.
        target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", LoadMoreRecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refreshs, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ContentFragment target = this.target;
        // The stored target is null after the first unbind, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recylerView = null;
        target.swipeRefresh = null;
        target.layout = null;
    }
}
