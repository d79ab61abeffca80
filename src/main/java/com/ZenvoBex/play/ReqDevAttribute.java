package com.ZenvoBex.play;

import com.RenleBex.app.json.baseCommand.Ac0723BaseCommandModel;

/**
 * Asks a device for attributes of a channel; a flag of 1 asks for that attribute.
 */
public class ReqDevAttribute extends Ac0723BaseCommandModel {
    private ValueBean Value;

    public ValueBean getValue() {
        return Value;
    }

    public void setValue(ValueBean value) {
        Value = value;
    }

    public static class ValueBean {
        public int channel;
        public int stream;
        public int chs_name;
        public int silent_mode;

        public ValueBean() {
        }
    }
}
