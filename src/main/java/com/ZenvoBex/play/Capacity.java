package com.ZenvoBex.play;

/**
 * A device's capacities, from QueryToken.capacity: modify_pwd 1 when its password can be changed.
 */
public class Capacity {
    public int modify_pwd;
}
