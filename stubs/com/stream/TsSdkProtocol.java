package com.stream;

/**
 * Stand-in for the camera vendor SDK's protocol switch.
 */
public class TsSdkProtocol {
    public static boolean streamMode;
}
