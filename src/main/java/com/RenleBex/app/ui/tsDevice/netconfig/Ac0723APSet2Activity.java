/*
 * Drives the second AP-setup step. While the screen is resumed, a background thread polls the
 * current SSID every 100 ms until it contains TSAP, then hands connectHandler to the SDK's
 * waitApConnected. When that handler runs, it either opens a play page against the device's fixed
 * address (hotspot-viewing mode) or calls startSetup, which sends the stored SSID and password to
 * the device on a background executor. The result comes back through setResultHandler, which moves
 * on to the waiting screen or shows a failure toast. The polling flag, pollThread and
 * NetworkChangeBroadcast.apConfiguring are shared between the UI thread, the poll thread and the
 * worker.
 */
package com.RenleBex.app.ui.tsDevice.netconfig;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.web.response.DevItemInfo;
import com.RenleBex.app.Ac0723MyApplication;
import com.RenleBex.app.json.DevSetWifiReq;
import com.RenleBex.app.ui.Ac0723CustomCaptureActivity;
import com.RenleBex.app.ui.Ac0723WithBackActivity;
import com.RenleBex.app.ui.play.Ac0723PlayActivity;
import com.ZenvoBex.play.Ac0723PlayNode;
import com.ZenvoBex.utils.NetworkChangeBroadcast;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.ts.tseye.R;

import core.device.player.DeviceHandle;
import lib.core.log.AppLog;
import lib.device.client.core.DeviceSdkClient;
import app.player.util.BackgroundExecutor;
import app.common.net.wifi.WifiSetupUtil;
import app.common.net.wifi.WifiHelper;
import app.common.net.wifi.ssid.SsidUtil;
import app.dialog.ConfirmDialogFragment;
import app.player.view.ToastUtil;
import app.list.ListObserverAdapter;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;


/**
 * APSet时，设置设备的SSID和密码的界面
 */
public class Ac0723APSet2Activity extends Ac0723WithBackActivity {
    /**
     * Values of msg.what for setResultHandler; MSG_RETRY and unknown values only dismiss the
     * loading indicator.
     */
    private static final int MSG_SET_SUCCESS = 0;
    private static final int MSG_SET_FAILURE = 1;
    private static final int MSG_RETRY = 2;
    /**
     * An SSID containing this text counts as the device hotspot when polling, and it is inserted
     * into the QR-code error message.
     */
    public static final String SSID_PREFIX = "TSAP";
    @BindView(R.id.ts0723_tv_current_wifi)
    public TextView tv_current_wifits0723;

    public int devType;

    /**
     * 设备要连接的 WiFi SSID
     */
    private String ssid;
    /**
     * 设备要连接的 WiFi 密码
     */
    private String password;
    /**
     * True when opened by startForWifiConnect: reaching the hotspot then opens live view instead
     * of sending Wi-Fi credentials.
     */
    public boolean isWifiConnect;

    /**
     * No SSID or password is passed in this mode, so they stay null; the connect handler takes the
     * play-page branch rather than startSetup.
     */
    public static void startForWifiConnect(Context context) {
        Intent intent = new Intent(context, Ac0723APSet2Activity.class);
        intent.putExtra("isWifiConnect", true);
        context.startActivity(intent);
    }

    public static void startWithWifi(Context context, String wifiSSid, String wifiPwd, int devType) {
        Intent intent = new Intent(context, Ac0723APSet2Activity.class);
        intent.putExtra("wifiSSid", wifiSSid);
        intent.putExtra("wifiPwd", wifiPwd);
        intent.putExtra("devType", devType);
        context.startActivity(intent);
    }


    @Override
    public boolean parseIntentData(Intent data) {
        // Reads from getIntent() rather than the data argument; missing extras give null strings,
        // type 1 and false.
        ssid = getIntent().getStringExtra("wifiSSid");
        password = getIntent().getStringExtra("wifiPwd");
        devType = getIntent().getIntExtra("devType", 1);
        isWifiConnect = getIntent().getBooleanExtra("isWifiConnect", false);
        return super.parseIntentData(data);
    }

