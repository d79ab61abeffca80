package com.RenleBex.app.bean;

import com.ZenvoBex.play.Ac0723PlayNode;

/**
 * A channel offered for a multiple choice, with its check.
 */
public class Ac0723MultipleSelectBean {
    public final Ac0723PlayNode node;
    private boolean checked;

    public Ac0723MultipleSelectBean(Ac0723PlayNode node) {
        this.node = node;
    }

    public String getName() {
        return node.getName();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
