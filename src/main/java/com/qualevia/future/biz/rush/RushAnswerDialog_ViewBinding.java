/*
 * Wires RushAnswerDialog to its layout. The constructor finds iv_number, vg_rush_answer and
 * iv_rush_bg in source, each required and checked against its field type, and puts a debouncing
 * click listener on R.id.tv_rush_answer that calls clickRushAnswer. The clicked view is kept in
 * rushAnswerView so unbind can detach the listener and clear the three fields.
 */
package com.qualevia.future.biz.rush;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualevia.future.R;

public class RushAnswerDialog_ViewBinding implements Unbinder {
  private RushAnswerDialog target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View rushAnswerView;

  @UiThread
  public RushAnswerDialog_ViewBinding(final RushAnswerDialog target, View source) {
    this.target = target;

    View view;
    target.iv_number = Utils.findRequiredViewAsType(source, R.id.iv_number, "field 'iv_number'", ImageView.class);
    target.vg_rush_answer = Utils.findRequiredViewAsType(source, R.id.vg_rush_answer, "field 'vg_rush_answer'", ViewGroup.class);
    target.iv_rush_bg = Utils.findRequiredViewAsType(source, R.id.iv_rush_bg, "field 'iv_rush_bg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_rush_answer, "method 'clickRushAnswer'");
    rushAnswerView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables, so a quick double
    // tap calls clickRushAnswer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRushAnswer();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RushAnswerDialog target = this.target;
    // Unbind can run only once, because target becomes null after the first call and any later
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_number = null;
    target.vg_rush_answer = null;
    target.iv_rush_bg = null;

    rushAnswerView.setOnClickListener(null);
    rushAnswerView = null;
  }
}
