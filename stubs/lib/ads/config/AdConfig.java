package lib.ads.config;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the splash-ad SDK's configuration: ad placement name to placement id. No ad
 * account is configured, so the map is empty.
 */
public class AdConfig {

    public static Map<String, String> getPlacementIds(Context context) {
        return new HashMap<>();
    }
}
