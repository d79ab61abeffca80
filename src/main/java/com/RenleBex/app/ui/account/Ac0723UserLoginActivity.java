/*
 * Runs the login screen, which offers four ways in: password login, guest login, Google sign-in
 * and Wi-Fi device setup without an account. It also lets the user pick a server region. Click
 * handlers route each button to its flow; success in the password and guest flows calls
 * AccountHelper.onLoginSuccess, opens the main home screen and finishes this activity. A region
 * pick returns through onActivityResult with request code 1, saves the server and fetches its
 * payment address, while RC_SIGN_IN results go to the Google handler. Launch or new-intent extras
 * "uname" and "pwd" prefill the form, and initViews registers with EventBus, which onDestroy
 * undoes.
 */
package com.RenleBex.app.ui.account;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.Player.web.response.ResponseServer;
import com.Player.web.response.UserInfo;
import com.RenleBex.app.ui.Ac0723MainHomeActivity;
import com.RenleBex.app.ui.Ac0723PrivacyPolicyActivity;
import com.RenleBex.app.ui.Ac0723WithBackActivity;
import com.RenleBex.app.ui.tsDevice.netconfig.Ac0723APSet2Activity;
import com.cretin.tools.select.model.SelectModel;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.ts.tseye.R;

import lib.app.data.event.WeiXinLoginEvent;
import lib.app.data.prefs.account.AccountHelper;
import core.cloud.api.AsyncCallback;
import lib.common.config.AudioConstants;
import app.mvp.Disposable;
import lib.common.util.DebugLog;
import lib.common.util.LoginHelper;
import lib.common.util.PathUtils;
import lib.common.util.SdCardUtils;
import lib.common.util.StreamData;
import lib.util.helper.ServerConfig;
import lib.common.util.SystemBarUtils;
import app.player.view.ToastUtil;
import lib.device.client.core.DeviceSdkClient;
import lib.core.log.AppLog;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能-用户登录
 */
public class Ac0723UserLoginActivity extends Ac0723WithBackActivity {

    @BindView(R.id.id__ll_protocol)
    public View id__ll_protocol;
    @BindView(R.id.ck_agree)
    public AppCompatCheckBox ck_agree;
    private PopupWindow popupWindow;
    /**
     * Country dialling code sent with each password login, recomputed on every attempt in
     * loginWithPassword, so a value from an earlier attempt never carries over.
     */
    private String areaCode = "";//86中国

    @BindView(R.id.ts0723_ll_google_login)
    public LinearLayout google_login;

    @BindView(R.id.ts0723_server_btn)
    public Button ts0723_server_btn;

    @BindView(R.id.ts0723_cb_eye)
    public CheckBox ts0723cbEye;
    @BindView(R.id.ts0723_ll_login_type)
    public View ts0723ll_login_type;
    @BindView(R.id.ts0723_login_password)
    public EditText ts0723loginPassword;
    @BindView(R.id.ts0723_login_username)
    public EditText ts0723loginUsername;
    @BindView(R.id.ts0723_tv_login_type)
    public TextView ts0723tv_login_type;

    /**
     * Request code that onActivityResult uses to send results to handleGoogleSignInResult;
     * checkGooglePlayServices also passes it to the error dialog, so that dialog's result takes
     * the same route.
     */
    private static final int RC_SIGN_IN = 9001;
    /**
     * Built in initGoogleClient during initViews, and startGoogleSignIn needs it, so a sign-in can
     * only begin after initViews has run.
     */
    private GoogleSignInClient googleSignInClient;



    private void handleIdToken(String idToken) {
        // 使用第三方登陆的情况
        showLoading();
    }

