package com.ZenvoBex.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hears the system's connectivity changes while the home screen lives. apConfiguring is true
 * while a device is being set up over its own hotspot.
 */
public class NetworkChangeBroadcast extends BroadcastReceiver {

    public static volatile boolean apConfiguring;

    @Override
    public void onReceive(Context context, Intent intent) {
        throw new UnsupportedOperationException("not yet");
    }
}
