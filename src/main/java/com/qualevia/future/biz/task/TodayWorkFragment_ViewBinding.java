/*
 * Sets TodayWorkFragment's tablayout and viewPager from views found in source, and fails if either
 * is missing or has the wrong type. unbind clears both fields and drops the target, so a second
 * call throws IllegalStateException.
 */
package com.qualevia.future.biz.task;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualevia.future.R;
import com.flyco.tablayout.SlidingTabLayout;

public class TodayWorkFragment_ViewBinding implements Unbinder {
    private TodayWorkFragment target;

    public TodayWorkFragment_ViewBinding(TodayWorkFragment target, View source) {
        this.target = target;

        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        TodayWorkFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tablayout = null;
        target.viewPager = null;
    }
}
