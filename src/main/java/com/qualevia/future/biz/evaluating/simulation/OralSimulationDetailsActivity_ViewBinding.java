/*
 * Butter Knife binding for OralSimulationDetailsActivity. The constructor finds each bound view in
 * the source view and assigns it to the activity's field, failing if a required id is missing.
 * Clicks on the back view are routed to the activity's onClick through a debouncing listener.
 * unbind clears those fields and the listener, and it works only once: a second call throws
 * IllegalStateException.
 */
package com.qualevia.future.biz.evaluating.simulation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualevia.future.R;
import com.qualevia.future.biz.evaluating.simulation.fragment.ScrollViewPager;

public class OralSimulationDetailsActivity_ViewBinding implements Unbinder {
    private OralSimulationDetailsActivity target;
    private View backView;

    public OralSimulationDetailsActivity_ViewBinding(final OralSimulationDetailsActivity target,
            View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        View view;
        // The description names both the field and the click method, so a missing view reports
        // both.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", LinearLayout.class);
        // Kept so that unbind can remove the click listener from this view.
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
        target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", LinearLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ScrollViewPager.class);
    }

    @Override
    public void unbind() {
        OralSimulationDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvTitleRight = null;
        target.ivBack = null;
        target.tvCard = null;
        target.llCard = null;
        target.viewpager = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
