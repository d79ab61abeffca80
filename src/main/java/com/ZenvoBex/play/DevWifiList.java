package com.ZenvoBex.play;

import com.RenleBex.app.json.baseCommand.Ac0723BaseCommandModel;

import java.io.Serializable;
import java.util.List;

/**
 * The Wi-Fi networks that a device sees. Request_Type 0 asks for the scan; the reply's Value holds
 * the device's current SSID, the count and the list.
 */
public class DevWifiList extends Ac0723BaseCommandModel implements Serializable {

    /** The scan is read from the device's Wi-Fi setting (Operation 4), which DevSetWifiReq writes. */
    private int Operation = 4;
    private int Request_Type;
    private int Result;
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
        public String CurSsid;
        public int Count;
        public List<WifiInfo> WifiList;
    }

    public static class WifiInfo implements Serializable {
        public String Ssid;
        /** True for the network the device is on now; not part of the reply. */
        public boolean isCurrentSelect;
    }
}
