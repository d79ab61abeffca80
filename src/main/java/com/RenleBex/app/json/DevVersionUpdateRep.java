/*
 * Reply model for a version update. Operation and Request_Type are filled from the reply, and a
 * ValueBean holds the OTA type and a ugid string.
 */
package com.RenleBex.app.json;

import com.RenleBex.app.json.baseCommand.Ac0723BaseCommandModel;

import java.io.Serializable;

/**
 * @ClassName DevVersionUpdateRep
 * @Description 应答
 */
public class DevVersionUpdateRep extends Ac0723BaseCommandModel {
    /**
     * Operation : 3
     * Request_Type : 4
     * Value : {"ota_type":0,"ugid":"15680272841527941411"}
     */

    private int Operation;
    private int Request_Type;
    private ValueBean Value;

    public int getOperation() {
        return Operation;
    }

    public int getRequest_Type() {
        return Request_Type;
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

    public void setValue(ValueBean Value) {
        this.Value = Value;
    }

    public static class ValueBean implements Serializable {
        /**
         * ota_type : 0
         * ugid : 15680272841527941411
         */

        private int ota_type;
        /**
         * ugid is kept as a String. The sample value has 20 digits, which is more than a long can
         * hold.
         */
        private String ugid;

        public int getOta_type() {
            return ota_type;
        }

        public String getUgid() {
            return ugid;
        }

        public void setOta_type(int ota_type) {
            this.ota_type = ota_type;
        }

        public void setUgid(String ugid) {
            this.ugid = ugid;
        }
    }
}
