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

    private static final java.util.concurrent.ExecutorService executor = java.util.concurrent.Executors.newCachedThreadPool();

    public static void execute(Runnable task) {
        executor.execute(task);
    }

    /**
     * Sends a device command (66051) on a worker; the callback, on the handler's thread, gets the
     * reply, or onFailure with the reply's ret (-1 without one) when the command failed.
     */
    public static void callCustomFuncAsync(core.device.player.DeviceHandle handle, String connParams, byte[] payload, android.os.Handler handler,
                                           core.cloud.api.AsyncCallback.ResultCallback<com.Player.Core.CoustomFun.Entity.DevResponse, Integer> callback) {
        execute(() -> {
            com.Player.Core.CoustomFun.Entity.DevResponse response = handle.sendCustomCommand(connParams, 66051, payload);
            handler.post(() -> {
                if (response != null && response.ret != -1 && response.responseJson != null) {
                    callback.onSuccess(response);
                } else {
                    callback.onFailure(response == null ? -1 : response.ret);
                }
            });
        });
    }
}
