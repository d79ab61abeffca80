package com.RenleBex.app.ui.tsDevice.netconfig;

import com.RenleBex.app.ui.Ac0723WithBackActivity;

/**
 * Base of the screens where the user enters the home Wi-Fi for a device; a subclass gets the
 * entered network in onApInfoEntered.
 */
public abstract class Ac0723InPutWiFiActivity extends Ac0723WithBackActivity {

    public abstract void onApInfoEntered(String wifiSSid, String wifiPwd);

    @Override
    public int getLayoutId() {
        throw new UnsupportedOperationException("not yet");
    }
}
