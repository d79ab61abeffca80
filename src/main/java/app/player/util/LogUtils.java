package app.player.util;

/**
 * Debug log of the player.
 */
public class LogUtils {

    public static void print(String message) {
        android.util.Log.d("player", message);
    }
}
