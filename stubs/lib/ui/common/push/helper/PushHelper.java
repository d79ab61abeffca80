package lib.ui.common.push.helper;

import android.app.Activity;
import android.app.Application;

/**
 * Stand-in for the push service wrapper. No push service is reached, so nothing registers and no
 * permission is needed for it.
 */
public class PushHelper {

    public static void register(Application application) {
    }

    public static String[] getPermission() {
        return new String[0];
    }

    public static void start(Activity activity) {
    }
}
