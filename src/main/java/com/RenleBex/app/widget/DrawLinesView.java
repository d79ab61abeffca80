/*
 * Holds a fixed array of trip-wire slots, one per Index, plus a current slot that touches edit.
 * Once an area is set, touches add its corners and no longer change any line. Touch positions are
 * scaled from view pixels to the grid, and onDraw scales them back, so stored values do not depend
 * on the view's size. getLines hands only non-empty slots both to callers and to onDraw.
 */
package com.RenleBex.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.RenleBex.app.json.MultiChannelAlarm;

import java.util.Arrays;

/**
 * Trip-wire lines drawn by touch over the channel's picture: the current line runs from where the
 * finger goes down to where it lifts; or, for an area, each tap adds a corner. Coordinates are kept
 * on a 0-1000 grid of the picture, with the crossing direction (0 both ways, 1 and 2 one way)
 * marked.
 */
public class DrawLinesView extends View {

    /**
     * Side of the square grid the stored coordinates use; a touch at half the view's width is
     * stored as x 500.
     */
    public static final int GRID = 1000;
    private MultiChannelAlarm.TripWireLineData[] lines = new MultiChannelAlarm.TripWireLineData[0];
    private int current;
    private MultiChannelAlarm.TripWireArea area;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DrawLinesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(4);
        paint.setTextSize(32);
    }

    /** The lines a device keeps (up to max), by their Index; the first becomes current. */
    public void setLines(MultiChannelAlarm.TripWireLineData[] saved, int max) {
        // Every slot 0 to max-1 first gets an empty line, so slots the device did not send still
        // exist for current to point at.
        lines = new MultiChannelAlarm.TripWireLineData[max];
        for (int i = 0; i < max; i++) {
            lines[i] = new MultiChannelAlarm.TripWireLineData();
            lines[i].Index = i;
        }
        // With saved null, each fresh slot is written back onto itself. Otherwise each saved line
        // replaces the slot at its Index, which must lie in 0 to max-1; for a repeated Index the
        // later line wins.
        for (MultiChannelAlarm.TripWireLineData line : saved == null ? lines : saved) {
            lines[line.Index] = line;
        }
        current = 0;
        invalidate();
    }

    /** Draws the corners of this area instead of lines. */
    public void setArea(MultiChannelAlarm.TripWireArea area) {
        this.area = area;
        // A null Coord becomes an empty array so that onDraw and onTouchEvent can read its length.
        area.Coord = area.Coord == null ? new int[0][] : area.Coord;
        invalidate();
    }

    /** The drawn lines, empty ones left out. */
    public MultiChannelAlarm.TripWireLineData[] getLines() {
        return Arrays.stream(lines).filter(line -> !line.isNull()).toArray(MultiChannelAlarm.TripWireLineData[]::new);
    }

    public int getCurrent() {
        return current;
    }

    /**
     * index must lie within the slots made by setLines, since touches, turnDirection and clear
     * index the lines array with it.
     */
    public void setCurrent(int index) {
        current = index;
        invalidate();
    }

    public void turnDirection() {
        if (area != null) {
            // Direction cycles 0, 1, 2, 0; from 2, (2+1)%3 gives 0.
            area.Direction = (area.Direction + 1) % 3;
        } else {
            lines[current].Direction = (lines[current].Direction + 1) % 3;
        }
        invalidate();
    }

    /**
     * When all is true, every slot is emptied; when it is false, only the current one. An area, if
     * set, loses all its corners either way.
     */
    public void clear(boolean all) {
        if (area != null) {
            area.Coord = new int[0][];
            area.Count = 0;
        }
        for (int i = 0; i < lines.length; i++) {
            if (all || i == current) {
                // The chained assignment sets all five fields to 0, which also resets the
                // direction to both ways.
                lines[i].StartX = lines[i].StartY = lines[i].EndX = lines[i].EndY = lines[i].Direction = 0;
            }
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Pixels become grid units: on a 540-pixel-wide view, x 270 gives 270*1000/540 = 500.
        // Math.max keeps the divisor at 1 or more before layout gives a size.
        int x = (int) (event.getX() * GRID / Math.max(getWidth(), 1));
        int y = (int) (event.getY() * GRID / Math.max(getHeight(), 1));
        if (area != null) {
            // In area mode only the lift adds a corner, so one tap adds one point and a drag adds
            // one point where it ends.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The array is copied one element longer for each corner, and Count follows its
                // length.
                area.Coord = Arrays.copyOf(area.Coord, area.Coord.length + 1);
                area.Coord[area.Coord.length - 1] = new int[]{x, y};
                area.Count = area.Coord.length;
                invalidate();
            }
            return true;
        }
        // The down event fixes the start. Every event, including moves and the lift, moves the
        // end, so the line follows the finger.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lines[current].StartX = x;
            lines[current].StartY = y;
        }
        lines[current].EndX = x;
        lines[current].EndY = y;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / (float) GRID;
        float h = getHeight() / (float) GRID;
        // Each corner joins the next, and the modulo joins the last corner back to the first,
        // closing the outline. A single corner draws a zero-length line.
        for (int i = 0; area != null && i < area.Coord.length; i++) {
            int[] to = area.Coord[(i + 1) % area.Coord.length];
            canvas.drawLine(area.Coord[i][0] * w, area.Coord[i][1] * h, to[0] * w, to[1] * h, paint);
        }
        for (MultiChannelAlarm.TripWireLineData line : getLines()) {
            canvas.drawLine(line.StartX * w, line.StartY * h, line.EndX * w, line.EndY * h, paint);
            // The label is the 1-based slot number with <> for both ways, > for 1 and < for 2,
            // placed at the line's midpoint.
            canvas.drawText((line.Index + 1) + (line.Direction == 0 ? " <>" : line.Direction == 1 ? " >" : " <"),
                    (line.StartX + line.EndX) / 2f * w, (line.StartY + line.EndY) / 2f * h, paint);
        }
    }
}
