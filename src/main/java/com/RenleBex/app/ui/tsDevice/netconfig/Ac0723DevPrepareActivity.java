package com.RenleBex.app.ui.tsDevice.netconfig;

import android.content.Context;

import com.RenleBex.app.ui.Ac0723WithBackActivity;

/**
 * Asks the user to get the device ready for its setup.
 */
public class Ac0723DevPrepareActivity extends Ac0723WithBackActivity {

    public static void start(Context context, String action, String wifiSSid, String wifiPwd, int devType) {
        throw new UnsupportedOperationException("not yet");
    }
}
