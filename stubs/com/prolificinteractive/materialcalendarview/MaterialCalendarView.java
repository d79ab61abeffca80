package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for MaterialCalendarView 1.4 (a month calendar to pick a day).
 */
public class MaterialCalendarView extends FrameLayout {

    public MaterialCalendarView(Context context) {
        super(context);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        throw new UnsupportedOperationException("not yet");
    }

    /** clearSelection. */
    public void q() {
        throw new UnsupportedOperationException("not yet");
    }
}
