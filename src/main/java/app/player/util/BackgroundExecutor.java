package app.player.util;

/**
 * Runs blocking work and SDK commands off the UI thread.
 */
public class BackgroundExecutor {

    /** Sends a device command over a media session; the result reaches the callback on the handler's thread. */
    public static void execute(app.sdk.player.NetSession session, byte[] command, android.os.Handler handler,
                               core.cloud.api.AsyncCallback.ResultCallback<com.Player.Core.CoustomFun.Entity.DevResponse, Integer> callback) {
        throw new UnsupportedOperationException("not yet");
    }

    public static void execute(Runnable task) {
        throw new UnsupportedOperationException("not yet");
    }
}
