package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;
import android.widget.FrameLayout;

import java.util.Calendar;

/**
 * Stand-in for MaterialCalendarView 1.4 (a month calendar to pick a day), on the platform's
 * date picker.
 */
public class MaterialCalendarView extends FrameLayout {

    private final DatePicker picker;
    private DatePicker.OnDateChangedListener onPick;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        picker = new DatePicker(context);
        addView(picker);
    }

    /**
     * Also resets the picker to today, which the library's setter does not do.
     */
    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        onPick = (view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, day, 0, 0, 0);
            listener.onDateSelected(this, new CalendarDay(picked.getTime()), true);
        };
        clearSelection();
    }

    /** Back to today, which tells no one. */
    public void clearSelection() {
        Calendar today = Calendar.getInstance();
        picker.init(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), onPick);
    }
}
