package com.qualevia.future.biz.rush;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualevia.future.R;

public class RushVoteDialog_ViewBinding implements Unbinder {
  private RushVoteDialog target;

  private View closeView;

  private View submitView;

  @UiThread
  public RushVoteDialog_ViewBinding(final RushVoteDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyc_options = Utils.findRequiredViewAsType(source, R.id.recyc_options, "field 'recyc_options'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_vote_submit, "field 'tv_vote_submit' and method 'onClick'");
    target.tv_vote_submit = Utils.castView(view, R.id.tv_vote_submit, "field 'tv_vote_submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RushVoteDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;
    target.recyc_options = null;
    target.tv_vote_submit = null;
    target.tv_top = null;

    closeView.setOnClickListener(null);
    closeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
