/*
 * Title formatter giving the stand-alone full month name and four-digit year in the default
 * locale.
 */
package com.prolificinteractive.materialcalendarview.a0;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.format.TitleFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Formats a title as full month name and year.
 */
public class d_2 implements TitleFormatter {

    private final DateFormat a;

    public d_2() {
        // The locale is fixed at construction, and SimpleDateFormat keeps internal state, so one
        // instance should not be used by several threads at once.
        a = new SimpleDateFormat("LLLL yyyy", Locale.getDefault());
    }

    @Override
    public CharSequence format(CalendarDay day) {
        return a.format(day.getDate());
    }
}
