package cn.jpush.android.api;

import java.io.Serializable;

/**
 * Stand-in for the push SDK's notification: its id, texts and the extras JSON.
 */
public class NotificationMessage implements Serializable {
    public int notificationId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{notificationId=" + notificationId + ", notificationTitle=" + notificationTitle
                + ", notificationContent=" + notificationContent + ", notificationExtras=" + notificationExtras + "}";
    }
}
