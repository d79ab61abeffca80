package com.RenleBex.app.bean;

import com.ZenvoBex.play.Ac0723PlayNode;

/**
 * A row of a plain pick list; a channel's row also holds the channel.
 */
public class Ac0723SingleSelectBean {

    public final Ac0723PlayNode node;
    private final String name;

    public Ac0723SingleSelectBean(String name) {
        this.node = null;
        this.name = name;
    }

    public Ac0723SingleSelectBean(Ac0723PlayNode node) {
        this.node = node;
        this.name = node.getName();
    }

    public String getName() {
        return name;
    }
}
