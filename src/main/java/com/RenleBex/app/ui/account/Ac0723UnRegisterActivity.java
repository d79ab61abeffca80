package com.RenleBex.app.ui.account;

import com.RenleBex.app.ui.Ac0723WithBackActivity;
import com.ts.tseye.R;

import lib.device.client.core.DeviceSdkClient;

/**
 * Deletes the logged-in account. The cloud then ends the account's sessions, this one too, and
 * the logout listener set in initSdk clears the user and opens the login page.
 */
public class Ac0723UnRegisterActivity extends Ac0723WithBackActivity {

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723activity_unregister;
    }

    @Override
    public void initListeners() {
        super.initListeners();
        findViewById(R.id.ts0723_btn_unregister).setOnClickListener(v -> deleteAccount());
    }

    private void deleteAccount() {
        if (DeviceSdkClient.getInstance().deleteAccount() == DeviceSdkClient.OK) {
            showToastRes(R.string.ts0723_delete_account_success);
        } else {
            showToastRes(R.string.ts0723_net_ts0723_error);
        }
    }
}
