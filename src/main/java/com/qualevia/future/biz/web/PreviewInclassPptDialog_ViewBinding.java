/*
 * Binds the dialog's progress bar, progress label and WebView to the views with ids pb_loading,
 * tv_progress and wv_load_ppt, failing if any is missing or of another type. unbind nulls all
 * three and throws IllegalStateException if the bindings were already cleared.
 */
package com.qualevia.future.biz.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualevia.future.R;

public class PreviewInclassPptDialog_ViewBinding implements Unbinder {
  private PreviewInclassPptDialog target;

  public PreviewInclassPptDialog_ViewBinding(PreviewInclassPptDialog target, View source) {
    this.target = target;

    target.pb_loading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_load_ppt, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    PreviewInclassPptDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb_loading = null;
    target.tv_progress = null;
    target.webView = null;
  }
}
