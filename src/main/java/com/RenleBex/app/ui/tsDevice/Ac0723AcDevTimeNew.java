/*
 * Shows a device's clock and time zone and lets the user change them. It reads the time through a
 * device-attribute request, keeps the returned TimeZone object, and writes it back after syncing
 * it to the phone's clock or setting a zone picked from a list. Each write's reply replaces the
 * kept object and the shown values. Ac0723AcDevTime reuses this screen with the zone row hidden.
 */
package com.RenleBex.app.ui.tsDevice;

import android.content.Intent;
import android.os.Handler;
import android.widget.TextView;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.RenleBex.app.Ac0723MyApplication;
import com.RenleBex.app.ui.Ac0723WithBackActivity;
import com.ZenvoBex.play.RepDevAttribute;
import com.alibaba.fastjson.JSON;
import com.cretin.tools.select.model.SelectModel;
import com.ts.tseye.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.player.util.BackgroundExecutor;
import core.cloud.api.AsyncCallback;

/**
 * The device's clock and time zone: read from the device's attributes, the zone picked from the
 * list, the clock set to the phone's.
 */
public class Ac0723AcDevTimeNew extends Ac0723WithBackActivity {

    /**
     * The time object stays null until the first successful read; until then, both the sync button
     * and a picked zone do nothing.
     */
    private RepDevAttribute.TimeZone time;

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723activity_dev_time;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.ts0723_title)).setText(getIntent().getStringExtra("title"));
        // Request code 1 here is the same code onActivityResult checks.
        findViewById(R.id.ts0723_ll_time_zone).setOnClickListener(v -> SelectTimeZoneActivity.startForResult(this, 1));
        findViewById(R.id.ts0723_btn_sync_time).setOnClickListener(v -> {
            if (time != null) {
                // Locale.US keeps the digits ASCII; the phone's local time is sent in the kept
                // object's own zone info.
                time.local_time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
                send(time);
            }
        });
        // The screen opens with a read.
        send(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK && time != null) {
            // The picked zone is the extra value of the selected model, and it is sent at once.
            time.zone_info = (String) ((SelectModel) data.getSerializableExtra("model")).getExtra();
            send(time);
        }
    }

    /** Reads the device's time, or writes this one; the device's answer is shown. */
    private void send(RepDevAttribute.TimeZone newTime) {
        RepDevAttribute request = new RepDevAttribute();
        // Request type 0 with no value reads; type 1 carries the new time as a write.
        request.setRequest_Type(newTime == null ? 0 : 1);
        if (newTime != null) {
            request.setValue(new RepDevAttribute.ValueBean());
            request.getValue().time = newTime;
        }
        showLoading();
        BackgroundExecutor.callCustomFuncAsync(((Ac0723MyApplication) getApplication()).getDeviceHandle(), getIntent().getStringExtra("currentId"),
                request.toBytes(), new Handler(), new AsyncCallback.ResultCallback<DevResponse, Integer>() {
                    @Override
                    public void onSuccess(DevResponse response) {
                        hideLoading();
                        RepDevAttribute reply = JSON.parseObject(response.responseJson, RepDevAttribute.class);
                        // On success the reply's time becomes the kept object. A failed or empty
                        // reply leaves the previous values and shows a toast.
                        if (reply.getResult() == 1 && reply.getValue().time != null) {
                            time = reply.getValue().time;
                            ((TextView) findViewById(R.id.ts0723_tv_dev_time)).setText(time.local_time);
                            ((TextView) findViewById(R.id.ts0723_tv_time_zone)).setText(time.zone_info);
                        } else {
                            showToastRes(R.string.ts0723_get_failed);
                        }
                    }

                    @Override
                    public void onFailure(Integer code) {
                        hideLoading();
                        showToastRes(R.string.ts0723_get_failed);
                    }
                });
    }
}
