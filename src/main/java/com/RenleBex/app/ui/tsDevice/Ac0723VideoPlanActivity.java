package com.RenleBex.app.ui.tsDevice;

import com.RenleBex.app.ui.Ac0723WithBackActivity;

/**
 * A channel's weekly recording plan.
 */
public class Ac0723VideoPlanActivity extends Ac0723WithBackActivity {

    @Override
    public int getLayoutId() {
        throw new UnsupportedOperationException("not yet");
    }
}
