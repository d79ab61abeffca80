/*
 * Shows and edits a device's network settings and, when the device reports Wi-Fi ability, lists
 * access points and sends the device a new Wi-Fi network. initView wires the DHCP switch and the
 * list adapter. requestNetConfig then reads the config on a background thread, and showNetConfig
 * fills the fields on the UI thread. The parsed value is kept in the netConfig field; a Save tap
 * writes the edited text back into that same object before submitNetConfig sends it with request
 * type 1. Wi-Fi scanning and joining use asynchronous custom calls to the same device id, and a
 * successful save or join closes the screen.
 */
package com.RenleBex.app.ui.tsDevice;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.RenleBex.app.Ac0723MyApplication;
import com.RenleBex.app.json.DevSetWifiReq;
import com.RenleBex.app.json.NetConfig;
import com.RenleBex.app.ui.Ac0723WithBackActivity;
import com.ZenvoBex.play.Ac0723DevAbilityLevel;
import com.ZenvoBex.play.DevWifiList;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ts.tseye.R;

import core.device.player.DeviceHandle;
import app.device.core.log.LogUtil;
import lib.core.log.AppLog;
import app.net.check.util.InputChecker;
import core.cloud.api.AsyncCallback;
import app.dialog.ProgressDialog;
import app.player.util.BackgroundExecutor;
import lib.common.util.DebugLog;
import app.player.view.ToastUtil;

import java.util.List;

/**
 *
 * 网络设置
 */
public class AcNetConfig extends Ac0723WithBackActivity {
    @BindView(R.id.tv_ip)
    public EditText tv_ip;
    @BindView(R.id.tv_mask)
    public EditText tv_mask;
    @BindView(R.id.tv_gate_way)
    public EditText tv_gate_way;
    @BindView(R.id.tv_dns)
    public EditText tv_dns;
    @BindView(R.id.tv_dns1)
    public EditText tv_dns1;
    @BindView(R.id.tv_mac)
    public TextView tv_mac;
    @BindView(R.id.tv_net_mode)
    public TextView tv_net_mode;
    @BindView(R.id.sw_dhcp)
    public SwitchCompat sw_dhcp;
    @BindView(R.id.rl_ap_list)
    public RecyclerView rl_ap_list;
    @BindView(R.id.ts0723_ll_wifi)
    public LinearLayout ts0723_ll_wifi;
    @BindView(R.id.ts0723_ll_wirenet)
    public LinearLayout ts0723_ll_wirenet;
    @BindView(R.id.ll_show_net_mode)
    public LinearLayout ll_show_net_mode;
    @BindView(R.id.ts0723_setting)
    public Button ts0723_setting;
    @BindView(R.id.refresh_wifi_list)
    public ImageView refresh_wifi_list;


    /**
     * Device id from the launching intent; every request on this screen is addressed to it.
     */
    private String currentId;
    private Ac0723MyApplication app;
    private Ac0723DevAbilityLevel devAbilityLevel;
    /**
     * Null until a read succeeds, which keeps Save from sending anything. Save edits this object
     * in place rather than building a new one, so values the screen does not edit go back as they
     * were read.
     */
    public NetConfig.ValueBean netConfig;    //网络设置配置类
    private boolean isWifiConnect;


    public AcApWifiList.DevNameAdapter wifiAdapter;
    /**
     * A new dialog is created on each connectWifi call and is cancelled in both of its callbacks.
     */
    public ProgressDialog loadingDialog;

    /*------------------获取wifi列表----------------------*/
    public DevWifiList wifiListResponse;

