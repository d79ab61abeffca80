package lib.device.net.storage;

import android.content.Context;

import java.io.File;

/**
 * The root folder of the app's device files: external app storage when {@link #useExternal} is set
 * and mounted, internal storage otherwise.
 */
public class StoragePaths {
    public static boolean useExternal;

    public static String getRootPath(Context context) {
        File dir = useExternal ? context.getExternalFilesDir(null) : null;
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }
}
