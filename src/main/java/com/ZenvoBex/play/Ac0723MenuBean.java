package com.ZenvoBex.play;

/**
 * An item of the live view's function menu: its icon, its name, whether it is on, and what a tap
 * does.
 */
public class Ac0723MenuBean {
    public final int iconRes;
    public final String name;
    public final Runnable action;
    private final boolean selected;

    public Ac0723MenuBean(int iconRes, String name, boolean selected, Runnable action) {
        this.iconRes = iconRes;
        this.name = name;
        this.selected = selected;
        this.action = action;
    }

    public boolean isSelected() {
        return selected;
    }
}
