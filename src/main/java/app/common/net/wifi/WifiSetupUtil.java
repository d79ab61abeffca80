package app.common.net.wifi;

/**
 * Builds the setup info (home Wi-Fi and token) handed to the screen that waits for the device.
 */
public class WifiSetupUtil {

    public static String buildSetupInfo(String ssid, String pwd, String token) {
        throw new UnsupportedOperationException("not yet");
    }
}
