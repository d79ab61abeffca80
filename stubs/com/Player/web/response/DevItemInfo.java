package com.Player.web.response;

import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the camera vendor SDK's device item bean.
 */
public class DevItemInfo {

    /** node_type of a DVR, whose channels are the nodes below it, and of a camera (a channel). */
    public static final int NODE_DVR = 1;
    public static final int NODE_CAMERA = 2;

    /** The connection parameters of one channel, as ConnectInfo.changetoConnectInfo reads them. */
    public static String toConnectParams(int vendorId, String devId, String ip, int port, String user, String password,
                                         int chCount, int chNo, int streamNo) {
        JSONObject params = new JSONObject(true);
        params.put("VendorId", vendorId);
        params.put("DevId", devId);
        params.put("DevIp", ip);
        params.put("DevPort", port);
        params.put("DevUserName", user);
        params.put("DevUserPwd", password);
        params.put("DevChCount", chCount);
        params.put("DevChNo", chNo);
        params.put("DevStreamNo", streamNo);
        return params.toJSONString();
    }
    public int port;
    public int dev_ch_no;
    public int dev_ch_num;
    public int conn_mode;
    public int dev_stream_no;
    public int dev_type;
    public int node_type;
    public String dev_id;
    public String ip;
    public String dev_passaword;
    public String dev_user;
    public String node_id;
    public String parent_node_id;
    public String conn_params;
    public String node_name;
    /** The owner's account, and the account that a shared device is shared with. */
    public String share_sou;
    public String share_to;
}
