package com.qualevia.future.biz.evaluating;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualevia.future.R;

/**
 * ButterKnife binder for OralResultDetailsActivity: its six view fields, and back to onClick.
 */
public class OralResultDetailsActivity_ViewBinding implements Unbinder {
  private OralResultDetailsActivity target;

  private View ivBackClickView;

  public OralResultDetailsActivity_ViewBinding(final OralResultDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", LinearLayout.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", LinearLayout.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.rvDetailsList = Utils.findRequiredViewAsType(source, R.id.rv_details_list, "field 'rvDetailsList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OralResultDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.tvCard = null;
    target.llCard = null;
    target.tvTitleRight = null;
    target.rvDetailsList = null;

    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
