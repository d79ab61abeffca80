package lib.device.client.core;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.sdk.player.Frames;
import lib.ui.common.push.helper.PushServer;

/**
 * Stand-in for the camera vendor's cloud: its state, held in memory in this process. It starts from
 * the seed file cloud-seed.json (the servers, and the devices and alarms that a fresh account
 * shows); the SDK stand-in's calls read and change it. No socket is opened.
 */
public class CloudServer {

    private static CloudServer instance;

    public static final int OK = 200;
    public static final int WRONG_PASSWORD = 401;
    public static final int UNKNOWN_ACCOUNT = 404;
    public static final int NAME_TAKEN = 409;

    /** Server host to its payment server: {"pay_ip":…, "pay_port":…}. */
    public final JSONObject servers;
    /** Account name to {"password", "devices", "alarms"}. */
    public final JSONObject accounts = new JSONObject();
    /** The app's published releases: {"version", "force", "details":[{title, content, url}]}. */
    public final JSONArray appVersions;
    /** The open sessions: the callback that tells each one it has ended, to its account. */
    private final Map<Runnable, String> sessions = new LinkedHashMap<>();
    private final JSONArray seedDevices;
    private final JSONArray seedAlarms;
    /**
     * The cameras, by dev_id: {"user", "password", "channels", "version", "settings"}. "settings" is
     * the device's settings document: per Operation number ("0" for the channel attribute request,
     * which names none; a service's name "k" for a service request) an object, or an array of one
     * object per channel (the attributes' "chs_name" and "chs_standard" are per channel too, the
     * latter each channel's stream standard_ch); "clock_set" is when the attributes' time was last
     * set, on the elapsed-time clock. "ptz" has one position per channel; running the "auto_check"
     * service brings the channel's PTZ home. A camera's video: a frame of its channel's colour
     * ("colors") at the size of the main or sub stream ("streams").
     */
    public final JSONObject cameras;

    private CloudServer(JSONObject seed) {
        cameras = seed.getJSONObject("cameras");
        cameras.putAll(seed.getJSONObject("new_cameras"));
        cameras.values().forEach(camera -> ((JSONObject) camera).put("clock_set", SystemClock.elapsedRealtime()));
        firmware = seed.getJSONObject("settings_hub").getJSONObject("firmware");
        seed.getJSONObject("settings_hub").getJSONObject("cameras").forEach((id, more) -> addSettings(cameras.getJSONObject(id), (JSONObject) more));
        seed.getJSONObject("settings2").getJSONObject("cameras").forEach((id, more) -> addSettings(cameras.getJSONObject(id), (JSONObject) more));
        servers = seed.getJSONObject("servers");
        appVersions = seed.getJSONArray("app_versions");
        seedDevices = seed.getJSONArray("devices");
        seedAlarms = seed.getJSONArray("alarms");
        uidRegs = seed.getJSONArray("uid_regs");
    }

    /** Creates an account, which starts with the seed's devices and alarms. */
    public synchronized int register(String name, String password) {
        if (accounts.containsKey(name)) {
            return NAME_TAKEN;
        }
        JSONObject account = new JSONObject();
        account.put("password", password);
        account.put("devices", JSON.parseArray(seedDevices.toJSONString()));
        account.put("alarms", JSON.parseArray(seedAlarms.toJSONString()));
        accounts.put(name, account);
        return OK;
    }

    /** The cloud's registrations of device uids: {"uid", "attr" (JSON text, with the SIM's "iccid")}. */
    public final JSONArray uidRegs;

    /** The registrations of this uid. */
    public synchronized JSONArray uidRegistrations(String uid) {
        JSONArray found = new JSONArray();
        uidRegs.stream().filter(reg -> uid.equals(((JSONObject) reg).get("uid"))).forEach(found::add);
        return found;
    }

    /** The payment server's paid orders: {"iccid", ...}; none until something pays. */
    public final JSONArray orders = new JSONArray();

    /** The paid orders of this SIM. */
    public synchronized JSONArray paidOrders(String iccid) {
        JSONArray found = new JSONArray();
        orders.stream().filter(order -> iccid.equals(((JSONObject) order).get("iccid"))).forEach(found::add);
        return found;
    }

    /** The releases newer than this version. */
    public synchronized JSONArray newerVersions(String version) {
        JSONArray newer = new JSONArray();
        for (int i = 0; i < appVersions.size(); i++) {
            if (compareVersions(appVersions.getJSONObject(i).getString("version"), version) > 0) {
                newer.add(appVersions.getJSONObject(i));
            }
        }
        return newer;
    }

