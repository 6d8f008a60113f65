/*
 * Sets ReviewSubjectFragment's recycler, refresh layout and container fields from the given view
 * by id, and clears them again in unbind.
 */
package com.qualevia.future.biz.review;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualevia.future.R;
import com.qualevia.future.view.RecyclerView.BaseSwipeRefreshLayout;

public class ReviewSubjectFragment_ViewBinding implements Unbinder {
  private ReviewSubjectFragment target;

  public ReviewSubjectFragment_ViewBinding(ReviewSubjectFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the view or names a view of another type.
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", BaseSwipeRefreshLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReviewSubjectFragment target = this.target;
    // Unbinding twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recylerView = null;
    target.swipeRefresh = null;
    target.layout = null;
  }
}
