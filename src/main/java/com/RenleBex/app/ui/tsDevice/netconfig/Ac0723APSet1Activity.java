/*
 * Reuses the Wi-Fi entry screen for AP setup: the entered SSID and password go to the preparation
 * screen with action ACTION_AP_SET.
 */
package com.RenleBex.app.ui.tsDevice.netconfig;

import android.content.Context;
import android.content.Intent;

public class Ac0723APSet1Activity extends Ac0723InPutWiFiActivity {
    public static void start(Context context, int devType) {
        Intent intent = new Intent(context, Ac0723APSet1Activity.class);
        intent.putExtra("devType", devType);
        context.startActivity(intent);
    }

    @Override
    public void onApInfoEntered(String wifiSSid, String wifiPwd) {
        // Device type falls back to 1 when the intent carries no devType.
        int devType = getIntent().getIntExtra("devType", 1);
        Ac0723DevPrepareActivity.start(getActivity(), "ACTION_AP_SET", wifiSSid, wifiPwd, devType);
        finish();
    }
}