    /**
     * Requests the device's scan list with request type 0 and fills the adapter with it. Only a
     * reply with Result 1 and a non-null value is used. The first entry whose Ssid equals CurSsid
     * gets isCurrentSelect; later duplicates stay unflagged.
     */
    private void loadWifiList() {
        DeviceHandle deviceHandle = app.getDeviceHandle();
        DevWifiList wifiList = new DevWifiList();
        wifiList.setRequest_Type(0);
        LogUtil.debug("getWifiList: " + wifiList.toString());
        BackgroundExecutor.callCustomFuncAsync(deviceHandle, currentId, wifiList.toBytes(), new Handler(), new AsyncCallback.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse result) {
                AppLog.log("getWifiList", result.responseJson + "   " + result.ret);
                try {
                    // A reply that is not valid JSON raises JSONException, which is caught below,
                    // so the list keeps its old contents.
                    wifiListResponse = JSON.parseObject(result.responseJson, DevWifiList.class);
                    DevWifiList.ValueBean value = wifiListResponse == null ? null : wifiListResponse.getValue();
                    if (value != null && wifiListResponse.getResult() == 1) {
                        List<DevWifiList.WifiInfo> wifiList = wifiListResponse.getValue().WifiList;
                        if (!TextUtils.isEmpty(value.CurSsid) && wifiList != null) {
                            for (DevWifiList.WifiInfo wifiInfo : wifiList) {
                                if (value.CurSsid.equals(wifiInfo.Ssid)) {
                                    wifiInfo.isCurrentSelect = true;
                                    break;
                                }
                            }
                        }

                        // With Count 0 or no list the adapter is left alone, so an empty scan does
                        // not clear rows from an earlier refresh. For example, a refresh answering
                        // Count 0 still shows the previous five rows.
                        if (value.Count > 0 && wifiList != null) {
                            wifiAdapter.replaceData(wifiList);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Integer errorCode) {

            }
        });
    }
    //返回数据
    private void showNetConfig(DevResponse responseBody) {
        // Runs on the UI thread with the reply from fetchNetConfig. The loading dialog closes
        // first so that every exit path, failure included, leaves it dismissed. A null reply, ret
        // -1 or a body with no value shows the failed toast and leaves netConfig null.
        dismissLoading();
        if (responseBody != null && responseBody.ret != -1) {
            String jsonStr = responseBody.responseJson;
            NetConfig netConfig = JSON.parseObject(jsonStr, NetConfig.class);
            this.netConfig = netConfig == null ? null : netConfig.getValue();
            if (this.netConfig != null) {
                // setChecked fires the DHCP listener when the state changes, so a device reporting
                // DHCP 1 opens with the address fields disabled.
                sw_dhcp.setChecked(this.netConfig.getNet_DHCP() == 1);
                tv_ip.setText(this.netConfig.getNet_IPAddr());
                tv_mask.setText(this.netConfig.getNet_Netmask());
                tv_dns.setText(this.netConfig.getDNS());
                tv_dns1.setText(this.netConfig.getAlternateDNS());
                tv_mac.setText(this.netConfig.getNet_Mac());

                // Mode 0 hides the mode row and skips both the gateway and the lock check. Mode 1
                // is wired, 2 is wireless, and any other value is labelled 4G. For example, mode 3
                // shows the 4G label, and then updateNetModeUi hides Save and disables every
                // field.
                if (this.netConfig.getNet_Mode() != 0) {
                    if (this.netConfig.getNet_Mode() == 1) {
                        tv_net_mode.setText(R.string.wire_net);
                    } else if (this.netConfig.getNet_Mode() ==2) {
                        tv_net_mode.setText(R.string.wireless_network);
                    }  else {
                        tv_net_mode.setText(R.string._4g_net);
                    }

                    tv_gate_way.setText(this.netConfig.getNet_Gateway());
                    // netConfig here is the parsed local, whose value is the same object just
                    // stored in the field.
                    updateNetModeUi(netConfig.getValue().getNet_Mode());
                } else {
                    ll_show_net_mode.setVisibility(View.GONE);
                }
            } else {
                showToast(R.string.ts0723_get_failed);
            }
        } else {
            showToast(R.string.ts0723_get_failed);
        }
    }

    /**
     * sendCustomCommand returns the reply directly and so waits for the device, which is why this
     * runs off the UI thread. The result is handed back through runOnUiThread because
     * showNetConfig touches views.
     */
    private void fetchNetConfig() {
        NetConfig netConfig = new NetConfig();
        netConfig.setRequest_Type(0);/**1:设置值 0:获取值*/
        // submitNetConfig uses the same command type; only the request type separates a read from
        // a write.
        int type = 66051;
        byte[] payload = netConfig.toBytes();
        DeviceHandle playHandle = app.getDeviceHandle();
        DevResponse responseBody = playHandle.sendCustomCommand(currentId, type, payload);
        runOnUiThread(() -> showNetConfig(responseBody));
    }

    /**
     * Success only logs the reply and closes the screen. A null reply or ret -1 keeps the screen
     * open with the edits in place and shows the failed toast.
     */
    private void onSetConfigResult(DevResponse responseBody) {
        dismissLoading();
        if (responseBody != null && responseBody.ret != -1) {
            String jsonStr = responseBody.responseJson;
            AppLog.log("CallCustomFunc", "responseJson:" + jsonStr);
            finish();
        } else {
            showToast(R.string.ts0723_get_failed);
        }
    }

    /**
     * Wraps the edited netConfig object with request type 1 and sends it through the same blocking
     * call, on the background thread started by the Save click. The reply then goes to
     * onSetConfigResult on the UI thread.
     */
    private void submitNetConfig() {
        NetConfig netConfig = new NetConfig();
        netConfig.setRequest_Type(1);/**1:设置值 0:获取值*/
        netConfig.setValue(this.netConfig);
        AppLog.log("CallCustomFunc", "CallCustomFunc:" + netConfig.toString());
        int type = 66051;
        byte[] payload = netConfig.toBytes();
        DeviceHandle playHandle = app.getDeviceHandle();
        DevResponse responseBody = playHandle.sendCustomCommand(currentId, type, payload);
        runOnUiThread(() -> onSetConfigResult(responseBody));
    }

    /**
     * Shows the loading dialog before the background read; showNetConfig is what dismisses it.
     */
    private void requestNetConfig() {
        showLoading();
        BackgroundExecutor.execute(this::fetchNetConfig);
    }


    /**
     * Runs from a delayed post, so it checks that the view is still bound and the activity is not
     * finishing before re-enabling the refresh icon.
     */
    private void enableRefreshButton() {
        if (refresh_wifi_list != null && !isFinishing()) {
            refresh_wifi_list.setEnabled(true);
        }
    }

    /**
     * Handles both bound clicks: refresh rescans Wi-Fi, and Save validates the form and submits
     * it.
     */
    @OnClick({R.id.ts0723_setting, R.id.refresh_wifi_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.refresh_wifi_list:
                if (refresh_wifi_list != null) {
                    //防抖
                    refresh_wifi_list.setEnabled(false);
                    // The icon stays disabled for 2000 ms, so taps in that window start no new
                    // scan, while the spin animation lasts 1000 ms.
                    new Handler().postDelayed(() -> enableRefreshButton(), 2000L);
                }
                refresh_wifi_list.animate().rotationBy(360f).setDuration(1000).start();
                loadWifiList();
                break;

            case R.id.ts0723_setting:
                // Nothing is sent until a read has succeeded, because the edits are written into
                // the object read from the device.
                if (netConfig == null) {
                    return;
                }
                String tv_ipStr = tv_ip.getText().toString().trim();
                String tv_maskStr = tv_mask.getText().toString().trim();
                String tv_dnsStr = tv_dns.getText().toString().trim();
                String tv_dns1Str = tv_dns1.getText().toString().trim();
                String tv_gate_wayStr = tv_gate_way.getText().toString().trim();

                // Fields are checked in screen order. The first that fails gets the error marker
                // and stops the save, so one tap shows at most one error.
                if (!InputChecker.isValidInput(tv_ipStr)) {
                    tv_ip.setError(getString(R.string.data_error));
                    return;
                }

                if (!InputChecker.isValidInput(tv_maskStr)) {
                    tv_mask.setError(getString(R.string.data_error));
                    return;
                }

                if (!InputChecker.isValidInput(tv_dnsStr)) {
                    tv_dns.setError(getString(R.string.data_error));
                    return;
                }

                if (!InputChecker.isValidInput(tv_dns1Str)) {
                    tv_dns1.setError(getString(R.string.data_error));
                    return;
                }

                if (!InputChecker.isValidInput(tv_gate_wayStr)) {
                    tv_gate_way.setError(getString(R.string.data_error));
                    return;
                }

                // The edited text is written even when DHCP is on, and the switch state travels
                // with it as 1 or 0.
                this.netConfig.setNet_IPAddr(tv_ipStr);
                this.netConfig.setNet_DHCP(sw_dhcp.isChecked() ? 1 : 0);
                this.netConfig.setNet_Gateway(tv_gate_wayStr);
                this.netConfig.setAlternateDNS(tv_dns1Str);
                this.netConfig.setDNS(tv_dnsStr);
                this.netConfig.setNet_Netmask(tv_maskStr);

                // onSetConfigResult dismisses this dialog after the background send returns.
                showLoading();
                BackgroundExecutor.execute(this::submitNetConfig);
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.ac_net_config;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        app = (Ac0723MyApplication) getApplicationContext();
        super.initView(savedInstanceState);
        // All three values come from the launching intent; isWifiConnect is false when the extra
        // is absent.
        currentId = getIntent().getStringExtra("currentId");
        isWifiConnect = getIntent().getBooleanExtra("isWifiConnect", false);
        // Without a "DevAbilityLevel" (the hub has none until the device answers) the Wi-Fi
        // section stays hidden.
        devAbilityLevel = (Ac0723DevAbilityLevel) getIntent().getSerializableExtra("DevAbilityLevel");

        // With DHCP on, the device takes its address from the network, so the five address fields
        // are locked; turning DHCP off unlocks them.
        sw_dhcp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tv_ip.setEnabled(false);
                    tv_mask.setEnabled(false);
                    tv_dns.setEnabled(false);
                    tv_dns1.setEnabled(false);
                    tv_gate_way.setEnabled(false);
                } else {
                    tv_ip.setEnabled(true);
                    tv_mask.setEnabled(true);
                    tv_dns.setEnabled(true);
                    tv_dns1.setEnabled(true);
                    tv_gate_way.setEnabled(true);
                }
            }
        });

        rl_ap_list.setLayoutManager(new LinearLayoutManager(this));
        wifiAdapter = new AcApWifiList.DevNameAdapter();
        rl_ap_list.setAdapter(wifiAdapter);
        // Tapping an access point asks for its password and passes it to connectWifi. Rows with an
        // empty Ssid are ignored.
        wifiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            private void connectWithInput(String ssid, MaterialDialog dialog, DialogAction which) {
                String input = dialog.getInputEditText().getText().toString();
                DebugLog.log("输入的内容=" + input);
                connectWifi(ssid, input);
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String ssid = wifiAdapter.getData().get(position).Ssid;
                if (TextUtils.isEmpty(ssid)) {
                    return;
                }
                // The input callback does nothing, so the text is read only when the positive
                // button is pressed, and an empty password is still sent.
                new MaterialDialog.Builder(AcNetConfig.this)
                        .title(R.string.wifi_password)
                        .titleGravity(GravityEnum.CENTER)
                        .input(getString(R.string.wifi_enter_ts0723_pass), "", (dialog, input) ->
                                {
                                }
                        )
                        .cancelable(true)
                        .positiveText(R.string.confirmts0723_)
                        .negativeText(R.string.stringts0723__cancel)
                        .onPositive((dialog, which) -> {
                            connectWithInput(ssid, dialog, which);
                        })
                        .onNegative((dialog, which) -> {
                            dialog.dismiss();
                        }).build().show();
            }
        });
        // The config read starts before the Wi-Fi block, so both requests can be in flight at the
        // same time.
        requestNetConfig();

        boolean enableOptionWifi = true;
        // The Wi-Fi block is shown when the ability value reports Enable_ApList 1 or EWireLessNet
        // 1. Otherwise it is hidden and no scan is sent.
        if (devAbilityLevel != null && devAbilityLevel.getValue()!=null && (devAbilityLevel.getValue().getEnable_ApList()== 1|| devAbilityLevel.getValue().getEWireLessNet() == 1)) {
            enableOptionWifi = true;
        } else {
            enableOptionWifi = false;
        }
        if (enableOptionWifi) {
            loadWifiList();
            ts0723_ll_wifi.setVisibility(View.VISIBLE);
        } else {
            ts0723_ll_wifi.setVisibility(View.GONE);
        }
    }

    /**
     * Only wired (1) and wireless (2) modes stay editable; any other mode hides Save and disables
     * the switch and all fields. It is called only for nonzero modes and re-enables nothing
     * itself, so the lock holds while the screen is open.
     */
    public void updateNetModeUi(int netMode) {
        if (netMode != 1 && netMode  != 2) {//非有线和无线模式不可修改
            ts0723_setting.setVisibility(View.GONE);
            sw_dhcp.setEnabled(false);
            tv_ip.setEnabled(false);
            tv_mask.setEnabled(false);
            tv_dns.setEnabled(false);
            tv_dns1.setEnabled(false);
            tv_gate_way.setEnabled(false);
        }
    }

    /**
     * Sends the chosen SSID and password to the device in one asynchronous call. Result 1 shows a
     * tip dialog whose confirm button closes the screen. Any other result only dismisses the
     * progress dialog, and the failure callback shows a toast.
     */
    public void connectWifi(String ssid, String password) {
        loadingDialog = new ProgressDialog(this);
        loadingDialog.show();
        DeviceHandle deviceHandle = app.getDeviceHandle();
        DevSetWifiReq wifiSet = new DevSetWifiReq();
        wifiSet.setValue(new DevSetWifiReq.ValueBean(ssid, password, ""));
        BackgroundExecutor.callCustomFuncAsync(deviceHandle, currentId, wifiSet.toBytes(), new Handler(),
                new AsyncCallback.ResultCallback<DevResponse, Integer>() {
                    @Override
                    public void onSuccess(DevResponse result) {
                        loadingDialog.cancel();
                        AppLog.log("setWifi", "setWifi:" + result.responseJson + "   " + result.ret);
                        try {
                            DevSetWifiReq devSetWifiReq = JSON.parseObject(result.responseJson, DevSetWifiReq.class);
                            if (devSetWifiReq != null && devSetWifiReq.getResult() == 1) {
                                new AlertDialog.Builder(AcNetConfig.this)
                                        .setMessage(R.string.config_net_tips)
                                        .setPositiveButton(R.string.confirmts0723_, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                                finish();
                                            }
                                        }).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Integer error) {
                        loadingDialog.cancel();
                        // The dialog is cancelled before the toast, so a failed join returns the
                        // user to the list.
                        ToastUtil.showToast(AcNetConfig.this, getString(R.string.set_net_failed1));
                        //联网失败
                    }
                });
    }
}
