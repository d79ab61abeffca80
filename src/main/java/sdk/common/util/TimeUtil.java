package sdk.common.util;

/**
 * Times of the day as the schedules show them.
 */
public class TimeUtil {

    /** "HH:mm" of seconds of the day; the day's end, 86400, shows as 23:59. */
    public static String formatTime(int secondsOfDay) {
        int seconds = Math.min(secondsOfDay, 86399);
        return String.format(java.util.Locale.US, "%02d:%02d", seconds / 3600, seconds % 3600 / 60);
    }
}
