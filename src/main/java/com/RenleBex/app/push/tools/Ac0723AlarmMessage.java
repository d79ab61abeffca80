package com.RenleBex.app.push.tools;

import java.io.Serializable;

/**
 * The alarm carried by a push notification's extras. Event 75 is an incoming video call.
 */
public class Ac0723AlarmMessage implements Serializable {
    public int AlarmEvent;
    public String CameraId;
    public String CameraName;
    public String DevUmid;
    public int notificationId;

    @Override
    public String toString() {
        return "Ac0723AlarmMessage{AlarmEvent=" + AlarmEvent + ", CameraId=" + CameraId + ", CameraName=" + CameraName
                + ", DevUmid=" + DevUmid + ", notificationId=" + notificationId + "}";
    }
}
