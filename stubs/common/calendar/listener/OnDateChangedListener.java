package common.calendar.listener;

import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

/**
 * Stand-in for MaterialCalendarView's OnDateSelectedListener under its relocated name.
 */
public interface OnDateChangedListener extends OnDateSelectedListener {
}
