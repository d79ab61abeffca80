package com.ZenvoBex.entity;

import java.io.Serializable;

/**
 * The stream types a camera channel supports (a Stream_support value).
 */
public class SupportStreamType implements Serializable {

    /** Bits of the streams: 1 the main stream, 2 the sub stream. */
    public final int streams;

    private SupportStreamType(int streams) {
        this.streams = streams;
    }

    public static SupportStreamType getType(int value) {
        return new SupportStreamType(value);
    }

    /** True when the channel has both a main and a sub stream to switch between. */
    public boolean canSwitch() {
        return streams == 3;
    }
}
