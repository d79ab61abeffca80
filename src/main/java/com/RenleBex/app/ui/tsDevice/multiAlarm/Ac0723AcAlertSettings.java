/*
 * Reads and writes the device's motion alarm through Operation 118: the on/off switch, a
 * sensitivity level and a daily start/end time. Every control builds a partial value and calls
 * send with request type 1, and the screen opens with a read (type 0). Whatever the device answers
 * is stored in alerter and redrawn, so the views always show the device's last reply.
 */
package com.RenleBex.app.ui.tsDevice.multiAlarm;

import android.app.AlertDialog;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.RenleBex.app.ui.Ac0723WithBackActivity;
import com.RenleBex.app.ui.tsDevice.DevCommand;
import com.RenleBex.app.ui.tsDevice.SelectTimeDialog;
import com.alibaba.fastjson.JSONObject;
import com.ts.tseye.R;

import sdk.common.util.TimeUtil;

/**
 * The motion alarm of a device without multi-alarm: its switch, its sensitivity and the daily
 * time it is armed (the device's alerter, Operation 118).
 */
public class Ac0723AcAlertSettings extends Ac0723WithBackActivity {

    private SwitchCompat alarm;
    /**
     * This is the last reply from the device. The level and time dialogs read their preselected
     * values from it.
     */
    private JSONObject alerter;

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723activity_alert_settings;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.ts0723_title)).setText(getIntent().getStringExtra("deviceName"));
        alarm = findViewById(R.id.ts0723_sw_alarm);
        alarm.setOnClickListener(v -> send(1, new JSONObject().fluentPut("Enable", alarm.isChecked() ? 1 : 0)));
        findViewById(R.id.ts0723_tv_level).setOnClickListener(v -> new AlertDialog.Builder(this).setSingleChoiceItems(R.array.ts0723_alarm_levels,
                alerter.getIntValue("Level") - 1, (dialog, which) -> {
                    dialog.dismiss();
                    send(1, new JSONObject().fluentPut("Level", which + 1));
                }).show());
        findViewById(R.id.ts0723_tv_alarm_time).setOnClickListener(v -> SelectTimeDialog.show(this, null, alerter.getIntValue("Start"),
                alerter.getIntValue("End"), (week, start, end) -> send(1, new JSONObject().fluentPut("Start", start).fluentPut("End", end))));
        // Type 0 only reads, so the views get filled from the device's current settings.
        send(0, null);
    }

    private void send(int requestType, JSONObject value) {
        DevCommand.send(this, getIntent().getStringExtra("currentId"), DevCommand.request(118, requestType, value), reply -> {
            alerter = reply;
            // Reads and writes both end here, so after a write the screen shows what the device
            // confirms, not what was tapped.
            alarm.setChecked(reply.getIntValue("Enable") == 1);
            ((TextView) findViewById(R.id.ts0723_tv_level)).setText(getString(R.string.ts0723_alarm_level,
                    getResources().getStringArray(R.array.ts0723_alarm_levels)[reply.getIntValue("Level") - 1]));
            ((TextView) findViewById(R.id.ts0723_tv_alarm_time)).setText(getString(R.string.ts0723_alarm_time,
                    TimeUtil.formatTime(reply.getIntValue("Start")), TimeUtil.formatTime(reply.getIntValue("End"))));
        });
    }
}
