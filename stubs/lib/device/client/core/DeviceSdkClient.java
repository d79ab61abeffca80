package lib.device.client.core;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.Player.web.response.ResponseCommon;
import com.Player.web.response.ResponseNewBaseDictionary;
import com.Player.web.response.ResponseServer;
import com.Player.web.response.DevItemInfo;
import com.Player.web.response.UserInfo;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the camera vendor SDK's cloud client. Every answer comes from the in-process
 * {@link CloudServer}; results reach the caller's Handler as the real client's do.
 */
public class DeviceSdkClient {

    /** The cloud's reply codes that the SDK's calls hand back. */
    public static final int OK = CloudServer.OK;
    public static final int WRONG_PASSWORD = CloudServer.WRONG_PASSWORD;
    public static final int UNKNOWN_ACCOUNT = CloudServer.UNKNOWN_ACCOUNT;
    public static final int NAME_TAKEN = CloudServer.NAME_TAKEN;

    public static String channel;
    public static boolean debugMode;
    /** The cloud server that restoreNetwork switches back to after a device hotspot request. */
    public static String DEFAULT_HOST;
    public static int DEFAULT_PORT;
    private static String[] serverIps;
    private static String customServer;
    private static DeviceSdkClient instance;
    /** The vendor id of the cloud's devices in their connection parameters. */
    private static final int VENDOR_ID = 1001;

    private Context context;
    private String serverHost;
    private int serverPort;
    private OnLogoutListener logoutListener;
    private boolean cloudHttps;
    private String[] cloudDomains;
    /** The account of this session, or null when nobody is logged in. */
    private String sessionUser;
    private boolean localLogin;
    /** This client's session on the cloud, run by the cloud when it ends the session. */
    private final Runnable session = this::sessionEnded;

    /** Told when the cloud ends this session. */
    public interface OnLogoutListener {
        void onLogout(int reason);
    }

    public static synchronized DeviceSdkClient getInstance() {
        if (instance == null) {
            instance = new DeviceSdkClient();
        }
        return instance;
    }

    public static void setServerIps(String[] ips) {
        serverIps = ips;
    }

    public static void setCustomServer(String server) {
        customServer = server;
    }

    public void init(Application application) {
        context = application;
    }

    public void setOnLogoutListener(OnLogoutListener listener) {
        logoutListener = listener;
    }

    public void setCloudDomains(boolean https, String[] domains) {
        cloudHttps = https;
        cloudDomains = domains;
    }

    public void setServerInfo(String host, int port, String phoneModel, String storagePath, int productId,
                              String osVersion, String extra1, String extra2) {
        serverHost = customServer != null ? customServer : host;
        serverPort = port;
    }

    /** The same server setting as setServerInfo, from the login page's custom server popup. */
    public void initServer(String host, int port, String deviceId, int statusBarHeight, int clientFlag,
                           String language, String extra1, String extra2) {
        setServerInfo(host, port, null, null, 0, null, extra1, extra2);
    }

    /** Ends this session. */
    public void release() {
        CloudServer.get().closeSession(session);
        sessionUser = null;
    }

