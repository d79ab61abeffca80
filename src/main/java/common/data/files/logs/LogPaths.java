package common.data.files.logs;

import android.content.Context;

/**
 * Folders of the log archives.
 */
public class LogPaths {

    /** The folder where the zipped logs for a feedback mail are written. */
    public static String getLogDir(Context context) {
        throw new UnsupportedOperationException("not yet");
    }
}
