package core.cloud.api;

import android.os.Handler;
import android.os.Looper;

import com.Player.web.response.DevShareInfo;
import com.Player.web.response.ShareDeviceBean;
import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

import lib.device.client.core.CloudServer;
import lib.device.client.core.DeviceSdkClient;

/**
 * Stand-in for the camera vendor SDK's cloud API. Every answer comes from the in-process
 * {@link CloudServer} for the logged-in account and reaches the callback on the main thread;
 * without a network the callback gets onFailure(-1).
 */
public class CloudApi {

    /** The shares that the logged-in account has made, one per device and recipient. */
    public static void getMyShareList(AsyncCallback.ResultCallback<List<ShareDeviceBean>, Integer> callback) {
        JSONArray shares = online() ? CloudServer.get().sharesOf(currentUser()) : null;
        int code = shares != null ? CloudServer.OK : online() ? CloudServer.UNKNOWN_ACCOUNT : -1;
        answer(callback, code, shares == null ? null : shares.toJavaList(ShareDeviceBean.class));
    }

    /** Who the logged-in account's device with this id is shared with. */
    public static void getShareList(String devId, AsyncCallback.ResultCallback<List<DevShareInfo>, Integer> callback) {
        JSONArray shares = online() ? CloudServer.get().sharesOf(currentUser()) : null;
        List<DevShareInfo> list = new ArrayList<>();
        for (int i = 0; shares != null && i < shares.size(); i++) {
            if (devId.equals(shares.getJSONObject(i).getString("dev_id"))) {
                DevShareInfo info = new DevShareInfo();
                info.node_id = shares.getJSONObject(i).getString("node_id");
                info.to_userid = shares.getJSONObject(i).getString("share_to");
                info.share_time = shares.getJSONObject(i).getString("share_time");
                list.add(info);
            }
        }
        int code = shares != null ? CloudServer.OK : online() ? CloudServer.UNKNOWN_ACCOUNT : -1;
        answer(callback, code, list);
    }

    /** Shares the logged-in account's device (node) with another account; 404 for an unknown one. */
    public static void addShare(String nodeId, String toUserId, AsyncCallback.ResultCallback<Integer, Integer> callback) {
        int code = online() ? CloudServer.get().share(currentUser(), nodeId, toUserId) : -1;
        answer(callback, code, code);
    }

    /** Ends the sharing of these devices of the logged-in account with the given account. */
    public static void deleteShares(ArrayList<String> nodeIds, String toUserId, AsyncCallback.ResultCallback<Integer, Integer> callback) {
        int code = online() ? CloudServer.get().deleteShares(currentUser(), nodeIds, toUserId) : -1;
        answer(callback, code, code);
    }

    private static boolean online() {
        return DeviceSdkClient.getInstance().isNetworkAvailable();
    }

    private static String currentUser() {
        return DeviceSdkClient.getInstance().getCurrentUser().getFullName();
    }

    private static <T> void answer(AsyncCallback.ResultCallback<T, Integer> callback, int code, T value) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (code == CloudServer.OK) {
                callback.onSuccess(value);
            } else {
                callback.onFailure(code);
            }
        });
    }
}
