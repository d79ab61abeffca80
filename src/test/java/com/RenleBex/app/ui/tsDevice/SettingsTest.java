/*
 * Drives the device settings screens end to end under Robolectric against an in-process
 * CloudServer, which is reset and seeded with two accounts before each test. Static helpers log
 * in, open the settings hub for one row of the device list, open sub-screens from the intents
 * their rows start, answer the latest dialog, and idle the main looper until answers from worker
 * threads have been posted back. Tests then check both what the screens show and the camera JSON
 * the server stores, so a change is proven to reach the device and to be read back. Every tap goes
 * through click, which idles the main looper so posted work has run before the next assertion.
 */
package com.RenleBex.app.ui.tsDevice;

import static com.RenleBex.app.ui.account.LoginTest.appStarted;
import static com.RenleBex.app.ui.account.LoginTest.loginWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.RenleBex.app.Ac0723MyApplication;
import com.RenleBex.app.ui.Ac0723MainHomeActivity;
import com.RenleBex.app.ui.MyShareActivity;
import com.RenleBex.app.ui.account.AccountTest;
import com.RenleBex.app.ui.account.Ac0723UserLoginActivity;
import com.RenleBex.app.ui.cloudStorage.Ac0723PayYunServiceActivity;
import com.RenleBex.app.ui.play.Ac0723PlayBackActivity;
import com.RenleBex.app.ui.tsDevice.list.Ac0723DvrSetActivity;
import com.RenleBex.app.ui.tsDevice.list.ShareDevActivity;
import com.ZenvoBex.play.Ac0723PlayBackLayout;
import com.ZenvoBex.play.Ac0723PlayNode;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.ts.tseye.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.dialog.ProgressDialog;
import core.device.player.DeviceHandle;

