package com.RenleBex.app.ui;

import android.app.Activity;

/**
 * The app's own settings.
 */
public class Ac0723NativeSettingActivity extends Ac0723WithBackActivity {

    public static void launch(Activity activity) {
        throw new UnsupportedOperationException("not yet");
    }
}
