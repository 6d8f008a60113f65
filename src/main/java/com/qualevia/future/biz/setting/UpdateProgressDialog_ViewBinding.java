/*
 * Connects UpdateProgressDialog's four annotated view fields to the views in its inflated layout
 * and clears them again on unbind.
 */
package com.qualevia.future.biz.setting;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualevia.future.R;

public class UpdateProgressDialog_ViewBinding implements Unbinder {
  private UpdateProgressDialog target;

  public UpdateProgressDialog_ViewBinding(UpdateProgressDialog target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the expected type, so a layout missing any of
    // these ids fails when binding rather than later.
    target.pb_update = Utils.findRequiredViewAsType(source, R.id.pb_update, "field 'pb_update'", ProgressBar.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    target.tv_download = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tv_download'", TextView.class);
    target.tv_up_content = Utils.findRequiredViewAsType(source, R.id.tv_up_content, "field 'tv_up_content'", TextView.class);
  }

  @Override
  public void unbind() {
    // Unbinding twice throws, because target is nulled on the first call.
    UpdateProgressDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb_update = null;
    target.tv_progress = null;
    target.tv_download = null;
    target.tv_up_content = null;
  }
}
