/*
 * ButterKnife binding for LiveFragment. The constructor finds the wave view, the load-more list
 * and the refresh layout by id in the given root view and stores them in the fragment's fields.
 * findRequiredViewAsType fails if an id is missing or has a different type. unbind nulls those
 * fields, and a second unbind throws IllegalStateException.
 */
package com.qualevia.future.biz.live;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualevia.future.R;
import com.qualevia.future.view.LoadMoreRecyclerViews;
import com.qualevia.future.view.RecyclerView.BaseSwipeRefreshLayout;
import com.qualevia.future.view.WaveView3;

public class LiveFragment_ViewBinding implements Unbinder {
  private LiveFragment target;

  public LiveFragment_ViewBinding(LiveFragment target, View source) {
    this.target = target;

    target.waveView = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'waveView'", WaveView3.class);
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", LoadMoreRecyclerViews.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", BaseSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LiveFragment target = this.target;
    // The target is cleared before the fields are nulled, so any later call to unbind fails fast
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.waveView = null;
    target.recylerView = null;
    target.swipeRefresh = null;
  }
}
