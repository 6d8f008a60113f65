/*
 * Connects ZoomImageActivity's annotated fields and its onClick method to the views in the
 * inflated layout. The constructor looks up each id in source and casts the view into the matching
 * field. It wires the four clickable containers to the activity's onClick and keeps its own
 * references to those four views. unbind nulls the fields, detaches the listeners, and can be
 * called only once.
 */
package com.qualevia.future.biz.zoomImage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualevia.future.R;
import com.github.chrisbanes.photoview.PhotoView;

public class ZoomImageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private ZoomImageActivity target;

  /**
   * Held separately because unbind nulls the activity's fields before it detaches the listeners
   * from these views.
   */
  private View ivBackView;
  private View ivRotateView;
  private View ivDownloadView;
  private View ivEditView;

  public ZoomImageActivity_ViewBinding(final ZoomImageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the message names both the
    // field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", LinearLayout.class);
    ivBackView = view;
    // The debouncing listener drops a rapid repeat tap before it reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvNumber gets no click listener, so it has no entry among the detached views below.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_rotate, "field 'ivRotate' and method 'onClick'");
    target.ivRotate = Utils.castView(view, R.id.iv_rotate, "field 'ivRotate'", LinearLayout.class);
    ivRotateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_download, "field 'ivDownload' and method 'onClick'");
    target.ivDownload = Utils.castView(view, R.id.iv_download, "field 'ivDownload'", LinearLayout.class);
    ivDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'iv_edit' and method 'onClick'");
    target.iv_edit = Utils.castView(view, R.id.iv_edit, "field 'iv_edit'", LinearLayout.class);
    ivEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", PhotoView.class);
  }

  @Override
  public void unbind() {
    ZoomImageActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvNumber = null;
    target.ivRotate = null;
    target.ivDownload = null;
    target.iv_edit = null;
    target.mIvPic = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRotateView.setOnClickListener(null);
    ivRotateView = null;
    ivDownloadView.setOnClickListener(null);
    ivDownloadView = null;
    ivEditView.setOnClickListener(null);
    ivEditView = null;
  }
}
