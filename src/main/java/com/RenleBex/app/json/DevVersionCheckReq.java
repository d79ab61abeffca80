/*
 * Request model for a version check, with Operation 3 preset and Request_Type left unset. Its
 * ValueBean carries an nsv string and an OTA type.
 */
package com.RenleBex.app.json;

import com.RenleBex.app.json.baseCommand.Ac0723BaseCommandModel;

import java.io.Serializable;

/**
 * @ClassName DevVersionCheckReq
 * @Description 请求：检测更新
 */
public class DevVersionCheckReq extends Ac0723BaseCommandModel {

    /**
     * Operation : 3
     * Request_Type : 3
     * Value : {"nsv":"","ota_type":2}
     */

    private int Operation = 3;
    /**
     * Has no initialiser, so it stays 0 unless setRequest_Type is called; the sample above uses 3.
     */
    private int Request_Type ;
    private ValueBean Value;

    public int getOperation() {
        return Operation;
    }

    public int getRequest_Type() {
        return Request_Type;
    }

    public ValueBean getValue() {
        return this.Value;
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

    public static class ValueBean implements Serializable{
        /**
         * nsv :
         * ota_type : 2
         */

        private String nsv;
        /**
         * Defaults to 0 when not set; the sample above sends 2.
         */
        private int ota_type;

        public String getNsv() {
            return nsv;
        }

        public int getOta_type() {
            return ota_type;
        }

        public void setNsv(String nsv) {
            this.nsv = nsv;
        }

        public void setOta_type(int ota_type) {
            this.ota_type = ota_type;
        }


    }
}
