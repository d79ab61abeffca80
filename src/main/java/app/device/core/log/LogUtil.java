package app.device.core.log;

import lib.common.util.DebugLog;

/**
 * The device commands' debug log.
 */
public class LogUtil {

    public static void debug(String msg) {
        DebugLog.debug(msg);
    }
}
