/*
 * Tests the home screen after login against CloudServer. It covers the device list and
 * pull-to-refresh, the guest and offline cases, opening live view, the add-device choices, and the
 * update check with its force levels. It also covers restart after process death, the notification
 * permission request, lost-network toasts and the about screen. home() logs in once per test and
 * caches the resulting intent, so a second call builds a fresh home screen the way a later start
 * would. Release entries added to CloudServer drive the update dialog, which is a fragment tagged
 * with the home activity's simple class name.
 */
package com.RenleBex.app.ui;

import static com.RenleBex.app.ui.account.LoginTest.appStarted;
import static com.RenleBex.app.ui.account.LoginTest.loginWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.RenleBex.app.Ac0723MyApplication;
import com.RenleBex.app.ui.play.Ac0723PlayActivity;
import com.RenleBex.app.ui.play.LiveViewTest;
import com.RenleBex.app.ui.tsDevice.list.Ac0723SearchLocalDevActivity;
import com.RenleBex.app.ui.tsDevice.netconfig.Ac0723APSet1Activity;
import com.ZenvoBex.play.Ac0723PlayNode;
import com.ZenvoBex.utils.NetworkChangeBroadcast;
import com.alibaba.fastjson.JSON;
import com.ts.tseye.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import lib.device.client.core.CloudServer;
import lib.device.client.core.DeviceSdkClient;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Cached intent from the first login, so later home() calls in the same test skip logging in
     * again.
     */
    private Intent homeIntent;

    @Before
    public void loggedIn() {
        CloudServer.reset();
        appStarted();
        CloudServer.get().register("alice", "secret1");
    }

    private Ac0723MainHomeActivity home() {
        if (homeIntent == null) {
            homeIntent = shadowOf(loginWith("alice", "secret1")).getNextStartedActivity();
        }
        // Sets up and then idles, so work posted during creation has run before the caller looks.
        Ac0723MainHomeActivity home = Robolectric.buildActivity(Ac0723MainHomeActivity.class, homeIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static RecyclerView deviceRows(Activity home) {
        RecyclerView rows = home.findViewById(R.id.ts0723_rv_dev_list);
        // RecyclerView creates its child rows only during layout, so the rows are measured and
        // laid out in a 1000 by 2000 box before they are read.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        return rows;
    }

    private static String rowText(RecyclerView rows, int position, int id) {
        // Child index matches adapter position only while every row fits inside the laid-out box,
        // as it does for these short lists.
        return ((TextView) rows.getChildAt(position).findViewById(id)).getText().toString();
    }

    /** The pull-to-refresh gesture's end: the layout tells its listener. */
    private static void pull(SwipeRefreshLayout refresh) {
        refresh.setRefreshing(true);
        // setRefreshing alone does not notify the listener, so the listener is read from the
        // layout's private field and called directly.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
    }

    private static void addRelease(String version, int force) {
        // Adds a release record with one detail whose url the update dialog opens. The tests show
        // that force 1 hides cancel and asks on every start, while force 2 keeps cancel and is
        // asked at most once a day.
        CloudServer.get().appVersions.add(JSON.parseObject("{\"version\":\"" + version + "\",\"force\":" + force
                + ",\"details\":[{\"title\":\"New\",\"content\":\"Fixes\",\"url\":\"https://www.service.example/new\"}]}"));
    }

    private static AlertDialog updateDialog(Ac0723MainHomeActivity home) {
        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag(Ac0723MainHomeActivity.class.getSimpleName());
        // Null when no update fragment was added under the tag.
        return dialog == null ? null : (AlertDialog) dialog.getDialog();
    }

    @Test
    public void deviceTabListsTheAccountsDevicesAndRefreshesFromTheCloud() {
        Ac0723MainHomeActivity home = home();
        RecyclerView rows = deviceRows(home);
        // The account starts with two devices in CloudServer, with channel counts shown as "1
        // channel" and "4 channels".
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Front door", rowText(rows, 0, R.id.ts0723_tv_dev_name));
        assertEquals("1 channel", rowText(rows, 0, R.id.ts0723_tv_dev_channels));
        assertEquals("4 channels", rowText(rows, 1, R.id.ts0723_tv_dev_channels));
        assertEquals(View.GONE, home.findViewById(R.id.ts0723_tv_no_dev).getVisibility());

        // A third device is added on the CloudServer side only, so it appears only after the pull
        // below.
        CloudServer.get().devices("alice").add(JSON.parseObject("{\"node_id\":\"1003\",\"node_name\":\"Garden\","
                + "\"dev_id\":\"UM0000000003\",\"dev_ch_num\":1,\"dev_type\":1,\"node_type\":2}"));
        SwipeRefreshLayout refresh = home.findViewById(R.id.ts0723_srl_dev);
        pull(refresh);
        // The indicator is already off when the pull returns, with no looper idle in between.
        assertFalse(refresh.isRefreshing());
        assertEquals("Garden", rowText(deviceRows(home), 2, R.id.ts0723_tv_dev_name));
    }

    @Test
    public void aGuestHasNoDevicesAndAFailedRefreshKeepsTheList() {
        Ac0723MainHomeActivity home = home();
        // No active network makes the refresh fail with the network error toast, and the two rows
        // stay.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SwipeRefreshLayout refresh = home.findViewById(R.id.ts0723_srl_dev);
        pull(refresh);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ts0723_net_ts0723_error), ShadowToast.getTextOfLatestToast());
        assertEquals(2, deviceRows(home).getAdapter().getItemCount());

        // After a local login as "nologinuser" with Wi-Fi restored, a refresh shows the empty-list
        // text.
        DeviceSdkClient.getInstance().loginLocal("nologinuser");
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                        android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        pull(refresh);
        assertEquals(View.VISIBLE, home.findViewById(R.id.ts0723_tv_no_dev).getVisibility());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void rowsOpenLiveViewAndTheAddButtonOffersTheAddWays() {
        Ac0723MainHomeActivity home = home();
        Intent live = LiveViewTest.liveView(home, 1);
        assertEquals(Ac0723PlayActivity.class.getName(), live.getComponent().getClassName());
        // The live view intent carries a one-node list holding only the tapped device, and
        // isWifiConnect is false.
        List<Ac0723PlayNode> nodes = (List<Ac0723PlayNode>) live.getSerializableExtra("nodes");
        assertEquals("Garage NVR", nodes.get(0).getName());
        assertEquals(1, nodes.size());
        assertFalse(live.getBooleanExtra("isWifiConnect", true));
        Ac0723MyApplication app = (Ac0723MyApplication) home.getApplication();
        // The app resolves the node's channels. The third channel's route joins the device name
        // and the channel name with "###".
        assertEquals("Drive", app.getDeviceChannels(nodes.get(0)).get(2).getName());
        assertEquals("Garage NVR###Garage NVR CH3", app.getDeviceChannels(nodes.get(0)).get(2).getRoute());

        home.findViewById(R.id.ts0723_btn_add_dev).performClick();
        // The add button shows a list dialog. Item 0 starts hotspot setup with devType 1, and item
        // 1 starts the local device search.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        Intent hotspot = shadowOf(home).getNextStartedActivity();
        assertEquals(Ac0723APSet1Activity.class.getName(), hotspot.getComponent().getClassName());
        assertEquals(1, hotspot.getIntExtra("devType", 0));
        home.findViewById(R.id.ts0723_btn_add_dev).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        assertEquals(Ac0723SearchLocalDevActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noNewerReleaseShowsNothingAndTheCheckRunsOnceADay() {
        // CloudServer has no release at first, so no dialog appears.
        assertNull(updateDialog(home()));
        addRelease("1.0.1", 2);
        // A release added after the first start is not offered on the second start, because the
        // daily check has already run.
        assertNull(updateDialog(home()));
    }

    @Test
    public void aReleaseOfForce2IsOfferedWithCancelAndConfirmOpensIt() {
        addRelease("1.0.1", 2);
        Ac0723MainHomeActivity home = home();
        AlertDialog dialog = updateDialog(home);
        // Force 2 keeps the cancel button visible. Confirming sends ACTION_VIEW with the release's
        // link.
        assertTrue(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility() == View.VISIBLE);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent browser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.service.example/new", browser.getDataString());
    }

    @Test
    public void aForcedReleaseHasNoCancelAndIsAskedOnEveryStart() {
        addRelease("1.0.1", 1);
        // Force 1 hides cancel, and the next start asks again despite the daily limit.
        assertEquals(View.GONE, updateDialog(home()).getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertTrue(updateDialog(home()).isShowing());
    }

    @Test
    public void aRestartAfterProcessDeathGoesThroughLaunch() {
        addRelease("1.0.1", 1);
        home();
        Ac0723MainHomeActivity restarted = Robolectric.buildActivity(Ac0723MainHomeActivity.class, homeIntent)
                .create(new Bundle()).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Ac0723LaunchActivity.class.getName(), shadowOf(restarted).getNextStartedActivity().getComponent().getClassName());
        assertTrue(restarted.isFinishing());
        // the finishing screen asks nothing: the update is asked by the home screen that launch opens
        assertNull(restarted.getSupportFragmentManager().findFragmentByTag(Ac0723MainHomeActivity.class.getSimpleName()));
    }

    @Test
    public void disabledNotificationsAreAskedFor() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        // With notifications disabled, the first permission the home screen requests is
        // POST_NOTIFICATIONS.
        String[] asked = shadowOf(home()).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, asked[0]);
    }

    @Test
    public void aLostNetworkIsToldUnlessADeviceIsBeingSetUp() {
        home();
        // Clears toasts shown during startup, so only the broadcast's toast is checked.
        ShadowToast.reset();
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // While this static flag is set, the lost network gives no toast. The flag is cleared
        // before the second broadcast, which does toast.
        NetworkChangeBroadcast.apConfiguring = true;
        app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
        NetworkChangeBroadcast.apConfiguring = false;
        app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.ts0723_no_network), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutShowsVersionAndServerAndChecksForUpdates() {
        Ac0723AboutVersionActivity about = Robolectric.buildActivity(Ac0723AboutVersionActivity.class).setup().get();
        // The about screen shows version 1.0.0 and the Europe server. The update link toasts up to
        // date, and once a newer release exists it shows a dialog fragment under the screen's TAG.
        assertEquals("Version 1.0.0", ((TextView) about.findViewById(R.id.ts0723_version)).getText().toString());
        assertEquals("Server: Europe", ((TextView) about.findViewById(R.id.ts0723_server)).getText().toString());
        about.findViewById(R.id.ts0723_tv_update).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(about.getString(R.string.ts0723_about_up_to_date), ShadowToast.getTextOfLatestToast());
        addRelease("1.0.1", 2);
        about.findViewById(R.id.ts0723_tv_update).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(about.getSupportFragmentManager().findFragmentByTag(about.TAG) instanceof DialogFragment);
    }
}
