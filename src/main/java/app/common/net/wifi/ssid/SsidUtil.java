package app.common.net.wifi.ssid;

import android.app.Activity;

/**
 * The name of the Wi-Fi network the phone is on.
 */
public class SsidUtil {

    public static String currentSsid(Activity activity) {
        throw new UnsupportedOperationException("not yet");
    }
}
