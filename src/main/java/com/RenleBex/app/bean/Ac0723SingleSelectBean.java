package com.RenleBex.app.bean;

/**
 * A row of a plain pick list.
 */
public class Ac0723SingleSelectBean {

    private final String name;

    public Ac0723SingleSelectBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
