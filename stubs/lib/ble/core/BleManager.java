package lib.ble.core;

import lib.ui.common.BleSettings;

/**
 * Stand-in for the BLE library's manager. No Bluetooth device is reached.
 */
public class BleManager {
    private static final BleManager INSTANCE = new BleManager();
    private static BleSettings settings;
    private boolean debug;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public static void init(BleSettings bleSettings) {
        settings = bleSettings;
    }

    public BleManager setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }
}
