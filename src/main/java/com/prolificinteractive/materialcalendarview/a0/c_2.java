package com.prolificinteractive.materialcalendarview.a0;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.format.DayFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * A day formatter that uses a DateFormat.
 */
public class c_2 implements DayFormatter {

    private final DateFormat b;

    public c_2() {
        //Get day of month only
        this.b = new SimpleDateFormat("d", Locale.getDefault());
    }

    /**
     * format must be non-null, or format() throws NullPointerException.
     */
    public c_2(DateFormat format) {
        this.b = format;
    }

    @Override
    public String format(CalendarDay day) {
        return b.format(day.getDate());
    }
}
