package app.common.net.wifi.ssid;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * The name of the Wi-Fi network the phone is on.
 */
public class SsidUtil {

    /** The SSID without its quotes, or "" when the phone is on no Wi-Fi. */
    public static String currentSsid(Activity activity) {
        WifiManager wifi = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        String ssid = info == null || info.getSSID() == null ? "" : info.getSSID();
        return ssid.replace("\"", "");
    }
}
