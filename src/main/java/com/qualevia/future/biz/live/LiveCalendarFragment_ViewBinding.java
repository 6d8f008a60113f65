/*
 * Connects the calendar fragment to its layout. The constructor finds four views by id in source
 * and stores them in the fragment's fields, and it fails if a view is missing or has another type.
 * unbind clears them.
 */
package com.qualevia.future.biz.live;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualevia.future.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class LiveCalendarFragment_ViewBinding implements Unbinder {
    private LiveCalendarFragment target;

    public LiveCalendarFragment_ViewBinding(LiveCalendarFragment target, View source) {
        this.target = target;

        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
        target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    }

    @Override
    public void unbind() {
        LiveCalendarFragment target = this.target;
        // Allows one unbind call only; a second one throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.calendarView = null;
        target.recylerView = null;
        target.tvTime = null;
        target.tvYear = null;
    }
}
