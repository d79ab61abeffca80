/*
 * Logger that sends each message to logcat at its level and also appends it as a timestamped line
 * to logs/app.log. Until init has run, logFile is null and messages reach logcat only. log is an
 * alias for debug.
 */
package lib.core.log;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's logger: every line goes to logcat and, once {@link #init} has run, to a log file.
 */
public class AppLog {

    private static File logFile;

    public static void init(Context context) {
        File external = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, so the folder falls
        // back to internal files storage.
        File dir = new File(external != null ? external : context.getFilesDir(), "logs");
        dir.mkdirs();
        logFile = new File(dir, "app.log");
    }

    /** The current log file; its folder is what a feedback mail zips. */
    public static String getLogFilePath() {
        // Before init, this returns a path under the temp dir that write never uses.
        return logFile != null ? logFile.getAbsolutePath() : new File(System.getProperty("java.io.tmpdir"), "app.log").getAbsolutePath();
    }

    public static void log(String tag, String msg) {
        debug(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
        write("D", tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
        write("I", tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
        write("W", tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
        write("E", tag, msg);
    }

    /**
     * synchronized serializes appends from different threads, so lines never interleave; the file
     * is opened in append mode and closed for each line.
     */
    private static synchronized void write(String level, String tag, String msg) {
        if (logFile == null) {
            return;
        }
        // A new formatter on each call; Locale.US keeps the digits ASCII whatever the phone's
        // language.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        try (FileWriter writer = new FileWriter(logFile, true)) {
            writer.write(time + " " + level + "/" + tag + ": " + msg + "\n");
        } catch (IOException e) {
            // On failure the line is dropped and the error goes only to logcat; the caller is not
            // told.
            Log.e("AppLog", "write failed", e);
        }
    }
}
