/*
 * Checks that a name and a new password were typed, then resets the password through the device
 * SDK when the button is clicked. On success the name and password go to the login page in mode 2
 * with an empty area code. An unknown account and any other status each get their own toast.
 */
package com.RenleBex.app.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.RenleBex.app.ui.Ac0723WithBackActivity;
import com.ts.tseye.R;

import lib.device.client.core.DeviceSdkClient;

/**
 * Resets the password of an account. The account is handed back to the login page with the new
 * password filled in.
 */
public class Ac0723ForgetPwdActivity extends Ac0723WithBackActivity {

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, Ac0723ForgetPwdActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723activity_forget_pwd;
    }

    @Override
    public void initListeners() {
        super.initListeners();
        findViewById(R.id.ts0723_btn_submit).setOnClickListener(v -> resetPassword());
    }

    private void resetPassword() {
        String user = ((EditText) findViewById(R.id.ts0723_et_username)).getText().toString();
        String pwd = ((EditText) findViewById(R.id.ts0723_et_password)).getText().toString();
        // The name is checked before the password, so when both are empty only the name prompt
        // shows.
        if (TextUtils.isEmpty(user)) {
            showToastRes(R.string.input_phone_ts0723_uname);
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            showToastRes(R.string.please_input_ts0723_pwd);
            return;
        }
        // The SDK returns its status code directly, so the click handler waits for the answer
        // before any toast is shown.
        int code = DeviceSdkClient.getInstance().resetPassword(user, pwd);
        if (code == DeviceSdkClient.OK) {
            showToastRes(R.string.ts0723_reset_password_success);
            // The empty string is the area code handed to the login page; the phone register page
            // passes "86" in this place instead.
            Ac0723UserLoginActivity.startLoginActivity(this, 2, user, pwd, "");
        } else if (code == DeviceSdkClient.UNKNOWN_ACCOUNT) {
            showToastRes(R.string.ts0723_account_not_exist);
        } else {
            showToastRes(R.string.ts0723_net_ts0723_error);
        }
    }
}
