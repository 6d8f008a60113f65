/*
 * Binds the result activity's title text, list, refresh layout and back button from a given root
 * view, and unbinds them again. The constructor fills the activity's fields and sends back-button
 * clicks through a debouncing listener to the activity's onClick. unbind clears those fields and
 * removes the listener, and may run only once.
 */
package com.qualevia.future.biz.evaluating.simulation;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualevia.future.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OralSimulationKnowledgeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws instead of clearing twice.
   */
  private OralSimulationKnowledgeActivity activity;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View ivBackView;

  public OralSimulationKnowledgeActivity_ViewBinding(final OralSimulationKnowledgeActivity target, View source) {
    this.activity = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_basis_list = Utils.findRequiredViewAsType(source, R.id.rv_basis_list, "field 'rv_basis_list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // The debouncing wrapper drops rapid repeat clicks before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OralSimulationKnowledgeActivity target = activity;
    // This guard makes unbind usable exactly once per binding instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.tv_title = null;
    target.rv_basis_list = null;
    target.refreshLayout = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
