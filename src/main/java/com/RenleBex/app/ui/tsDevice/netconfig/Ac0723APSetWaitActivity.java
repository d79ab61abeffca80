package com.RenleBex.app.ui.tsDevice.netconfig;

import android.app.Activity;
import android.content.Intent;

import com.RenleBex.app.ui.Ac0723WithBackActivity;

/**
 * Waits while the device joins the home Wi-Fi sent to it by the AP setup.
 */
public class Ac0723APSetWaitActivity extends Ac0723WithBackActivity {

    public static void start(Activity activity, String setupJson, int devType) {
        Intent intent = new Intent(activity, Ac0723APSetWaitActivity.class);
        intent.putExtra("setupJson", setupJson);
        intent.putExtra("devType", devType);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        throw new UnsupportedOperationException("not yet");
    }
}
