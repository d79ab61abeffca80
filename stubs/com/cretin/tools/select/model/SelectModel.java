package com.cretin.tools.select.model;

import java.io.Serializable;

/**
 * Stand-in for the select library's item: a display name and the value it stands for.
 */
public class SelectModel implements Serializable {
    private final String name;
    private final Object extra;

    public SelectModel(String name, Object extra) {
        this.name = name;
        this.extra = extra;
    }

    public String getName() {
        return name;
    }

    public Object getExtra() {
        return extra;
    }
}
