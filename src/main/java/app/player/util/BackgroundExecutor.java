package app.player.util;

/**
 * Runs blocking work and SDK commands off the UI thread.
 */
public class BackgroundExecutor {

    /** Sends a device command over a media session; the result reaches the callback on the handler's thread. */
    public static void execute(app.sdk.player.NetSession session, byte[] command, android.os.Handler handler,
                               core.cloud.api.AsyncCallback.ResultCallback<com.Player.Core.CoustomFun.Entity.DevResponse, Integer> callback) {
        execute(() -> {
            com.Player.Core.CoustomFun.Entity.DevResponse response = new core.device.player.DeviceHandle()
                    .sendCustomCommand(session.connectionKey, 66051, command);
            handler.post(() -> {
                if (response == null || response.ret == -1) {
                    callback.onFailure(response == null ? -1 : response.ret);
                } else {
                    callback.onSuccess(response);
                }
            });
        });
    }

    public static void execute(Runnable task) {
        new Thread(task).start();
    }
}
