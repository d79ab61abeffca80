/*
 * Receives push broadcasts and branches on the intent action. For a received notification, it
 * reads the title, alert and extras from the bundle into local strings.
 */
package com.RenleBex.app.push.tools;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

public class JPushCustomReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";

    private NotificationManager notificationManager;

    @Override
    public void onReceive(Context context, Intent intent) {

        // The manager is fetched on the first call and kept in the field for later calls on the
        // same instance.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        Bundle bundle = intent.getExtras();
        String action = "onReceive - " + intent.getAction();

        // Registration, message and opened actions do nothing; only the notification-received
        // action reaches logNotificationData.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            logNotificationData(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {

        } else {
            String info = "Unhandled intent - " + intent.getAction();
        }
    }

    // Reads the notification title, alert and extras from the bundle
    private void logNotificationData(Context context, Bundle bundle) {
        // Bundle.getString returns null for a missing key, and concatenation renders that as the
        // text null.
        String title = " title : " + bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        String alert = "message : " + bundle.getString(JPushInterface.EXTRA_ALERT);
        String extras = "extras : " + bundle.getString(JPushInterface.EXTRA_EXTRA);
    }
}
