package core.common.task;

import android.os.Handler;
import android.os.Looper;

import app.player.view.ChannelNameRequest;
import core.cloud.api.AsyncCallback;
import lib.device.client.core.CloudServer;
import lib.device.client.core.DeviceSdkClient;

/**
 * Stand-in for the camera vendor SDK's cloud task runner: renames a node of the logged-in
 * account's device tree in the in-process {@link CloudServer}; the code reaches the callback on
 * the main thread (-1 without a network).
 */
public class RequestRunner {

    public static void execute(ChannelNameRequest request, AsyncCallback.ResultCallback<Integer, Integer> callback) {
        DeviceSdkClient client = DeviceSdkClient.getInstance();
        int code = client.isNetworkAvailable() ? CloudServer.get().renameNode(client.getCurrentUser().getFullName(),
                request.getNode().getNodeId(), request.getName()) : -1;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (code == CloudServer.OK) {
                callback.onSuccess(code);
            } else {
                callback.onFailure(code);
            }
        });
    }
}
