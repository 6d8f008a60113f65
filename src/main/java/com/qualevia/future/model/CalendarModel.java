package com.qualevia.future.model;

/**
 * One day of the live schedule; date is "yyyy-MM-dd".
 */
public class CalendarModel {
    private String date;

    public String getDate() {
        return date;
    }
}
