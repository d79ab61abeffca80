package com.RenleBex.app.ui.tsDevice.list;

import com.RenleBex.app.ui.Ac0723WithBackActivity;

/**
 * The channel-and-time picker of playback.
 */
public class Ac0723AcAddToPlay extends Ac0723WithBackActivity {

    @Override
    public int getLayoutId() {
        throw new UnsupportedOperationException("not yet");
    }
}