    @Override
    public void onPause() {
        // Clearing the flag makes the running poll loop exit at its next check, at most about 100
        // ms later.
        polling = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        // Set before the new thread starts so its loop runs; a thread left from an earlier resume
        // sees pollThread replaced and exits.
        polling = true;
        if (isWifiConnect) {
            AppLog.log("APSet2Activity", "进入WiFi热点模式");
        } else {
            AppLog.log("APSet2Activity", "进入到设置WiFi SSID和密码界面");
        }
        // While a credential upload is in progress, no new poll thread is started.
        if (!NetworkChangeBroadcast.apConfiguring) {
            pollThread = new Thread(this::pollWifiSsid);
            pollThread.start();
        }
        super.onResume();
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.lay_ts0723activity_apset2;
    }

    private void showCurrentWifi(String ssid) {
        // Runs on the UI thread, posted by runOnUiThread from the poll loop on every pass.
        tv_current_wifits0723.setText(getString(R.string.current_ts0723_wifi) + ssid);
        AppLog.log("APSet2Activity", getString(R.string.current_ts0723_wifi) + ssid);
    }

    public volatile boolean polling = true;
    /** The poll thread of the last onResume; one left from before a quick pause and resume ends. */
    private volatile Thread pollThread;

    // 轮询当前连接的 WiFi，直到连上设备热点
    private void pollWifiSsid() {
        try {
            while (polling) {
                // Checking after the sleep catches a pause or a newer thread that arrived during
                // it, so a stale thread never reaches the SDK call.
                Thread.sleep(100);
                if (!polling || pollThread != Thread.currentThread()) {
                    break;
                }
                final String ssid = SsidUtil.currentSsid(getActivity());
                runOnUiThread(() -> showCurrentWifi(ssid));
                // Example: an SSID containing TSAP ends polling; any other name only refreshes the
                // label and the loop repeats.
                if (ssid.contains(SSID_PREFIX)) {
                    AppLog.log("APSet2Activity", "无网络，当前连接的WiFi是" + ssid);
                    // Only the credential-sending path marks configuration as busy;
                    // configureDevice clears the flag when it finishes.
                    if (!isWifiConnect) {
                        NetworkChangeBroadcast.apConfiguring = true;
                    }
                    // The handler is built without a looper argument while the activity is
                    // constructed, so its messages are handled on that thread.
                    DeviceSdkClient.getInstance().waitApConnected(connectHandler);
                    polling = false;
                    break;
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("HandlerLeak")
    public Handler connectHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // The message contents are ignored; the action depends only on isWifiConnect.
            if (isWifiConnect) {
                // The one-second delay is posted on this handler before the play page opens.
                postDelayed(() -> openPlayPage(), 1000);
            } else {
                startSetup();
            }
        }

        // Builds a single one-channel node for the device at the fixed hotspot address, using the
        // current time as dev_id and the current SSID as its name. It then stores the node as the
        // application's play list, starts playback and closes this screen.
        private void openPlayPage() {
            ArrayList<Ac0723PlayNode> data = new ArrayList<>();
            DevItemInfo devItemInfo = new DevItemInfo();
            devItemInfo.port = 5800;
            devItemInfo.dev_id = String.valueOf(System.currentTimeMillis());
            devItemInfo.dev_ch_no = 0;
            devItemInfo.dev_ch_num = 1;
            devItemInfo.conn_mode = 0;
            devItemInfo.dev_stream_no = 0;
            devItemInfo.ip = "172.20.120.1";
            devItemInfo.dev_passaword = "admin123";
            devItemInfo.dev_user = "admin";
            devItemInfo.dev_type = 1;
            devItemInfo.node_id = "1";
            devItemInfo.parent_node_id = "0";
            devItemInfo.conn_params = DevItemInfo.toConnectParams(
                    1009, "", "172.20.120.1", devItemInfo.port, "admin", "admin123", 1, 0, 0);
            devItemInfo.node_name = SsidUtil.currentSsid(getActivity());
            devItemInfo.node_type = 2;
            Ac0723PlayNode node = Ac0723PlayNode.ChangeData(devItemInfo);
            node.setRoute(node.getName());
            data.add(node);
            ((Ac0723MyApplication) getApplication()).setPlayNodes(data);
            Ac0723PlayActivity.start(Ac0723APSet2Activity.this, data, true);
            finish();
        }
    };

    @SuppressLint("HandlerLeak")
    public Handler setResultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Hides the loading indicator shown by startSetup before acting on the result.
            dismissLoading();
            switch (msg.what) {
                case MSG_SET_SUCCESS:
                    ToastUtil.show(getActivity(), R.string.wifi_set_successts0723_);
                    // On success msg.obj holds the JSON from buildSetupInfo, which goes to the
                    // waiting screen together with the device type.
                    devType = getIntent().getIntExtra("devType", 1);
                    Ac0723APSetWaitActivity.start(getActivity(), (String) msg.obj, devType);
                    finish();
                    break;
                case MSG_SET_FAILURE:
                    ToastUtil.show(getActivity(), R.string.wifi_set_failts0723_);
                    break;
                case MSG_RETRY:
                    break;
                default:
                    break;
            }
        }
    };

