package lib.ui.common;

import android.app.Application;

/**
 * Stand-in for the BLE library's settings: the application and a log tag.
 */
public class BleSettings {
    public final Application application;
    public final String tag;

    public BleSettings(Application application, String tag) {
        this.application = application;
        this.tag = tag;
    }
}
