package com.RenleBex.app.bean;

import com.ZenvoBex.play.Ac0723PlayNode;

/**
 * A channel offered for a single choice.
 */
public class Ac0723SingleSelectBean {
    public final Ac0723PlayNode node;

    public Ac0723SingleSelectBean(Ac0723PlayNode node) {
        this.node = node;
    }

    public String getName() {
        return node.getName();
    }
}
