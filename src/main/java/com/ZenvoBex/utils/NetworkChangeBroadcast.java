package com.ZenvoBex.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.ts.tseye.R;

import sdk.play.util.NetworkUtil;

/**
 * Hears the system's connectivity changes while the home screen lives. apConfiguring is true
 * while a device is being set up over its own hotspot, when the phone leaves its network on
 * purpose and no change is told.
 */
public class NetworkChangeBroadcast extends BroadcastReceiver {

    public static volatile boolean apConfiguring;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!apConfiguring && !NetworkUtil.isConnected(context)) {
            Toast.makeText(context, R.string.ts0723_no_network, Toast.LENGTH_SHORT).show();
        }
    }
}
