/*
 * Extends the base fragment binding: the superclass binds its own views first, then this level
 * binds the required WebView and routes back-button clicks to NormalWebviewFragment.onClick
 * through a debouncing listener. unbind clears this level's references and listener before handing
 * over to the superclass, and throws if called twice.
 */
package com.qualevia.future.biz.web;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualevia.future.R;
import com.qualevia.future.base.BaseWebViewFragment_ViewBinding;

public class NormalWebviewFragment_ViewBinding extends BaseWebViewFragment_ViewBinding {
  private NormalWebviewFragment target;

  private View ivBack;

  public NormalWebviewFragment_ViewBinding(final NormalWebviewFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
    View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NormalWebviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebview = null;

    ivBack.setOnClickListener(null);
    ivBack = null;

    super.unbind();
  }
}
