/*
 * Connects a ContributeActivity to its layout by looking up the submit button, photo grid,
 * empty-state image and title. Debounced clicks on the submit and back views both go to the
 * activity's onClick, which tells them apart by view id. unbind clears the four fields and both
 * listeners, and it throws if called again.
 */
package com.qualevia.future.biz.inclass;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualevia.future.R;

public class ContributeActivity_ViewBinding implements Unbinder {
  private ContributeActivity target;

  /**
   * Kept, together with backView, only so unbind can remove each view's listener.
   */
  private View submitView;

  private View backView;

  public ContributeActivity_ViewBinding(final ContributeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_contribute_submit, "field 'tv_contribute_submit' and method 'onClick'");
    // This view is both a field and a click source, so it is found once by id and then cast to
    // TextView.
    target.tv_contribute_submit = Utils.castView(view, R.id.tv_contribute_submit, "field 'tv_contribute_submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_photo_list = Utils.findRequiredViewAsType(source, R.id.rv_photo_list, "field 'rv_photo_list'", RecyclerView.class);
    target.iv_no_message = Utils.findRequiredViewAsType(source, R.id.iv_no_message, "field 'iv_no_message'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContributeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing makes any later unbind call throw.
    this.target = null;

    target.tv_contribute_submit = null;
    target.rv_photo_list = null;
    target.iv_no_message = null;
    target.tv_title = null;

    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
