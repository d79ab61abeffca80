/*
 * Carries operation 120: a request type, a result code and a ValueBean holding channel, enable,
 * state, type and a seek array. These are exposed through getters, setters and the bean's public
 * fields.
 */
package com.ZenvoBex.play;

import com.RenleBex.app.json.baseCommand.Ac0723BaseCommandModel;

import java.io.Serializable;

public class DevDoubleScreen extends Ac0723BaseCommandModel implements Serializable {


    /**
     * Operation : 120
     * Result : 0
     */
    private int Operation = 120;
    private int Request_Type;
    private int Result;
    /**
     * Null until setValue is called.
     */
    private DevDoubleScreen.ValueBean Value;

    public int getOperation() {
        return Operation;
    }

    public int getRequest_Type() {
        return Request_Type;
    }

    public int getResult() {
        return Result;
    }

    public DevDoubleScreen.ValueBean getValue() {
        return Value;
    }

    public void setOperation(int operation) {
        Operation = operation;
    }

    public void setRequest_Type(int request_Type) {
        Request_Type = request_Type;
    }

    public void setResult(int result) {
        Result = result;
    }

    public void setValue(DevDoubleScreen.ValueBean value) {
        Value = value;
    }

    public static class ValueBean implements Serializable {
        /**
         * Channel : 0
         * Enable : 0
         */

        public int Channel = 0;
        public int Enable = 0;

        public int State;

        public int Type;

        /**
         * Null unless assigned directly, because neither constructor sets it.
         */
        public int[] Seek;

        public ValueBean() {
        }

        /**
         * Sets only Channel and Enable, while State and Type stay 0 and Seek stays null; for
         * example, new ValueBean(1, 1) gives Channel 1, Enable 1, State 0, Type 0.
         */
        public ValueBean(int channel, int enable) {
            Channel = channel;
            Enable = enable;
        }
    }
}