    public WifiHelper wifiHelper;

    /**
     * Sends an arbitrary request string with the same command id and APTest parameters as
     * configureDevice, between prepareApRequest and restoreNetwork. getBytes uses the platform
     * default charset.
     */
    public void sendRawRequest(@NonNull String request) {
        DeviceSdkClient.getInstance().prepareApRequest();
        DeviceHandle deviceHandle = new DeviceHandle();
        int msgID = 66051;
        String devIP = "172.20.120.1";
        String connectParams = DevItemInfo.toConnectParams(
                1009, "", devIP, 5800, "APTest", "admin123", 0, 0, 1);
        byte[] data = request.getBytes();
        deviceHandle.sendCustomCommand(connectParams, msgID, data);
        deviceHandle.release();
        DeviceSdkClient.getInstance().restoreNetwork(DeviceSdkClient.DEFAULT_HOST, DeviceSdkClient.DEFAULT_PORT);
    }

    /**
     * 设置SSID和密码线程
     */
    public void startSetup() {
        String ssid = this.ssid;
        String pwd = this.password;

        // An empty or null SSID stops here with a toast, before any loading indicator is shown.
        if (TextUtils.isEmpty(ssid)) {
            ToastUtil.show(this, R.string.wifi_enter_ts0723_ssid);
            return;
        }
        showLoading();
        AppLog.log("APSet2Activity", "开始设置 WiFi");
        // The network exchange runs off the UI thread; its result reaches the UI only through
        // setResultHandler.
        BackgroundExecutor.execute(() -> {
            configureDevice(pwd);
        });

    }

