package com.RenleBex.app.ui.tsDevice;

import com.RenleBex.app.ui.Ac0723WithBackActivity;

/**
 * Changes the device's password.
 */
public class Ac0723AcDevSetPassword extends Ac0723WithBackActivity {

    @Override
    public int getLayoutId() {
        throw new UnsupportedOperationException("not yet");
    }
}
