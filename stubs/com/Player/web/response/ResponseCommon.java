package com.Player.web.response;

/**
 * Stand-in for the camera vendor SDK's plain reply: only the header with the result code.
 */
public class ResponseCommon {
    public ResponseServer.Header h;
}
