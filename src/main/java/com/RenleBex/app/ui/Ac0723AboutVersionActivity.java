package com.RenleBex.app.ui;

import android.app.Activity;

/**
 * The about screen: the app version and the server.
 */
public class Ac0723AboutVersionActivity extends Ac0723WithBackActivity {

    public static void launch(Activity activity) {
        throw new UnsupportedOperationException("not yet");
    }
}
