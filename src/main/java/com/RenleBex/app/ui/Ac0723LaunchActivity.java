/*
 * Runs the startup sequence. initData first reads a push payload from the launch extras; for a
 * user who is already logged in it goes straight to the call screen or the home screen. Otherwise
 * it keeps a pending call message, checks a stored privacy-consent flag and starts a splash ad
 * screen for a result. When that screen returns, onActivityResult calls fetchServerInfo, whose
 * handler sends the user to the permission check, home or login based on the server reply and the
 * logged-in flag in AudioConstants. initSdk is static, so the consent callback can run it with
 * just the Application.
 */
package com.RenleBex.app.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.Player.web.response.ResponseServer;
import com.Player.web.response.UserInfo;
import com.RenleBex.app.Ac0723MyApplication;
import com.RenleBex.app.push.tools.Ac0723AlarmMessage;
import com.RenleBex.app.ui.account.Ac0723UserLoginActivity;
import com.ZenvoBex.base.Ac0723CommonActivity;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.example.toponlib.SplashAdShowActivity;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.stream.TsSdkProtocol;
import com.ts.tseye.R;

import lib.ads.config.AdConfig;
import lib.ads.config.AdSdk;
import lib.ble.core.BleManager;
import lib.device.client.core.DeviceSdkClient;
import lib.core.log.AppLog;
import core.device.player.DeviceHandle;
import app.sdk.player.NetSession;
import lib.device.net.storage.StoragePaths;
import lib.privacy.PrivacyDialog;
import lib.ui.common.BleSettings;
import lib.ui.common.push.helper.PushHelper;
import lib.common.util.DebugLog;
import lib.common.util.PathUtils;
import lib.util.helper.PhoneInfo;
import lib.common.util.SdCardUtils;
import lib.util.helper.SdkStarter;
import lib.util.helper.ServerConfig;
import lib.util.helper.StorageUtils;
import core.cloud.api.AsyncCallback;
import lib.common.config.AudioConstants;
import shared.ui.manager.ActivityStack;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Map;

/**
 * 启动页。（联网获取服务器，初始化SDK）
 */

public class Ac0723LaunchActivity extends Ac0723CommonActivity {

    /**
     * When true, fetchServerInfo sets up logging and starts a fresh SdkStarter before contacting
     * the server; nothing in this class sets it to false.
     */
    public boolean needsInit=true;
    private static final int REQUEST_CODE_STORAGE=0x100;
    private static final String[]STORAGE_PERMISSIONS = { Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE };
    /**
     * Request code for the splash ad screen; onActivityResult continues startup only when the
     * returned code matches this value.
     */
    private int splashRequestCode = 100;
    /**
     * Holds a push message with event value 75 that arrived while logged out; it is static, so it
     * outlives this activity, and this class only writes it.
     */
    public static Ac0723AlarmMessage pendingAlarmMessage;


    @Override
    public int getLayoutId(){
        return R.layout.lay_ts0723activity_launch;
    }

    @Override
    public void initData(){
        super.initData();
        // Extras are null on a plain icon launch; push parsing is then skipped and startup goes
        // straight to the consent check.
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            try{
                if(bundle.containsKey("JMessageExtra")){
                    // The extra is a JSON string whose "n_extras" object is mapped field by field
                    // onto Ac0723AlarmMessage; a malformed string throws JSONException, which is
                    // caught below so startup carries on.
                    JSONObject json = JSON.parseObject(bundle.getString("JMessageExtra"));
                    if(json.containsKey("n_extras")){
                        JSONObject n_extras = json.getJSONObject("n_extras");
                        Ac0723AlarmMessage message = n_extras.toJavaObject(Ac0723AlarmMessage.class);
                        if(message!=null){
                            AppLog.info(TAG,message.toString());
                            // With a live session, startup ends inside this branch: the privacy
                            // check, splash ad and server request are all skipped.
                            if(DeviceSdkClient.getInstance().isLoginEx()){//已登录
                                AppLog.info(TAG,"ClientCore.getInstance().IsLoginEx()=true");
                                // Event value 75 opens the call notification screen in a new task
                                // and closes this one; every other event opens the home screen.
                                if(message.AlarmEvent == 75){
                                    startActivity(new Intent(this, VideoCallNotificationActivity.class)
                                            .putExtra("message", message).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                    finish();
                                    return;
                                }
                                openHomeOrLogin(true);
                                return;
                            }
                            // Logged out: only event 75 is kept, and execution falls through to
                            // the normal consent and splash path.
                            if(message.AlarmEvent == 75){
                                pendingAlarmMessage = message;
                            }
                            AppLog.info(TAG,"ClientCore.getInstance().IsLoginEx()=false");
                        }
                    }
                }
            }catch (JSONException e){
                e.printStackTrace();
            }
        }
        String url="203.0.113.1";
        try {
            InetAddress inetAddress = InetAddress.getByName(url);
            url += inetAddress.getHostAddress();
        } catch (UnknownHostException e) {
            throw new RuntimeException(e);
        }

        // Consent is stored as "IS_AGREE" in the "showPolicyPrivacy" preferences; a fresh install
        // reads false and shows the dialog.
        SharedPreferences preferences= getSharedPreferences("showPolicyPrivacy", MODE_PRIVATE);
        boolean isAgree=preferences.getBoolean("IS_AGREE",false);

        if (!isAgree){

            PrivacyDialog.show(this, SdCardUtils.getPolicyText(this),new PrivacyDialog.Callback(){
                @Override
                public void onDisagree(){
                    //不同意不能使用应用程序
                    finish();
                }
                @Override
                public void onAgree(){
                    // The flag is saved before the SDK starts, so the dialog does not appear on
                    // the next launch; apply writes to disk asynchronously.
                    SharedPreferences.Editor editor=preferences.edit();
                    editor.putBoolean("IS_AGREE",true);
                    editor.apply();

                    // SDK setup runs here only on first consent; the already-agreed branch below
                    // goes straight to the splash ad.
                    initSdk(getApplication());
                    showSplashAd();

                }
                @Override
                public void onOpenPolicy(){
                    Ac0723PrivacyPolicyActivity.start(Ac0723LaunchActivity.this);
                }
            });
        }else {
           showSplashAd();
        }

    }

