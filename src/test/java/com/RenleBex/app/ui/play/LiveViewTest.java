/*
 * Exercises opening and using a camera's live view, from tapping a row of the device list to the
 * grid of video canvases. Each test logs the shared account in through `home`, and `liveView` taps
 * a row and confirms the weak-password tip when it shows. `open` then builds the play activity
 * from the intent that results and keeps its controller, so `close` can tear it down. The fake
 * server paints each channel in the colour listed in the camera's data. The tests compare frame
 * and snapshot pixels with that colour, and read the camera's JSON to check PTZ moves and the
 * settings the menu writes. `waitFor` is public and is also used by the playback tests.
 */
package com.RenleBex.app.ui.play;

import static com.RenleBex.app.ui.account.LoginTest.appStarted;
import static com.RenleBex.app.ui.account.LoginTest.loginWith;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.RenleBex.app.ui.Ac0723MainHomeActivity;
import com.RenleBex.app.db.IgnoreDevice;
import com.RenleBex.app.ui.account.Ac0723UserLoginActivity;
import com.RenleBex.app.ui.cloudStorage.Ac0723PayYunServiceActivity;
import com.RenleBex.app.ui.tsDevice.list.Ac0723DvrSetActivity;
import com.RenleBex.app.ui.tsDevice.netconfig.Ac0723APSet2Activity;
import com.ZenvoBex.play.Ac0723PlayNode;
import com.ZenvoBex.play.Ac0723PlayLayout;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ts.tseye.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.db.DbHelper;
import app.db.model.IgnoreDeviceAdapter;
import app.player.view.DevicePlayView;
import lib.device.client.core.CloudServer;

