/*
 * Binds UpdateTipDialog's text fields and routes clicks on the cancel and update views to
 * clickCancel and clickUpdate. It keeps those two views so unbind can detach their listeners and
 * drop the dialog's field references.
 */
package com.qualevia.future.biz.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualevia.future.R;

public class UpdateTipDialog_ViewBinding implements Unbinder {
  private UpdateTipDialog target;

  private View cancelView;

  private View updateView;

  public UpdateTipDialog_ViewBinding(final UpdateTipDialog target, View source) {
    this.target = target;

    target.tv_update_tip = Utils.findRequiredViewAsType(source, R.id.tv_update_tip, "field 'tv_update_tip'", TextView.class);
    View view;
    // The cancel view serves as both a bound field and a click target, so it is looked up once and
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'clickCancel'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    cancelView = view;
    // Clicks go through DebouncingOnClickListener, so rapid repeat taps do not call clickCancel
    // again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
    // The update view has no field in the dialog and is kept here only to remove its listener on
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_update, "method 'clickUpdate'");
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUpdate();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateTipDialog target = this.target;
    // A second unbind throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_update_tip = null;
    target.tv_cancel = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    updateView.setOnClickListener(null);
    updateView = null;
  }
}
