package com.Player.Source;

import java.io.Serializable;

/**
 * Stand-in for the camera vendor SDK's date-time bean.
 */
public class TDateTime implements Serializable {
    public int iYear;
    public int iMonth;
    public int iDay;
    public int iHour;
    public int iMinute;
    public int iSecond;

    @Override
    public String toString() {
        return String.format("%04d-%02d-%02d %02d:%02d:%02d", iYear, iMonth, iDay, iHour, iMinute, iSecond);
    }
}
