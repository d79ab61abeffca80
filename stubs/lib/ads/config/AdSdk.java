package lib.ads.config;

import android.content.Context;

/**
 * Stand-in for the splash-ad SDK's entry point. No ad network is reached.
 */
public class AdSdk {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
