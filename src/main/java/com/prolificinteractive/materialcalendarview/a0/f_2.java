package com.prolificinteractive.materialcalendarview.a0;

import android.text.SpannableStringBuilder;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.format.TitleFormatter;

/**
 * Uses an array to provide a month name. Appends the year.
 */
public class f_2 implements TitleFormatter {

    private final CharSequence[] a;

    public f_2(CharSequence[] months) {
        if (months == null) {
            throw new IllegalArgumentException("Label array cannot be null");
        }
        // Arrays of 12 or more labels pass, but whatever index day.getMonth() returns must be inside the
        // array.
        if (months.length < 12) {
            throw new IllegalArgumentException("Label array is too short");
        }
        a = months;
    }

    @Override
    public CharSequence format(CalendarDay day) {
        CharSequence month = a[day.getMonth()];
        CharSequence year = String.valueOf(day.getYear());
        // The result is the label, one space, then the number returned by day.getYear().
        return new SpannableStringBuilder().append(month).append(" ").append(year);
    }
}