import lib.device.client.core.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Resets the server before registering, so accounts, shares and settings changed by one test
     * do not leak into the next; the first account owns the devices the tests open, and the second
     * receives shares.
     */
    @Before
    public void loggedIn() {
        CloudServer.reset();
        appStarted();
        CloudServer.get().register("alice", "secret1");
        CloudServer.get().register("bob", "pw2");
    }

    /** Idles the main looper until the device calls' answers are in. */
    static void until(BooleanSupplier done) {
        // Polls at most 200 times with 10 ms sleeps, about two seconds in all. A condition that
        // never turns true is not reported here, so the caller's next assertion is what fails.
        for (int i = 0; i < 200; i++) {
            // Idling before the check runs callbacks the workers posted to the main thread, so the
            // condition sees their effect.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                break;
            }
            try {
                // A real sleep gives worker threads time to finish, because idling the main looper
                // does not advance them.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Rethrown unchecked so callers need not declare InterruptedException; the test
                // fails instead.
                throw new AssertionError(e);
            }
        }
        // One more idle runs anything posted after the last check, including when the loop ran out
        // before the condition held.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idling after the tap means listeners that post to the main thread have finished when this
     * returns.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user logs in and taps the settings icon of a row of the device list. */
    static Ac0723DvrSetActivity hub(String user, String password, int row) {
        // Replays the intent the login screen started, so the home screen receives whatever extras
        // login put into it.
        Ac0723MainHomeActivity home = Robolectric.buildActivity(Ac0723MainHomeActivity.class,
                shadowOf(loginWith(user, password)).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = home.findViewById(R.id.ts0723_rv_dev_list);
        // Without a measure and layout pass the RecyclerView has no bound children, and getChildAt
        // would return null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // row indexes laid-out children, not adapter items, so the row must fit inside the 1000 by
        // 2000 area laid out above.
        click(rows.getChildAt(row).findViewById(R.id.ts0723_iv_dev_set));
        Ac0723DvrSetActivity hub = Robolectric.buildActivity(Ac0723DvrSetActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // the device's abilities, and where they ask for them, its channels' attributes
        until(() -> hub.abilityLevel != null && (hub.abilityLevel.getValue() == null || hub.abilityLevel.getValue().getAggregate() != 1
                || Ac0723DvrSetActivity.channelAttribute != null));
        return hub;
    }

    /** A row of the screen opens its screen with the intent that the row built. */
    static <T extends Activity> T open(Activity from, int row, Class<T> screen) {
        // The tap must start an activity, or getNextStartedActivity below returns null and the
        // build fails.
        click(from.findViewById(row));
        // Building from the started intent passes the row's extras to the new screen.
        T opened = Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup().get();
        // Runs work the new screen posted while it was being created and resumed.
        shadowOf(Looper.getMainLooper()).idle();
        return opened;
    }

    /**
     * Only VISIBLE counts, so INVISIBLE and GONE both read as hidden.
     */
    private static boolean shown(Activity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void theHubShowsTheRowsOfTheDevicesAbilities() {
        // Row 0 of the first account's list is expected to be a one-channel camera whose channel
        // shows as CH1.
        Ac0723DvrSetActivity camera = hub("alice", "secret1", 0);
        assertEquals("Front door", ((TextView) camera.findViewById(R.id.ts0723_title)).getText().toString());
        assertEquals("CH1", camera.tv_channel.getText().toString());
        for (int row : new int[]{R.id.ts0723_ll_record_storage, R.id.ts0723_ll_video_image_control, R.id.ts0723_ll_ch_advance_setting,
                R.id.ts0723_ll_net, R.id.ts0723_ll_call, R.id.ts0723_ll_close_screen, R.id.ts0723_ll_pwd_manager}) {
            assertTrue(shown(camera, row));
        }
        // Device-wide advanced settings and the 4G top-up are hidden for this camera.
        for (int row : new int[]{R.id.ts0723_ll_dev_advance_setting, R.id.ts0723_ll_4g_recharge}) {
            assertTrue(!shown(camera, row));
        }
        // Row 1 is a four-channel device, and the hub shows the name of its first channel.
        Ac0723DvrSetActivity nvr = hub("alice", "secret1", 1);
        assertEquals(4, nvr.channelList.size());
        assertEquals("Gate", nvr.tv_channel_name.getText().toString());
        for (int row : new int[]{R.id.ts0723_ll_dev_advance_setting, R.id.ts0723_ll_4g_recharge, R.id.ts0723_ll_record_storage, R.id.ts0723_ll_net}) {
            assertTrue(shown(nvr, row));
        }
        // The image, call and screen rows that the camera shows are hidden for this device.
        for (int row : new int[]{R.id.ts0723_ll_video_image_control, R.id.ts0723_ll_call, R.id.ts0723_ll_close_screen}) {
            assertTrue(!shown(nvr, row));
        }
    }

    /**
     * Fills the latest dialog's input field when input is given and presses its positive button;
     * null input presses the button only.
     */
    private static void confirm(String input) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (input != null) {
            ((MaterialDialog) dialog).getInputEditText().setText(input);
        }
        // Handles the framework AlertDialog and the AppCompat one; any other dialog class fails on
        // the cast.
        click(dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void aChannelPickedAndRenamedOnTheDeviceIsReadBackAndASharedDeviceIsNotRenamed() {
        Ac0723DvrSetActivity nvr = hub("alice", "secret1", 1);
        click(nvr.findViewById(R.id.ts0723_ll_channel));
        // Item 2 is the third channel, which is why CH3 is expected.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        // Changing the channel reloads the hub's abilities, so this waits for them before reading
        // the labels.
        until(() -> nvr.abilityLevel != null);
        assertEquals("CH3", nvr.tv_channel.getText().toString());
        assertEquals("Drive", nvr.tv_channel_name.getText().toString());
        click(nvr.findViewById(R.id.ts0723_ll_modify_name));
        confirm("Carport");
        // The rename runs on a worker behind a progress dialog; waiting for it to close makes the
        // new label readable.
        settled(nvr);
        assertEquals("Carport", nvr.tv_channel_name.getText().toString());
        // The server keeps channel names in settings "0" under chs_name, indexed from zero, so the
        // third channel is index 2.
        assertEquals("Carport", CloudServer.get().camera("UM0000000002").getJSONObject("settings").getJSONObject("0").getJSONArray("chs_name").get(2));
        // A fresh hub reads the name back from the device, not from the screen that set it.
        Ac0723DvrSetActivity again = hub("alice", "secret1", 1);
        assertEquals("Carport", again.channelList.get(2).getName());

        CloudServer.get().share("alice", "1002", "bob");
        // The device shared with the second account appears at row 2 of that account's list.
        click(hub("bob", "pw2", 2).findViewById(R.id.ts0723_ll_modify_name));
        // On a shared device the rename row shows a toast and opens no dialog.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.not_support_modify), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCameraWithoutTheNamePropertyIsRenamedInTheCloudAndResult4IsNotSupported() {
        // For a camera the new name is stored as the cloud node_name of the account's first
        // device.
        click(hub("alice", "secret1", 0).findViewById(R.id.ts0723_ll_modify_name));
        confirm("Porch");
        assertEquals("Porch", CloudServer.get().devices("alice").getJSONObject(0).getString("node_name"));

        // Removing the device's "0" settings entry before opening the hub makes the channel rename
        // end in the unsupported alert checked below.
        CloudServer.get().camera("UM0000000002").getJSONObject("settings").remove("0");
        Ac0723DvrSetActivity nvr = hub("alice", "secret1", 1);
        click(nvr.findViewById(R.id.ts0723_ll_modify_name));
        confirm("Carport");
        settled(nvr);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.unsupport_modify_ch_name),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void aDeviceSharedWithAnAccountIsInItsListAndIsRemoved() {
        ShareDevActivity shares = open(hub("alice", "secret1", 0), R.id.ts0723_ll_dev_share, ShareDevActivity.class);
        AccountShareActivity add = open(shares, R.id.btn_addShare, AccountShareActivity.class);
        EditText account = add.findViewById(R.id.ts0723_et_account);
        // An unknown account and the user's own account are each rejected with a toast, and the
        // screen stays open.
        account.setText("carol");
        click(add.findViewById(R.id.ts0723_btn_share));
        assertEquals(add.getString(R.string.ts0723_share_no_account), ShadowToast.getTextOfLatestToast());
        account.setText("alice");
        click(add.findViewById(R.id.ts0723_btn_share));
        assertEquals(add.getString(R.string.ts0723_share_to_self), ShadowToast.getTextOfLatestToast());
        account.setText("bob");
        click(add.findViewById(R.id.ts0723_btn_share));
        // Finishing the screen is the sign that the share succeeded.
        assertTrue(add.isFinishing());
        // Built without an intent, this screen lists the logged-in owner's shares, and exactly one
        // is expected.
        MyShareActivity mine = Robolectric.buildActivity(MyShareActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((RecyclerView) mine.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // The second account now sees the shared camera at row 2, under the owner's title.
        assertEquals("Front door", ((TextView) hub("bob", "pw2", 2).findViewById(R.id.ts0723_title)).getText().toString());

        shares = open(hub("alice", "secret1", 0), R.id.ts0723_ll_dev_share, ShareDevActivity.class);
        RecyclerView list = shares.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals("bob", ((TextView) list.getChildAt(0).findViewById(R.id.tv_to_user)).getText().toString());
        // Deleting asks for confirmation with no input, then empties both the list and the
        // server's share records.
        click(list.getChildAt(0).findViewById(R.id.iv_delete_share));
        confirm(null);
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(CloudServer.get().sharesOf("alice").isEmpty());
    }

    /**
     * The id must name a TextView or subclass, because the cast is unchecked.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A screen that reads the device on a worker, once its answer is shown. */
    private static <T extends Activity> T settled(T screen) {
        // Waits while the latest dialog is a ProgressDialog that is still showing; if no dialog
        // has been shown, the latest is null and the wait ends after the first idle.
        until(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) || !ShadowDialog.getLatestDialog().isShowing());
        return screen;
    }

    private static JSONObject setting(String devId, String operation) {
        // Settings are keyed by operation strings; the tests use "0" for channel names, "4" for
        // network and "5" for recording.
        return CloudServer.get().camera(devId).getJSONObject("settings").getJSONObject(operation);
    }

    @Test
    public void deviceInfoShowsTheDeviceAndUpgradesItsFirmware() {
        Ac0723DvrSetActivity hub = hub("alice", "secret1", 0);
        // settled waits for the device info to load before its lines are read.
        Ac0723AcDevInfoNew info = settled(open(hub, R.id.ts0723_ll_dev_info, Ac0723AcDevInfoNew.class));
        assertEquals("Device ID: UM0000000001", text(info, R.id.tv_info1));
        assertEquals("Model: IPC-D1", text(info, R.id.tv_info2));
        assertEquals("Firmware version: 535", text(info, R.id.tv_info3));
        assertEquals("Latest firmware: 536", text(info, R.id.tv_info5));
        // The dialog in front at this point is the upgrade prompt; confirming it starts the
        // upgrade from 535 to 536.
        confirm(null);
        until(() -> "Firmware version: 536".equals(text(info, R.id.tv_info3)));
        assertEquals(536, CloudServer.get().camera("UM0000000001").getIntValue("version"));
    }

    @Test
    public void storageShowsTheCardSwitchesRecordingAndFormats() {
        Ac0723DvrSetActivity hub = hub("alice", "secret1", 0);
        AcRecordStorageManage storage = settled(open(hub, R.id.ts0723_ll_record_storage, AcRecordStorageManage.class));
        assertEquals("Free: 12800 MB", text(storage, R.id.ts0723_tv_sd_free));
        // Toggling the switch writes Record_Switch 0 into the camera's "5" settings.
        click(storage.findViewById(R.id.ts0723_sw_record));
        settled(storage);
        assertEquals(0, setting("UM0000000001", "5").getIntValue("Record_Switch"));
        click(storage.findViewById(R.id.ts0723_btn_format));
        confirm(null);
        // Formatting raises the free space from 12800 MB to 30436 MB, and the label updates only
        // when the device answers.
        until(() -> "Free: 30436 MB".equals(text(storage, R.id.ts0723_tv_sd_free)));
        assertEquals(storage.getString(R.string.ts0723_format_done), ShadowToast.getTextOfLatestToast());
        // Reopening the screen shows that the switch state was read back from the device.
        SwitchCompat again = settled(open(hub, R.id.ts0723_ll_record_storage, AcRecordStorageManage.class)).findViewById(R.id.ts0723_sw_record);
        assertTrue(!again.isChecked());
        long now = System.currentTimeMillis() / 1000;
        // Searches playback over the last 86400 seconds, one day, ending now.
        Ac0723PlayBackActivity.start(hub, ((Ac0723MyApplication) hub.getApplication()).getDeviceList().get(0),
                Ac0723PlayBackLayout.toDateTime(now - 86400), Ac0723PlayBackLayout.toDateTime(now));
        Ac0723PlayBackActivity playback = Robolectric.buildActivity(Ac0723PlayBackActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        // The status text starts empty, so any text means the search has finished.
        until(() -> text(playback, R.id.id__tv_play_status).length() > 0);
        assertEquals(playback.getString(R.string.no_video_ts0723_file), text(playback, R.id.id__tv_play_status));
    }

    @Test
    public void theDevicePasswordIsCheckedAndChangedForTheDeviceAndTheNode() {
        Ac0723AcDevSetPassword screen = open(hub("alice", "secret1", 1), R.id.ts0723_ll_pwd_manager, Ac0723AcDevSetPassword.class);
        // Each row holds old password, new, repeat, and the name of the string expected in the
        // toast. Order matters: the first three fail as empty, mismatched and wrong, and only the
        // last succeeds and closes the screen.
        String[][] tries = {{"", "new1", "new1", "please_input_ts0723_pwd"}, {"admin123", "new1", "new2", "ts0723_password_mismatch"},
                {"wrong", "new1", "new1", "ts0723_old_password_error"}, {"admin123", "new1", "new1", "ts0723_modify_password_success"}};
        for (String[] attempt : tries) {
            ((EditText) screen.findViewById(R.id.ts0723_old_password)).setText(attempt[0]);
            ((EditText) screen.findViewById(R.id.ts0723_new_password)).setText(attempt[1]);
            ((EditText) screen.findViewById(R.id.ts0723_again_password)).setText(attempt[2]);
            click(screen.findViewById(R.id.ts0723_btnSave));
            settled(screen);
            // Resolves the string resource from its name at run time, so the table can hold names
            // instead of ids.
            int res = screen.getResources().getIdentifier(attempt[3], "string", screen.getPackageName());
            assertEquals(screen.getString(res), ShadowToast.getTextOfLatestToast());
        }
        assertTrue(screen.isFinishing());
        assertEquals("new1", CloudServer.get().camera("UM0000000002").getString("password"));
        // Index 1 of the app's device list is the same device as row 1 of the list screen.
        Ac0723PlayNode nvr = ((Ac0723MyApplication) screen.getApplication()).getDeviceList().get(1);
        assertEquals("new1", nvr.getDev_passaword());
        // A login with the node's updated connection parameters returns 0.
        assertEquals(0, DeviceHandle.login(nvr.getConnParams()));
    }

    @Test
    public void theDeviceTimeZoneIsPickedAndTheClockSyncedWithThePhone() throws Exception {
        Ac0723DvrSetActivity hub = hub("alice", "secret1", 0);
        Ac0723AcDevTimeNew time = settled(open(hub, R.id.ts0723_ll_time_set, Ac0723AcDevTimeNew.class));
        assertEquals("Europe/Berlin", text(time, R.id.ts0723_tv_time_zone));
        assertEquals("2026-12-01 08:00:00", text(time, R.id.ts0723_tv_dev_time));
        SelectTimeZoneActivity picker = open(time, R.id.ts0723_ll_time_zone, SelectTimeZoneActivity.class);
        // The picker is expected to list zones in the same order as TimeZone.getAvailableIDs, so
        // this index selects Tokyo in it.
        int tokyo = java.util.Arrays.asList(java.util.TimeZone.getAvailableIDs()).indexOf("Asia/Tokyo");
        ((ListView) picker.findViewById(R.id.city_view)).performItemClick(null, tokyo, tokyo);
        // Robolectric does not route results between activities built separately, so the picker's
        // result is handed to the time screen here.
        shadowOf(time).receiveResult(shadowOf(time).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        settled(time);
        click(time.findViewById(R.id.ts0723_btn_sync_time));
        settled(time);
        Ac0723AcDevTimeNew again = settled(open(hub, R.id.ts0723_ll_time_set, Ac0723AcDevTimeNew.class));
        assertEquals("Asia/Tokyo", text(again, R.id.ts0723_tv_time_zone));
        Date synced = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(text(again, R.id.ts0723_tv_dev_time));
        // After syncing, the device clock must be within 60000 ms, one minute, of the phone's.
        assertTrue(Math.abs(synced.getTime() - System.currentTimeMillis()) < 60000);
    }

    private static RecyclerView rows(Activity screen, int id) {
        // Measured and laid out in a 1000 by 2000 area so its children can be reached with
        // getChildAt.
        RecyclerView rows = screen.findViewById(id);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        return rows;
    }

    @Test
    public void networkSettingsAreCheckedSavedAndReadBackAndA4GDeviceIsReadOnly() {
        Ac0723DvrSetActivity hub = hub("alice", "secret1", 0);
        AcNetConfig net = settled(open(hub, R.id.ts0723_ll_net, AcNetConfig.class));
        assertEquals("192.0.2.21", net.tv_ip.getText().toString());
        assertEquals(net.getString(R.string.wireless_network), net.tv_net_mode.getText().toString());
        // 300 is outside 0 to 255, so saving is refused with an error on the field and the screen
        // stays open.
        net.tv_ip.setText("192.0.2.300");
        click(net.ts0723_setting);
        assertEquals(net.getString(R.string.data_error), net.tv_ip.getError().toString());
        net.tv_ip.setText("192.0.2.50");
        click(net.ts0723_setting);
        // A valid address saves and closes the screen; reopening it shows the stored address.
        until(net::isFinishing);
        assertEquals("192.0.2.50", settled(open(hub, R.id.ts0723_ll_net, AcNetConfig.class)).tv_ip.getText().toString());

        // Row 1's device uses 4G, so its network screen is read only: no save button, a disabled
        // IP field and no Wi-Fi row.
        AcNetConfig nvr = settled(open(hub("alice", "secret1", 1), R.id.ts0723_ll_net, AcNetConfig.class));
        assertEquals(nvr.getString(R.string._4g_net), nvr.tv_net_mode.getText().toString());
        assertEquals(View.GONE, nvr.ts0723_setting.getVisibility());
        assertTrue(!nvr.tv_ip.isEnabled() && !shown(nvr, R.id.ts0723_ll_wifi));
    }

    @Test
    public void theDeviceJoinsAWifiNetworkThatItSees() {
        Ac0723DvrSetActivity hub = hub("alice", "secret1", 0);
        AcNetConfig net = settled(open(hub, R.id.ts0723_ll_net, AcNetConfig.class));
        // The scan arrives asynchronously; two networks are expected before a row is tapped.
        until(() -> net.wifiAdapter.getItemCount() == 2);
        click(rows(net, R.id.rl_ap_list).getChildAt(1));
        // Row 1 is the Office network; the password goes into the dialog it opens, and the second
        // confirm closes the result dialog.
        confirm("office5678");
        settled(net);
        confirm(null);
        assertTrue(net.isFinishing());
        assertEquals("Office", setting("UM0000000001", "4").getString("CurSsid"));

        AcApWifiList wifi = settled(open(hub, R.id.ts0723_ll_wifi, AcApWifiList.class));
        RecyclerView rows = rows(wifi, R.id.ts0723_rv_wifi);
        assertEquals("Office", ((TextView) rows.getChildAt(1).findViewById(R.id.ts0723_tv_ssid)).getText().toString());
        // The current-network marker shows on Office only and is INVISIBLE, not GONE, on the other
        // row.
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.ts0723_iv_current).getVisibility());
        assertEquals(View.INVISIBLE, rows.getChildAt(0).findViewById(R.id.ts0723_iv_current).getVisibility());
        click(rows.getChildAt(0));
        // A wrong password for the other network ends in the failure toast.
        confirm("wrong");
        settled(wifi);
        assertEquals(wifi.getString(R.string.set_net_failed1), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWifiScanThatIsMalformedOrHasNoListLeavesTheScreenUpWithoutRows() {
        JSONObject scan = setting("UM0000000001", "4");
        // A string where a list belongs makes the first scan malformed; removing the key makes the
        // refreshed scan have no list. Neither may close the screen or add rows.
        scan.put("WifiList", "none");
        AcNetConfig net = settled(open(hub("alice", "secret1", 0), R.id.ts0723_ll_net, AcNetConfig.class));
        scan.remove("WifiList");
        click(net.refresh_wifi_list);
        until(() -> net.wifiListResponse != null);
        assertEquals(0, net.wifiAdapter.getItemCount());
        assertTrue(!net.isFinishing());
    }

    @Test
    public void theTopUpRowOpensThePayPageOfTheSimAndOtherwiseSaysNot4G() {
        Ac0723UserLoginActivity login = Robolectric.buildActivity(Ac0723UserLoginActivity.class).setup().get();
        // Picks region 1 before logging in, so the pay page is loaded from that region's server.
        click(login.findViewById(R.id.ts0723_server_btn));
        AccountTest.pickRegion(login, 1);
        Ac0723DvrSetActivity nvr = hub("alice", "secret1", 1);
        Ac0723PayYunServiceActivity pay = open(nvr, R.id.ts0723_ll_4g_recharge, Ac0723PayYunServiceActivity.class);
        assertEquals("http://pay-as.service.example:8080/pay?name=&umid=UM0000000002&pt=105&iccid=89860000000000000002",
                shadowOf((WebView) pay.findViewById(R.id.ts0723_webview)).getLastLoadedUrl());
        // Checking the order before paying reports it as unpaid.
        click(pay.findViewById(R.id.ts0723_check_order));
        assertEquals(pay.getString(R.string.ts0723_order_unpaid), ShadowToast.getTextOfLatestToast());

        // With the server's uidRegs emptied, the same row shows the not-4G toast instead of
        // opening the pay page.
        CloudServer.get().uidRegs.clear();
        click(nvr.findViewById(R.id.ts0723_ll_4g_recharge));
        assertEquals(nvr.getString(R.string.dev_not_4G), ShadowToast.getTextOfLatestToast());
    }
}
