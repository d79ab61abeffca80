package com.ZenvoBex.play;

/**
 * One registration of a device uid in the cloud, from /iot/uid/reg/query; attr is JSON (iccid).
 */
public class QueryUidInfo {
    public String attr;
}