    private void configureDevice(String pwd) {
        try {
            DeviceHandle deviceHandle = new DeviceHandle();
            int msgID = 66051;
            String devIP = "172.20.120.1";
            String connectParams = DevItemInfo.toConnectParams(
                    1009,
                    "",
                    devIP,
                    5800,
                    "APTest",
                    "admin123",
                    0,
                    0,
                    1);
            // nextInt(9999) gives 0 to 9998, padded to four digits, so 42 becomes 0042; the same
            // token is sent in the request and put in the success JSON.
            String token = String.format(Locale.getDefault(), "%04d", new SecureRandom().nextInt(9999));
            DevSetWifiReq setWifiReq = new DevSetWifiReq();
            setWifiReq.setValue(new DevSetWifiReq.ValueBean(ssid, pwd, token));
            byte[] data = setWifiReq.toBytes();
            DevResponse response = deviceHandle.sendCustomCommand(connectParams, msgID, data);
            deviceHandle.release();
            // APTest 账号失败时改用 admin 账号重试
            if (response != null && response.ret == -1) {
                connectParams = DevItemInfo.toConnectParams(
                        1009,
                        "",
                        devIP,
                        5800,
                        "admin",
                        "admin123",
                        0,
                        0,
                        1);
                response = deviceHandle.sendCustomCommand(connectParams, msgID, setWifiReq.toBytes());
                deviceHandle.release();
            }

			// A non-null wifiHelper means the hotspot was joined through the QR path; on Android M
			// and later the process is unbound from any specific network, so traffic goes to the
			// default network again.
			if (wifiHelper != null) {
				ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					connectivityManager.bindProcessToNetwork(null);
				}
			}
            // 恢复网络默认
            DeviceSdkClient.getInstance().restoreNetwork(DeviceSdkClient.DEFAULT_HOST, DeviceSdkClient.DEFAULT_PORT);
            // Success needs a response whose ret is not -1, judged after any retry.
            if (response != null && response.ret != -1) {
                String json = WifiSetupUtil.buildSetupInfo(ssid, pwd, token);
                setResultHandler.sendMessage(Message.obtain(setResultHandler, MSG_SET_SUCCESS, 1, 0, json));
            } else {
                setResultHandler.sendEmptyMessage(MSG_SET_FAILURE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception during the exchange is reported the same way as a failed response.
            setResultHandler.sendEmptyMessage(MSG_SET_FAILURE);
        }
        // Cleared after success, failure or exception alike, so polling can start again on the
        // next resume.
        NetworkChangeBroadcast.apConfiguring = false;
    }

    @OnClick({R.id.ts0723_bt_set_wifi, R.id.ts0723_bt_qrcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ts0723_bt_set_wifi:
                // Confirming opens the system Wi-Fi settings so the user can join the hotspot by
                // hand; cancelling does nothing.
                showConfirmDialog("", getString(R.string.AP_set_tip2ts0723_), false, new ConfirmDialogFragment.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.ts0723_bt_qrcode:
                // A true result means the scan starts at once; otherwise the adapter callbacks
                // decide, starting the scan from onItemsRemoved and showing a camera message from
                // onItemsAdded.
                if (checkPermissions(R.string.permissions_camera, 10, new ListObserverAdapter() {
                    @Override
                    public void onItemsAdded(int positionStart, List<String> items) {
                        showMessage(getString(R.string.permission_ts0723_camrea));
                    }

                    @Override
                    public void onItemsRemoved(int positionStart, List<String> items) {
                        startQrScan();
                    }
                }, Manifest.permission.CAMERA)) {
                    startQrScan();
                }
                break;
            default:
                break;
        }
    }


    public void startQrScan() {
        // Uses the custom capture screen, QR format only, camera 0, no prompt, a beep and the
        // barcode image; the result comes back to onActivityResult under
        // IntentIntegrator.REQUEST_CODE.
        new IntentIntegrator(getActivity()).setCaptureActivity(Ac0723CustomCaptureActivity.class)
                .setDesiredBarcodeFormats("QR_CODE")
                .setPrompt("")
                .setCameraId(0)
                .setBeepEnabled(true)
                .setBarcodeImageEnabled(true).initiateScan();
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case IntentIntegrator.REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                    if (result != null) {
                        if (result.getContents() != null) {
                            // Expects a JSON object with an ssid key; text that is not JSON, or
                            // has no such key, leaves ssid empty and leads to the settings prompt
                            // below.
                            String ssid = "";
                            String contents = result.getContents();
                            if (!TextUtils.isEmpty(contents)) {
                                try {
                                    JSONObject jsonObject = JSON.parseObject(contents);
                                    if (jsonObject.containsKey("ssid")) {
                                        ssid = jsonObject.getString("ssid");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (TextUtils.isEmpty(ssid)) {
                                new AlertDialog.Builder(this)
                                        .setMessage(String.format(getString(R.string.qrcode_not_ssid), SSID_PREFIX))
                                        .setPositiveButton(R.string.confirmts0723_, new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                dialogInterface.cancel();
                                                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                                            }
                                        })
                                        .show();
                            } else {
                                if (wifiHelper == null) {
                                    wifiHelper = new WifiHelper();
                                }
                                wifiHelper.attach(this);
                                // Without fine location permission the request is made and the
                                // method returns without connecting; this method does not connect
                                // after the grant.
                                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                                    return;
                                }
                                // Joins the scanned SSID with an empty password; configureDevice
                                // later unbinds the process network because wifiHelper is now set.
                                wifiHelper.connect(ssid, "");
                            }
                        }
                    }
                }
                break;

            default:
                break;
        }
    }
}
