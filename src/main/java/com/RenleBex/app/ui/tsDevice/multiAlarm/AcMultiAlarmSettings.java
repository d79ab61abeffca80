package com.RenleBex.app.ui.tsDevice.multiAlarm;

import com.RenleBex.app.ui.Ac0723WithBackActivity;

/**
 * The device's alarm settings per alarm type.
 */
public class AcMultiAlarmSettings extends Ac0723WithBackActivity {

    @Override
    public int getLayoutId() {
        throw new UnsupportedOperationException("not yet");
    }
}