/**
 * Native graphics mode gives bitmaps real pixels, which the colour assertions read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveViewTest {

    /**
     * Set by `open` and by the hotspot test; it stays null when a test never opens a live view.
     */
    private ActivityController<Ac0723PlayActivity> live;

    @Before
    public void loggedIn() {
        CloudServer.reset();
        appStarted();
        CloudServer.get().register("alice", "secret1");
        // External storage is reported as mounted, which the snapshot and recording files need.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void close() {
        if (live != null) {
            live.pause().stop().destroy();
        }
    }

    private static Ac0723MainHomeActivity home() {
        Intent homeIntent = shadowOf(loginWith("alice", "secret1")).getNextStartedActivity();
        Ac0723MainHomeActivity home = Robolectric.buildActivity(Ac0723MainHomeActivity.class, homeIntent).setup().get();
        idle();
        return home;
    }

    /** Taps the device list's row, which runs the pre-connect check. */
    private static void tap(Activity home, int row) {
        RecyclerView rows = home.findViewById(R.id.ts0723_rv_dev_list);
        rows.measure(0, 0);
        // Laying out a tall area creates the row views that `getChildAt(row)` returns.
        rows.layout(0, 0, 1000, 2000);
        rows.getChildAt(row).performClick();
    }

    private static boolean dialogShown() {
        // The latest dialog stays the latest after it is dismissed, so being shown is checked as
        // well.
        return ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing();
    }

    /** The dialog that the check shows, once it shows one with this message. */
    private static AlertDialog dialog(int message) {
        waitFor(LiveViewTest::dialogShown);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Checks the dialog's message as well, so a dialog shown for another reason fails the test
        // instead of being clicked.
        assertEquals(RuntimeEnvironment.getApplication().getString(message), shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    /** Taps the row (confirming the weak-password tip and tapping again when it shows): the live view intent. */
    public static Intent liveView(Activity home, int row) {
        tap(home, row);
        // The check either shows the tip or starts the play activity, and the outcome is only
        // known once one of the two appears.
        waitFor(() -> dialogShown() || shadowOf(home).peekNextStartedActivity() != null);
        if (dialogShown()) {
            // The negative button records the device as ignored and starts nothing, as the
            // weak-password test checks. A second tap is therefore needed to open the live view.
            click(dialog(R.string.safe_tips1), DialogInterface.BUTTON_NEGATIVE);
            tap(home, row);
            waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        }
        // Taking the intent, rather than peeking at it, leaves the home shadow empty for any later
        // intent checks.
        return shadowOf(home).getNextStartedActivity();
    }

    /** Opens the live view of the device list's row. */
    private Ac0723PlayActivity open(int row) {
        live = Robolectric.buildActivity(Ac0723PlayActivity.class, liveView(home(), row)).setup();
        idle();
        return live.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Checks the condition before each try and fails once it is still false after 1500 tries of 10
     * ms, about 15 seconds. Each try idles the main looper first, so results posted from other
     * threads are run.
     */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue(i < 1500);
            idle();
            sleep(10);
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Wrapped as an assertion error so that lambdas and callers need no checked exception.
            throw new AssertionError(e);
        }
    }

    private static JSONObject camera(String devId) {
        return CloudServer.get().cameras.getJSONObject(devId);
    }

    private static int color(String devId, int channel) {
        return Color.parseColor(camera(devId).getJSONArray("colors").getString(channel));
    }

    private static Bitmap frame(DevicePlayView canvas) {
        // Assumes the video view's drawable is a BitmapDrawable. Any other drawable fails here
        // with a ClassCastException.
        return ((BitmapDrawable) canvas.videoView.getDrawable()).getBitmap();
    }

    /** Taps the menu item with this name; false when the menu has none. */
    private static boolean menu(Ac0723PlayActivity page, int name) {
        // The menu is the first child of the frame, and it is laid out each call because its items
        // can change between calls.
        RecyclerView list = (RecyclerView) ((ViewGroup) page.findViewById(R.id.ts0723_fl_menu)).getChildAt(0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.ts0723_tv_name)).getText().equals(page.getString(name))) {
                list.getChildAt(i).performClick();
                // Returns right after the first match, so at most one item is clicked per call.
                idle();
                return true;
            }
        }
        return false;
    }

    private static void press(View view, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
        idle();
    }

    @Test
    public void liveViewOfADeviceShowsItsChannelsColour() {
        Ac0723PlayActivity page = open(0);
        Ac0723PlayLayout grid = page.findViewById(R.id.ts0723_playLayout);
        waitFor(() -> grid.isCurrentLive() && grid.getCurrentVideoCanvas().videoView.getDrawable() != null);
        Bitmap frame = frame(grid.getCurrentVideoCanvas());
        // Reads the bottom-right pixel of the frame and compares it with the colour of channel 0.
        assertEquals(color("UM0000000001", 0), frame.getPixel(frame.getWidth() - 1, frame.getHeight() - 1));
        assertEquals("Front door", ((TextView) page.findViewById(R.id.ts0723_title)).getText().toString());
        page.findViewById(R.id.ts0723_ib_dev_set).performClick();
        Intent settings = shadowOf(page).getNextStartedActivity();
        assertEquals(Ac0723DvrSetActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals("1001", ((Ac0723PlayNode) settings.getSerializableExtra("node")).getNodeId());
        page.findViewById(R.id.ts0723_ib_dev_playback).performClick();
        assertEquals("Front door", ((Ac0723PlayNode) shadowOf(page).getNextStartedActivity().getSerializableExtra("playNode")).getName());

        page.findViewById(R.id.ts0723_btn_layout4).performClick();
        idle();
        // Once the layout switches to four canvases, the second canvas has no video, so selecting
        // it tests the menu for an idle canvas.
        DevicePlayView empty = grid.videoCanvases[1];
        // Touching 2 px inside the canvas's bounds makes the touch land on that canvas and not on
        // its edge.
        grid.pageLayouts[0].dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, empty.bounds.left + 2, empty.bounds.top + 2, 0));
        idle();
        assertEquals(1, grid.getIndex());
        // With the empty canvas selected, the menu offers no snapshot item.
        assertFalse(menu(page, R.string.live_snapshot));
        RuntimeEnvironment.setQualifiers("+land");
        // Landscape switches the window to full screen, and going back to portrait clears the flag
        // and leaves the requested orientation unspecified.
        live.configurationChange();
        assertTrue((page.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        RuntimeEnvironment.setQualifiers("+port");
        live.configurationChange();
        assertEquals(0, page.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, page.getRequestedOrientation());
        // Destroyed here, and nulled so that `close` skips it, and then idled so teardown work
        // posted to the looper finishes inside this test.
        live.pause().stop().destroy();
        live = null;
        idle();
    }

    @Test
    public void aFourChannelDeviceFillsAFourGridAndADoubleTapShowsOne() {
        Ac0723PlayLayout grid = open(1).findViewById(R.id.ts0723_playLayout);
        waitFor(() -> grid.videoCanvases[3].videoView.getDrawable() != null);
        assertEquals(4, grid.getOnePageNums());
        for (int ch = 0; ch < 4; ch++) {
            // Each of the four canvases must show its own channel's colour, sampled near its
            // bottom-left corner.
            assertEquals(color("UM0000000002", ch), frame(grid.videoCanvases[ch]).getPixel(1, frame(grid.videoCanvases[ch]).getHeight() - 1));
        }
        TextView label = grid.videoCanvases[0].getRootLayout().findViewById(R.id.ts0723_camrea_img);
        waitFor(() -> {
            // The label is updated from delayed posts, so each try advances the looper clock by
            // one second until the text ends with "4G:".
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return label.getText().toString().endsWith("4G:");
        });
        View page = grid.pageLayouts[0];
        int x = grid.videoCanvases[2].bounds.left + 2, y = grid.videoCanvases[2].bounds.top + 2;
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // Two downs at the same point form a double tap on the third canvas. It then fills the
        // page alone, so one canvas per page and index 2.
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        idle();
        assertEquals(1, grid.getOnePageNums());
        assertEquals(2, grid.getIndex());
    }

    /** Two fingers at (x, y) and (x + from, y), the second moved to x + to, then both lifted. */
    private static void pinch(View page, float x, float y, float from, float to) {
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        // Moving 1 into the pointer-index bits makes the pointer down and up actions refer to the
        // second finger.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        int[] actions = {MotionEvent.ACTION_POINTER_DOWN | second, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_POINTER_UP | second};
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int a = 0; a < actions.length; a++) {
            MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            at[0].x = x;
            at[0].y = at[1].y = y;
            // The pointer down puts the second finger `from` px to the right, and the move and the
            // up place it at `to`. The spread therefore grows by `to - from`.
            at[1].x = x + (a == 0 ? from : to);
            page.dispatchTouchEvent(MotionEvent.obtain(0, 0, actions[a], 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        // Advances the looper clock 300 ms so that handling posted after the gesture, such as a
        // delayed switch of layout, takes effect before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void spreadingTwoFingersOnAZoomedCanvasShowsItAlone() {
        Ac0723PlayLayout grid = open(1).findViewById(R.id.ts0723_playLayout);
        waitFor(() -> grid.videoCanvases[0].videoView.getDrawable() != null);
        int x = grid.videoCanvases[0].bounds.left + 2, y = grid.videoCanvases[0].bounds.top + 2;
        // Spreading from 50 px to 100 px doubles the gap between fingers. This zooms the canvas
        // but keeps all four canvases on the page.
        pinch(grid.pageLayouts[0], x, y, 50, 100);
        assertTrue(grid.isZoomMode());
        assertEquals(4, grid.getOnePageNums());
        // Spreading again, from 50 px to 300 px, on the canvas that is already zoomed makes it
        // take the whole page.
        pinch(grid.pageLayouts[0], x, y, 50, 300);
        assertEquals(1, grid.getOnePageNums());
    }

    @Test
    public void aSnapshotIsAnImageOfTheFrameAndARecordingGrowsUntilStopped() {
        Ac0723PlayActivity page = open(0);
        Ac0723PlayLayout grid = page.findViewById(R.id.ts0723_playLayout);
        waitFor(grid::isCurrentLive);
        assertTrue(menu(page, R.string.live_snapshot));
        // The snapshot folder must end up holding exactly one image.
        File[] shots = new File(grid.getCurrentVideoCanvas().snapPath).listFiles();
        assertEquals(1, shots.length);
        int shot = BitmapFactory.decodeFile(shots[0].getPath()).getPixel(1000, 700), expected = color("UM0000000001", 0);
        // Compares red and green with a summed tolerance under 16 instead of exact equality, which
        // allows small deviations in the saved image.
        assertTrue(Math.abs(Color.red(shot) - Color.red(expected)) + Math.abs(Color.green(shot) - Color.green(expected)) < 16);

        assertTrue(menu(page, R.string.live_record));
        File dir = new File(grid.getCurrentVideoCanvas().recordPath);
        // The first tap starts recording, and the wait ends once the single file has some data.
        waitFor(() -> dir.listFiles() != null && dir.listFiles().length == 1 && dir.listFiles()[0].length() > 0);
        long size = dir.listFiles()[0].length();
        // The file keeps growing while recording runs.
        waitFor(() -> dir.listFiles()[0].length() > size);
        assertTrue(menu(page, R.string.live_record));
        long stopped = dir.listFiles()[0].length();
        // A second tap stops recording, and after 300 ms of real time the file size must not have
        // changed.
        sleep(300);
        assertEquals(stopped, dir.listFiles()[0].length());
    }

    @Test
    public void aPtzArrowMovesTheCameraUntilReleasedAndPresetsAreAddedGoneToAndDeleted() {
        Ac0723PlayActivity page = open(0);
        waitFor(((Ac0723PlayLayout) page.findViewById(R.id.ts0723_playLayout))::isCurrentLive);
        assertTrue(menu(page, R.string.live_ptz));
        JSONObject ptz = camera("UM0000000001").getJSONArray("ptz").getJSONObject(0);
        View up = page.findViewById(R.id.ts0723_ptz_up);
        press(up, MotionEvent.ACTION_DOWN);
        // Holding the up arrow sets the tilt to 5 and marks the camera as moving up, and releasing
        // it stops the movement.
        assertEquals(5, ptz.getIntValue("tilt"));
        assertEquals(Ac0723PlayLayout.GESTURE_UP, ptz.getIntValue("moving"));
        press(up, MotionEvent.ACTION_UP);
        assertEquals(0, ptz.getIntValue("moving"));

        page.findViewById(R.id.rb_menu_preset).performClick();
        RecyclerView presets = page.findViewById(R.id.recycler_prepoint);
        presets.measure(0, 0);
        presets.layout(0, 0, 1000, 1000);
        // The first row of the preset list saves the current position as preset "1", so its tilt
        // is 5.
        presets.getChildAt(0).performClick();
        assertEquals(5, ptz.getJSONObject("presets").getJSONObject("1").getIntValue("tilt"));
        // Moving the camera again before tapping the preset shows that the tap really moves it
        // back to tilt 5.
        press(up, MotionEvent.ACTION_DOWN);
        press(up, MotionEvent.ACTION_UP);
        // Laid out again before each tap, because saving a preset can rebind the list's rows.
        presets.measure(0, 0);
        presets.layout(0, 0, 1000, 1000);
        presets.getChildAt(0).performClick();
        assertEquals(5, ptz.getIntValue("tilt"));

        // In edit mode, tapping a row selects it rather than moving the camera, and delete removes
        // the preset from the camera.
        page.findViewById(R.id.tv_preset_edit).performClick();
        presets.measure(0, 0);
        presets.layout(0, 0, 1000, 1000);
        presets.getChildAt(0).performClick();
        page.findViewById(R.id.tv_preset_delete).performClick();
        assertFalse(ptz.getJSONObject("presets").containsKey("1"));
    }

    @Test
    public void lightPrivacyAndSirenAreWrittenToTheDeviceAndReadBack() {
        Ac0723PlayActivity page = open(0);
        JSONObject settings = camera("UM0000000001").getJSONObject("settings");
        int[] names = {R.string.live_light, R.string.live_privacy, R.string.live_alerter};
        // Each pair gives the settings key and field that the menu item at the same index writes.
        String[][] keys = {{"114", "LampState"}, {"117", "Enable"}, {"118", "Enable"}};
        for (int i = 0; i < names.length; i++) {
            // Copied into a final local, because the lambdas below cannot capture the changing
            // loop variable.
            int name = i;
            // Retries the tap until the item exists, since an item shows only after its setting
            // has been read.
            waitFor(() -> menu(page, names[name]));
            Object setting = settings.get(keys[name][0]);
            // A setting is either an object or an array whose first element holds the field, and
            // the wait lasts until the field reads 1.
            waitFor(() -> (setting instanceof JSONObject ? (JSONObject) setting : ((JSONArray) setting).getJSONObject(0)).getIntValue(keys[name][1]) == 1);
        }
        live.pause().stop().destroy();
        live = null;
        // A fresh live view must read all three values back as on.
        Ac0723PlayActivity again = open(0);
        Ac0723PlayLayout grid = again.findViewById(R.id.ts0723_playLayout);
        waitFor(() -> grid.getCurrentVideoCanvas().isMSwitchOn() && grid.getCurrentVideoCanvas().isPrivacyEnabled()
                && grid.getCurrentVideoCanvas().isDetectorOn());
        assertEquals(1, grid.getCurrentVideoCanvas().getLightSwitchValue().getValue().LampState);
        assertEquals(1, grid.getCurrentVideoCanvas().getPrivacyValue().getValue().Enable);
        assertEquals(1, grid.getCurrentVideoCanvas().getAlerterValue().getValue().Enable);
        waitFor(() -> grid.isCurrentLive() && menu(again, R.string.live_snapshot));
        int shot = BitmapFactory.decodeFile(new File(grid.getCurrentVideoCanvas().snapPath).listFiles()[0].getPath()).getPixel(1000, 700);
        // With privacy on, the snapshot is grey, so its red and blue are compared with gray.
        assertTrue(Math.abs(Color.red(shot) - Color.red(Color.GRAY)) + Math.abs(Color.blue(shot) - Color.blue(Color.GRAY)) < 16);
    }

    @Test
    public void aLightAndSirenThatTheCameraCannotReadAreNotOffered() {
        JSONObject settings = camera("UM0000000001").getJSONObject("settings");
        // Without these keys, the camera cannot return those settings, and their items must be
        // left out of the menu.
        settings.remove("114");
        settings.remove("118");
        Ac0723PlayActivity page = open(0);
        // Waiting until privacy is written means the reads have finished before the missing items
        // are checked.
        waitFor(() -> menu(page, R.string.live_privacy));
        waitFor(() -> settings.getJSONArray("117").getJSONObject(0).getIntValue("Enable") == 1);
        assertFalse(menu(page, R.string.live_light));
        assertFalse(menu(page, R.string.live_alerter));
    }

    @Test
    public void theStreamItemSwitchesBetweenMainAndSubStream() {
        Ac0723PlayActivity page = open(0);
        Ac0723PlayLayout grid = page.findViewById(R.id.ts0723_playLayout);
        waitFor(grid::isCurrentLive);
        assertArrayEquals(new int[]{1280, 720}, grid.getPlayRate());
        // The item is labelled with the current stream, and tapping it switches from 1280x720 to
        // 640x360. The relabelled item then switches back.
        assertTrue(menu(page, R.string.live_stream_main));
        waitFor(() -> grid.getPlayRate()[0] == 640);
        assertArrayEquals(new int[]{640, 360}, grid.getPlayRate());
        waitFor(() -> menu(page, R.string.live_stream_sub));
        waitFor(() -> grid.getPlayRate()[0] == 1280);
    }

    @Test
    public void theWeakPasswordTipShowsOncePerDevice() {
        Ac0723MainHomeActivity home = home();
        tap(home, 0);
        // Dismissing the tip stores an ignore flag for this device's node and opens nothing.
        click(dialog(R.string.safe_tips1), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        assertTrue(((IgnoreDevice) DbHelper.select().from(IgnoreDevice.class).where(IgnoreDeviceAdapter.DW_NODE_ID_PROPERTY.eq("1001")).querySingle()).isIgnore);
        // With the flag stored, the same row now opens the live view directly, while row 1 still
        // gets the tip, so the tip is tracked per device.
        tap(home, 0);
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(Ac0723PlayActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tap(home, 1);
        dialog(R.string.safe_tips1);
    }

    @Test
    public void aWrongDevicePasswordShowsItsDialog() {
        // A stored password that no longer matches the camera's makes the check show the error
        // dialog rather than open the live view.
        camera("UM0000000001").put("password", "changed1");
        Ac0723MainHomeActivity home = home();
        tap(home, 0);
        dialog(R.string.password_ts0723_error3);
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void a4gDeviceOutOfDataShowsTheFlowDialogWhoseRechargeOpensThePayPage() {
        // Setting the remaining data to "0" makes the check show the out-of-data dialog.
        camera("UM0000000002").getJSONObject("flow").put("surplus_flow", "0");
        Ac0723MainHomeActivity home = home();
        tap(home, 1);
        // The positive button shows a toast and opens the pay page for this camera, carrying its
        // id, the pt value, the SIM's iccid and an empty name.
        click(dialog(R.string.flow_run_out1), DialogInterface.BUTTON_POSITIVE);
        assertEquals(home.getString(R.string.ts0723_alarminfo_equipment), ShadowToast.getTextOfLatestToast());
        Intent pay = shadowOf(home).getNextStartedActivity();
        assertEquals(Ac0723PayYunServiceActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("UM0000000002", pay.getStringExtra("umid"));
        assertEquals(105, pay.getIntExtra("pt", 0));
        assertEquals("89860000000000000002", pay.getStringExtra("iccid"));
        assertEquals("", pay.getStringExtra("name"));
    }

    @Test
    public void theHotspotDirectViewPlaysTheCameraWhoseHotspotThePhoneIsOn() {
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The phone is placed on a camera's hotspot network, and from that network the direct-view
        // screen finds the camera to play.
        shadowOf(info).setSSID("TSAP_5A01");
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager.class)).setConnectionInfo(info);
        Ac0723UserLoginActivity login = Robolectric.buildActivity(Ac0723UserLoginActivity.class).setup().get();
        login.findViewById(R.id.ts0723_ll_WIFI).performClick();
        idle();
        Ac0723APSet2Activity hotspot = Robolectric.buildActivity(Ac0723APSet2Activity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        waitFor(() -> {
            // Each try advances the looper clock by 200 ms, because the hotspot screen starts the
            // live view from delayed work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return shadowOf(hotspot).peekNextStartedActivity() != null;
        });
        live = Robolectric.buildActivity(Ac0723PlayActivity.class, shadowOf(hotspot).getNextStartedActivity()).setup();
        Ac0723PlayLayout grid = live.get().findViewById(R.id.ts0723_playLayout);
        waitFor(() -> grid.isCurrentLive() && grid.getCurrentVideoCanvas().videoView.getDrawable() != null);
        // The frame must show the colour of channel 0 of the hotspot camera.
        assertEquals(color("UM0000000005", 0), frame(grid.getCurrentVideoCanvas()).getPixel(10, 700));
    }
}
