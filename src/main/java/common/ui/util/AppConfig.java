package common.ui.util;

/**
 * Switches of the app's screens.
 */
public class AppConfig {

    /** Whether the cloud alarm list fetches each alarm's thumbnail. */
    public static boolean loadAlarmImages;
    /** The preference that keeps loadAlarmImages. */
    public static final String LOAD_ALARM_IMAGES_KEY = "loadAlarmImages";
}
