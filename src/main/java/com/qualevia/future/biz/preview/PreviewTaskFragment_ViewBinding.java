/*
 * Binds PreviewTaskFragment's list, refresh layout and subject label from the inflated view and
 * routes clicks on the label to the fragment's onClick. unbind clears all three fields and removes
 * the click listener, and may run only once.
 */
package com.qualevia.future.biz.preview;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualevia.future.R;
import com.qualevia.future.view.LoadMoreRecyclerViews;

public class PreviewTaskFragment_ViewBinding implements Unbinder {
  private PreviewTaskFragment target;

  /**
   * Kept so unbind can remove the click listener it sets.
   */
  private View spinnerSubjectView;

  public PreviewTaskFragment_ViewBinding(final PreviewTaskFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or of the wrong type, naming the field in the message.
    target.mRecylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'mRecylerView'", LoadMoreRecyclerViews.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.spinnerSubject, "field 'spinnerSubject' and method 'onClick'");
    target.spinnerSubject = Utils.castView(view, R.id.spinnerSubject, "field 'spinnerSubject'", TextView.class);
    spinnerSubjectView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PreviewTaskFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecylerView = null;
    target.mSwipeRefreshLayout = null;
    target.spinnerSubject = null;

    // Removing the listener drops its reference to the fragment.
    spinnerSubjectView.setOnClickListener(null);
    spinnerSubjectView = null;
  }
}
