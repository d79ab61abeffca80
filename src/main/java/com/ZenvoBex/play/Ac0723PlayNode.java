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

    /** DevItemInfo.NODE_DVR or NODE_CAMERA. */
    private int nodeType;
    private String name;
    private String connParams;
    /** 2 = uid mode. */
    private int connMode;
    private String ip;
    private int port;
    private String route;
    private SupportStreamType supportStream;

    /** The node of an item of the SDK's device tree. */
    public static Ac0723PlayNode ChangeData(DevItemInfo info) {
        Ac0723PlayNode playNode = new Ac0723PlayNode();
        playNode.node.dwNodeId = info.node_id;
        playNode.node.dwParentNodeId = info.parent_node_id;
        playNode.node.sDevId = info.dev_id;
        playNode.node.streamtype = info.dev_stream_no;
        playNode.nodeType = info.node_type;
        playNode.dev_type = info.dev_type;
        playNode.dev_ch_no = info.dev_ch_no;
        playNode.dev_user = info.dev_user;
        playNode.dev_passaword = info.dev_passaword;
        playNode.umid = info.dev_id;
        playNode.share_sou = info.share_sou;
        playNode.share_to = info.share_to;
        playNode.name = info.node_name;
        playNode.connParams = info.conn_params;
        playNode.connMode = info.conn_mode;
        playNode.ip = info.ip;
        playNode.port = info.port;
        playNode.share_sou = info.share_sou;
        return playNode;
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

    /** A channel: a camera of its own or one under a DVR. */
    public boolean isCamera() {
        return nodeType == DevItemInfo.NODE_CAMERA;
    }

    /** A camera that is a device of its own, under no DVR. */
    public boolean isFullCamera() {
        return isCamera() && "0".equals(getParentId());
    }

    public boolean isDvr() {
        return nodeType == DevItemInfo.NODE_DVR;
    }
}
