package app.common.net.wifi;

import android.app.Activity;

/**
 * Joins the phone to a Wi-Fi network (the device hotspot) from inside the app.
 */
public class WifiHelper {

    public void attach(Activity activity) {
        throw new UnsupportedOperationException("not yet");
    }

    public void connect(String ssid, String pwd) {
        throw new UnsupportedOperationException("not yet");
    }
}
