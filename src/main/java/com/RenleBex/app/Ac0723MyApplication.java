package com.RenleBex.app;

import android.app.Application;

import com.RenleBex.app.ui.Ac0723LaunchActivity;

import app.util.CrashHandler;
import core.device.player.DeviceHandle;
import shared.ui.manager.ActivityStack;

/**
 * The application. Once the privacy consent is stored, every launch starts the SDKs here; the
 * first consent starts them from the launch screen.
 */
public class Ac0723MyApplication extends Application {

    public static DeviceHandle deviceHandle;

    @Override
    public void onCreate() {
        super.onCreate();
        CrashHandler.getInstance().init(this);
        registerActivityLifecycleCallbacks(ActivityStack.getInstance());
        common.ui.util.AppConfig.loadAlarmImages = lib.device.client.core.PrefsUtils.getBoolean(this, common.ui.util.AppConfig.LOAD_ALARM_IMAGES_KEY, false);
        if (getSharedPreferences("showPolicyPrivacy", 0).getBoolean("IS_AGREE", false)) {
            Ac0723LaunchActivity.initSdk(this);
        }
    }

    public DeviceHandle getDeviceHandle() {
        return deviceHandle;
    }

    /** The account's devices (without their channels). */
    public java.util.List<com.ZenvoBex.play.Ac0723PlayNode> getDeviceList() {
        throw new UnsupportedOperationException("not yet");
    }

    /** Every node (devices and channels) of the account's device tree. */
    public java.util.List<com.ZenvoBex.play.Ac0723PlayNode> getNodeList() {
        throw new UnsupportedOperationException("not yet");
    }

    /** The nodes that the live-view screen plays. */
    public void setPlayNodes(java.util.List<com.ZenvoBex.play.Ac0723PlayNode> nodes) {
        lib.common.session.SessionCache.getInstance().playNodes = nodes;
    }
}
