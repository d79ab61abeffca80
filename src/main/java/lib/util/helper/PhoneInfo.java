package lib.util.helper;

import android.content.Context;
import android.os.Build;

/**
 * The phone's model and Android version, as sent to the server.
 */
public class PhoneInfo {

    public static String getModel(Context context) {
        return Build.MODEL;
    }

    public static String getSystemVersion(Context context) {
        return Build.VERSION.RELEASE;
    }
}
