package com.RenleBex.app.ui.tsDevice;

import com.RenleBex.app.ui.Ac0723WithBackActivity;

/**
 * The time of an old device.
 */
public class Ac0723AcDevTime extends Ac0723WithBackActivity {

    @Override
    public int getLayoutId() {
        throw new UnsupportedOperationException("not yet");
    }
}
