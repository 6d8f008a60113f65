/*
 * Week-day formatter that moves a held Calendar to the requested day and reads its short localized
 * name.
 */
package com.prolificinteractive.materialcalendarview.a0;

import java.util.Calendar;
import java.util.Locale;

public class b_2 implements h_2 {

    private final Calendar b;

    public b_2(Calendar calendar) {
        this.b = calendar;
        calendar.get(Calendar.DAY_OF_WEEK);
    }

    @Override
    public CharSequence a(int dayOfWeek) {
        // This changes the stored calendar, so any other holder of the same Calendar sees its date
        // move.
        b.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        return b.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
    }
}
