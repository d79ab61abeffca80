package com.RenleBex.app.ui.account;

import android.app.Activity;
import android.content.Intent;

import com.RenleBex.app.ui.Ac0723WithBackActivity;

/**
 * Resets the password of an account.
 */
public class Ac0723ForgetPwdActivity extends Ac0723WithBackActivity {

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, Ac0723ForgetPwdActivity.class));
    }

    @Override
    public int getLayoutId() {
        throw new UnsupportedOperationException("not yet");
    }
}
