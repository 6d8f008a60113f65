/*
 * ButterKnife view binding for OralCardActivity: it fills the grid and title fields from source,
 * forwards back-button clicks to onClick, and unbind clears both again.
 */
package com.qualevia.future.biz.evaluating;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualevia.future.R;

public class OralCardActivity_ViewBinding implements Unbinder {
  private OralCardActivity activity;

  private View backView;

  public OralCardActivity_ViewBinding(final OralCardActivity activity, View source) {
    this.activity = activity;

    View view;
    // Required lookups throw if an id is absent or the view has the wrong type.
    activity.rv_card_list = Utils.findRequiredViewAsType(source, R.id.rv_card_list, "field 'rv_card_list'", RecyclerView.class);
    activity.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    // The debounced listener ignores repeat clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OralCardActivity activity = this.activity;
    // Unbinding twice throws, because the first call nulls the activity reference.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.rv_card_list = null;
    activity.tv_title = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
