/*
 * Holds one alarm message in public fields, each with a matching getter. Nothing here sets them,
 * so they stay 0, null or false until code writes the fields directly.
 */
package com.ZenvoBex.play;

/**
 * One alarm message, as XmlConfigWriter writes it into an Event element.
 */
public class Ac0723MessageInfo {

    public int id;
    public String alarmId;
    public String name;
    public int type;
    public String message;
    public String time;
    public boolean isNew;

    public int getId() {
        return id;
    }

    public String getAlarmId() {
        return alarmId;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public String getTime() {
        return time;
    }

    public boolean isNew() {
        return isNew;
    }
}
