package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

/**
 * Stand-in for the push SDK's receiver: the push service's broadcast (action RECEIVE_MESSAGE)
 * reaches the callback that its kind names.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only registration, custom message and arrived notification reach a callback in this
        // stub; opened, dismissed, connection and command callbacks never run, unlike the push
        // SDK, which calls them.
        String kind = intent.getStringExtra("kind");
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(kind)) {
            onRegister(context, intent.getStringExtra(JPushInterface.EXTRA_REGISTRATION_ID));
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(kind)) {
            onMessage(context, (CustomMessage) intent.getSerializableExtra(JPushInterface.EXTRA_MESSAGE));
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(kind)) {
            onNotifyMessageArrived(context, (NotificationMessage) intent.getSerializableExtra(JPushInterface.EXTRA_MESSAGE));
        }
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onConnected(Context context, boolean connected) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onRegister(Context context, String registrationId) {
    }
}
