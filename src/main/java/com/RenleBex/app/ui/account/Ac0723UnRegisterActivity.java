package com.RenleBex.app.ui.account;

import com.RenleBex.app.ui.Ac0723WithBackActivity;

/**
 * Deletes the logged-in account.
 */
public class Ac0723UnRegisterActivity extends Ac0723WithBackActivity {

    @Override
    public int getLayoutId() {
        throw new UnsupportedOperationException("not yet");
    }
}
