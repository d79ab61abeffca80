package com.RenleBex.app.ui.tsDevice.netconfig;

import android.widget.EditText;

import com.RenleBex.app.ui.Ac0723WithBackActivity;
import com.ts.tseye.R;

import app.common.net.wifi.ssid.SsidUtil;

/**
 * Base of the screens where the user enters the home Wi-Fi for a device (its name prefilled with
 * the phone's current one); a subclass gets the entered network in onApInfoEntered.
 */
public abstract class Ac0723InPutWiFiActivity extends Ac0723WithBackActivity {

    public abstract void onApInfoEntered(String wifiSSid, String wifiPwd);

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723activity_input_wifi;
    }

    @Override
    public void initViews() {
        super.initViews();
        EditText ssid = findViewById(R.id.ts0723_et_wifi_ssid);
        EditText pwd = findViewById(R.id.ts0723_et_wifi_pwd);
        ssid.setText(SsidUtil.currentSsid(this));
        findViewById(R.id.ts0723_btn_next).setOnClickListener(v -> {
            if (ssid.getText().toString().trim().isEmpty()) {
                showToastRes(R.string.wifi_enter_ts0723_ssid);
            } else {
                onApInfoEntered(ssid.getText().toString().trim(), pwd.getText().toString());
            }
        });
    }
}
