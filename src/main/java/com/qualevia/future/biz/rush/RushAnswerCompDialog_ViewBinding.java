/*
 * Connects RushAnswerCompDialog to its view tree: the constructor finds R.id.ll_users in source
 * and assigns it to the dialog's ll_users field, failing if the view is missing or is not a
 * LinearLayout. unbind sets that field back to null.
 */
package com.qualevia.future.biz.rush;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualevia.future.R;

public class RushAnswerCompDialog_ViewBinding implements Unbinder {
  private RushAnswerCompDialog target;

  @UiThread
  public RushAnswerCompDialog_ViewBinding(RushAnswerCompDialog target, View source) {
    this.target = target;

    target.ll_users = Utils.findRequiredViewAsType(source, R.id.ll_users, "field 'll_users'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RushAnswerCompDialog target = this.target;
    // Unbind works only once, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_users = null;
  }
}
