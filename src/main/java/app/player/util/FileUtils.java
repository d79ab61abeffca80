package app.player.util;

/**
 * File helpers of the player.
 */
public class FileUtils {

    /** Creates the folder; false when it can't. */
    public static boolean ensureDir(String path) {
        throw new UnsupportedOperationException("not yet");
    }
}
