package com.RenleBex.app.ui.account;

import com.RenleBex.app.ui.Ac0723WithBackActivity;

/**
 * Changes the password of the logged-in account.
 */
public class Ac0723ModifyPwdActivity extends Ac0723WithBackActivity {

    @Override
    public int getLayoutId() {
        throw new UnsupportedOperationException("not yet");
    }
}
