package com.ZenvoBex.play;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.Player.Source.TVideoFile;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The recording timeline seek bar: the day's recordings as bars over its hours, the current time as
 * a line in the middle; a tap seeks to the time under the finger.
 */
public class Ac0723SeekTimeBar extends View {

    /** Hears the time (epoch s) that a tap chose. */
    public interface OnSeekListener {
        void onSeek(long time);
    }

    private final Paint paint = new Paint();
    private List<TVideoFile> files = new ArrayList<>();
    private long time;
    /** The hours that the bar's width shows. */
    private int hours = 24;
    private OnSeekListener listener;

    public Ac0723SeekTimeBar(Context context) {
        super(context);
    }

    public Ac0723SeekTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFiles(List<TVideoFile> files) {
        this.files = files;
        invalidate();
    }

    public List<TVideoFile> getFiles() {
        return files;
    }

    public void setTime(long time) {
        this.time = time;
        invalidate();
    }

    /** Shows fewer (zoom in) or more hours, between 1 and 24. */
    public void zoom(boolean in) {
        hours = Math.max(1, Math.min(24, in ? hours / 2 : hours * 2));
        invalidate();
    }

    public void setOnSeekListener(OnSeekListener listener) {
        this.listener = listener;
    }

    private float secondsPerPixel() {
        return hours * 3600f / Math.max(1, getWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.rgb(0x42, 0x85, 0xF4));
        for (TVideoFile file : files) {
            canvas.drawRect(x(millis(file.syear, file.smonth, file.sday, file.shour, file.sminute, file.ssecond)), 0,
                    x(millis(file.eyear, file.emonth, file.eday, file.ehour, file.eminute, file.esecond)), getHeight(), paint);
        }
        paint.setColor(Color.RED);
        canvas.drawLine(getWidth() / 2f, 0, getWidth() / 2f, getHeight(), paint);
    }

    private float x(long millis) {
        return getWidth() / 2f + (millis / 1000 - time) / secondsPerPixel();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
            listener.onSeek(time + (long) ((event.getX() - getWidth() / 2f) * secondsPerPixel()));
        }
        return true;
    }

    /** The epoch ms of a recording's date and time fields. */
    public static long millis(int year, int month, int day, int hour, int minute, int second) {
        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, day, hour, minute, second);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
