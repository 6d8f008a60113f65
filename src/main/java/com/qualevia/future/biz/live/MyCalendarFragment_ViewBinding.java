/*
 * ButterKnife binding for MyCalendarFragment. It finds the list and the refresh layout by id in
 * the root view and stores them in the fragment's fields, failing if either id is missing or has
 * another type. unbind nulls both fields and the target, and a second call throws
 * IllegalStateException.
 */
package com.qualevia.future.biz.live;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualevia.future.R;
import com.qualevia.future.view.RecyclerView.BaseSwipeRefreshLayout;

public class MyCalendarFragment_ViewBinding implements Unbinder {
  private MyCalendarFragment target;

  public MyCalendarFragment_ViewBinding(MyCalendarFragment target, View source) {
    this.target = target;

    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", BaseSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyCalendarFragment target = this.target;
    // A target that is already null means unbind ran before, so the call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recylerView = null;
    target.swipeRefresh = null;
  }
}
