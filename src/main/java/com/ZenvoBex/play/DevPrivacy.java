/*
 * Holds operation 117 with a request type, a result code and a ValueBean made of a channel and an
 * enable flag. All of it is plain data moved through getters, setters and public fields.
 */
package com.ZenvoBex.play;

import com.RenleBex.app.json.baseCommand.Ac0723BaseCommandModel;

import java.io.Serializable;

public class DevPrivacy extends Ac0723BaseCommandModel implements Serializable {

    /**
     * Operation : 117
     * Result : 0
     */
    private int Operation = 117;
    /**
     * Request_Type and Result start at 0, Java's default for int fields, until their setters run.
     */
    private int Request_Type;
    private int Result;
    private DevPrivacy.ValueBean Value;

    public int getOperation() {
        return Operation;
    }

    public int getRequest_Type() {
        return Request_Type;
    }

    public int getResult() {
        return Result;
    }

    public DevPrivacy.ValueBean getValue() {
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

    public void setValue(DevPrivacy.ValueBean value) {
        Value = value;
    }

    /**
     * Serializable like the outer class, so a DevPrivacy with a non-null Value can be serialized
     * as a whole.
     */
    public static class ValueBean implements Serializable {
        /**
         * Channel : 0
         * Enable : 0
         */

        public int Channel = 0;
        public int Enable = 0;

        public ValueBean() {
        }

        public ValueBean(int channel, int enable) {
            Channel = channel;
            Enable = enable;
        }
    }
}
