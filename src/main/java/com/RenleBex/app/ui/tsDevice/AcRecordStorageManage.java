/*
 * Reads the SD card state and the recording switch on opening and shows them. The switch and the
 * format button each send a write that carries only their own field. A format is sent only after
 * the confirm dialog; its success toasts and then reads again so that the new sizes appear. Each
 * request is built from DevStorageInfo and goes straight through the custom-function call, with
 * the loading view shown around it.
 */
package com.RenleBex.app.ui.tsDevice;

import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.RenleBex.app.Ac0723MyApplication;
import com.RenleBex.app.json.DevStorageInfo;
import com.RenleBex.app.ui.Ac0723WithBackActivity;
import com.alibaba.fastjson.JSON;
import com.ts.tseye.R;

import app.dialog.ConfirmDialogFragment;
import app.player.util.BackgroundExecutor;
import core.cloud.api.AsyncCallback;

/**
 * The device's SD card (state, size, free space) and recording switch; formatting the card asks
 * first.
 */
public class AcRecordStorageManage extends Ac0723WithBackActivity {

    /**
     * Kept as a field so the reply can set it and the click listener can read the state just
     * toggled.
     */
    private SwitchCompat recordSwitch;

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723activity_record_storage;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.ts0723_title)).setText(R.string.ts0723_record_storage);
        recordSwitch = findViewById(R.id.ts0723_sw_record);
        recordSwitch.setOnClickListener(v -> {
            DevStorageInfo.ValueBean value = new DevStorageInfo.ValueBean();
            // Only Record_Switch is set; the bean's other fields are sent as a new bean leaves
            // them.
            value.Record_Switch = recordSwitch.isChecked() ? 1 : 0;
            send(1, value);
        });
        findViewById(R.id.ts0723_btn_format).setOnClickListener(v -> showConfirmDialog(null, getString(R.string.ts0723_format_prompt), true,
                new ConfirmDialogFragment.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        DevStorageInfo.ValueBean value = new DevStorageInfo.ValueBean();
                        value.Format = 1;
                        send(1, value);
                    }

                    @Override
                    public void onCancel() {
                    }
                }));
        send(0, null);
    }

    /** Reads (0) or writes (1) the storage settings; the device's answer is shown. */
    private void send(int requestType, DevStorageInfo.ValueBean value) {
        DevStorageInfo request = new DevStorageInfo();
        request.Request_Type = requestType;
        request.Value = value;
        showLoading();
        BackgroundExecutor.callCustomFuncAsync(((Ac0723MyApplication) getApplication()).getDeviceHandle(), getIntent().getStringExtra("currentId"),
                request.toBytes(), new Handler(), new AsyncCallback.ResultCallback<DevResponse, Integer>() {
                    @Override
                    public void onSuccess(DevResponse response) {
                        hideLoading();
                        DevStorageInfo reply = JSON.parseObject(response.responseJson, DevStorageInfo.class);
                        // Any Result but 1 is reported as a failure, for reads and writes alike.
                        if (reply.Result != 1) {
                            showToastRes(R.string.ts0723_get_failed);
                        } else if (value != null && value.Format != null) {
                            showToastRes(R.string.ts0723_format_done);
                            send(0, null);
                        } else if (reply.Value != null) {
                            show(reply.Value);
                        }
                    }

                    @Override
                    public void onFailure(Integer code) {
                        hideLoading();
                        showToastRes(R.string.ts0723_get_failed);
                    }
                });
    }

    /**
     * Fills the card labels through the string resources: SD_Status 1 shows a ready card and any
     * other value no card. The total and free space are passed into the format strings. The switch
     * is set on when Record_Switch is 1.
     */
    private void show(DevStorageInfo.ValueBean value) {
        ((TextView) findViewById(R.id.ts0723_tv_sd_state)).setText(value.SD_Status == 1 ? R.string.ts0723_sd_ready : R.string.ts0723_sd_none);
        ((TextView) findViewById(R.id.ts0723_tv_sd_total)).setText(getString(R.string.ts0723_sd_total, value.SD_Total));
        ((TextView) findViewById(R.id.ts0723_tv_sd_free)).setText(getString(R.string.ts0723_sd_free, value.SD_Free));
        recordSwitch.setChecked(value.Record_Switch == 1);
    }
}
