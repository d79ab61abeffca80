package common.data.files.logs;

import android.content.Context;

import java.io.File;

/**
 * Folders of the log archives.
 */
public class LogPaths {

    /** The folder where the zipped logs for a feedback mail are written (shared by the FileProvider). */
    public static String getLogDir(Context context) {
        File dir = new File(context.getCacheDir(), "feedback");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
