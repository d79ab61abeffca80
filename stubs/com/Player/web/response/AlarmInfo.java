package com.Player.web.response;

/**
 * Stand-in for the camera vendor SDK's cloud alarm bean.
 */
public class AlarmInfo {
    /** "yyyy-MM-dd HH:mm:ss". */
    public String alarm_time;
    public String link_video_id;
    public int alarm_event;
    public String dev_id;
    public int file_source_type;
    public String link_img_id;
}
