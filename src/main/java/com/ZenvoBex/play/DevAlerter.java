/*
 * Holds one command for operation 118 with a request type, a result code and a value carrying a
 * single flag. All of it is read and written through plain accessors, and ValueBean holds the
 * flag.
 */
package com.ZenvoBex.play;

import com.RenleBex.app.json.baseCommand.Ac0723BaseCommandModel;

import java.io.Serializable;

public class DevAlerter extends Ac0723BaseCommandModel implements Serializable {


    /**
     * Operation : 118
     * Result : 0
     */
    private int Operation = 118;
    private int Request_Type;
    private int Result;
    /**
     * Stays null until setValue is called, so getValue can return null.
     */
    private DevAlerter.ValueBean Value;

    public int getOperation() {
        return Operation;
    }

    public int getRequest_Type() {
        return Request_Type;
    }

    public int getResult() {
        return Result;
    }

    public DevAlerter.ValueBean getValue() {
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

    public void setValue(DevAlerter.ValueBean value) {
        Value = value;
    }

    /**
     * Implements Serializable so that a DevAlerter holding a ValueBean can be serialized too;
     * without it, writing the outer object would throw NotSerializableException.
     */
    public static class ValueBean implements Serializable {
        /**
         * Enable : 0
         */

        public int Enable = 0;

        public ValueBean() {
        }

        public ValueBean(int enable) {
            Enable = enable;
        }
    }
}
