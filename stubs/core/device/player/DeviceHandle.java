package core.device.player;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Source.DevInfo;
import com.Player.web.request.ConnectInfo;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;

import lib.device.client.core.CloudServer;

/**
 * Stand-in for the camera vendor SDK's blocking command channel to one device, answered by the
 * in-process cloud-and-camera stand-in ({@link CloudServer}'s cameras).
 */
public class DeviceHandle {

    /**
     * 0 when the connection parameters reach a camera and its user and password match; else the
     * device calls' error code: -101 unknown user, -102 wrong password, -10002 a restricted id, -1 no
     * camera reachable (a 4G camera whose data plan is used up or expired is not).
     */
    public static int login(String connParams) {
        ConnectInfo info = ConnectInfo.changetoConnectInfo(connParams);
        JSONObject camera = CloudServer.get().camera(info.DevId);
        JSONObject plan = camera == null ? null : camera.getJSONObject("flow");
        if (camera == null || plan != null && (plan.getDoubleValue("surplus_flow") == 0 || plan.getLongValue("gmt_expiry") < System.currentTimeMillis() / 1000)) {
            return -1;
        }
        if (camera.getBooleanValue("restricted")) {
            return -10002;
        }
        if (!camera.getString("user").equals(info.DevUserName)) {
            return -101;
        }
        return camera.getString("password").equals(info.DevUserPwd) ? 0 : -102;
    }

    /** The channel count of the device, or the login's error code. */
    public int getChannelCount(String connParams) {
        int code = login(connParams);
        return code != 0 ? code : camera(connParams).getIntValue("channels");
    }

    /** 0 with the device's version in out, or the login's error code. */
    public int getDevInfo(String connParams, DevInfo out) {
        int code = login(connParams);
        if (code == 0) {
            out.usDevVerNo = camera(connParams).getIntValue("version");
        }
        return code;
    }

    /**
     * Runs a JSON command ({"Operation", "Request_Type", "Value"}) on the device's settings
     * document, for the connection's channel where the Value names none; ret -1 when the login fails.
     */
    public DevResponse sendCustomCommand(String connParams, int msgType, byte[] jsonPayload) {
        DevResponse response = new DevResponse();
        response.ret = login(connParams) == 0 ? 0 : -1;
        response.responseJson = response.ret == 0
                ? CloudServer.get().command(camera(connParams), JSON.parseObject(new String(jsonPayload, StandardCharsets.UTF_8)),
                        ConnectInfo.changetoConnectInfo(connParams).DevChNo).toJSONString()
                : "{}";
        return response;
    }

    /** The stand-in holds no connection between calls, so there is nothing to release. */
    public void release() {
    }

    /** Drops the connection before a new fetch; as with release, the stand-in holds none. */
    public void reset() {
    }

    private static JSONObject camera(String connParams) {
        return CloudServer.get().camera(ConnectInfo.changetoConnectInfo(connParams).DevId);
    }
}
