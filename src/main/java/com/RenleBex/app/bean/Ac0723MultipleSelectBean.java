package com.RenleBex.app.bean;

/**
 * A row of a checkbox list: its name and whether it is ticked.
 */
public class Ac0723MultipleSelectBean {

    private final String name;
    private boolean checked;

    public Ac0723MultipleSelectBean(String name, boolean checked) {
        this.name = name;
        this.checked = checked;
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
