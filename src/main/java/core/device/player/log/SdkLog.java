package core.device.player.log;

import lib.common.util.DebugLog;

/**
 * The device SDK calls' debug log.
 */
public class SdkLog {

    public static void log(String msg) {
        DebugLog.log(msg);
    }
}
