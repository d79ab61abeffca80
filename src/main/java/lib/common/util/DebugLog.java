/*
 * Writes debug messages to logcat under the single tag "DebugLog", using the debug, verbose or
 * error level.
 */
package lib.common.util;

import android.util.Log;

/**
 * Debug logging to logcat under one tag.
 */
public class DebugLog {

    private static final String TAG = "DebugLog";

    public static void log(String msg) {
        // String.valueOf means a null message is logged as the text "null" rather than passed to
        // Log as null.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void verbose(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String msg, Throwable e) {
        Log.e(TAG, String.valueOf(msg), e);
    }
}
