package sdk.play.util;

import android.content.Context;

/**
 * Network state checks.
 */
public class NetworkUtil {

    public static boolean isConnected(Context context) {
        throw new UnsupportedOperationException("not yet");
    }
}
