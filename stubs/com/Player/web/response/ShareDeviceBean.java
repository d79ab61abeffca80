package com.Player.web.response;

/**
 * Stand-in for the camera vendor SDK's bean of one share that the account has made: a device and
 * the account it is shared with.
 */
public class ShareDeviceBean {
    public String node_id;
    public String node_name;
    public String share_to;
}
