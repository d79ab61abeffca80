package com.Player.Source;

/**
 * Stand-in for the camera vendor SDK's device information bean.
 */
public class DevInfo {
    /** The device's firmware version number. */
    public int usDevVerNo;
}
