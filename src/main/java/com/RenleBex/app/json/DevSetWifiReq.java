/*
 * Request model for sending WiFi settings to a device, with Operation 4, Request_Type 1 and Result
 * 0 preset. Its ValueBean carries an SSID, a password and a Random string, given together through
 * the constructor or changed later through the setters. The outer class exposes each field through
 * a getter and setter pair.
 */
package com.RenleBex.app.json;

import com.RenleBex.app.json.baseCommand.Ac0723BaseCommandModel;

import java.io.Serializable;

/**
 * WiFi
 * Operation : 4
 * Request_Type : 1
 * Result : 0
 * Value : {"Wifi_Ssid":"<ssid>","Wifi_Pwd":"<password>","Random":"<random>"}
 */

public class DevSetWifiReq extends Ac0723BaseCommandModel {


    private int Operation = 4;
    private int Request_Type = 1;
    /**
     * Result starts at 0 and changes only through setResult.
     */
    private int Result = 0;
    private ValueBean Value;

    public int getOperation() {
        return Operation;
    }

    public int getRequest_Type() {
        return Request_Type;
    }

    public int getResult() {
        return Result;
    }

    public ValueBean getValue() {
        return Value;
    }

    public void setOperation(int Operation) {
        this.Operation = Operation;
    }

    public void setRequest_Type(int Request_Type) {
        this.Request_Type = Request_Type;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    public void setValue(ValueBean Value) {
        this.Value = Value;
    }

    public static class ValueBean implements Serializable {
        /**
         * Wifi_Ssid : <ssid>
         * Wifi_Pwd : <password>
         * Random : <random>
         */

        private String Wifi_Ssid;
        private String Wifi_Pwd;
        private String Random;

        /**
         * This is the only constructor, so every ValueBean is created with all three strings given
         * together.
         */
        public ValueBean(String wifi_Ssid, String wifi_Pwd, String random) {
            Wifi_Ssid = wifi_Ssid;
            Wifi_Pwd = wifi_Pwd;
            Random = random;
        }

        public String getRandom() {
            return Random;
        }

        public String getWifi_Pwd() {
            return Wifi_Pwd;
        }

        public String getWifi_Ssid() {
            return Wifi_Ssid;
        }

        public void setRandom(String Random) {
            this.Random = Random;
        }

        public void setWifi_Pwd(String Wifi_Pwd) {
            this.Wifi_Pwd = Wifi_Pwd;
        }

        public void setWifi_Ssid(String Wifi_Ssid) {
            this.Wifi_Ssid = Wifi_Ssid;
        }
    }
}
