package com.prolificinteractive.materialcalendarview;

import java.util.Date;

/**
 * Stand-in for MaterialCalendarView 1.4's day of the calendar.
 */
public class CalendarDay {

    private final Date date;

    public CalendarDay(Date date) {
        this.date = date;
    }

    public Date getDate() {
        return date;
    }
}
