package com.ZenvoBex.entity;

/**
 * A device's hardware information, the reply to Operation 7; Result 1 is ok.
 */
public class Ac0723DevHardInfoRet {
    public int Result;
    public ValueBean Value;

    public static class ValueBean {
        public String Dev_Model;
    }
}
