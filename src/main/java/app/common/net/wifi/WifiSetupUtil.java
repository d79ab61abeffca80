package app.common.net.wifi;

/**
 * Builds the setup info (home Wi-Fi and token: JSON {"ssid", "pwd", "token"}) handed to the screen
 * that waits for the device.
 */
public class WifiSetupUtil {

    public static String buildSetupInfo(String ssid, String pwd, String token) {
        return new com.alibaba.fastjson.JSONObject().fluentPut("ssid", ssid).fluentPut("pwd", pwd).fluentPut("token", token).toJSONString();
    }
}
