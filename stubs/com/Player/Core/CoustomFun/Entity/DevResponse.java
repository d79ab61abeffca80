package com.Player.Core.CoustomFun.Entity;

/**
 * Stand-in for the camera vendor SDK's device command reply.
 */
public class DevResponse {
    /** -1 means failure. */
    public int ret;
    public String responseJson;
}
