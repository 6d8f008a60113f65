/*
 * Binds BaseWebViewFragment's four annotated view fields to views found by id under the given
 * root, and fails if a view is missing or has the wrong type. unbind() clears those fields and the
 * target reference, and a second call throws IllegalStateException. Binding must happen after the
 * layout is inflated and before the fields are used.
 */
package com.qualevia.future.base;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualevia.future.R;
import com.qualevia.future.view.MyFloatActionButton;

public class BaseWebViewFragment_ViewBinding implements Unbinder {
  private BaseWebViewFragment target;

  public BaseWebViewFragment_ViewBinding(BaseWebViewFragment target, View source) {
    this.target = target;

    target.mViewMask = Utils.findRequiredView(source, R.id.v_mask, "field 'mViewMask'");
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.mVBaseMask = Utils.findRequiredView(source, R.id.v_base_mask, "field 'mVBaseMask'");
    target.tv_refresh = Utils.findRequiredViewAsType(source, R.id.bt_refresh, "field 'tv_refresh'", MyFloatActionButton.class);
  }

  @Override
  public void unbind() {
    BaseWebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewMask = null;
    target.iv_back = null;
    target.mVBaseMask = null;
    target.tv_refresh = null;
  }
}
