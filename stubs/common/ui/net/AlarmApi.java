package common.ui.net;

import android.os.Handler;
import android.os.Looper;

import com.Player.web.response.AlarmInfo;
import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

import core.cloud.api.AsyncCallback;
import lib.device.client.core.CloudServer;
import lib.device.client.core.DeviceSdkClient;

/**
 * Stand-in for the camera vendor SDK's cloud alarm query: the logged-in account's alarms in the
 * in-process {@link CloudServer}, newest first, one page at a time, answered on the main thread.
 */
public class AlarmApi {

    /** Pages count from 1; a page past the end is empty. Without a network the callback fails. */
    public static void queryAlarmList(int pageIndex, int pageSize, AsyncCallback.ResultCallback<List<AlarmInfo>, String> callback) {
        DeviceSdkClient client = DeviceSdkClient.getInstance();
        List<AlarmInfo> page = null;
        if (client.isNetworkAvailable() && client.isLoginEx()) {
            JSONArray alarms = CloudServer.get().alarms(client.getCurrentUser().getFullName());
            List<AlarmInfo> all = alarms == null ? new ArrayList<>() : alarms.toJavaList(AlarmInfo.class);
            all.sort((a, b) -> b.alarm_time.compareTo(a.alarm_time));
            int from = Math.min(all.size(), (pageIndex - 1) * pageSize);
            page = new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
        }
        List<AlarmInfo> answer = page;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (answer != null) {
                callback.onSuccess(answer);
            } else {
                callback.onFailure("network");
            }
        });
    }
}
