package com.Player.web.response;

/**
 * Stand-in for the camera vendor SDK's bean of one share of a device: the account it is shared
 * with and when.
 */
public class DevShareInfo {
    public String to_userid;
    public String share_time;
    public String node_id;
}
