/*
 * Connects a ClassListFragment to its inflated layout. The constructor looks up each required view
 * by id and stores it in the matching fragment field, then gives the back view a debounced click
 * listener that calls clickBack. unbind clears those fields and the listener. The binding keeps
 * the fragment and the back view only so that unbind can undo its work, and unbind may run once
 * per binding.
 */
package com.qualevia.future.biz.inclass;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualevia.future.R;

public class ClassListFragment_ViewBinding implements Unbinder {
  private ClassListFragment classListFragment;

  /**
   * Held only so unbind can detach the click listener that the constructor sets on it.
   */
  private View backView;

  public ClassListFragment_ViewBinding(final ClassListFragment classListFragment, View source) {
    this.classListFragment = classListFragment;
    classListFragment.mRecylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'mRecylerView'", RecyclerView.class);
    classListFragment.mTitleView = Utils.findRequiredView(source, R.id.view_filter, "field 'mTitleView'");
    classListFragment.mSpTitleConquer = Utils.findRequiredViewAsType(source, R.id.sp_title_conquer, "field 'mSpTitleConquer'", Spinner.class);
    classListFragment.mSpTitleTime = Utils.findRequiredViewAsType(source, R.id.sp_title_time, "field 'mSpTitleTime'", Spinner.class);
    classListFragment.tv_empty_text = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'tv_empty_text'", TextView.class);
    classListFragment.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        classListFragment.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    ClassListFragment target = classListFragment;
    // A second unbind finds the target already nulled and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    classListFragment = null;

    target.mRecylerView = null;
    target.mTitleView = null;
    target.mSpTitleConquer = null;
    target.mSpTitleTime = null;
    target.tv_empty_text = null;
    target.mSwipeRefreshLayout = null;

    // Removing the listener drops the anonymous handler, which holds a reference to the fragment.
    backView.setOnClickListener(null);
    backView = null;
  }
}
