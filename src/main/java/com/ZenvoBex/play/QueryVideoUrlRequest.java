package com.ZenvoBex.play;

/**
 * Cloud request for the clip url of an alarm event.
 */
public class QueryVideoUrlRequest {

    public String event_id;
    public int url_type;
}
