/*
 * Connects RushAnswerPraiseDialog to its layout. The constructor finds tv_praise_score and
 * iv_rush_succ in source, each required and cast to TextView or ImageView, and unbind sets both
 * fields back to null.
 */
package com.qualevia.future.biz.rush;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualevia.future.R;

public class RushAnswerPraiseDialog_ViewBinding implements Unbinder {
  private RushAnswerPraiseDialog target;

  @UiThread
  public RushAnswerPraiseDialog_ViewBinding(RushAnswerPraiseDialog target, View source) {
    this.target = target;

    target.tv_praise_score = Utils.findRequiredViewAsType(source, R.id.tv_praise_score, "field 'tv_praise_score'", TextView.class);
    target.iv_rush_succ = Utils.findRequiredViewAsType(source, R.id.iv_rush_succ, "field 'iv_rush_succ'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RushAnswerPraiseDialog target = this.target;
    // Only the first unbind succeeds, because clearing target makes later calls throw
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_praise_score = null;
    target.iv_rush_succ = null;
  }
}
