/*
 * Reads a channel's flip and mirror state from the device and writes it back whenever a switch is
 * tapped. The "reversion" extra decides which switches appear. Every request goes through
 * DevCommand with operation 122 and the channel number, and every reply sets both switches.
 */
package com.RenleBex.app.ui.tsDevice;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.RenleBex.app.ui.Ac0723WithBackActivity;
import com.alibaba.fastjson.JSONObject;
import com.ts.tseye.R;

/**
 * A channel's image orientation: flip (upside down) where the device can invert the image
 * ("reversion" not 0), and mirror too where it is 1; read from the device and written on a switch.
 */
public class Ac0723AcDevImageControl extends Ac0723WithBackActivity {

    private SwitchCompat flip;
    private SwitchCompat mirror;

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723activity_image_control;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.ts0723_title)).setText(getIntent().getStringExtra("deviceName"));
        // A reversion of 0 hides both switches, 1 shows both, and any other value shows flip only.
        int reversion = getIntent().getIntExtra("reversion", 0);
        flip = findViewById(R.id.ts0723_sw_flip);
        mirror = findViewById(R.id.ts0723_sw_mirror);
        flip.setVisibility(reversion != 0 ? View.VISIBLE : View.GONE);
        mirror.setVisibility(reversion == 1 ? View.VISIBLE : View.GONE);
        flip.setOnClickListener(v -> send(1, new JSONObject().fluentPut("Flip", flip.isChecked() ? 1 : 0)));
        mirror.setOnClickListener(v -> send(1, new JSONObject().fluentPut("Mirror", mirror.isChecked() ? 1 : 0)));
        // Request type 0 with no settings reads the current state; the taps send type 1 with the
        // one changed key.
        send(0, new JSONObject());
    }

    private void send(int requestType, JSONObject value) {
        // The channel is added to every request, and each reply resets both switches to the
        // device's values.
        value.put("Channel", getIntent().getIntExtra("dev_ch_no", 0));
        DevCommand.send(this, getIntent().getStringExtra("currentId"), DevCommand.request(122, requestType, value), reply -> {
            flip.setChecked(reply.getIntValue("Flip") == 1);
            mirror.setChecked(reply.getIntValue("Mirror") == 1);
        });
    }
}
