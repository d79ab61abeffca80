// Stand-in for the camera vendor SDK's RTC switch.
package com.stream;

public class TsSdkRtc {
    public static boolean rtcEnabled;
}
