/*
 * Holds a device's reply as plain fields: Result at the top and every ability flag inside the
 * nested ValueBean, reached through getters and setters that only read and write. Field names keep
 * the reply's capitalisation and underscores as they stand. The outer class and its nested types
 * are all Serializable, so a filled reply can travel as one object. No serialVersionUID is
 * declared, so adding, removing or renaming a field changes the default id, and an older
 * serialized form will no longer read back.
 */
package com.ZenvoBex.play;

import java.io.Serializable;
import java.util.List;

/**
 * A device's ability flags, the reply to Operation 109.
 */
public class Ac0723DevAbilityLevel implements Serializable {

    /**
     * Stays 0 when never set, because an int field defaults to 0 rather than null.
     */
    private int Result;
    /**
     * Null until setValue runs, and getValue then returns null.
     */
    private ValueBean Value;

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

    /**
     * Every flag is kept as an int rather than a boolean. A flag that is never set reads as 0, and
     * values other than 0 and 1 pass through unchanged.
     */
    public static class ValueBean implements Serializable {
        private int Lamp_Light;
        private int Enable_Inversion;
        private int Enable_Milti_Alarm;
        private int Enable_Storage;
        private int Picture_Ctrl;
        private int System_server;
        private int EWireNet;
        private int Enable_ApList;
        private int EWireLessNet;
        private int Screen_talk;
        private int Aggregate;
        private int Enable_MSwitch;
        /** 2 means no PTZ. */
        private int Ptz_Ctrl;
        private int Enable_Privacy;
        private int EDetector;
        private int Enable_Preset;
        /**
         * The one List among the collections here. getLight_Conf hands back this same list, so
         * changing it changes the bean.
         */
        private List<Integer> Light_Conf;
        /**
         * The arrays are null until set. Their getters return the stored array itself, not a copy,
         * so writing into a returned array changes this bean.
         */
        private int[] Ch_info;
        private int[] Ch_audio_encode;
        /**
         * Each entry can go to SupportStreamType.getType. An entry of 3 is the only value for
         * which its canSwitch returns true; 1 or 2 gives false.
         */
        private int[] Stream_support;
        private int[] Snap_convert;
        /**
         * Null until set. Each Property and each Service carries nothing but its key string k.
         */
        private Property[] Properties;
        private Service[] Services;

        /**
         * An explicit no-argument constructor, so an empty bean can be built and then filled
         * through the setters.
         */
        public ValueBean() {
        }

        public int getLamp_Light() {
            return Lamp_Light;
        }

        public void setLamp_Light(int lamp_Light) {
            Lamp_Light = lamp_Light;
        }

        public int getEnable_Inversion() {
            return Enable_Inversion;
        }

        public void setEnable_Inversion(int enable_Inversion) {
            Enable_Inversion = enable_Inversion;
        }

        public int getEnable_Milti_Alarm() {
            return Enable_Milti_Alarm;
        }

        public void setEnable_Milti_Alarm(int enable_Milti_Alarm) {
            Enable_Milti_Alarm = enable_Milti_Alarm;
        }

        public int getEnable_Storage() {
            return Enable_Storage;
        }

        public void setEnable_Storage(int enable_Storage) {
            Enable_Storage = enable_Storage;
        }

        public int getPicture_Ctrl() {
            return Picture_Ctrl;
        }

        public void setPicture_Ctrl(int picture_Ctrl) {
            Picture_Ctrl = picture_Ctrl;
        }

        public int getSystem_server() {
            return System_server;
        }

        public void setSystem_server(int system_server) {
            System_server = system_server;
        }

        public int getEWireNet() {
            return EWireNet;
        }

        public void setEWireNet(int EWireNet) {
            this.EWireNet = EWireNet;
        }

        public int getEnable_ApList() {
            return Enable_ApList;
        }

        public void setEnable_ApList(int enable_ApList) {
            Enable_ApList = enable_ApList;
        }

        public int getEWireLessNet() {
            return EWireLessNet;
        }

        public void setEWireLessNet(int EWireLessNet) {
            this.EWireLessNet = EWireLessNet;
        }

        public int getScreen_talk() {
            return Screen_talk;
        }

        public void setScreen_talk(int screen_talk) {
            Screen_talk = screen_talk;
        }

        public int getAggregate() {
            return Aggregate;
        }

        public void setAggregate(int aggregate) {
            Aggregate = aggregate;
        }

        public int getEnable_MSwitch() {
            return Enable_MSwitch;
        }

        public void setEnable_MSwitch(int enable_MSwitch) {
            Enable_MSwitch = enable_MSwitch;
        }

        public int getPtz_Ctrl() {
            return Ptz_Ctrl;
        }

        public void setPtz_Ctrl(int ptz_Ctrl) {
            Ptz_Ctrl = ptz_Ctrl;
        }

        public int getEnable_Privacy() {
            return Enable_Privacy;
        }

        public void setEnable_Privacy(int enable_Privacy) {
            Enable_Privacy = enable_Privacy;
        }

        public int getEDetector() {
            return EDetector;
        }

        public void setEDetector(int EDetector) {
            this.EDetector = EDetector;
        }

        public int getEnable_Preset() {
            return Enable_Preset;
        }

        public void setEnable_Preset(int enable_Preset) {
            Enable_Preset = enable_Preset;
        }

        public List<Integer> getLight_Conf() {
            return Light_Conf;
        }

        public void setLight_Conf(List<Integer> light_Conf) {
            Light_Conf = light_Conf;
        }

        public int[] getCh_info() {
            return Ch_info;
        }

        public void setCh_info(int[] ch_info) {
            Ch_info = ch_info;
        }

        public int[] getCh_audio_encode() {
            return Ch_audio_encode;
        }

        public void setCh_audio_encode(int[] ch_audio_encode) {
            Ch_audio_encode = ch_audio_encode;
        }

        public int[] getStream_support() {
            return Stream_support;
        }

        public void setStream_support(int[] stream_support) {
            Stream_support = stream_support;
        }

        public int[] getSnap_convert() {
            return Snap_convert;
        }

        public void setSnap_convert(int[] snap_convert) {
            Snap_convert = snap_convert;
        }

        public Property[] getProperties() {
            return Properties;
        }

        public void setProperties(Property[] properties) {
            Properties = properties;
        }

        public Service[] getServices() {
            return Services;
        }

        public void setServices(Service[] services) {
            Services = services;
        }
    }

    /** A named device property, e.g. "chs_name". */
    public static class Property implements Serializable {
        /**
         * The key alone; no value is kept beside it.
         */
        public String k;
    }

    /** A named device service, e.g. "auto_check". */
    public static class Service implements Serializable {
        public String k;
    }
}