    /**
     * Stops with a toast when Play Services is missing or unusable; otherwise it launches the
     * Google account picker, whose result comes back in onActivityResult under RC_SIGN_IN.
     */
    private void startGoogleSignIn() {
        if (!checkGooglePlayServices()) {
            showToastRes(R.string.ts0723_google_play_services_required);
            return;
        }
        Intent signInIntent = googleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    private void handleGoogleSignInResult(Intent data) {
        try {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            // getResult throws ApiException when the sign-in failed or was cancelled, so only a
            // successful account reaches getIdToken.
            GoogleSignInAccount account = task.getResult(ApiException.class);
            String idToken = account.getIdToken();

            handleIdToken(idToken);
        } catch (ApiException e) {
            DebugLog.error(getString(R.string.google_sign_in_failed), e);

            // The status code from the exception is added to the toast so the user sees why
            // sign-in failed.
            showToast(getString(R.string.google_sign_in_failed) + " Code: " + e.getStatusCode());
        }
    }

    /**
     * Builds the server-address popup and wires the region button; it needs the ButterKnife-bound
     * views, which is why initViews calls it after binding.
     */
    private void initServerDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.lay_ts0723popup, null);
        contentView.setBackgroundResource(R.drawable.ic_ts0723popup_bg);

        Button button1_sure = contentView.findViewById(R.id.ts0723_button1_sure);
        Button button1_cancel = contentView.findViewById(R.id.ts0723_button2_cancel);
        final EditText ts0723_server = contentView.findViewById(R.id.ts0723_server_id);
        // Prefills the popup with the address in use so the user can edit it rather than retype
        // it.
        ts0723_server.setText(StreamData.WebAddress);

        button1_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        button1_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, so the popup closes even when the input is rejected below.
                popupWindow.dismiss();
                String server = ts0723_server.getText().toString().trim();
                // Blank input or the address already in use returns early, so the SDK connection
                // is torn down only for a real change.
                if (TextUtils.isEmpty(server))
                    return;
                if (server.equals(StreamData.WebAddress))
                    return;
                StreamData.WebAddress = server;
                DeviceSdkClient client = DeviceSdkClient.getInstance();
                // The SDK is released and its user info cleared before initServer, so the new
                // connection starts with no session left over from the old server.
                client.release();
                client.setUserInfo("", 0);

