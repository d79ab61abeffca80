/*
 * Robolectric tests that walk the home screen's add-device choices against the CloudServer
 * singleton, which is reset before each test: hotspot setup, LAN search and QR scan. loggedIn
 * resets the shared state, registers the account and puts the phone on HomeNet. addWay logs in,
 * opens the home screen and picks an entry of the add dialog; next waits for the screen started
 * after it, and open builds that screen after checking the intent targets it. Tests then assert on
 * views, toasts and on what CloudServer holds for the account and its cameras.
 */
package com.RenleBex.app.ui.tsDevice;

import static com.RenleBex.app.ui.account.LoginTest.appStarted;
import static com.RenleBex.app.ui.account.LoginTest.loginWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.RenleBex.app.json.QrInfo;
import com.RenleBex.app.ui.Ac0723MainHomeActivity;
import com.RenleBex.app.ui.tsDevice.list.AddAPDevActivity;
import com.RenleBex.app.ui.tsDevice.netconfig.Ac0723APSet2Activity;
import com.ZenvoBex.utils.NetworkChangeBroadcast;
import com.google.zxing.client.android.Intents;
import com.ts.tseye.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.TimeZone;

import lib.device.client.core.CloudServer;

/** Adding a camera from the device list's add button: hotspot setup, LAN search and QR code. */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceTest {

    /**
     * Static state outlives a test under Robolectric, so the server and the apConfiguring flag are
     * reset first. The account is registered after the reset, or the reset would wipe it. Camera
     * and fine-location permissions are granted before any screen opens.
     */
    @Before
    public void loggedIn() {
        CloudServer.reset();
        NetworkChangeBroadcast.apConfiguring = false;
        appStarted();
        CloudServer.get().register("alice", "secret1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        wifi("HomeNet");
    }

    /** The phone's Wi-Fi radio: puts the phone on this network (10.1.2.7 on it). */
    private static void wifi(String ssid) {
        // WifiInfo has no public constructor, so the shadow builds one.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        try {
            // getByName on an IP literal only parses it, so the checked exception is turned into
            // an AssertionError rather than declared by every caller.
            shadowOf(info).setInetAddress(InetAddress.getByName("10.1.2.7"));
        } catch (java.net.UnknownHostException e) {
            throw new AssertionError(e);
        }
        // Each call replaces the connection info the WifiManager reports, so a test can move the
        // phone to the camera's hotspot and back to HomeNet.
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(WifiManager.class)).setConnectionInfo(info);
    }

    private static Ac0723MainHomeActivity home(Intent intent) {
        // setup() drives the activity to resumed, and idling the main looper then runs the work it
        // posted on the way.
        Ac0723MainHomeActivity home = Robolectric.buildActivity(Ac0723MainHomeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** Picks an add way of the home screen's add button. */
    private static Ac0723MainHomeActivity addWay(int way) {
        // The intent the login screen started is the one that opens home.
        Ac0723MainHomeActivity home = home(shadowOf(loginWith("alice", "secret1")).getNextStartedActivity());
        home.findViewById(R.id.ts0723_btn_add_dev).performClick();
        // The item position picks the way: 0 opens the hotspot Wi-Fi form, 1 the LAN search and 2
        // the QR scanner, as the tests below use them.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, way, way);
        return home;
    }

    /** The screen that the activity starts next, waiting for the work of its threads. */
    private static Intent next(Activity activity) throws InterruptedException {
        // Polls up to 100 times with 50 ms sleeps, about 5 s in all, so results posted from
        // background threads reach the main looper. Each found intent is taken off the queue, so
        // the next call returns the following start.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no screen started by " + activity);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Failing here on a wrong target keeps the test from building the wrong screen and failing
        // later for an unclear reason.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void scanned(Activity activity, String code) {
        // Robolectric records a start-for-result in the plain started list too, so it is drained
        // there as well; otherwise a later next() would return the scanner intent.
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).getNextStartedActivity();
        // The code goes back under the zxing Intents.Scan.RESULT extra with RESULT_OK.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, code));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the Wi-Fi form to the hotspot page, with this home Wi-Fi password. */
    private static Ac0723APSet2Activity hotspotPage(String password) throws InterruptedException {
        Activity wifiForm = open(com.RenleBex.app.ui.tsDevice.netconfig.Ac0723APSet1Activity.class, next(addWay(0)));
        // The SSID field is filled from the phone's current connection, HomeNet from loggedIn.
        assertEquals("HomeNet", ((EditText) wifiForm.findViewById(R.id.ts0723_et_wifi_ssid)).getText().toString());
        ((EditText) wifiForm.findViewById(R.id.ts0723_et_wifi_pwd)).setText(password);
        click(wifiForm, R.id.ts0723_btn_next);
        Activity prepare = open(com.RenleBex.app.ui.tsDevice.netconfig.Ac0723DevPrepareActivity.class, next(wifiForm));
        ArrayList<View> nextButton = new ArrayList<>();
        // The prepare screen's button is found by its text, matched case-insensitively as a
        // substring, and the first match is clicked.
        prepare.getWindow().getDecorView().findViewsWithText(nextButton, "Next", View.FIND_VIEWS_WITH_TEXT);
        nextButton.get(0).performClick();
        return open(Ac0723APSet2Activity.class, next(prepare));
    }

    @Test
    public void theHotspotSetupAddsTheCameraWithItsTimeZoneAndTheDeviceListShowsIt() throws Exception {
        Ac0723APSet2Activity hotspot = hotspotPage("home1234");
        click(hotspot, R.id.ts0723_bt_qrcode);
        scanned(hotspot, CloudServer.get().camera("UM0000000005").getString("qr"));
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Switching the phone to the camera's hotspot and firing onAvailable on the first
        // registered network callback stands for the phone joining that network.
        wifi("TSAP_5A01");
        shadowOf(connectivity).getNetworkCallbacks().iterator().next().onAvailable(ShadowNetwork.newInstance(7));
        // the camera's user is admin: the setup sent as APTest is refused and sent again as admin
        Intent waiting = next(hotspot);
        // The home Wi-Fi name typed on the form is what the camera holds under settings entry "4".
        assertEquals("HomeNet", CloudServer.get().camera("UM0000000005").getJSONObject("settings").getJSONObject("4").getString("CurSsid"));
        assertEquals(hotspot.getString(R.string.wifi_set_successts0723_), ShadowToast.getTextOfLatestToast());
        // The phone goes back to HomeNet before the wait screen looks for the camera.
        wifi("HomeNet");

        Activity wait = open(com.RenleBex.app.ui.tsDevice.netconfig.Ac0723APSetWaitActivity.class, waiting);
        AddAPDevActivity naming = open(AddAPDevActivity.class, next(wait));
        RecyclerView rooms = naming.findViewById(R.id.recyclerView);
        // Measuring and laying out is what makes the RecyclerView bind rows; without it getChildAt
        // returns null.
        rooms.measure(0, 0);
        rooms.layout(0, 0, 1000, 2000);
        assertEquals(7, rooms.getAdapter().getItemCount()); // "Front door" is taken
        rooms.getChildAt(2).performClick();
        // Tapping a room chip fills the name field with that room.
        assertEquals("Kitchen", naming.etName.getText().toString());
        click(naming, R.id.btn_add);

        Activity guide = open(com.RenleBex.app.ui.tsDevice.list.AddDevGuideActivity.class, next(naming));
        click(guide, R.id.ll_city_zone);
        // The zone picker is started for result, so it is drained from both queues as in scanned.
        Intent pick = shadowOf(guide).getNextStartedActivityForResult().intent;
        shadowOf(guide).getNextStartedActivity();
        Activity zones = open(SelectTimeZoneActivity.class, pick);
        ListView list = zones.findViewById(R.id.city_view);
        // The row position is that of Asia/Tokyo in TimeZone.getAvailableIDs(), the order the zone
        // list is taken to show.
        list.performItemClick(null, Arrays.asList(TimeZone.getAvailableIDs()).indexOf("Asia/Tokyo"), 0);
        // The two screens are built apart, so the picker's result intent is handed back to the
        // guide by hand.
        shadowOf(guide).receiveResult(pick, Activity.RESULT_OK, shadowOf(zones).getResultIntent());
        assertTrue(((TextView) guide.findViewById(R.id.tv_city_zone)).getText().toString().endsWith("Asia/Tokyo"));
        click(guide, R.id.btn_finish);
        Ac0723MainHomeActivity home = home(next(guide));
        // The chosen zone is stored on the camera under settings entry "0", inside "time".
        assertEquals("Asia/Tokyo", CloudServer.get().camera("UM0000000005").getJSONObject("settings").getJSONObject("0")
                .getJSONObject("time").getString("zone_info"));
        RecyclerView rows = home.findViewById(R.id.ts0723_rv_dev_list);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        assertEquals("Kitchen", ((TextView) rows.getChildAt(2).findViewById(R.id.ts0723_tv_dev_name)).getText().toString());
    }

    @Test
    public void anEmptyHomeWifiNameIsRefused() throws Exception {
        // A name of only a space counts as empty: a toast appears and no screen starts.
        Activity wifiForm = open(com.RenleBex.app.ui.tsDevice.netconfig.Ac0723APSet1Activity.class, next(addWay(0)));
        ((EditText) wifiForm.findViewById(R.id.ts0723_et_wifi_ssid)).setText(" ");
        click(wifiForm, R.id.ts0723_btn_next);
        assertEquals(wifiForm.getString(R.string.wifi_enter_ts0723_ssid), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(wifiForm).getNextStartedActivity());
    }

    @Test
    public void aCameraGivenAWrongPasswordNeverComesOnlineAndTheWaitFails() throws Exception {
        Ac0723APSet2Activity hotspot = hotspotPage("wrong");
        wifi("TSAP_5A01");
        // No QR code is scanned here, and the camera never reports in under the wrong password.
        Activity wait = open(com.RenleBex.app.ui.tsDevice.netconfig.Ac0723APSetWaitActivity.class, next(hotspot));
        View failed = wait.findViewById(R.id.ts0723_tv_listen_fail);
        assertEquals(View.GONE, failed.getVisibility());
        // Advancing the looper clock by 120 s runs the wait screen's timers until it gives up,
        // with no real sleeping.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        assertEquals(View.VISIBLE, failed.getVisibility());
        assertEquals(View.VISIBLE, wait.findViewById(R.id.ts0723_bt_AP_set_succeed).getVisibility());
        assertNull(shadowOf(wait).getNextStartedActivity());
    }

    @Test
    public void aScannedCodeWithoutSsidSendsTheUserToTheWifiSettings() throws Exception {
        Ac0723APSet2Activity hotspot = hotspotPage("home1234");
        click(hotspot, R.id.ts0723_bt_qrcode);
        // A bare uid carries no hotspot name, so a dialog tells the user to join the "TSAP"
        // network by hand.
        scanned(hotspot, "UM0000000005");
        assertEquals(String.format(hotspot.getString(R.string.qrcode_not_ssid), "TSAP"),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        hotspot.polling = false;
    }

    @Test
    public void theLanSearchListsTheCamerasMarksAnAddedOneAndAddsAnother() throws Exception {
        Activity search = open(com.RenleBex.app.ui.tsDevice.list.Ac0723SearchLocalDevActivity.class, next(addWay(1)));
        // One second of looper time lets the search results reach the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView rows = search.findViewById(R.id.ts0723_rv_dev);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        assertEquals("10.1.2.21", ((TextView) rows.getChildAt(0).findViewById(R.id.ts0723_tv_ip)).getText().toString());
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.ts0723_tv_already_add).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.ts0723_tv_already_add).getVisibility());
        rows.getChildAt(1).findViewById(R.id.ts0723_ib_add).performClick();

        AddAPDevActivity naming = open(AddAPDevActivity.class, next(search));
        click(naming, R.id.ts0723_back_btn);
        ShadowAlertDialog asked = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(naming.getString(R.string.device_not_save_tips), asked.getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        // The back key asks the same question as the back button instead of finishing.
        naming.onBackPressed();
        assertFalse(naming.isFinishing());
        assertEquals(naming.getString(R.string.device_not_save_tips), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        naming.etName.setText("Porch");
        click(naming, R.id.btn_add);
        // The name is checked in the account's device list as serialized JSON.
        assertTrue(CloudServer.get().devices("alice").toJSONString().contains("\"node_name\":\"Porch\""));
    }

    @Test
    public void aScannedCameraCodeGoesOnToNameThatCamera() throws Exception {
        Ac0723MainHomeActivity home = addWay(2);
        scanned(home, CloudServer.get().camera("UM0000000003").getString("qr"));
        // The scanned code's uid reaches the naming screen inside a QueryToken extra.
        assertEquals("UM0000000003", ((com.ZenvoBex.play.QueryToken) next(home).getSerializableExtra("queryToken")).uid);
    }

    @Test
    public void aQrCodeIsReadInItsThreeForms() {
        // The three forms: JSON with uid, JSON with dev_umid plus credentials, and a bare string
        // taken whole as the uid.
        assertEquals("UM1", QrInfo.parseQrCode("{\"uid\":\"UM1\",\"dev_name\":\"Hall\"}").uid);
        QrInfo umid = QrInfo.parseQrCode("{\"dev_umid\":\"UM2\",\"user_id\":\"admin\",\"password\":\"pw\"}");
        assertEquals("UM2 admin pw", umid.uid + " " + umid.user_id + " " + umid.password);
        assertEquals("UM3", QrInfo.parseQrCode("UM3").uid);
    }
}
