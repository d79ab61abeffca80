package com.Player.web.response;

/**
 * Stand-in for the camera vendor SDK's device item bean.
 */
public class DevItemInfo {

    public static String toConnectParams(int vendorId, String devId, String ip, int port, String user, String password,
                                         int chCount, int chNo, int streamNo) {
        throw new UnsupportedOperationException("not yet");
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
}
