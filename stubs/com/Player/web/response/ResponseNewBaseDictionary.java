package com.Player.web.response;

/**
 * Stand-in for the camera vendor SDK's cloud REST reply: a code (200 is OK) and JSON data.
 */
public class ResponseNewBaseDictionary {
    public int code;
    public Object data;
}
