package com.ZenvoBex.play;

import com.RenleBex.app.json.baseCommand.Ac0723BaseCommandModel;

/**
 * Asks a device to run a named service on a channel, e.g. "auto_check".
 */
public class ControlService extends Ac0723BaseCommandModel {
    private ValueBean Value;

    public ValueBean getValue() {
        return Value;
    }

    public void setValue(ValueBean value) {
        Value = value;
    }

    public static class ValueBean {
        public int channel;
        public String k;

        public ValueBean() {
        }
    }
}
