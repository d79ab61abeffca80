/*
 * Stacks a platform DatePicker above a 24-hour TimePicker and turns their values into a TDateTime.
 * A change in either picker builds a fresh TDateTime through getTime and hands it to the listener,
 * if one is set.
 */
package com.RenleBex.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.Player.Source.TDateTime;

/**
 * Picks a date and a time of day; tells its listener of each change.
 */
public class Ac0723TimePickerView extends LinearLayout {

    public interface OnTimeChangedListener {
        void onTimeChanged(TDateTime time);
    }

    private final DatePicker date;
    private final TimePicker time;
    private OnTimeChangedListener listener;

    public Ac0723TimePickerView(Context context) {
        this(context, null);
    }

    public Ac0723TimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        date = new DatePicker(context);
        time = new TimePicker(context);
        time.setIs24HourView(true);
        addView(date);
        addView(time);
        date.setOnDateChangedListener((view, y, m, d) -> changed());
        time.setOnTimeChangedListener((view, h, m) -> changed());
    }

    private void changed() {
        if (listener != null) {
            listener.onTimeChanged(getTime());
        }
    }

    public void setOnTimeChangedListener(OnTimeChangedListener listener) {
        this.listener = listener;
    }

    /** Shows this time without telling the listener. */
    public void setTime(TDateTime value) {
        // The listener is held in a local and set to null, so changed() does nothing while the
        // pickers are moved. It is put back afterwards.
        OnTimeChangedListener told = listener;
        listener = null;
        // The picker counts months from 0 and TDateTime from 1, so an iMonth of 3 is shown as
        // picker month 2.
        date.updateDate(value.iYear, value.iMonth - 1, value.iDay);
        time.setHour(value.iHour);
        time.setMinute(value.iMinute);
        listener = told;
    }

    public TDateTime getTime() {
        // A new object is built on each call, so a caller may keep or change it without touching
        // the view. Fields other than the five set here keep their defaults.
        TDateTime value = new TDateTime();
        value.iYear = date.getYear();
        value.iMonth = date.getMonth() + 1;
        value.iDay = date.getDayOfMonth();
        value.iHour = time.getHour();
        value.iMinute = time.getMinute();
        return value;
    }
}
