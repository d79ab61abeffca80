package lib.app.data.prefs.account;

import android.app.Activity;
import android.content.Context;

import lib.common.config.AudioConstants;
import lib.device.client.core.DeviceSdkClient;
import shared.device.config.push.store.PushConfig;

/**
 * Account bookkeeping around a login.
 */
public class AccountHelper {

    /** The push registration id sent with a login, or "" before push has registered. */
    public static String getPushToken() {
        return PushConfig.registrationId == null ? "" : PushConfig.registrationId;
    }

    /** Remembers the account of a cloud login, which the login page fills in next time. */
    public static void onLoginSuccess(Activity activity) {
        if (DeviceSdkClient.getInstance().isLocalLogin()) {
            return;
        }
        AudioConstants.lastUserName = AudioConstants.currentAccount;
        activity.getSharedPreferences(AudioConstants.PREFS, Context.MODE_PRIVATE).edit()
                .putString("lastUserName", AudioConstants.currentAccount).apply();
    }
}
