package lib.ui.common.push.helper;

import android.app.Activity;
import android.app.Application;

/**
 * Stand-in for the push service wrapper, on the in-process {@link PushServer}: register starts the
 * service, which registers this install and gives its id to the receivers; start gives it again.
 */
public class PushHelper {

    public static void register(Application application) {
        PushServer.init(application);
        PushServer.register();
    }

    public static String[] getPermission() {
        return new String[0];
    }

    public static void start(Activity activity) {
        PushServer.register();
    }
}
