/*
 * Reply model for a version check. Operation and Request_Type have no preset and take their values
 * from the reply. Its ValueBean gives the current and new version strings, an OTA type, a reserved
 * text and an upgrade number. Each field has a getter and setter so it can be filled from JSON and
 * read back.
 */
package com.RenleBex.app.json;

import com.RenleBex.app.json.baseCommand.Ac0723BaseCommandModel;

import java.io.Serializable;

/**
 * @ClassName DevVersionCheckRep
 * @Description 应答
 */
public class DevVersionCheckRep extends Ac0723BaseCommandModel {
    /**
     * Operation : 3
     * Request_Type : 4
     * Value : {"cur_version":"Surface-MTK6761-1.0.0_20200702","new_version":"Surface-MTK6761-2.0.0_20200704","ota_type":0,"reserved":"无","upgrade":1}
     */

    private int Operation;
    /**
     * Unlike the request models, no field here is preset, so an instance that has not been filled
     * reports 0 for both numbers.
     */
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
         * cur_version : Surface-MTK6761-1.0.0_20200702
         * new_version : Surface-MTK6761-2.0.0_20200704
         * ota_type : 0
         * reserved : 无
         * upgrade : 1
         */

        private String cur_version;
        private String new_version;
        private int ota_type;
        private String reserved;
        /**
         * Held as an int, matching the sample value 1.
         */
        private int upgrade;

        public String getCur_version() {
            return cur_version;
        }

        public String getNew_version() {
            return new_version;
        }

        public int getOta_type() {
            return ota_type;
        }

        public String getReserved() {
            return reserved;
        }

        public int getUpgrade() {
            return upgrade;
        }

        public void setCur_version(String cur_version) {
            this.cur_version = cur_version;
        }

        public void setNew_version(String new_version) {
            this.new_version = new_version;
        }

        public void setOta_type(int ota_type) {
            this.ota_type = ota_type;
        }

        public void setReserved(String reserved) {
            this.reserved = reserved;
        }

        public void setUpgrade(int upgrade) {
            this.upgrade = upgrade;
        }
    }
}
