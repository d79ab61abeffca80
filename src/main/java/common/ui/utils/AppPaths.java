package common.ui.utils;

/**
 * Folders of the app's files.
 */
public class AppPaths {

    /** The folder of the app's logs. */
    public static String getBaseDir() {
        throw new UnsupportedOperationException("not yet");
    }
}
