/*
 * Connects TaskActivity's three view fields to views found in source and sends back-button clicks
 * to TaskActivity.onClick through a DebouncingOnClickListener. unbind undoes all of it, and
 * calling it a second time throws IllegalStateException because the first call has already cleared
 * target.
 */
package com.qualevia.future.biz.task;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualevia.future.R;

public class TaskActivity_ViewBinding implements Unbinder {
    private TaskActivity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View backView;

    public TaskActivity_ViewBinding(final TaskActivity target, View source) {
        this.target = target;

        View view;
        // Fails if the id is missing or the view has another type. The quoted text names the field
        // in that error.
        target.layoutWork = Utils.findRequiredViewAsType(source, R.id.layout_work, "field 'layoutWork'", FrameLayout.class);
        target.layoutNav = Utils.findRequiredViewAsType(source, R.id.layout_nav, "field 'layoutNav'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TaskActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutWork = null;
        target.layoutNav = null;
        target.tvTitle = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
