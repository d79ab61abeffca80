package lib.app.data.prefs.account;

import android.app.Activity;

import shared.device.config.push.store.PushConfig;

/**
 * Account bookkeeping around a login.
 */
public class AccountHelper {

    /** The push registration id sent with a login, or "" before push has registered. */
    public static String getPushToken() {
        return PushConfig.registrationId == null ? "" : PushConfig.registrationId;
    }

    public static void onLoginSuccess(Activity activity) {
        throw new UnsupportedOperationException("not yet");
    }
}
