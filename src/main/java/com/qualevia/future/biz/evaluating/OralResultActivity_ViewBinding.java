/*
 * Binds an OralResultActivity to its layout: the constructor looks up nine required views by id,
 * checks their types and stores them on the activity. It gives the back, look-details and again
 * views a debounced listener that forwards to the activity's onClick. unbind clears those fields,
 * detaches the three listeners and can run only once.
 */
package com.qualevia.future.biz.evaluating;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualevia.future.R;

public class OralResultActivity_ViewBinding implements Unbinder {
  private OralResultActivity target;

  /**
   * The three views holding click listeners, kept so unbind can detach them.
   */
  private View ivBackClickView;

  private View tvLookDetailsClickView;

  private View ivAgainClickView;

  public OralResultActivity_ViewBinding(OralResultActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    // Missing ids or wrong view types throw with the given description, so layout mismatches
    // surface at bind time.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", LinearLayout.class);
    ivBackClickView = view;
    // The listener captures the target parameter, so the activity stays reachable from this view
    // until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", LinearLayout.class);
    target.llZongTitle = Utils.findRequiredViewAsType(source, R.id.ll_zong_title, "field 'llZongTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_look_details, "field 'tvLookDetails' and method 'onClick'");
    target.tvLookDetails = Utils.castView(view, R.id.tv_look_details, "field 'tvLookDetails'", TextView.class);
    tvLookDetailsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_again, "field 'ivAgain' and method 'onClick'");
    target.ivAgain = Utils.castView(view, R.id.iv_again, "field 'ivAgain'", ImageView.class);
    ivAgainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivAllScore = Utils.findRequiredViewAsType(source, R.id.iv_all_score, "field 'ivAllScore'", ImageView.class);
  }

  @Override
  public void unbind() {
    OralResultActivity target = this.target;
    // Makes a repeated unbind fail with a clear message instead of a null-pointer error on the
    // cleared click-view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTitleRight = null;
    target.ivBack = null;
    target.tvCard = null;
    target.llCard = null;
    target.llZongTitle = null;
    target.tvLookDetails = null;
    target.ivAgain = null;
    target.ivAllScore = null;

    // Fields are nulled before listeners are removed; both steps are needed to free the views and
    // to drop the views' references back to the activity.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvLookDetailsClickView.setOnClickListener(null);
    tvLookDetailsClickView = null;
    ivAgainClickView.setOnClickListener(null);
    ivAgainClickView = null;
  }
}
