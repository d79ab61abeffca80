package app.player.util;

/**
 * File helpers of the player.
 */
public class FileUtils {

    /** Creates the folder; false when it can't. */
    public static boolean ensureDir(String path) {
        java.io.File dir = new java.io.File(path);
        return dir.isDirectory() || dir.mkdirs();
    }
}
