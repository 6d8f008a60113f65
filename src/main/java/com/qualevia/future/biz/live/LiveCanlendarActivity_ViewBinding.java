/*
 * Connects the calendar activity to its layout. The constructor stores six views in the activity's
 * fields and makes the two tab layouts and the back button call onClick through debounced
 * listeners. It keeps those three views in its own fields, so that unbind can remove their
 * listeners and clear every reference.
 */
package com.qualevia.future.biz.live;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualevia.future.R;
import com.qualevia.future.view.WaveView3;

public class LiveCanlendarActivity_ViewBinding implements Unbinder {
    private LiveCanlendarActivity target;

    /**
     * Kept only so unbind can remove the click listeners; the back button has no field in the
     * activity, so backView is its only reference.
     */
    private View layoutCalendarView;
    private View layoutMyCalendarView;
    private View backView;

    public LiveCanlendarActivity_ViewBinding(final LiveCanlendarActivity target, View source) {
        this.target = target;

        View view;
        target.waveView = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'waveView'", WaveView3.class);
        // The same view is looked up once, then used both for the layoutCalendar field and for the
        // click listener.
        view = Utils.findRequiredView(source, R.id.layout_calendar, "field 'layoutCalendar' and method 'onClick'");
        target.layoutCalendar = Utils.castView(view, R.id.layout_calendar, "field 'layoutCalendar'", LinearLayout.class);
        layoutCalendarView = view;
        // DebouncingOnClickListener ignores a click that comes too soon after the last one, then
        // passes the view to onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_my_calendar, "field 'layoutMyCalendar' and method 'onClick'");
        target.layoutMyCalendar = Utils.castView(view, R.id.layout_my_calendar, "field 'layoutMyCalendar'", LinearLayout.class);
        layoutMyCalendarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv_live_schedule = Utils.findRequiredViewAsType(source, R.id.tv_live_schedule, "field 'tv_live_schedule'", TextView.class);
        target.tv_live_my = Utils.findRequiredViewAsType(source, R.id.tv_live_my, "field 'tv_live_my'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        LiveCanlendarActivity target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.waveView = null;
        target.layoutCalendar = null;
        target.layoutMyCalendar = null;
        target.tvTitle = null;
        target.tv_live_schedule = null;
        target.tv_live_my = null;

        // Listeners are removed before the references are cleared, so the views no longer call
        // into the activity.
        layoutCalendarView.setOnClickListener(null);
        layoutCalendarView = null;
        layoutMyCalendarView.setOnClickListener(null);
        layoutMyCalendarView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
