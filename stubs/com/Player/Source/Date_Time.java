package com.Player.Source;

/**
 * Stand-in for the camera vendor SDK's date-time bean of a recording search.
 */
public class Date_Time {
    public short year;
    public short month;
    public byte day;
    public byte hour;
    public byte minute;
    public byte second;

    @Override
    public String toString() {
        return String.format("%04d-%02d-%02d %02d:%02d:%02d", year, month, day, hour, minute, second);
    }
}