    /**
     * Sets static options on the BLE, ad, device and audio helpers, then starts the device client
     * and registers a logout listener, storage paths, cloud domains, the database and push
     * registration.
     */
    public static void initSdk(Application ts0723MyApplication) {

        BleManager.getInstance().setDebug(true);
        BleManager.init(new BleSettings(ts0723MyApplication, "BLE"));
        AdSdk.init(ts0723MyApplication.getApplicationContext());
        PathUtils.appName=ts0723MyApplication.getString(R.string.app_namets0723_);
        AudioConstants.init(ts0723MyApplication);

        // The channel is copied after AudioConstants.init; fetchServerInfo later reads it to
        // choose between the TM server and the default server.
        DeviceSdkClient.channel= AudioConstants.sdkChannel;//sdk通道
        DeviceSdkClient.setServerIps(new String[] {
                "203.0.113.1","203.0.113.2",
                "203.0.113.3","203.0.113.4","203.0.113.5"
                ,"203.0.113.6","203.0.113.7","203.0.113.8","203.0.113.9"});

        TsSdkProtocol.streamMode=true;
        DeviceSdkClient.debugMode=true;
        DeviceSdkClient.setCustomServer(null);
        DeviceSdkClient.getInstance().init(ts0723MyApplication);
        // Runs when the session is dropped: it clears the stored user, finishes every activity in
        // ActivityStack, resets the logged-in flag and releases resources, then opens the login
        // screen.
        DeviceSdkClient.getInstance().setOnLogoutListener(reason -> {
            UserInfo.setUserInfo(ts0723MyApplication, null);
            Toast.makeText(ts0723MyApplication, R.string.ts0723_note_login_again,Toast. LENGTH_SHORT).show();
            ActivityStack.getInstance().finishAll();
            AudioConstants.loggedIn=false;
            //token 失效
            AudioConstants.releaseResources(ts0723MyApplication.getApplicationContext());
            Intent intent = new Intent(ts0723MyApplication.getApplicationContext(), Ac0723UserLoginActivity.class);
            // NEW_TASK is required because the login screen is started from the application
            // context, not from an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ts0723MyApplication.getApplicationContext().startActivity(intent);
        });

        StoragePaths.useExternal=true;
        PathUtils.logPath = StoragePaths.getRootPath(ts0723MyApplication) + "/DevLog/";
        Ac0723MyApplication.deviceHandle=new DeviceHandle();
        // Timeout in milliseconds: 1000*12 is 12 seconds.
        NetSession.timeout=1000*12;

        DeviceSdkClient.getInstance().setCloudDomains(true,new String[]{"www.service.example"});
        AudioConstants.initServices(ts0723MyApplication);
        // openDatabasesOnInit makes DBFlow open its databases during this call rather than on the
        // first query.
        FlowManager.init(new FlowConfig.Builder(ts0723MyApplication).openDatabasesOnInit(true).build());
        PushHelper.register(ts0723MyApplication);//推送注册

    }

