package common.sdk.session;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.Player.Source.Date_Time;
import com.Player.Source.TVideoFile;
import com.Player.web.request.ConnectInfo;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import core.device.player.DeviceHandle;

import lib.device.client.core.CloudServer;

/**
 * Stand-in for the camera vendor SDK's searches: the recording search on a device, and the search
 * of the phone's network for cameras (the stand-in cloud's LAN cameras, each at its host number on
 * the phone's Wi-Fi subnet).
 */
public class SearchSession {

    /** A camera that the LAN search found. */
    public static class LanDevice {
        public final String uid, ip, model;

        LanDevice(String uid, String ip, String model) {
            this.uid = uid;
            this.ip = ip;
            this.model = model;
        }
    }

    /** Hears the LAN search on the main thread: each camera as it answers, then the end. */
    public interface LanSearchListener {
        void onDeviceFound(LanDevice device);

        void onSearchFinished();
    }

    private final Activity activity;
    private final Handler lanReplies = new Handler(Looper.getMainLooper());

    public SearchSession(Activity activity) {
        this.activity = activity;
    }

    /** Searches the phone's Wi-Fi network; without a Wi-Fi address nothing answers. */
    public void startLanSearch(LanSearchListener listener) {
        WifiManager wifi = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int phone = wifi.getConnectionInfo().getIpAddress();
        JSONArray cameras = phone == 0 ? new JSONArray() : CloudServer.get().lanDevices();
        String subnet = (phone & 0xff) + "." + (phone >> 8 & 0xff) + "." + (phone >> 16 & 0xff) + ".";
        for (int i = 0; i < cameras.size(); i++) {
            JSONObject camera = cameras.getJSONObject(i);
            LanDevice device = new LanDevice(camera.getString("dev_id"), subnet + camera.getIntValue("host"), camera.getString("model"));
            lanReplies.postDelayed(() -> listener.onDeviceFound(device), 300L * (i + 1));
        }
        lanReplies.postDelayed(listener::onSearchFinished, 300L * (cameras.size() + 1));
    }

    /** Ends the LAN search: nothing more is reported. */
    public void stopLanSearch() {
        lanReplies.removeCallbacksAndMessages(null);
    }

    private final List<TVideoFile> found = new ArrayList<>();

    /**
     * Above zero when the search has started: it finds the device's recordings that overlap start to
     * end, each day's made from the camera's recording plan (every channel records alike), none that
     * began before the card's last format. Else the login's error code.
     */
    public long startSearch(String connParams, Date_Time start, Date_Time end, int fileType, int alarmType, int channel, int stream) {
        int code = DeviceHandle.login(connParams);
        if (code != 0) {
            return code;
        }
        found.clear();
        JSONObject plan = CloudServer.get().recordingPlan(ConnectInfo.changetoConnectInfo(connParams).DevId);
        String from = start.toString(), to = end.toString();
        String formatted = CloudServer.get().camera(ConnectInfo.changetoConnectInfo(connParams).DevId).getString("formatted");
        for (LocalDate day = LocalDate.parse(plan == null ? "9999-12-31" : plan.getString("since")); day.toString().compareTo(to) <= 0; day = day.plusDays(1)) {
            for (int i = 0; i < plan.getJSONArray("daily").size(); i++) {
                String s = day + " " + plan.getJSONArray("daily").getJSONArray(i).getString(0);
                String e = day + " " + plan.getJSONArray("daily").getJSONArray(i).getString(1);
                if (e.compareTo(from) > 0 && s.compareTo(to) < 0 && (formatted == null || s.compareTo(formatted) >= 0)) {
                    found.add(file(LocalDateTime.parse(s.replace(' ', 'T')), LocalDateTime.parse(e.replace(' ', 'T'))));
                }
            }
        }
        return 1;
    }

    private static TVideoFile file(LocalDateTime s, LocalDateTime e) {
        TVideoFile file = new TVideoFile();
        file.syear = s.getYear();
        file.smonth = s.getMonthValue();
        file.sday = s.getDayOfMonth();
        file.shour = s.getHour();
        file.sminute = s.getMinute();
        file.ssecond = s.getSecond();
        file.eyear = e.getYear();
        file.emonth = e.getMonthValue();
        file.eday = e.getDayOfMonth();
        file.ehour = e.getHour();
        file.eminute = e.getMinute();
        file.esecond = e.getSecond();
        return file;
    }

    /** The next file found, or null at the end. */
    public TVideoFile nextFile() {
        return found.isEmpty() ? null : found.remove(0);
    }

    public void stopSearch() {
        found.clear();
    }
}
