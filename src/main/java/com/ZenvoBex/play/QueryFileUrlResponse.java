package com.ZenvoBex.play;

/**
 * One file of the cloud's answer to QueryFileUrlRequest.
 */
public class QueryFileUrlResponse {

    public String id;
    public String file_url;
}
