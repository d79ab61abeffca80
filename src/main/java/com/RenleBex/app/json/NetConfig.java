/*
 * Carries a network settings command: Operation (preset to 3), Request_Type, and a ValueBean of
 * address fields. It is turned into JSON text and bytes through the Gson-based toString and
 * toBytes inherited from Ac0723BaseCommandModel.
 */
package com.RenleBex.app.json;

import com.RenleBex.app.json.baseCommand.Ac0723BaseCommandModel;

import java.io.Serializable;

/**
 * Gson serialises fields, not getters, so the output keys are exactly these field names, such as
 * Operation, Request_Type and Value.
 */
public class NetConfig extends Ac0723BaseCommandModel {

    /**
     * Operation : 3
     * Request_Type : 0
     * Value : {"Net_Mode":0,"Net_DHCP":1,"Net_IPAddr":"192.168.1.1","Net_Netmask":"255.255.255.0","Net_Gateway":"192.168.1.1","Net_Mac":"060102030405","DNS":"203.0.113.1","AlternateDNS":"8.8.8.8"}
     */

    private int Operation = 3;
    /**
     * Operation above starts at 3 from its initializer unless setOperation changes it;
     * Request_Type starts at 0.
     */
    private int Request_Type;

    /**
     * Gson leaves out null fields by default, so if Value is never set the JSON holds only
     * Operation and Request_Type.
     */
    private ValueBean Value;

    public int getOperation() {
        return Operation;
    }

    public void setOperation(int Operation) {
        this.Operation = Operation;
    }

    public int getRequest_Type() {
        return Request_Type;
    }

    public void setRequest_Type(int Request_Type) {
        this.Request_Type = Request_Type;
    }

    public ValueBean getValue() {
        return Value;
    }

    public void setValue(ValueBean Value) {
        this.Value = Value;
    }

    /**
     * These network fields are public and also have accessors. Integers default to 0 and strings
     * to null, and null strings are dropped from the Gson output.
     */
    public static class ValueBean implements Serializable {
        /**
         * Net_Mode : 0
         * Net_DHCP : 1
         * Net_IPAddr : 192.168.1.1
         * Net_Netmask : 255.255.255.0
         * Net_Gateway : 192.168.1.1
         * Net_Mac : 060102030405
         * DNS : 203.0.113.1
         * AlternateDNS : 8.8.8.8
         */

        public int Net_Mode;
        public int Net_DHCP;
        /**
         * Addresses are plain strings with no format check here; whatever is set is serialised as
         * given.
         */
        public String Net_IPAddr;
        public String Net_Netmask;
        public String Net_Gateway;
        public String Net_Mac;
        public String DNS;
        public String AlternateDNS;

        public int getNet_Mode() {
            return Net_Mode;
        }

        public void setNet_Mode(int Net_Mode) {
            this.Net_Mode = Net_Mode;
        }

        public int getNet_DHCP() {
            return Net_DHCP;
        }

        public void setNet_DHCP(int Net_DHCP) {
            this.Net_DHCP = Net_DHCP;
        }

        public String getNet_IPAddr() {
            return Net_IPAddr;
        }

        public void setNet_IPAddr(String Net_IPAddr) {
            this.Net_IPAddr = Net_IPAddr;
        }

        public String getNet_Netmask() {
            return Net_Netmask;
        }

        public void setNet_Netmask(String Net_Netmask) {
            this.Net_Netmask = Net_Netmask;
        }

        public String getNet_Gateway() {
            return Net_Gateway;
        }

        public void setNet_Gateway(String Net_Gateway) {
            this.Net_Gateway = Net_Gateway;
        }

        public String getNet_Mac() {
            return Net_Mac;
        }

        public void setNet_Mac(String Net_Mac) {
            this.Net_Mac = Net_Mac;
        }

        public String getDNS() {
            return DNS;
        }

        public void setDNS(String DNS) {
            this.DNS = DNS;
        }

        public String getAlternateDNS() {
            return AlternateDNS;
        }

        public void setAlternateDNS(String AlternateDNS) {
            this.AlternateDNS = AlternateDNS;
        }
    }
}
