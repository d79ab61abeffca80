/*
 * Request model for starting a version update. No field is preset, so Operation and Request_Type
 * are 0 until set. Its ValueBean describes the new firmware: version string, nsv, OTA type,
 * reserved text, size, type and a url. Each field is private, with a getter and setter pair.
 */
package com.RenleBex.app.json;

import com.RenleBex.app.json.baseCommand.Ac0723BaseCommandModel;

import java.io.Serializable;

/**
 * @ClassName DevVersionUpdateReq
 * @Description 请求：升级
 */
public class DevVersionUpdateReq extends Ac0723BaseCommandModel {
    /**
     * Operation : 3
     * Request_Type : 3
     * Value : {"new_version":"Surface-SV5890-5.2.0_20200422","nsv":"","ota_type":0,"reserved":"更新备注","size":26701849,"type":1}
     */

    private int Operation;
    /**
     * Left at 0 unless set; the sample above uses 3.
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
         * new_version : Surface-SV5890-5.2.0_20200422
         * nsv :
         * ota_type : 0
         * reserved : 更新备注
         * size : 26701849
         * type : 1
         */

        private String new_version;
        private String nsv;
        private int ota_type;
        private String reserved;
        /**
         * size is an int, so values up to Integer.MAX_VALUE fit; the sample is 26701849 bytes.
         */
        private int size;
        private int type;
        /**
         * url appears in no sample above and stays null unless setUrl is called.
         */
        private String url;

        public String getNew_version() {
            return new_version;
        }

        public String getNsv() {
            return nsv;
        }

        public int getOta_type() {
            return ota_type;
        }

        public String getReserved() {
            return reserved;
        }

        public int getSize() {
            return size;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setNew_version(String new_version) {
            this.new_version = new_version;
        }

        public void setNsv(String nsv) {
            this.nsv = nsv;
        }

        public void setOta_type(int ota_type) {
            this.ota_type = ota_type;
        }

        public void setReserved(String reserved) {
            this.reserved = reserved;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
