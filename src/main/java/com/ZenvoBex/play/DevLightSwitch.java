/*
 * Holds operation 114 with a request type, a result code and a ValueBean that pairs a channel with
 * a lamp state. Callers fill it through setters or through the bean's public fields.
 */
package com.ZenvoBex.play;

import com.RenleBex.app.json.baseCommand.Ac0723BaseCommandModel;

import java.io.Serializable;

public class DevLightSwitch extends Ac0723BaseCommandModel implements Serializable {

    /**
     * Operation : 114
     * Result : 0
     */
    private int Operation = 114;
    private int Request_Type;
    private int Result;
    /**
     * Null until setValue is called.
     */
    private DevLightSwitch.ValueBean Value;

    public int getOperation() {
        return Operation;
    }

    public int getRequest_Type() {
        return Request_Type;
    }

    public int getResult() {
        return Result;
    }

    public DevLightSwitch.ValueBean getValue() {
        return Value;
    }

    /**
     * Overwrites the 114 set by the field initializer, and new instances start at 114 until this
     * is called.
     */
    public void setOperation(int operation) {
        Operation = operation;
    }

    public void setRequest_Type(int request_Type) {
        Request_Type = request_Type;
    }

    public void setResult(int result) {
        Result = result;
    }

    public void setValue(DevLightSwitch.ValueBean value) {
        Value = value;
    }

    public static class ValueBean implements Serializable {
        /**
         * Channel : 0
         * LampState : 0
         */

        public int Channel = 0;

        public int LampState = 0;

        public ValueBean() {
        }

        /**
         * Both fields are set here, while the no-argument constructor leaves each at 0.
         */
        public ValueBean(int channel, int lampState) {
            Channel = channel;
            LampState = lampState;
        }
    }
}
