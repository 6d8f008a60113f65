/*
 * Attaches RushAnswerSuccDialog's clickRushSucc to a debouncing click listener on the required
 * view R.id.iv_rush_succ in source. No fields are bound, so unbind only has to release
 * rushSuccView and its listener.
 */
package com.qualevia.future.biz.rush;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualevia.future.R;

public class RushAnswerSuccDialog_ViewBinding implements Unbinder {
  private RushAnswerSuccDialog target;

  private View rushSuccView;

  @UiThread
  public RushAnswerSuccDialog_ViewBinding(final RushAnswerSuccDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_rush_succ, "method 'clickRushSucc'");
    rushSuccView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRushSucc();
        throw null;
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RushAnswerSuccDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener drops the view's hold on the dialog, which the listener keeps through
    // its captured target.
    rushSuccView.setOnClickListener(null);
    rushSuccView = null;
  }
}
