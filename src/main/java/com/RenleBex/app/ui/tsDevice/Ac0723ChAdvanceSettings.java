package com.RenleBex.app.ui.tsDevice;

import com.RenleBex.app.ui.Ac0723WithBackActivity;

/**
 * A channel's advanced settings.
 */
public class Ac0723ChAdvanceSettings extends Ac0723WithBackActivity {

    @Override
    public int getLayoutId() {
        throw new UnsupportedOperationException("not yet");
    }
}
