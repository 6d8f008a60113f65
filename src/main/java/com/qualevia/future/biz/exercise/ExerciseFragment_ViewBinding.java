/*
 * Connects ExerciseFragment to its inflated view. The constructor fills the six view fields from
 * required views, failing if any id is missing, and sends back-button clicks to clickBack through
 * a listener that drops rapid repeats. unbind clears the fields and the click listener so the
 * fragment and the button stop referring to each other. It may be called only once.
 */
package com.qualevia.future.biz.exercise;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualevia.future.R;

public class ExerciseFragment_ViewBinding implements Unbinder {
  private ExerciseFragment target;

  private View backView;

  public ExerciseFragment_ViewBinding(final ExerciseFragment target, View source) {
    this.target = target;

    View view;
    target.mRecylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'mRecylerView'", RecyclerView.class);
    target.mTitleView = Utils.findRequiredView(source, R.id.view_filter, "field 'mTitleView'");
    target.mSpTitleConquer = Utils.findRequiredViewAsType(source, R.id.sp_title_conquer, "field 'mSpTitleConquer'", Spinner.class);
    target.mSpTitleTime = Utils.findRequiredViewAsType(source, R.id.sp_title_time, "field 'mSpTitleTime'", Spinner.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tv_empty_text = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'tv_empty_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    ExerciseFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so code that touches them after unbind
    // throws NullPointerException.
    target.mRecylerView = null;
    target.mTitleView = null;
    target.mSpTitleConquer = null;
    target.mSpTitleTime = null;
    target.mSwipeRefreshLayout = null;
    target.tv_empty_text = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
