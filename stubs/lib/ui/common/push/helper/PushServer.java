package lib.ui.common.push.helper;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.UUID;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

/**
 * Stand-in for the push service, in process: it gives this install its registration id and
 * delivers the notifications sent to that id as the service would, as a system notification whose
 * tap opens the launcher with the push's extras ("JMessageExtra"), and as broadcasts to the
 * receivers that the manifest declares.
 */
public class PushServer {

    private static Application app;
    private static int lastNotificationId;

    static void init(Application application) {
        app = application;
    }

    /** This install's registration id, made once and kept; the receivers are told it. */
    static void register() {
        String id = app.getSharedPreferences("push_service", Context.MODE_PRIVATE).getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            app.getSharedPreferences("push_service", Context.MODE_PRIVATE).edit().putString("id", id).apply();
        }
        broadcast(JPushInterface.ACTION_REGISTRATION_ID, new Intent().putExtra(JPushInterface.EXTRA_REGISTRATION_ID, id));
    }

    /** Delivers a notification to the install with this registration id; false when it is not this one. */
    public static boolean notify(String registrationId, String title, String content, JSONObject extras) {
        if (app == null || registrationId == null || !registrationId.equals(
                app.getSharedPreferences("push_service", Context.MODE_PRIVATE).getString("id", null))) {
            return false;
        }
        NotificationMessage message = new NotificationMessage();
        message.notificationId = ++lastNotificationId;
        message.notificationTitle = title;
        message.notificationContent = content;
        message.notificationExtras = extras.toJSONString();
        JSONObject opened = new JSONObject();
        opened.put("n_title", title);
        opened.put("n_content", content);
        opened.put("n_extras", extras);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                .putExtra("JMessageExtra", JSON.toJSONString(opened));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("push", "Push", NotificationManager.IMPORTANCE_HIGH));
        }
        manager.notify(message.notificationId, new Notification.Builder(app, "push")
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(app, message.notificationId, launcher,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT))
                .build());
        broadcast(JPushInterface.ACTION_NOTIFICATION_RECEIVED, new Intent().putExtra(JPushInterface.EXTRA_MESSAGE, message)
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, title)
                .putExtra(JPushInterface.EXTRA_ALERT, content)
                .putExtra(JPushInterface.EXTRA_EXTRA, message.notificationExtras));
        return true;
    }

    /** One event to both kinds of receiver: the SDK's message receiver and a plain one of the action. */
    private static void broadcast(String action, Intent extras) {
        app.sendBroadcast(new Intent(JPushMessageReceiver.ACTION_RECEIVE_MESSAGE).setPackage(app.getPackageName())
                .putExtras(extras).putExtra("kind", action));
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()).putExtras(extras));
    }
}
