package lib.common.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import com.ts.tseye.R;

import java.util.Locale;

import lib.util.helper.StorageUtils;

/**
 * Facts about the phone and its region that the account screens depend on.
 */
public class SdCardUtils {

    public static boolean isAvailable() {
        return StorageUtils.isAvailable();
    }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Activity activity) {
        return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getLanguage(Activity activity) {
        return activity.getResources().getConfiguration().locale.getLanguage();
    }

    /** True when the phone is set to mainland China. */
    public static boolean isChinaMainland(Activity activity) {
        Locale locale = activity.getResources().getConfiguration().locale;
        return "CN".equals(locale.getCountry());
    }

    /** Registering by phone number needs the SMS service, which only mainland accounts have. */
    public static boolean isAccountServerEnabled(Activity activity) {
        return isChinaMainland(activity);
    }

    public static String getPolicyText(Context context) {
        return context.getString(R.string.ts0723_privacy_policy_summary);
    }
}