    /** The cameras on the phone's network: {"dev_id", "model", "host" (its number on the subnet)}. */
    private JSONArray lanDevices;

    public synchronized JSONArray lanDevices() {
        if (lanDevices == null) {
            lanDevices = readSeed().getJSONArray("lan_devices");
        }
        return lanDevices;
    }

    /** The cameras' recording plans, by dev_id: {"since" (first day), "daily": [[start, end] times of each day]}. */
    private JSONObject recordings;

    public synchronized JSONObject recordingPlan(String devId) {
        if (recordings == null) {
            recordings = readSeed().getJSONObject("recordings");
        }
        return recordings.getJSONObject(devId);
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.parseInt(i < x.length ? x[i] : "0") - Integer.parseInt(i < y.length ? y[i] : "0");
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    public synchronized int login(String name, String password) {
        JSONObject account = accounts.getJSONObject(name);
        if (account == null) {
            return UNKNOWN_ACCOUNT;
        }
        return account.getString("password").equals(password) ? OK : WRONG_PASSWORD;
    }

    /** The account's devices, as the seed writes them. */
    public synchronized JSONArray devices(String name) {
        return accounts.getJSONObject(name).getJSONArray("devices");
    }

    /** The account's alarms, or null for an unknown account (a guest). */
    public synchronized JSONArray alarms(String name) {
        JSONObject account = accounts.getJSONObject(name);
        return account == null ? null : account.getJSONArray("alarms");
    }

    /** Whether the account plays alarm clips from the devices' recordings instead of the cloud. */
    public synchronized boolean devicePlayback(String name) {
        JSONObject account = accounts.getJSONObject(name);
        return account != null && account.getBooleanValue("device_playback");
    }

    /**
     * The cloud clip of the account's alarm whose video is eventId, made from its camera's frames
     * into dir: {file_url, file_type 1 (video), file_code 6 (ready)}; null when there is none.
     */
    public synchronized JSONObject eventClip(String name, String eventId, File dir) throws IOException {
        JSONObject alarm = alarmWith(name, "link_video_id", eventId);
        if (alarm == null) {
            return null;
        }
        File clip = new File(dir, eventId + ".mjpeg");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            Bitmap frame = Frames.frame(camera(alarm.getString("dev_id")), 0, 640, 360);
            for (int i = 0; i < 10; i++) {
                frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
        }
        return new JSONObject().fluentPut("file_url", Uri.fromFile(clip).toString()).fluentPut("file_type", 1).fluentPut("file_code", 6);
    }

    /** The pictures of the account's alarms among these ids, each made into dir: [{id, file_url}]. */
    public synchronized JSONArray alarmPictures(String name, JSONArray ids, File dir) throws IOException {
        JSONArray files = new JSONArray();
        for (int i = 0; i < ids.size(); i++) {
            JSONObject alarm = alarmWith(name, "link_img_id", ids.getString(i));
            if (alarm != null) {
                File picture = new File(dir, ids.getString(i) + ".jpg");
                try (FileOutputStream out = new FileOutputStream(picture)) {
                    Frames.frame(camera(alarm.getString("dev_id")), 0, 320, 180).compress(Bitmap.CompressFormat.JPEG, 80, out);
                }
                files.add(new JSONObject().fluentPut("id", ids.getString(i)).fluentPut("file_url", Uri.fromFile(picture).toString()));
            }
        }
        return files;
    }

    private JSONObject alarmWith(String name, String key, String value) {
        JSONArray alarms = alarms(name);
        for (int i = 0; alarms != null && i < alarms.size(); i++) {
            if (alarms.getJSONObject(i).getString(key).equals(value)) {
                return alarms.getJSONObject(i);
            }
        }
        return null;
    }

    /** Sets a new password without the old one (forgotten password); ends the account's sessions. */
    public synchronized int resetPassword(String name, String password) {
        JSONObject account = accounts.getJSONObject(name);
        if (account == null) {
            return UNKNOWN_ACCOUNT;
        }
        account.put("password", password);
        endSessions(name, null);
        return OK;
    }

    /** Changes the password of the given session's account; its other sessions end. */
    public synchronized int changePassword(Runnable session, String oldPassword, String newPassword) {
        String name = sessions.get(session);
        int code = login(name, oldPassword);
        if (code == OK) {
            accounts.getJSONObject(name).put("password", newPassword);
            endSessions(name, session);
        }
        return code;
    }

    /** Deletes the given session's account, which ends all its sessions. */
    public synchronized int deleteAccount(Runnable session) {
        String name = sessions.get(session);
        if (name == null || accounts.remove(name) == null) {
            return UNKNOWN_ACCOUNT;
        }
        endSessions(name, null);
        return OK;
    }

    /** Opens a session of a logged-in account; the cloud runs onEnded when it ends the session. */
    public synchronized void openSession(String name, Runnable onEnded) {
        sessions.put(onEnded, name);
    }

    /** The client's own end of its session. */
    public synchronized void closeSession(Runnable session) {
        sessions.remove(session);
    }

    private void endSessions(String name, Runnable keep) {
        List<Runnable> ended = new ArrayList<>();
        for (Map.Entry<Runnable, String> session : sessions.entrySet()) {
            if (session.getValue().equals(name) && session.getKey() != keep) {
                ended.add(session.getKey());
            }
        }
        for (Runnable session : ended) {
            sessions.remove(session);
            session.run();
        }
    }

    /**
     * Shares the owner's device with another account, kept on the device as "shares":
     * [{share_to, share_time}]; 404 for an unknown account or device.
     */
    public synchronized int share(String owner, String nodeId, String toAccount) {
        JSONArray devices = devicesOf(owner);
        for (int i = 0; i < devices.size(); i++) {
            JSONObject device = devices.getJSONObject(i);
            if (accounts.containsKey(toAccount) && device.getString("node_id").equals(nodeId)) {
                if (!device.containsKey("shares")) {
                    device.put("shares", new JSONArray());
                }
                device.getJSONArray("shares").add(new JSONObject().fluentPut("share_to", toAccount)
                        .fluentPut("share_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date())));
                return OK;
            }
        }
        return UNKNOWN_ACCOUNT;
    }

    /** The shares of the account's devices, one {node_id, node_name, dev_id, share_time, share_to} per device and recipient; null for an unknown account. */
    public synchronized JSONArray sharesOf(String owner) {
        if (!accounts.containsKey(owner)) {
            return null;
        }
        JSONArray list = new JSONArray();
        JSONArray devices = devicesOf(owner);
        for (int i = 0; i < devices.size(); i++) {
            JSONObject device = devices.getJSONObject(i);
            JSONArray shares = device.getJSONArray("shares");
            for (int j = 0; shares != null && j < shares.size(); j++) {
                list.add(new JSONObject().fluentPut("node_id", device.get("node_id")).fluentPut("node_name", device.get("node_name"))
                        .fluentPut("dev_id", device.get("dev_id")).fluentPut("share_time", shares.getJSONObject(j).get("share_time"))
                        .fluentPut("share_to", shares.getJSONObject(j).get("share_to")));
            }
        }
        return list;
    }

    /** Ends the sharing of these devices of the owner with the given account. */
    public synchronized int deleteShares(String owner, List<String> nodeIds, String toAccount) {
        if (!accounts.containsKey(owner)) {
            return UNKNOWN_ACCOUNT;
        }
        JSONArray devices = devicesOf(owner);
        for (int i = 0; i < devices.size(); i++) {
            JSONArray shares = devices.getJSONObject(i).getJSONArray("shares");
            if (shares != null && nodeIds.contains(devices.getJSONObject(i).getString("node_id"))) {
                shares.removeIf(share -> toAccount.equals(((JSONObject) share).getString("share_to")));
            }
        }
        return OK;
    }

    /**
     * The devices the account sees: copies of its own (share_sou the account), then of those shared
     * with it (share_sou the owner, share_to the account, node_id made unique with "@owner").
     */
    public synchronized JSONArray devicesSeenBy(String name) {
        JSONArray seen = new JSONArray();
        for (int i = 0; i < devicesOf(name).size(); i++) {
            seen.add(((JSONObject) devicesOf(name).getJSONObject(i).clone()).fluentPut("share_sou", name));
        }
        for (String owner : accounts.keySet()) {
            JSONArray devices = devicesOf(owner);
            for (int i = 0; i < devices.size(); i++) {
                JSONObject device = (JSONObject) devices.getJSONObject(i).clone();
                JSONArray shares = device.getJSONArray("shares");
                if (!owner.equals(name) && shares != null && shares.stream().anyMatch(share -> name.equals(((JSONObject) share).get("share_to")))) {
                    seen.add(device.fluentPut("share_sou", owner).fluentPut("share_to", name)
                            .fluentPut("node_id", device.get("node_id") + "@" + owner));
                }
            }
        }
        return seen;
    }

    /** Renames the owner's device with this node id (a one-channel camera's channel too: it has one name); 404 for an unknown one. */
    public synchronized int renameNode(String owner, String nodeId, String name) {
        for (Object device : devicesOf(owner)) {
            JSONObject camera = camera(((JSONObject) device).getString("dev_id"));
            JSONObject attributes = camera == null ? null : camera.getJSONObject("settings").getJSONObject("0");
            if (attributes != null && attributes.containsKey("chs_name") && camera.getIntValue("channels") == 1 && nodeId.equals(((JSONObject) device).getString("node_id"))) {
                attributes.getJSONArray("chs_name").set(0, name);
            }
        }
        return setDeviceField(owner, nodeId, "node_name", name);
    }

    /** Stores the password of the owner's device with this node id; 404 for an unknown one. */
    public synchronized int setDevicePassword(String owner, String nodeId, String password) {
        return setDeviceField(owner, nodeId, "dev_passaword", password);
    }

    private int setDeviceField(String owner, String nodeId, String key, String value) {
        JSONArray devices = devicesOf(owner);
        for (int i = 0; i < devices.size(); i++) {
            if (devices.getJSONObject(i).getString("node_id").equals(nodeId)) {
                devices.getJSONObject(i).put(key, value);
                return OK;
            }
        }
        return UNKNOWN_ACCOUNT;
    }

    private JSONArray devicesOf(String owner) {
        JSONObject account = accounts.getJSONObject(owner);
        return account == null ? new JSONArray() : account.getJSONArray("devices");
    }

    /** The push registration id that the account's last login gave, to the account. */
    private final Map<String, String> pushIds = new LinkedHashMap<>();

    public synchronized void setPushId(String name, String registrationId) {
        pushIds.put(name, registrationId);
    }

    /**
     * A camera with a screen calls its owners: each account that has the device gets the call's
     * push (alarm event 75). False for a device without a screen.
     */
    public synchronized boolean placeCall(String devId) {
        boolean screen = false;
        for (String name : accounts.keySet()) {
            JSONArray devices = devices(name);
            for (int i = 0; i < devices.size(); i++) {
                JSONObject device = devices.getJSONObject(i);
                if (devId.equals(device.getString("dev_id")) && device.getIntValue("screen") == 1) {
                    screen = true;
                    JSONObject call = new JSONObject();
                    call.put("AlarmEvent", 75);
                    call.put("CameraId", device.getString("node_id"));
                    call.put("CameraName", device.getString("node_name"));
                    call.put("DevUmid", devId);
                    PushServer.notify(pushIds.get(name), device.getString("node_name"), "Incoming video call", call);
                }
            }
        }
        return screen;
    }

    /** Transparent data that reaches a camera (type 102: the call's answer); the camera keeps each in "received". */
    public synchronized void transData(String devId, int type, String data) {
        JSONObject camera = camera(devId);
        if (camera != null) {
            ((JSONArray) camera.computeIfAbsent("received", k -> new JSONArray())).add(new JSONObject().fluentPut("type", type).fluentPut("data", JSON.parse(data)));
        }
    }

    /** The camera with this id; with no id, the camera whose hotspot the phone is on; null if there is none. */
    public synchronized JSONObject camera(String devId) {
        if (devId == null || devId.isEmpty()) {
            for (Object camera : cameras.values()) {
                if (phoneHotspot != null && phoneHotspot.equals(((JSONObject) camera).getString("ssid"))) {
                    return (JSONObject) camera;
                }
            }
            return null;
        }
        return cameras.getJSONObject(devId);
    }

    /**
     * Reads (Request_Type 0) or writes (1, merging the request's Value) the camera's setting of the
     * request's Operation, for the channel that the Value names (else the connection's channel)
     * where the setting is per channel; the attributes' clock runs on from the time last set. The
     * reply has Result 1 and the setting as Value, or Result 4 when the camera lacks the operation.
     */
    public synchronized JSONObject command(JSONObject camera, JSONObject request, int connChannel) {
        int type = request.getIntValue("Request_Type");
        JSONObject reply = new JSONObject().fluentPut("Operation", request.getIntValue("Operation")).fluentPut("Request_Type", type);
        JSONObject value = request.getJSONObject("Value") == null ? new JSONObject() : request.getJSONObject("Value");
        String key = request.containsKey("Operation") ? request.getString("Operation") : value.containsKey("k") ? value.getString("k") : "0";
        Object setting = camera.getJSONObject("settings").get(key);
        JSONObject hubReply = settingsHubCommand(camera, request, reply, setting);
        if (hubReply != null) {
            return hubReply;
        }
        if (setting == null) {
            return reply.fluentPut("Result", 4);
        }
        Integer named = value.containsKey("Channel") ? value.getInteger("Channel") : value.getInteger("channel");
        int channel = named == null ? connChannel : named;
        if ("auto_check".equals(key)) {
            camera.getJSONArray("ptz").getJSONObject(channel).fluentPut("pan", 0).fluentPut("tilt", 0);
        }
        if (setting instanceof JSONArray) {
            setting = ((JSONArray) setting).getJSONObject(channel);
        }
        JSONArray standards = ((JSONObject) setting).getJSONArray("chs_standard");
        if (type == 1) {
            ((JSONObject) setting).putAll(value);
            if (value.containsKey("time")) {
                camera.put("clock_set", SystemClock.elapsedRealtime());
            }
            if (standards != null && value.containsKey("stream")) {
                standards.set(channel, value.getJSONObject("stream").get("standard_ch"));
            }
        }
        if (standards != null) {
            ((JSONObject) setting).getJSONObject("stream").put("standard_ch", standards.get(channel));
        }
        return reply.fluentPut("Result", 1).fluentPut("Value", running((JSONObject) setting, camera.getLongValue("clock_set")));
    }

    /** The attributes with their clock (time's local_time, as last set at clockSet) run on by the time passed since. */
    private static JSONObject running(JSONObject setting, long clockSet) {
        JSONObject time = setting.getJSONObject("time");
        if (time == null || time.getString("local_time") == null) {
            return setting;
        }
        LocalDateTime now = LocalDateTime.parse(time.getString("local_time"), CLOCK).plusNanos((SystemClock.elapsedRealtime() - clockSet) * 1000000);
        return ((JSONObject) setting.clone()).fluentPut("time", ((JSONObject) time.clone()).fluentPut("local_time", now.format(CLOCK)));
    }

    private static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /**
     * The cameras not yet set up ("online" false until they join a Wi-Fi network) each have a
     * hotspot "ssid" and a "qr" code text; phoneHotspot is the hotspot that the phone is on, as the
     * SDK last saw it, whose camera the device calls without a device id reach.
     */
    public String phoneHotspot;

    /**
     * The QueryToken of the registered camera with this uid, or of the one that registered under
     * this setup random; null when none has.
     */
    public synchronized JSONObject queryToken(String uid, String random) {
        for (Map.Entry<String, Object> entry : cameras.entrySet()) {
            JSONObject camera = (JSONObject) entry.getValue();
            if (!Boolean.FALSE.equals(camera.get("online")) && (entry.getKey().equals(uid) || random != null && random.equals(camera.getString("random")))) {
                return new JSONObject().fluentPut("pk", entry.getKey()).fluentPut("uid", entry.getKey()).fluentPut("user_id", camera.get("user"))
                        .fluentPut("user_password", camera.get("password")).fluentPut("ch_num", camera.get("channels")).fluentPut("dev_type", camera.get("dev_type"));
            }
        }
        return null;
    }

    /** The newest firmware version that the cloud offers, per device model (Dev_Model). */
    public final JSONObject firmware;

    /** Adds the settings hub's values to a camera: its other keys, and its settings merged per Operation. */
    private static void addSettings(JSONObject camera, JSONObject more) {
        more.forEach((key, value) -> {
            if (!"settings".equals(key)) {
                camera.put(key, value);
            }
        });
        JSONObject settings = camera.getJSONObject("settings");
        more.getJSONObject("settings").forEach((op, doc) -> {
            if (settings.get(op) instanceof JSONObject) {
                settings.getJSONObject(op).putAll((JSONObject) doc);
            } else {
                settings.put(op, doc);
            }
        });
    }

    /**
     * The settings hub's commands that are more than a read or a merge, or null for the others: a
     * channel's name (the attribute write of chs_name, for its channel; an attribute write's
     * silent_mode 0 is "not set"), the firmware check and
     * upgrade (3 with Request_Type 3; the upgrade takes the device to the cloud's newest version of
     * its model), joining a Wi-Fi network that the device sees (4 write, with the network's
     * password), the device password (2 write: the old one must match) and formatting the SD card
     * (5 write with Format 1: the recordings made before it go, its time kept as "formatted", and
     * the card is all free).
     */
    private JSONObject settingsHubCommand(JSONObject camera, JSONObject request, JSONObject reply, Object setting) {
        String op = request.getString("Operation") == null ? "0" : request.getString("Operation");
        int type = request.getIntValue("Request_Type");
        JSONObject value = request.getJSONObject("Value") == null ? new JSONObject() : request.getJSONObject("Value");
        if ("0".equals(op) && type == 1 && setting != null && value.containsKey("chs_name")) {
            ((JSONObject) setting).getJSONArray("chs_name").set(value.getIntValue("channel"), value.getJSONArray("chs_name").get(0));
            return reply.fluentPut("Result", 1).fluentPut("Value", setting);
        }
        if ("0".equals(op) && type == 1 && value.getIntValue("silent_mode") == 0) {
            value.remove("silent_mode");
        }
        if ("3".equals(op) && type == 3) {
            int current = camera.getIntValue("version");
            int newest = firmware.getIntValue(camera.getJSONObject("settings").getJSONObject("7").getString("Dev_Model"));
            if (!value.containsKey("new_version")) {
                return reply.fluentPut("Result", 1).fluentPut("Value", new JSONObject().fluentPut("cur_version", String.valueOf(current))
                        .fluentPut("new_version", String.valueOf(Math.max(newest, current))).fluentPut("upgrade", newest > current ? 1 : 0));
            }
            boolean upgrade = String.valueOf(newest).equals(value.getString("new_version")) && newest > current;
            if (upgrade) {
                camera.put("version", newest);
            }
            return upgrade ? reply.fluentPut("Result", 1).fluentPut("Value", new JSONObject().fluentPut("ugid", String.valueOf(newest))) : reply.fluentPut("Result", 0);
        }
        if ("4".equals(op) && type == 1 && setting != null) {
            String ssid = value.getString("Wifi_Ssid");
            boolean joined = value.getString("Wifi_Pwd").equals(camera.getJSONObject("networks").getString(ssid));
            if (joined) {
                ((JSONObject) setting).put("CurSsid", ssid);
                // online, it registers with the cloud under the setup's Random
                camera.fluentPut("online", true).put("random", value.getString("Random"));
            }
            return reply.fluentPut("Result", joined ? 1 : 0);
        }
        if ("2".equals(op) && type == 1) {
            boolean changed = camera.getString("password").equals(value.getString("Old_Pwd"));
            if (changed) {
                camera.put("password", value.getString("New_Pwd"));
            }
            return reply.fluentPut("Result", changed ? 1 : 2);
        }
        if ("5".equals(op) && type == 1 && setting != null && value.getIntValue("Format") == 1) {
            ((JSONObject) setting).put("SD_Free", ((JSONObject) setting).get("SD_Total"));
            camera.put("formatted", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            return reply.fluentPut("Result", 1).fluentPut("Value", setting);
        }
        return null;
    }

    /** Adds a registered camera to the owner's devices: 404 for one the cloud does not know, 409 if it is there already. */
    public synchronized int addDevice(String owner, String uid, String name, String user, String password, int channels, int devType) {
        JSONArray devices = devicesOf(owner);
        if (!accounts.containsKey(owner) || queryToken(uid, null) == null) {
            return UNKNOWN_ACCOUNT;
        }
        if (devices.stream().anyMatch(device -> uid.equals(((JSONObject) device).getString("dev_id")))) {
            return NAME_TAKEN;
        }
        devices.add(new JSONObject().fluentPut("node_id", uid).fluentPut("node_name", name).fluentPut("dev_id", uid).fluentPut("dev_ch_num", channels)
                .fluentPut("dev_type", devType).fluentPut("node_type", channels > 1 ? 1 : 2).fluentPut("dev_user", user).fluentPut("dev_passaword", password));
        return OK;
    }

    public static synchronized CloudServer get() {
        if (instance == null) {
            instance = new CloudServer(readSeed());
        }
        return instance;
    }

    /** Drops every change and starts again from the seed. */
    public static synchronized void reset() {
        instance = null;
    }

    private static JSONObject readSeed() {
        try (InputStream in = CloudServer.class.getResourceAsStream("/cloud-seed.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return JSON.parseObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("cloud-seed.json unreadable", e);
        }
    }
}
