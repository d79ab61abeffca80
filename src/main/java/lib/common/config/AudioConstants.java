package lib.common.config;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.Player.web.response.ResponseNewBaseDictionary;
import com.Player.web.response.UserInfo;
import com.RenleBex.app.Ac0723MyApplication;
import com.ZenvoBex.entity.FlowInfo;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ts.tseye.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.mvp.Disposable;
import core.cloud.api.AsyncCallback;
import lib.common.session.SessionCache;
import lib.common.util.PathUtils;
import lib.common.util.StreamData;
import lib.device.client.core.DeviceSdkClient;
import lib.util.helper.PhoneInfo;
import lib.util.helper.ServerConfig;
import lib.util.helper.StorageUtils;

/**
 * The app's global settings and session state: the chosen server region, the login flags and the
 * runtime permissions that the home screen needs.
 */
public class AudioConstants {

    public static final String PREFS = "app_config";

    /** The SDK channel of this build; "TM" selects the TM server. */
    public static String sdkChannel;
    /** 0 and 2 check the permissions before home, 1 skips the launch screen. */
    public static int launchMode;
    public static boolean loggedIn;
    public static String currentAccount;
    /** The chosen region's name and code (the code is its server address). */
    public static String serverName = "";
    public static String serverCode = "";
    public static String lastUserName = "";

    /** The play layout's default scale mode: true fits the video in its canvas, false fills it. */
    public static final boolean DEFAULT_MODE = false;
    /** Render mode handed to each media session. */
    public static int defaultRenderMode;
    /** Play-mode setting handed to the media sessions. */
    public static boolean playModelEnabled;
    /** Speed of a PTZ move command. */
    public static final int DEFAULT_SPEED = 5;

    public static final String[] storagePermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}
            : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final String[] cameraPermission = {Manifest.permission.CAMERA};
    public static final String[] audioPermission = {Manifest.permission.RECORD_AUDIO};
    public static final String[] networkPermission = {Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE};

    /** Reads the stored settings; runs before anything reads them. */
    public static void init(Application application) {
        sdkChannel = application.getString(R.string.ts0723_sdk_channel);
        SharedPreferences prefs = prefs(application);
        serverName = prefs.getString("serverName", "");
        serverCode = prefs.getString("serverCode", "");
        lastUserName = prefs.getString("lastUserName", "");
        if (!serverCode.isEmpty()) {
            StreamData.WebAddress = serverCode;
        }
    }

    /** Creates the log folder that initSdk has just chosen. */
    public static void initServices(Application application) {
        if (PathUtils.logPath != null) {
            new File(PathUtils.logPath).mkdirs();
        }
    }

    /** Drops what the ended session held: the SDK's session and the session's data. */
    public static void releaseResources(Context context) {
        DeviceSdkClient.getInstance().release();
        SessionCache.getInstance().clear();
    }

    /** Forgets the stored login (server and user) after a logout. */
    public static void clearLoginState(Context context) {
        context.getSharedPreferences(PathUtils.LOGIN_SERVER_PREFS, Context.MODE_PRIVATE).edit().clear().apply();
    }

    /** Stores the picked region; its code is the address of its login server. */
    public static void saveServer(Context context, String regionName, String regionCode) {
        serverName = regionName;
        serverCode = regionCode;
        StreamData.WebAddress = regionCode;
        prefs(context).edit().putString("serverName", regionName).putString("serverCode", regionCode).apply();
    }

    /** Asks the login server for its details; the Handler gets a ResponseServer (or null). */
    public static void requestServerInfo(Context context, Handler handler) {
        DeviceSdkClient client = DeviceSdkClient.getInstance();
        client.setServerInfo(StreamData.WebAddress, StreamData.WebPort, PhoneInfo.getModel(context),
                StorageUtils.getStoragePath(context), ServerConfig.productId, PhoneInfo.getSystemVersion(context), "", "");
        client.requestServer(handler);
    }

    /**
     * Logs the account in to the cloud. Both callbacks carry the string to show: success, unknown
     * account, wrong password or a failure.
     */
    public static void login(Activity activity, int loginType, String user, String password, String areaCode, boolean save,
                             String serverAddress, String pushToken, AsyncCallback.ResultCallback<Integer, Integer> callback) {
        int code = DeviceSdkClient.getInstance().login(user, password, pushToken);
        if (code == DeviceSdkClient.OK) {
            loggedIn = true;
            currentAccount = user;
            UserInfo.setUserInfo(activity, new UserInfo(user, false));
            ((Ac0723MyApplication) activity.getApplication()).loadDevices();
            callback.onSuccess(R.string.ts0723_login_success);
        } else if (code == DeviceSdkClient.UNKNOWN_ACCOUNT) {
            callback.onFailure(R.string.ts0723_account_not_exist);
        } else if (code == DeviceSdkClient.WRONG_PASSWORD) {
            callback.onFailure(R.string.ts0723_password_error);
        } else {
            callback.onFailure(R.string.ts0723_login_failed);
        }
    }

    /** Logs in without a cloud account, as the guest "nologinuser". */
    public static void loginDirect(Activity activity, String user, String password, boolean save, String pushToken,
                                   Disposable.ResultListener<Boolean> listener) {
        DeviceSdkClient.getInstance().loginLocal(user);
        loggedIn = true;
        currentAccount = user;
        UserInfo.setUserInfo(activity, new UserInfo(user, true));
        ((Ac0723MyApplication) activity.getApplication()).loadDevices();
        listener.onSuccess(true);
    }

    /**
     * Asks for every permission in the given groups that is not granted yet. onSuccess when all
     * are granted, onFailure with the number refused.
     */
    public static void checkPermissions(Activity activity, int launchMode, String[] storage, String[] camera, String[] audio,
                                        String[] network, String server, String[] push,
                                        AsyncCallback.ResultCallback<Integer, Integer> callback) {
        List<String> missing = new ArrayList<>();
        for (String[] group : new String[][]{storage, camera, audio, network, push}) {
            for (String permission : group == null ? new String[0] : group) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        if (missing.isEmpty()) {
            callback.onSuccess(0);
            return;
        }
        List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
        launcher.add(((ComponentActivity) activity).getActivityResultRegistry().register("app_permissions",
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher.get(0).unregister();
                    int refused = 0;
                    for (Boolean granted : result.values()) {
                        refused += granted ? 0 : 1;
                    }
                    if (refused == 0 && !result.isEmpty()) {
                        callback.onSuccess(0);
                    } else {
                        callback.onFailure(Math.max(refused, 1));
                    }
                }));
        launcher.get(0).launch(missing.toArray(new String[0]));
    }

    /** Asks the cloud for the data plan of a 4G device's SIM; onFailure with the reply code when it has none. */
    public static void queryFlowInfo(Object ref, String umid, AsyncCallback.ResultCallback<FlowInfo, Integer> callback) {
        String query = new JSONObject().fluentPut("uid", umid).toJSONString();
        DeviceSdkClient.getInstance().sendCloudRequest("1.0.1", "/iot/flow/query", query, new Handler(Looper.getMainLooper(), msg -> {
            ResponseNewBaseDictionary reply = (ResponseNewBaseDictionary) msg.obj;
            if (reply != null && reply.code == 200) {
                callback.onSuccess(JSON.parseObject(reply.data.toString(), FlowInfo.class));
            } else {
                callback.onFailure(reply == null ? -1 : reply.code);
            }
            return true;
        }));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
