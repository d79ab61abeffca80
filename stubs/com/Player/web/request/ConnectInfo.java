// Stand-in for the camera vendor SDK's parsed connection parameters.
package com.Player.web.request;

import com.alibaba.fastjson.JSON;

public class ConnectInfo {
    public int VendorId;
    public String DevId;
    public String DevIp;
    public int DevPort;
    public String DevUserName;
    public String DevUserPwd;
    public int DevChNo;
    public int DevStreamNo;

    public static ConnectInfo changetoConnectInfo(String connParams) {
        return JSON.parseObject(connParams, ConnectInfo.class);
    }
}
