/*
 * Asks the device, through the custom-function call, for the Wi-Fi networks it can see, marks the
 * one named CurSsid and lists them. Tapping a row asks for a password and sends a join request for
 * that SSID. Both requests go through the file's own send, which shows the loading view around the
 * call and hands the raw reply JSON to a consumer for that request. A failed call toasts the same
 * network-setting error for both. A successful join shows a notice whose confirm button closes the
 * screen.
 */
package com.RenleBex.app.ui.tsDevice;

import android.app.AlertDialog;
import android.os.Handler;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.RenleBex.app.Ac0723MyApplication;
import com.RenleBex.app.json.DevSetWifiReq;
import com.RenleBex.app.ui.Ac0723WithBackActivity;
import com.ZenvoBex.play.DevWifiList;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ts.tseye.R;

import java.util.function.Consumer;

import app.player.util.BackgroundExecutor;
import core.cloud.api.AsyncCallback;

/**
 * The Wi-Fi networks that a device sees, and joining one of them.
 */
public class AcApWifiList extends Ac0723WithBackActivity {

    private DevNameAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723activity_ap_wifi_list;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.ts0723_title)).setText(R.string.ts0723_dev_wifi);
        RecyclerView list = findViewById(R.id.ts0723_rv_wifi);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DevNameAdapter();
        list.setAdapter(adapter);
        // The row is looked up by position in the adapter's current data.
        adapter.setOnItemClickListener((a, view, position) -> askPassword(adapter.getData().get(position).Ssid));
        DevWifiList scan = new DevWifiList();
        // Request type 0 asks for the scan.
        scan.setRequest_Type(0);
        send(scan.toBytes(), json -> {
            DevWifiList reply = JSON.parseObject(json, DevWifiList.class);
            // A Result other than 1 or a missing list counts as failure, and the rows already
            // shown stay.
            if (reply.getResult() != 1 || reply.getValue().WifiList == null) {
                showToastRes(R.string.ts0723_get_failed);
                return;
            }
            for (DevWifiList.WifiInfo wifi : reply.getValue().WifiList) {
                // The flag drives the row's current-network icon; a row whose SSID differs from
                // CurSsid gets false.
                wifi.isCurrentSelect = wifi.Ssid.equals(reply.getValue().CurSsid);
            }
            adapter.replaceData(reply.getValue().WifiList);
        });
    }

    private void askPassword(String ssid) {
        // The input callback is empty; the password is read from the dialog's field only when the
        // positive button is pressed, and it may be empty.
        new MaterialDialog.Builder(this).title(R.string.wifi_password)
                .input(getString(R.string.wifi_enter_ts0723_pass), "", (dialog, input) -> {
                })
                .positiveText(R.string.confirmts0723_).negativeText(R.string.stringts0723__cancel)
                .onPositive((dialog, which) -> join(ssid, dialog.getInputEditText().getText().toString())).build().show();
    }

    private void join(String ssid, String password) {
        DevSetWifiReq request = new DevSetWifiReq();
        request.setValue(new DevSetWifiReq.ValueBean(ssid, password, ""));
        send(request.toBytes(), json -> {
            // Result 1 means the device accepted the network; the notice's confirm button closes
            // this screen.
            if (JSON.parseObject(json, DevSetWifiReq.class).getResult() == 1) {
                new AlertDialog.Builder(this).setMessage(R.string.config_net_tips)
                        .setPositiveButton(R.string.confirmts0723_, (dialog, which) -> finish()).show();
            } else {
                showToastRes(R.string.set_net_failed1);
            }
        });
    }

    /** Sends a command to the device; its reply goes to the consumer, a failure is told. */
    private void send(byte[] command, Consumer<String> reply) {
        showLoading();
        // new Handler() binds to the calling thread's looper; send is called from initViews and
        // click listeners on the UI thread, so the callbacks run there.
        BackgroundExecutor.callCustomFuncAsync(((Ac0723MyApplication) getApplication()).getDeviceHandle(), getIntent().getStringExtra("currentId"),
                command, new Handler(), new AsyncCallback.ResultCallback<DevResponse, Integer>() {
                    @Override
                    public void onSuccess(DevResponse response) {
                        hideLoading();
                        reply.accept(response.responseJson);
                    }

                    @Override
                    public void onFailure(Integer code) {
                        hideLoading();
                        // Scan and join failures show the same message.
                        showToastRes(R.string.set_net_failed1);
                    }
                });
    }

    /**
     * The rows of the device's Wi-Fi scan; the network the device is on is marked.
     */
    public static class DevNameAdapter extends BaseQuickAdapter<DevWifiList.WifiInfo, BaseViewHolder> {

        public DevNameAdapter() {
            super(R.layout.item_dev_wifi);
        }

        @Override
        protected void convert(BaseViewHolder helper, DevWifiList.WifiInfo item) {
            // Only the current network's row shows the icon.
            helper.setText(R.id.ts0723_tv_ssid, item.Ssid).setVisible(R.id.ts0723_iv_current, item.isCurrentSelect);
        }
    }
}
