package com.RenleBex.app.db;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * A device whose weak-password tip was confirmed, so that it does not show again: the table
 * IgnoreDevice, keyed by the node id.
 */
public class IgnoreDevice extends BaseModel {
    public String dwNodeId;
    public boolean isIgnore;

    public IgnoreDevice() {
    }

    public IgnoreDevice(String dwNodeId, boolean isIgnore) {
        this.dwNodeId = dwNodeId;
        this.isIgnore = isIgnore;
    }
}
