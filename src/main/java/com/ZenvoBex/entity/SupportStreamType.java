package com.ZenvoBex.entity;

/**
 * The stream types a camera channel supports (a Stream_support value).
 */
public class SupportStreamType {

    public static SupportStreamType getType(int value) {
        throw new UnsupportedOperationException("not yet");
    }
}
