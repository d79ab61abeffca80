/*
 * Picks a directory for the app's files: the app-specific external files directory when external
 * storage is mounted, otherwise internal storage.
 */
package lib.util.helper;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where the app keeps its files.
 */
public class StorageUtils {

    public static boolean isAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String getStoragePath(Context context) {
        File dir = isAvailable() ? context.getExternalFilesDir(null) : null;
        // getExternalFilesDir can return null even when storage reports mounted, so a null also
        // falls back to getFilesDir.
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }
}
