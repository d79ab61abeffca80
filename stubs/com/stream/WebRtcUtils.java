package com.stream;

/**
 * Stand-in for the SDK's native WebRTC noise suppressor: the recorded samples pass through as they
 * are.
 */
public class WebRtcUtils {

    public static void webRtcNsInit(int sampleRate) {
    }

    public static short[] webRtcNsProcess(int sampleRate, int readSize, short[] buffer) {
        return buffer;
    }

    public static void webRtcNsFree() {
    }
}
