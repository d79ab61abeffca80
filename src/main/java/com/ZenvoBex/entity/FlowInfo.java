package com.ZenvoBex.entity;

/**
 * The data plan of a 4G device's SIM: the data left (MB) and its expiry (seconds).
 */
public class FlowInfo {
    private String uid;
    private String icc_id;
    private String surplus_flow;
    private long gmt_expiry;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getIcc_id() {
        return icc_id;
    }

    public void setIcc_id(String icc_id) {
        this.icc_id = icc_id;
    }

    public String getSurplus_flow() {
        return surplus_flow;
    }

    public void setSurplus_flow(String surplus_flow) {
        this.surplus_flow = surplus_flow;
    }

    public long getGmt_expiry() {
        return gmt_expiry;
    }

    public void setGmt_expiry(long gmt_expiry) {
        this.gmt_expiry = gmt_expiry;
    }
}
