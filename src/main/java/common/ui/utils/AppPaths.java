package common.ui.utils;

import java.io.File;

import lib.core.log.AppLog;

/**
 * Folders of the app's files.
 */
public class AppPaths {

    /** The folder of the app's logs. */
    public static String getBaseDir() {
        return new File(AppLog.getLogFilePath()).getParent();
    }
}
