package com.ZenvoBex.play;

/**
 * A camera that the search of the phone's network found; add is true when it is already one of
 * the account's devices.
 */
public class Ac0723LocalDevBean {
    private final String sDevId, sIpaddr_1, sDevModel;
    private final boolean add;

    public Ac0723LocalDevBean(String devId, String ip, String model, boolean add) {
        sDevId = devId;
        sIpaddr_1 = ip;
        sDevModel = model;
        this.add = add;
    }

    public String getsDevId() {
        return sDevId;
    }

    public String getsIpaddr_1() {
        return sIpaddr_1;
    }

    public String getsDevModel() {
        return sDevModel;
    }

    public boolean isAdd() {
        return add;
    }
}
