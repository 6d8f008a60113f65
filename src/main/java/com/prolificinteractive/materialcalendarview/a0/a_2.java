/*
 * Week-day formatter that returns labels from a fixed seven-entry array ordered from Sunday.
 */
package com.prolificinteractive.materialcalendarview.a0;

import java.util.Calendar;

/**
 * A week day formatter that uses an array.
 */
public class a_2 implements h_2 {

    private final CharSequence[] b;

    public a_2(CharSequence[] days) {
        if (days == null) {
            throw new IllegalArgumentException("Cannot be null");
        }
        if (days.length != 7) {
            throw new IllegalArgumentException("Array must contain exactly 7 elements");
        }

        this.b = days;
    }

    @Override
    public CharSequence a(int dayOfWeek) {
        // Calendar.SUNDAY is 1, so SUNDAY maps to b[0] and SATURDAY (7) to b[6]; any value outside
        // 1 to 7 throws ArrayIndexOutOfBoundsException.
        return b[dayOfWeek - Calendar.SUNDAY];
    }
}
