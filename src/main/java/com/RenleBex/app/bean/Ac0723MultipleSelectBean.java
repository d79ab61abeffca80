package com.RenleBex.app.bean;

import com.ZenvoBex.play.Ac0723PlayNode;

/**
 * A row of a checkbox list: its name and whether it is ticked; a channel's row also holds the
 * channel.
 */
public class Ac0723MultipleSelectBean {

    public final Ac0723PlayNode node;
    private final String name;
    private boolean checked;

    public Ac0723MultipleSelectBean(String name, boolean checked) {
        this.node = null;
        this.name = name;
        this.checked = checked;
    }

    public Ac0723MultipleSelectBean(Ac0723PlayNode node) {
        this.node = node;
        this.name = node.getName();
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
