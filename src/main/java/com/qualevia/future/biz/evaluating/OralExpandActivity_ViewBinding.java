/*
 * ButterKnife view binding for OralExpandActivity: the constructor fills the title, grid and
 * refresh-layout fields from source and sends back-button clicks to onClick, and unbind clears the
 * fields and detaches the listener.
 */
package com.qualevia.future.biz.evaluating;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualevia.future.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OralExpandActivity_ViewBinding implements Unbinder {
  private OralExpandActivity activity;

  private View backView;

  public OralExpandActivity_ViewBinding(final OralExpandActivity activity, View source) {
    this.activity = activity;

    View view;
    // Required lookups throw, naming the field, if a view is absent or has another type.
    activity.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    activity.rv_expand_list = Utils.findRequiredViewAsType(source, R.id.rv_expand_list, "field 'rv_expand_list'", RecyclerView.class);
    activity.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    // Debouncing drops extra clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OralExpandActivity activity = this.activity;
    // Bindings can be cleared once; a second call throws.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.tv_title = null;
    activity.rv_expand_list = null;
    activity.refreshLayout = null;

    // Detaching the listener releases the captured activity along with the view.
    backView.setOnClickListener(null);
    backView = null;
  }
}
