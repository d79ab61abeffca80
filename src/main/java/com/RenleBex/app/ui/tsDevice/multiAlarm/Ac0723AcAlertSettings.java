package com.RenleBex.app.ui.tsDevice.multiAlarm;

import com.RenleBex.app.ui.Ac0723WithBackActivity;

/**
 * The channel's alarm settings.
 */
public class Ac0723AcAlertSettings extends Ac0723WithBackActivity {

    @Override
    public int getLayoutId() {
        throw new UnsupportedOperationException("not yet");
    }
}
