/*
 * One type serves both ways: Request_Type and Value are filled to ask for or to set channel
 * attributes, and Result holds the answer. ValueBean nests the stream with its snap_convert sizes,
 * and a TimeZone holding the zone info and the device's clock.
 */
package com.ZenvoBex.play;

import com.RenleBex.app.json.baseCommand.Ac0723BaseCommandModel;

/**
 * A device's channel attributes: the reply to ReqDevAttribute, and the request that sets them.
 */
public class RepDevAttribute extends Ac0723BaseCommandModel {
    private int Request_Type;
    /** 1 = ok, 4 = unsupported. */
    private int Result;
    private ValueBean Value;

    public int getRequest_Type() {
        return Request_Type;
    }

    public void setRequest_Type(int request_Type) {
        Request_Type = request_Type;
    }

    public int getResult() {
        return Result;
    }

    public void setResult(int result) {
        Result = result;
    }

    public ValueBean getValue() {
        return Value;
    }

    public void setValue(ValueBean value) {
        Value = value;
    }

    public static class ValueBean {
        public String[] chs_name;
        public int channel;
        /**
         * Null unless the reply or a caller fills it in, and the same holds for time and chs_name.
         */
        public VideoStream stream;
        public int silent_mode;
        public TimeZone time;

        public ValueBean() {
        }
    }

    public static class VideoStream {
        public int standard_base;
        public int standard_ch;
        public VideoSnap[] snap_convert;
    }

    /**
     * Each entry pairs a source size, src_w by src_h, with a destination size, dst_w by dst_h.
     */
    public static class VideoSnap {
        public int src_w;
        public int src_h;
        public int dst_w;
        public int dst_h;
    }

    public static class TimeZone {
        public String zone_info;
        /** The device's clock, "yyyy-MM-dd HH:mm:ss". */
        public String local_time;

        public TimeZone() {
        }
    }
}
