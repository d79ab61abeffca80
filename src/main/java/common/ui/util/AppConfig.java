package common.ui.util;

/**
 * Switches of the app's screens.
 */
public class AppConfig {

    /** Whether the cloud alarm list fetches each alarm's thumbnail. */
    public static boolean loadAlarmImages;
}
