package com.prolificinteractive.materialcalendarview;

import androidx.annotation.NonNull;

/**
 * Stand-in for MaterialCalendarView 1.4's date selection listener.
 */
public interface OnDateSelectedListener {
    void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected);
}
