package com.ZenvoBex.play;

import com.Player.Source.TDevNodeInfor;
import com.Player.web.response.DevItemInfo;
import com.ZenvoBex.entity.SupportStreamType;

import java.io.Serializable;

/**
 * A node of the account's device tree: a device or one of its channels.
 */
public class Ac0723PlayNode implements Serializable {
    public TDevNodeInfor node = new TDevNodeInfor();
    /** 2 = 4G, 8 = dual-lens. */
    public int dev_type;
    public int dev_ch_no;
    public String dev_user;
    public String dev_passaword;
    public String umid;
    /** The owner's account. */
    public String share_sou;
    public String share_to;
    /** 2 hides password management. */
    public int changeDevicePwd;
    public int isWKSDeviceType;

    private String name;
    private String connParams;
    /** 2 = uid mode. */
    private int connMode;
    private String ip;
    private int port;
    private String route;
    private SupportStreamType supportStream;

    public static Ac0723PlayNode ChangeData(DevItemInfo info) {
        throw new UnsupportedOperationException("not yet");
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getConnParams() {
        return connParams;
    }

    public void setConnParams(String connParams) {
        this.connParams = connParams;
    }

    public String getDevId() {
        return node.sDevId;
    }

    public int getDev_ch_no() {
        return dev_ch_no;
    }

    public String getDev_passaword() {
        return dev_passaword;
    }

    public String getNodeId() {
        return node.dwNodeId;
    }

    public String getParentId() {
        return node.dwParentNodeId;
    }

    public TDevNodeInfor getNode() {
        return node;
    }

    public String getUmid() {
        return umid;
    }

    public int getConnMode() {
        return connMode;
    }

    public void setConnMode(int connMode) {
        this.connMode = connMode;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public SupportStreamType getSupportStream() {
        return supportStream;
    }

    public void setSupportStream(SupportStreamType supportStream) {
        this.supportStream = supportStream;
    }

    public boolean isCamera() {
        throw new UnsupportedOperationException("not yet");
    }

    public boolean isFullCamera() {
        throw new UnsupportedOperationException("not yet");
    }

    public boolean isDvr() {
        throw new UnsupportedOperationException("not yet");
    }
}
