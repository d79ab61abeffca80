package com.RenleBex.app;

import android.app.Application;

import com.Player.web.response.DevItemInfo;
import com.RenleBex.app.ui.Ac0723LaunchActivity;
import com.ZenvoBex.play.Ac0723PlayNode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import app.util.CrashHandler;
import common.ui.util.AppConfig;
import core.common.base.event.DeviceAddedEvent;
import core.device.player.DeviceHandle;
import lib.common.session.SessionCache;
import lib.common.util.PathUtils;
import lib.device.client.core.DeviceSdkClient;
import lib.device.client.core.PrefsUtils;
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
        AppConfig.loadAlarmImages = PrefsUtils.getBoolean(this, AppConfig.LOAD_ALARM_IMAGES_KEY, false);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getSharedPreferences("showPolicyPrivacy", MODE_PRIVATE).getBoolean("IS_AGREE", false)) {
            Ac0723LaunchActivity.initSdk(this);
        }
    }

    public DeviceHandle getDeviceHandle() {
        return deviceHandle;
    }

    /**
     * Loads the account's device tree from the cloud, after a login and on the device list's
     * refresh. False when the cloud gave no answer; the last tree is kept then.
     */
    public boolean loadDevices() {
        List<DevItemInfo> items = DeviceSdkClient.getInstance().getDeviceList();
        if (items == null) {
            return false;
        }
        List<Ac0723PlayNode> nodes = new ArrayList<>();
        for (DevItemInfo item : items) {
            Ac0723PlayNode node = Ac0723PlayNode.ChangeData(item);
            // the node's folder of snapshots and recordings: a channel's lies in its device's
            Ac0723PlayNode parent = PathUtils.findNode(nodes, node.getParentId());
            node.setRoute(parent == null ? node.getName() : parent.getRoute() + "###" + node.getName());
            nodes.add(node);
        }
        SessionCache.getInstance().nodeList = nodes;
        return true;
    }

    /** A device added to the account: the device tree is loaded again. */
    @Subscribe
    public void onDeviceAdded(DeviceAddedEvent event) {
        loadDevices();
    }

    /** The account's devices (without their channels), or null before any login. */
    public List<Ac0723PlayNode> getDeviceList() {
        List<Ac0723PlayNode> nodes = getNodeList();
        if (nodes == null) {
            return null;
        }
        List<Ac0723PlayNode> devices = new ArrayList<>();
        for (Ac0723PlayNode node : nodes) {
            if ("0".equals(node.getParentId())) {
                devices.add(node);
            }
        }
        return devices;
    }

    /** Every node (devices and channels) of the account's device tree. */
    public List<Ac0723PlayNode> getNodeList() {
        return SessionCache.getInstance().nodeList;
    }

    /** The device's channels in channel order; a camera is its own only channel. */
    public ArrayList<Ac0723PlayNode> getDeviceChannels(Ac0723PlayNode device) {
        ArrayList<Ac0723PlayNode> channels = new ArrayList<>();
        for (Ac0723PlayNode node : getNodeList()) {
            if (node.getParentId().equals(device.getNodeId())) {
                channels.add(node);
            }
        }
        if (channels.isEmpty()) {
            channels.add(device);
        }
        channels.sort(Comparator.comparingInt(Ac0723PlayNode::getDev_ch_no));
        return channels;
    }

    /** The nodes that the live-view screen plays. */
    public void setPlayNodes(List<Ac0723PlayNode> nodes) {
        SessionCache.getInstance().playNodes = nodes;
    }
}
