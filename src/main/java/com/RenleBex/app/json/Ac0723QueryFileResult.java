package com.RenleBex.app.json;

/**
 * A cloud file of a device: its time span, thumbnail, kind, and the id its clip is fetched by.
 */
public class Ac0723QueryFileResult {
    public String start_time;
    public String end_time;
    public String thumb_url;
    public String alarm_type;
    public String file_id;

    public String getAlarmType() {
        return alarm_type;
    }
}
