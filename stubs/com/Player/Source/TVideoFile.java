package com.Player.Source;

import java.io.Serializable;

/**
 * Stand-in for the camera vendor SDK's recording file bean: start and end time, file type and
 * alarm type.
 */
public class TVideoFile implements Serializable {
    public int syear;
    public int smonth;
    public int sday;
    public int shour;
    public int sminute;
    public int ssecond;
    public int eyear;
    public int emonth;
    public int eday;
    public int ehour;
    public int eminute;
    public int esecond;
    public int iCreateMode;
    public int iAlarmEvent;

    @Override
    public String toString() {
        return String.format("%04d-%02d-%02d %02d:%02d:%02d - %04d-%02d-%02d %02d:%02d:%02d mode=%d event=%d",
                syear, smonth, sday, shour, sminute, ssecond, eyear, emonth, eday, ehour, eminute, esecond,
                iCreateMode, iAlarmEvent);
    }
}
