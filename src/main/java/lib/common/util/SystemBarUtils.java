/*
 * Changes the window's status bar, either by making it translucent or by switching the light
 * status bar style on or off.
 */
package lib.common.util;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

/**
 * Status bar styling.
 */
public class SystemBarUtils {

    public static void setTranslucent(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public static void setLightStatusBar(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit changes and every other visibility flag is kept; true ORs
        // the bit in, and false masks it out with its complement.
        flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
