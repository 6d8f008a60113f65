/*
 * Binds ReviewActivity's title and tab container fields and wires the back button to
 * ReviewActivity.onClick for ButterKnife; unbind reverses every step.
 */
package com.qualevia.future.biz.review;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualevia.future.R;

public class ReviewActivity_ViewBinding implements Unbinder {
    private ReviewActivity target;

    /**
     * Kept so that unbind can remove the click listener set on it.
     */
    private View backView;

    public ReviewActivity_ViewBinding(final ReviewActivity target, View source) {
        this.target = target;

        View view;
        target.vgSubject = Utils.findRequiredViewAsType(source, R.id.layout_nav, "field 'vgSubject'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        // DebouncingOnClickListener forwards clicks through doClick, dropping rapid repeat taps,
        // and passes on the clicked view so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReviewActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vgSubject = null;
        target.tvTitle = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
