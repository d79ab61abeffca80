package com.ZenvoBex.play;

/**
 * Cloud request for the urls of several stored files.
 */
public class QueryFileUrlRequest {

    public String[] file_ids;
}
