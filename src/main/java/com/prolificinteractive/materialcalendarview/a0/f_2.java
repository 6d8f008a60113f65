package com.prolificinteractive.materialcalendarview.a0;

import android.text.SpannableStringBuilder;

import com.prolificinteractive.materialcalendarview.CalendarDay;

/**
 * Uses an array to provide a month name. Appends the year.
 */
public class f_2 implements g_2 {

    private final CharSequence[] a;

    public f_2(CharSequence[] months) {
        if (months == null) {
            throw new IllegalArgumentException("Label array cannot be null");
        }
        // Arrays of 12 or more labels pass, but whatever index day.d() returns must be inside the
        // array.
        if (months.length < 12) {
            throw new IllegalArgumentException("Label array is too short");
        }
        a = months;
    }

    @Override
    public CharSequence a(CalendarDay day) {
        CharSequence month = a[day.d()];
        CharSequence year = String.valueOf(day.e());
        // The result is the label, one space, then the number returned by day.e().
        return new SpannableStringBuilder().append(month).append(" ").append(year);
    }
}
