// Stand-in for the camera vendor SDK's parsed connection parameters.
package com.Player.web.request;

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
        throw new UnsupportedOperationException("not yet");
    }
}
