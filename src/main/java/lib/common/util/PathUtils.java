package lib.common.util;

import android.content.Context;

/**
 * The app's file locations and the remembered login server.
 */
public class PathUtils {
    public static String appName;
    public static String logPath;
    /** The preferences file of the remembered login server. */
    public static final String LOGIN_SERVER_PREFS = "login_server";

    /** Folder of the live-view cover images. */
    public static String getPlayRoot() {
        return root() + "/Cover/";
    }

    /** Folder of the snapshots. */
    public static String getImageRoot() {
        return root() + "/Image/";
    }

    /** Folder of the recordings. */
    public static String getRecordRoot() {
        return root() + "/Record/";
    }

    /** The app's storage root, which holds the log folder. */
    private static String root() {
        return new java.io.File(logPath).getParent();
    }

    /** The node whose id is nodeId, or null. */
    public static com.ZenvoBex.play.Ac0723PlayNode findNode(java.util.List<com.ZenvoBex.play.Ac0723PlayNode> nodes, String nodeId) {
        for (int i = 0; nodes != null && i < nodes.size(); i++) {
            if (nodes.get(i).getNodeId().equals(nodeId)) {
                return nodes.get(i);
            }
        }
        return null;
    }

    /** Remembers the server and user of this login ("nologinuser" for a guest). */
    public static void saveLoginServer(Context context, String serverAddr, String user) {
        context.getSharedPreferences(LOGIN_SERVER_PREFS, Context.MODE_PRIVATE).edit()
                .putString("server", serverAddr).putString("user", user).apply();
    }
}
