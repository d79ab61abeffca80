package com.RenleBex.app.ui.tsDevice.list;

import com.RenleBex.app.ui.Ac0723WithBackActivity;

/**
 * Searches the phone's network for devices to add.
 */
public class Ac0723SearchLocalDevActivity extends Ac0723WithBackActivity {

    @Override
    public int getLayoutId() {
        throw new UnsupportedOperationException("not yet");
    }
}