    /** The cloud has ended the session (password reset, account deleted): the listener is told. */
    private void sessionEnded() {
        sessionUser = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (logoutListener != null) {
                logoutListener.onLogout(0);
            }
        });
    }

    /** Sets the session's user; an empty name clears it. */
    public void setUserInfo(String user, int userType) {
        sessionUser = user == null || user.isEmpty() ? null : user;
    }

    /** Reconnects to the server set last; the Handler gets its reply as from requestServer. */
    public void connect(Handler handler) {
        requestServer(handler);
    }

    /**
     * Asks the server set by setServerInfo for its details. Without a network the reply is null;
     * a server the cloud does not know answers 404.
     */
    public void requestServer(Handler handler) {
        Message msg = Message.obtain(handler);
        if (!isOnline()) {
            msg.what = -1;
        } else {
            ResponseServer reply = new ResponseServer();
            reply.h = new ResponseServer.Header();
            JSONObject server = serverHost == null ? null : CloudServer.get().servers.getJSONObject(serverHost);
            if (server == null) {
                reply.h.e = 404;
            } else {
                reply.h.e = 200;
                reply.b = new ResponseServer.Body();
                reply.b.pay_ip = server.getString("pay_ip");
                reply.b.pay_port = server.getIntValue("pay_port");
            }
            msg.obj = reply;
        }
        handler.sendMessage(msg);
    }

    private boolean isOnline() {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** True while an account is logged in. */
    public boolean isLoginEx() {
        return sessionUser != null;
    }

    /**
     * Logs the account in to the cloud, where the push token is bound to it: 200, the cloud's code
     * for an unknown account or a wrong password, or -1 without a network.
     */
    public int login(String user, String password, String pushToken) {
        if (!isOnline()) {
            return -1;
        }
        int code = CloudServer.get().login(user, password);
        if (code == CloudServer.OK) {
            CloudServer.get().openSession(user, session);
            CloudServer.get().setPushId(user, pushToken);
            sessionUser = user;
            localLogin = false;
        }
        return code;
    }

    /** Starts a session without a cloud account (guest, direct Wi-Fi). */
    public void loginLocal(String user) {
        sessionUser = user;
        localLogin = true;
    }

    /** True when the session is a local (guest) login without a cloud account. */
    public boolean isLocalLogin() {
        return sessionUser != null && localLogin;
    }

    /**
     * Ends the session and, at the cloud, this install's push binding; the Handler gets a
     * ResponseCommon, or null without a network.
     */
    public void logout(int type, Handler handler) {
        Message msg = Message.obtain(handler);
        if (isOnline()) {
            CloudServer.get().setPushId(sessionUser, null);
            ResponseCommon reply = new ResponseCommon();
            reply.h = new ResponseServer.Header();
            reply.h.e = CloudServer.OK;
            msg.obj = reply;
        }
        release();
        handler.sendMessage(msg);
    }

    /** Creates a cloud account: 200, the cloud's code for a taken name, or -1 without a network. */
    public int register(String user, String password) {
        return isOnline() ? CloudServer.get().register(user, password) : -1;
    }

    /** Sets a new password for a forgotten one: 200, the cloud's code for an unknown account, or -1. */
    public int resetPassword(String user, String password) {
        return isOnline() ? CloudServer.get().resetPassword(user, password) : -1;
    }

    /** Changes the logged-in account's password: 200, the cloud's code for a wrong old one, or -1. */
    public int modifyPassword(String oldPassword, String newPassword) {
        return isOnline() ? CloudServer.get().changePassword(session, oldPassword, newPassword) : -1;
    }

    /** Deletes the logged-in account, which ends this session: 200, or -1 without a network. */
    public int deleteAccount() {
        return isOnline() ? CloudServer.get().deleteAccount(session) : -1;
    }

    /** Stores a new password of the logged-in account's device (node): 200, 404 for an unknown one, or -1. */
    public int modifyDevicePassword(String nodeId, String password) {
        return isOnline() ? CloudServer.get().setDevicePassword(sessionUser, nodeId, password) : -1;
    }

    public UserInfo getCurrentUser() {
        return new UserInfo(sessionUser, localLogin);
    }

    /**
     * The logged-in account's device tree, its own devices and those shared with it: each device,
     * and after a DVR its channels. A guest has
     * none; null without a network or a login.
     */
    public List<DevItemInfo> getDeviceList() {
        if (!isOnline() || sessionUser == null) {
            return null;
        }
        List<DevItemInfo> items = new ArrayList<>();
        JSONArray devices = localLogin ? new JSONArray() : CloudServer.get().devicesSeenBy(sessionUser);
        for (int i = 0; i < devices.size(); i++) {
            DevItemInfo device = devices.getJSONObject(i).toJavaObject(DevItemInfo.class);
            device.parent_node_id = "0";
            device.conn_params = DevItemInfo.toConnectParams(VENDOR_ID, device.dev_id, "", 0, device.dev_user,
                    device.dev_passaword, device.dev_ch_num, 0, 0);
            items.add(device);
            for (int ch = 0; device.node_type == DevItemInfo.NODE_DVR && ch < device.dev_ch_num; ch++) {
                DevItemInfo channel = devices.getJSONObject(i).toJavaObject(DevItemInfo.class);
                channel.node_type = DevItemInfo.NODE_CAMERA;
                channel.node_id = device.node_id + "-" + (ch + 1);
                channel.parent_node_id = device.node_id;
                channel.node_name = device.node_name + " CH" + (ch + 1);
                channel.dev_ch_no = ch;
                channel.conn_params = DevItemInfo.toConnectParams(VENDOR_ID, device.dev_id, "", 0, device.dev_user,
                        device.dev_passaword, device.dev_ch_num, ch, 0);
                items.add(channel);
            }
        }
        return items;
    }

    /** Posts a message to the Handler: the phone is on a device hotspot, which the device calls now reach. */
    public void waitApConnected(Handler handler) {
        prepareApRequest();
        handler.sendEmptyMessage(0);
    }

    /** Switches the SDK networking to the device hotspot that the phone is on. */
    public void prepareApRequest() {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        CloudServer.get().phoneHotspot = wifi.getConnectionInfo().getSSID().replace("\"", "");
    }

    /** Switches the SDK networking back from the hotspot to the cloud (in process here, so only the hotspot route ends). */
    public void restoreNetwork(String host, int port) {
        CloudServer.get().phoneHotspot = null;
    }

    /**
     * Sends a REST request to the cloud; the reply reaches the handler as a ResponseNewBaseDictionary
     * (404 when the cloud has nothing for it), or null without a network. Files that a reply names
     * are made in the app's cache.
     */
    public void sendCloudRequest(String apiVersion, String path, String json, Handler handler) {
        if ("/iot/flow/query".equals(path)) {
            flowQuery(JSON.parseObject(json).getString("uid"), handler);
            return;
        }
        Message msg = Message.obtain(handler);
        if (isOnline()) {
            JSONObject request = JSON.parseObject(json);
            File files = new File(context.getCacheDir(), "cloud");
            files.mkdirs();
            Object data;
            try {
                switch (path) {
                    case "/ota/app/ver/query":
                        data = CloudServer.get().newerVersions(request.getString("version"));
                        break;
                    case "/oss/file/getevent":
                        data = CloudServer.get().eventClip(sessionUser, request.getString("event_id"), files);
                        break;
                    case "/oss/file/get":
                        data = CloudServer.get().alarmPictures(sessionUser, request.getJSONArray("file_ids"), files);
                        break;
                    case "/iot/uid/reg/query":
                        data = CloudServer.get().uidRegistrations(request.getString("uid"));
                        break;
                    case "/pay/order/query":
                        data = CloudServer.get().paidOrders(request.getString("iccid"));
                        break;
                    default:
                        // a path that the cloud does not serve
                        data = null;
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            ResponseNewBaseDictionary reply = new ResponseNewBaseDictionary();
            reply.code = data == null ? CloudServer.UNKNOWN_ACCOUNT : CloudServer.OK;
            reply.data = data == null ? null : JSON.toJSONString(data);
            msg.obj = reply;
        }
        handler.sendMessage(msg);
    }

    /** The data plan of the 4G device's SIM ({uid, icc_id, surplus_flow, gmt_expiry}); 404 for a device without one. */
    private void flowQuery(String uid, Handler handler) {
        Message msg = Message.obtain(handler);
        if (isOnline()) {
            ResponseNewBaseDictionary reply = new ResponseNewBaseDictionary();
            JSONObject camera = CloudServer.get().camera(uid);
            JSONObject plan = camera == null ? null : camera.getJSONObject("flow");
            reply.code = plan == null ? 404 : 200;
            reply.data = plan == null ? "{}" : new JSONObject(plan).fluentPut("uid", uid).toJSONString();
            msg.obj = reply;
        }
        handler.sendMessage(msg);
    }

    /** Sends a transparent JSON command to the device with this umid. */
    public void sendTransDataToDevice(String devUmid, int type, String command) {
        CloudServer.get().transData(devUmid, type, command);
    }

    /** True when alarm clips are played from the device's recordings instead of the cloud. */
    public boolean isDevicePlaybackMode() {
        return CloudServer.get().devicePlayback(sessionUser);
    }

    /** True when sharing devices is turned off: a local (guest) login has no account to share from. */
    public boolean isShareDisabled() {
        return isLocalLogin();
    }

    /** True when the phone has a network, which the SDK's cloud calls need. */
    public boolean isNetworkAvailable() {
        return isOnline();
    }
}