    public void showSplashAd() {
        // The "All" placement id is passed to the splash screen; if the map lacks that key, the
        // extra is null.
        Map<String, String> ts0723mMap = AdConfig.getPlacementIds(this);

        // Started for a result so that onActivityResult can go on to the server request once the
        // ad screen closes.
        startActivityForResult(
                new Intent(this, SplashAdShowActivity.class)
                        .putExtra("placementId",
                                ts0723mMap.get("All")), splashRequestCode);

    }

    public SdkStarter createSdkStarter() {
        // Clears the static running flag that all SdkStarter instances share, then returns a new
        // starter.
        SdkStarter.running = false;
        return new SdkStarter();
    }
    //获取服务器，初始化SDK
    @SuppressLint("HandlerLeak")
    public void fetchServerInfo(){
        if(needsInit){
            AppLog.init(this.getApplicationContext());
            try{
                createSdkStarter().start();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        //初始化服务器
        DeviceSdkClient ts0723mClient= DeviceSdkClient.getInstance();
        // The "TM" channel selects tmServer; any other channel, null included, uses defaultServer.
        // The last two values are empty strings.
        ts0723mClient.setServerInfo("TM".equals(DeviceSdkClient.channel) ? ServerConfig.tmServer : ServerConfig.defaultServer,
                ServerConfig.serverPort, PhoneInfo.getModel(this), StorageUtils.getStoragePath(this),
                ServerConfig.productId, PhoneInfo.getSystemVersion(this), "", "");
        // The reply arrives as msg.obj on this Handler, which is bound to the calling thread's
        // looper, here the UI thread.
        ts0723mClient.requestServer(new Handler(){
            @Override
            public void handleMessage(Message msg){
                ResponseServer ts0723mServer=(ResponseServer)msg.obj;
                // A null reply or a missing header counts as a failure: a toast is shown and the
                // login screen opens.
                if(ts0723mServer!=null&&ts0723mServer.h!=null){
                    // On code 200 the pay address is stored as "ip:port" from the body; any other
                    // code only shows a toast and leaves this screen open.
                    if(ts0723mServer.h.e==200){
                        //保存支付地址
                        ServerConfig.payAddress=ts0723mServer.b.pay_ip
                                +":"+ts0723mServer.b.pay_port;
                        if(AudioConstants.loggedIn){
                            // launchMode 0 and 2 both go through checkPermissions and 1 goes to
                            // skipLaunch; any other value leaves this screen as it is.
                            switch(AudioConstants.launchMode){
                                case 0:{
                                    checkPermissions();//权限判断
                                }
                                break;
                                case 1:{
                                    skipLaunch();
                                }break;
                                case 2:
                                    checkPermissions();
                                    break;
                            }
                        }else{
                            // Without the logged-in flag the user goes to login whatever
                            // launchMode is.
                            openHomeOrLogin(false);
                        }
                    }else{
                        DebugLog.error("获取服务器失败! code="+ts0723mServer.h.e);
                        showToastRes(R.string.ts0723_con_server_fail);
                    }
                }else{
                    DebugLog.error("获取服务器失败! error="+msg.what);
                        showToastRes(R.string.ts0723_con_server_fail);
                    openHomeOrLogin(false);
                }
            }
        });
    }
    //true=打开首页 ，false=登录页面
    public void openHomeOrLogin(boolean home){
        // Finishing afterwards takes the launch screen off the back stack, so Back does not return
        // to it.
        Intent intent=home?new Intent(getActivity(),
                Ac0723MainHomeActivity.class):
                new Intent(getActivity(),
                        Ac0723UserLoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code from the splash screen, cancel included, continues startup.
        if (requestCode == splashRequestCode) {
            fetchServerInfo();
        }
    }

    @SuppressLint("HandlerLeak")
    private void checkPermissions() {
        // Passes the launch mode, the separate permission flags, the default server and the push
        // permission; the callback picks the next screen.
        AudioConstants.checkPermissions(getActivity(), AudioConstants.launchMode, AudioConstants.storagePermission,
                AudioConstants.cameraPermission, AudioConstants.audioPermission, AudioConstants.networkPermission,
                ServerConfig.defaultServer, PushHelper.getPermission(),
                new AsyncCallback.ResultCallback<Integer, Integer>() {
            @Override
            public void onFailure(Integer obj) {
                openHomeOrLogin(false);//没权限
            }

            @Override
            public void onSuccess(Integer value) {
                // Push is started only after permissions are granted, just before the home screen
                // opens.
                PushHelper.start(getActivity());
                openHomeOrLogin(true);//有权限
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private void skipLaunch() {
    }

}