                int statusBarHeight = SdCardUtils.getStatusBarHeight(getActivity());
                client.initServer(StreamData.WebAddress, StreamData.WebPort, SdCardUtils.getDeviceId(getActivity()),
                        statusBarHeight, StreamData.ClientFlag, SdCardUtils.getLanguage(getActivity()), "", "");
                // A new Handler made here is bound to the main thread's looper, because this click
                // listener runs on the UI thread.
                client.connect(new Handler());
            }
        });

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_ts0723popup_bg));
        popupWindow.setFocusable(true);
        // This empty BitmapDrawable replaces the background set two lines above; a non-null
        // background together with outside-touchable lets a tap outside dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true); // 设置允许在外点击消失

        ts0723_server_btn.setText(AudioConstants.serverName);
        ts0723_server_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectCountryActivity.startForResult(Ac0723UserLoginActivity.this, 1);
            }
        });
        // With no saved server code the region picker opens at once, so on first use a region must
        // be chosen before anything else; the pick returns with request code 1.
        if (TextUtils.isEmpty(AudioConstants.serverCode)) {
            SelectCountryActivity.startForResult(this, 1);
        }
    }


    /**
     * Asks Google for an ID token and the email address; handleGoogleSignInResult later reads that
     * token from the account.
     */
    private void initGoogleClient() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(this, gso);
    }

    /**
     * Returns true only for ConnectionResult.SUCCESS; a fixable error also shows Google's
     * resolution dialog, but it still returns false, so this attempt stops.
     */
    private boolean checkGooglePlayServices() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(this, result, RC_SIGN_IN).show();
            }
            return false;
        }
        return true;
    }

    @Override
    public void applyWindowStyle() {
        super.applyWindowStyle();
        // UI Settings
        SystemBarUtils.setTranslucent(getActivity());
        // Passing true requests dark status-bar icons over the translucent bar set just above.
        SystemBarUtils.setLightStatusBar(getActivity(), true);
    }

    //是否中国大陆
    private boolean isMainlandChina() {
        return SdCardUtils.isChinaMainland(getActivity());
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // Users outside mainland China get a different username hint, and the agreement row below
        // is shown only to mainland users, matching the agreement check in onViewClicked.
        if (!SdCardUtils.isChinaMainland(getActivity())) {
            ts0723loginUsername.setHint(getString(R.string.input_ts0723_username));
        }

        if (isMainlandChina()) {
            id__ll_protocol.setVisibility(View.VISIBLE);
        } else {
            id__ll_protocol.setVisibility(View.GONE);
        }

        // Guarded so a second initViews call does not register twice; onDestroy does the matching
        // unregister.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        ts0723cbEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The caret position is saved before the transformation method changes and
                // restored after, so switching between shown and hidden password keeps the caret
                // in place.
                int selectionIndex = ts0723loginPassword.getSelectionStart();
                if (isChecked) {
                    // 显示密码
                    ts0723loginPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    // 隐藏密码
                    ts0723loginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                ts0723loginPassword.setSelection(selectionIndex);
            }
        });
        // 初始化弹出
        initServerDialog();

        initGoogleClient();
    }


    @OnClick(value = {R.id.ts0723_Local_login, R.id.ts0723_weixin_login, R.id.ts0723_forget_password,
            R.id.ts0723_register_user, R.id.ts0723_iv_login_type, R.id.ts0723_btnLogin, R.id.ts0723_ll_WIFI,
            R.id.ts0723_ll_google_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ts0723_ll_google_login:
                startGoogleSignIn();
                break;
            case R.id.ts0723_Local_login: {
                loginAsGuest();
            }
            break;
            case R.id.ts0723_weixin_login:{
                startWeixinLogin();
                break;
            }
            case R.id.ts0723_forget_password:{
                Ac0723ForgetPwdActivity.launch(getActivity());
                break;
            }
            case R.id.ts0723_register_user:
                Ac0723UserRegisterActivity.launch(getActivity());
                break;
            case R.id.ts0723_iv_login_type:
                toggleLoginType();
                break;
            case R.id.ts0723_btnLogin: {
                // Only password login needs the agreement box, and only in mainland China; guest,
                // Google and Wi-Fi setup skip this check.
                if (isMainlandChina() && !ck_agree.isChecked()) {
                    showToastRes(R.string.ts0723_please_agreed_user_agreement);
                    return;
                }
                loginWithPassword();
            }
            break;
            case R.id.ts0723_ll_WIFI:
                // Wi-Fi setup saves the current server with the fixed "nologinuser" account before
                // device configuration starts, as guest login does.
                PathUtils.saveLoginServer(this, StreamData.WebAddress, "nologinuser");

                Ac0723APSet2Activity.startForWifiConnect(this);
                break;
        }
    }

    @OnClick(value = {R.id.id__txtHyperlink1, R.id.id__txtHyperlink2})
    public void onViewClicked0(View view) {
        switch (view.getId()) {
            //隐私政策
            case R.id.id__txtHyperlink1:
                // The first link opens the privacy policy and the second opens the user agreement.
                Ac0723PrivacyPolicyActivity.showPrivacyPolicy(this);
                break;
            case R.id.id__txtHyperlink2: {
                Ac0723PrivacyPolicyActivity.showProtocol(this, Ac0723PrivacyPolicyActivity.ProtocolType.UserAgreement);
            }
            break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WeiXinEvent(WeiXinLoginEvent event) {
    }

    public void startWeixinLogin() {
    }

    @Override
    public void initData() {
        super.initData();
        // userName and password come from the launch extras read in isIntentValid; without a
        // passed username only the last used username is filled and the password stays empty.
        if(!TextUtils.isEmpty(userName)){
            ts0723loginUsername.setText(userName);
            ts0723loginPassword.setText(password);
        }else{
            ts0723loginUsername.setText(AudioConstants.lastUserName);
        }
    }

    @Override
    public boolean isIntentValid(Intent sourceIntent) {
        // Reads only the "uname" and "pwd" extras; the "loginType" and "areaCode" extras set by
        // startLoginActivity are not read here.
        userName = sourceIntent.getStringExtra("uname");
        password = sourceIntent.getStringExtra("pwd");
        return super.isIntentValid(sourceIntent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.lay_ts0723login_page;
    }


    /**
     * Logs in with "nologinuser" as both username and password, after saving the server with that
     * same account name.
     */
    private void loginAsGuest() {
        showLoading();

        PathUtils.saveLoginServer(this, StreamData.WebAddress, "nologinuser");

        // The true flag and the push token from AccountHelper are passed through to
        // AudioConstants.loginDirect; onError receives a string resource id to show.
        AudioConstants.loginDirect(getActivity(), "nologinuser", "nologinuser", true, AccountHelper.getPushToken(), new Disposable.ResultListener<Boolean>() {
            @Override
            public void onError(int resId) {
                dismissLoading();
                showToastRes(resId);
            }

            @SuppressLint("HandlerLeak")
            @Override
            public void onSuccess(Boolean o) {
                AccountHelper.onLoginSuccess(getActivity());

                dismissLoading();
                Intent intent = new Intent(getActivity(), Ac0723MainHomeActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    public LoginHelper createLoginHelper() {
        // Clears the static autoLogin flag before returning the helper, so the flag is off for any
        // helper this method creates.
        LoginHelper.autoLogin = false;
        return new LoginHelper();
    }

    private int loginType;
    // 账号和密码
    private String userName, password;

    private void toggleLoginType() {
    }

    private void clearLoginState() {
    }

    @SuppressLint("HandlerLeak")
    private void loginWithPassword() {
        // Clears the stored user info before validation, so even an attempt stopped by an empty
        // field leaves no previous user saved.
        UserInfo.setUserInfo(this, null);
        DebugLog.debug("login StreamData.WebAddress: " + StreamData.WebAddress);
        // Password login always sends type 2 to AudioConstants.login.
        loginType = 2;
        String username = ts0723loginUsername.getText().toString();
        // This local password shadows the field of the same name, so the text typed in the box is
        // sent, not the value from the launch extras.
        String password = ts0723loginPassword.getText().toString();
        if (TextUtils.isEmpty(username)) {
            ToastUtil.showShort(this, R.string.input_phone_ts0723_uname);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showShort(this, R.string.please_input_ts0723_pwd);
            return;
        }
        showLoading();

        // A mainland user whose name is 11 ASCII digits is treated as a phone number:
        // "12345678901" is 11 bytes and all digits, so the code is "86", while "1234567890" (10
        // digits) or any name outside the mainland gets "".
        if ( SdCardUtils.isChinaMainland(getActivity()) && username.getBytes().length == 11 && username.matches("[0-9]+")) {
            areaCode = "86";
        } else {
            areaCode = "";
        }

        AudioConstants.login(getActivity(), loginType, username, password, areaCode, true, StreamData.WebAddress, AccountHelper.getPushToken(), new AsyncCallback.ResultCallback<Integer, Integer>() {
            @Override
            public void onFailure(Integer resId) {
                // Both callbacks do their UI work in runOnUiThread, so loading, toasts and
                // navigation run on the main thread whichever thread calls back.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        showToastRes(resId);
                    }
                });
            }

            @Override
            public void onSuccess(Integer resId) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AccountHelper.onLoginSuccess(getActivity());
                        dismissLoading();
                        // On success the callback's resource id is shown as a toast before the
                        // home screen opens and this activity finishes.
                        showToastRes(resId);

                        Intent intent = new Intent(getActivity(), Ac0723MainHomeActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Puts all four values in the intent as extras; the receiving screen uses "uname" and "pwd" to
     * prefill the form.
     */
    public static void startLoginActivity(Context context, int loginType, String uname, String pwd, String areaCode) {
        Intent intent = new Intent(context, Ac0723UserLoginActivity.class);
        intent.putExtra("loginType", loginType);
        intent.putExtra("uname", uname);
        intent.putExtra("pwd", pwd);
        intent.putExtra("areaCode", areaCode);
        context.startActivity(intent);
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the region picker; the chosen SelectModel carries the display name
        // and, in its extra, the server code that saveServer stores.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Button btn = findViewById(R.id.ts0723_server_btn);
            SelectModel region = (SelectModel) data.getSerializableExtra("model");
            if (region != null) {
                AudioConstants.saveServer(this, region.getName(), (String) region.getExtra());
                btn.setText(region.getName());

                // The server-info reply arrives as a Message whose obj is a ResponseServer; a null
                // reply or missing header is reported with msg.what instead of a header code.
                AudioConstants.requestServerInfo(this, new Handler() {
                    @Override
                    public void handleMessage(@NonNull Message msg) {
                        super.handleMessage(msg);

                        ResponseServer result = (ResponseServer) msg.obj;
                        if (result != null && result.h != null) {
                            if (result.h.e == 200) {
                                // Header code 200 means success, and the pay address is built as
                                // ip:port, e.g. host "pay" and port 8080 give "pay:8080".
                                ServerConfig.payAddress = result.b.pay_ip + ":" + result.b.pay_port;
                            } else {
                                DebugLog.debug("获取服务器失败! code=" + result.h.e);
                                String errstr = getString(R.string.ts0723_con_server_fail) + " code:" + result.h.e;
                                showToast(errstr);
                            }
                        } else {
                            DebugLog.debug("获取服务器失败! error=" + msg.what);
                            String errstr = getString(R.string.ts0723_con_server_fail) + " e:" + msg.what;
                            showToast(errstr);
                        }
                    }
                });
            }
        } else if (requestCode == RC_SIGN_IN) {
            handleGoogleSignInResult(data);
        }
    }

    /**
     * Posts one fixed JSON body with a blocking call and 8-second connect, read and write
     * timeouts, logs the status code and body, then returns null every time, success or failure.
     */
    public String postTestRequest() {
        String url = "http://203.0.113.10:8888/umeye_api";
        String body= "{\"b\":{\"client_id\":\"YOUR_CLIENT_ID\",\"client_type\":3,\"custom_flag\":\"YOUR_CUSTOM_FLAG\",\"no_login_mode\":0,\"user_id\":\"demo_user\"},\"h\":{\"c\":1,\"count\":0,\"e\":0,\"i\":100,\"m\":1,\"s\":\"\",\"v\":4},\"r\":{\"k\":\"YOUR_REQUEST_KEY\",\"t\":\"1680083815313\"}}";
        AppLog.log("httpsPost", url + "->" + body);
        RequestBody requestBody = RequestBody.create(MediaType.get("application/json"), body);

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(8, TimeUnit.SECONDS)
                .readTimeout(8, TimeUnit.SECONDS)
                .writeTimeout(8, TimeUnit.SECONDS).build();
        Request request = new Request.Builder().post(requestBody).url(url).build();
        Call call = client.newCall(request);
        try {
            Response response = call.execute();
            AppLog.log("httpsPost", url + "->response.code()=" + response.code() + "," + response.body().string());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Matches the registration done in initViews.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the new extras; the fields
        // always take the new values, but the text boxes change only when a username was passed.
        setIntent(intent);
        userName = intent.getStringExtra("uname");
        password = intent.getStringExtra("pwd");
        if(!TextUtils.isEmpty(userName)){
            ts0723loginUsername.setText(userName);
            ts0723loginPassword.setText(password);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The region picker may have changed AudioConstants.serverName while this screen was
        // hidden, so the button text is refreshed each time it returns to the foreground.
        ts0723_server_btn.setText(AudioConstants.serverName);
    }
}
