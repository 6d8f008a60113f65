package com.prolificinteractive.materialcalendarview.a0;

/**
 * Formats day of week for use in headers.
 */
public interface h_2 {


    /**
     * Default formatter, using the short week day names of a calendar.
     */
    h_2 a = new b_2(com.prolificinteractive.materialcalendarview.CalendarUtils.getInstance());

    /**
     * @param dayOfWeek the day of the week to format
     * @return a formatted label for a week day
     */
    CharSequence a(int dayOfWeek);
}
