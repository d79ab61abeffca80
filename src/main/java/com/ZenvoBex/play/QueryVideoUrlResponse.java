package com.ZenvoBex.play;

/**
 * The cloud's answer to QueryVideoUrlRequest.
 */
public class QueryVideoUrlResponse {

    public String file_url;
    public int file_type;
    public int file_code;
}
