package com.RenleBex.app.ui;

import android.app.Activity;

/**
 * The devices this account has shared with others.
 */
public class MyShareActivity extends Ac0723WithBackActivity {

    public static void launch(Activity activity) {
        throw new UnsupportedOperationException("not yet");
    }
}
