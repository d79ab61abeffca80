/*
 * Receives JPush callbacks, logs arrivals, and passes every callback on to the superclass. For an
 * arriving notification, it parses the extras as an alarm message and, for one event code, opens
 * the video call screen from the current activity. onRegister stores the registration id in
 * PushConfig.
 */
package com.RenleBex.app.push.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.RenleBex.app.ui.VideoCallNotificationActivity;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

import lib.core.log.AppLog;
import shared.device.config.push.store.PushConfig;
import shared.ui.manager.ActivityStack;

public class JPushReceiver extends JPushMessageReceiver {

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        super.onCommandResult(context, cmdMessage);
    }

    @Override
    public void onConnected(Context context, boolean connected) {
        super.onConnected(context, connected);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        AppLog.log("JPush", "onMessage  : " + customMessage.toString());
        super.onMessage(context, customMessage);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        AppLog.log("JPush", "onNotifyMessageArrived  : " + notificationMessage.toString());
        // Extras are parsed only when they are non-empty. A JSONException is caught and printed,
        // so the super call below still runs.
        if (!TextUtils.isEmpty(notificationMessage.notificationExtras)) {

            try {
                Ac0723AlarmMessage alarm = JSON.parseObject(notificationMessage.notificationExtras, Ac0723AlarmMessage.class);
                // 75: video call alarm event
                if (alarm.AlarmEvent == 75) {
                    // The screen starts only when ActivityStack returns a non-null activity that
                    // is not finishing; otherwise no call screen is opened.
                    Activity activity = ActivityStack.getInstance().getActivity();
                    if (activity != null && !activity.isFinishing()) {
                        // The push notification id is copied into the alarm before the alarm is
                        // attached as the "message" extra, so the extra carries that id along with
                        // the alarm fields.
                        alarm.notificationId = notificationMessage.notificationId;
                        activity.startActivity(new Intent(activity, VideoCallNotificationActivity.class)
                                .putExtra("message", alarm)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        super.onNotifyMessageArrived(context, notificationMessage);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageDismiss(context, notificationMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        AppLog.log("JPush", "onNotifyMessageOpened  : " + notificationMessage.toString());
        super.onNotifyMessageOpened(context, notificationMessage);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        AppLog.log("JPush", "onRegister  : " + registrationId);
        // Each new registration id overwrites the static PushConfig.registrationId, so the latest
        // one wins.
        PushConfig.registrationId = registrationId;
        super.onRegister(context, registrationId);
    }
}
