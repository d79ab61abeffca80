package common.ui.net;

import com.Player.web.response.AlarmInfo;

import java.util.List;

import core.cloud.api.AsyncCallback;

/**
 * Stand-in for the camera vendor SDK's cloud alarm query.
 */
public class AlarmApi {

    public static void queryAlarmList(int pageIndex, int pageSize, AsyncCallback.ResultCallback<List<AlarmInfo>, String> callback) {
        throw new UnsupportedOperationException("not yet");
    }
}
