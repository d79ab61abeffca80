/*
 * Drives the dual-lens calibration screen against the in-memory cloud server. The setup registers
 * an account holding a two-channel camera, logs in, opens that camera's live view and taps its
 * calibration menu item. The resulting intent builds the calibration activity, and setup waits
 * until the activity has read the camera's dual-lens setting. The tests then hold a direction
 * arrow, press calibrate, and read the camera's data to see what was written. They also check that
 * the live view only picks up the change once it is handed the calibration screen's result.
 */
package com.RenleBex.app.ui.play;

import static com.RenleBex.app.ui.account.LoginTest.appStarted;
import static com.RenleBex.app.ui.account.LoginTest.loginWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.RenleBex.app.ui.Ac0723MainHomeActivity;
import com.ZenvoBex.play.Ac0723PlayLayout;
import com.alibaba.fastjson.JSONObject;
import com.ts.tseye.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import lib.device.client.core.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class CalibrationTest {

    private Activity live;
    private Intent opened;
    private DoubleScreenCorrectActivity calibration;
    private JSONObject camera;

    /** A dual-lens camera in the account, opened in live view, whose calibration item opens the screen. */
    @Before
    public void calibrationOpenedFromLiveView() throws InterruptedException {
        // The server is reset before each test, so the account and devices added below are the
        // only ones present.
        CloudServer.reset();
        appStarted();
        CloudServer.get().register("alice", "secret1");
        CloudServer.get().devices("alice").add(JSONObject.parseObject("{\"node_id\":\"1004\",\"node_name\":\"Twin lens\",\"dev_id\":\"UM0000000004\","
                + "\"dev_ch_num\":2,\"dev_type\":8,\"node_type\":1,\"dev_user\":\"admin\",\"dev_passaword\":\"admin123\"}"));
        // The camera's data object is kept so that tests can change it or inspect what the screen
        // wrote into it.
        camera = CloudServer.get().camera("UM0000000004");
        Intent homeIntent = shadowOf(loginWith("alice", "secret1")).getNextStartedActivity();
        Ac0723MainHomeActivity home = Robolectric.buildActivity(Ac0723MainHomeActivity.class, homeIntent).setup().get();
        idle();
        live = Robolectric.buildActivity(Ac0723PlayActivity.class, LiveViewTest.liveView(home, 2)).setup().get();
        idle();
        RecyclerView menu = (RecyclerView) ((ViewGroup) live.findViewById(R.id.ts0723_fl_menu)).getChildAt(0);
        // A RecyclerView creates its item views only when it is laid out, so without measure and
        // layout the loop below would find no children.
        menu.measure(0, 0);
        menu.layout(0, 0, 1000, 1000);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (((TextView) menu.getChildAt(i).findViewById(R.id.ts0723_tv_name)).getText().equals(live.getString(R.string.live_calibration))) {
                menu.getChildAt(i).performClick();
            }
        }
        opened = shadowOf(live).getNextStartedActivity();
        calibration = Robolectric.buildActivity(DoubleScreenCorrectActivity.class, opened).setup().get();
        // Later steps rely on the activity having loaded the setting, since calibrate works from
        // the loaded value.
        waitFor(() -> calibration.playLayout.getDevDoubleScreen() != null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Tries up to 200 times with 20 ms sleeps, about four seconds, and idles after each sleep so
     * results posted to the main looper get run. It then fails the test if the condition is still
     * false.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void theArrowMovesTheLensWhileHeldAndCalibrateWritesTheDevice() throws InterruptedException {
        View up = calibration.findViewById(R.id.ts0723_ptz_up);
        up.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Index 1 of the camera's ptz array records movement while the arrow is held, and returns
        // to 0 on release.
        assertEquals(9, camera.getJSONArray("ptz").getJSONObject(1).getIntValue("moving"));
        up.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(0, camera.getJSONArray("ptz").getJSONObject(1).getIntValue("moving"));
        calibration.findViewById(R.id.btn_correct).performClick();
        waitFor(() -> {
            // Each try also advances the looper clock by 100 ms, so that delayed posts on the main
            // thread run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return calibration.isFinishing();
        });
        assertEquals(Activity.RESULT_OK, shadowOf(calibration).getResultCode());
        JSONObject doubleScreen = camera.getJSONObject("settings").getJSONObject("120");
        assertEquals(1, doubleScreen.getIntValue("Enable"));
        assertEquals(1, doubleScreen.getIntValue("Type"));
        Ac0723PlayLayout grid = live.findViewById(R.id.ts0723_playLayout);
        // Before the result is delivered, the live view still holds the old value 0. This shows
        // that it refreshes only when the calibration result arrives.
        assertEquals(0, grid.getDevDoubleScreen().getValue().Enable);
        shadowOf(live).receiveResult(opened, Activity.RESULT_OK, null);
        waitFor(() -> grid.getDevDoubleScreen().getValue().Enable == 1);
    }

    @Test
    public void aFailedCalibrationOnlyClosesTheLoading() throws InterruptedException {
        // Changing the camera's password makes the write fail, and the screen must stay open with
        // only its loading dialog closed.
        camera.put("password", "changed");
        calibration.findViewById(R.id.btn_correct).performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(calibration.isFinishing());
    }

    @Test
    public void aCameraWithoutTheDualLensSettingOnlyClosesTheLoading() throws InterruptedException {
        // The setting is removed before a fresh activity is built, so that the new activity reads
        // a camera without it.
        camera.getJSONObject("settings").remove("120");
        DoubleScreenCorrectActivity again = Robolectric.buildActivity(DoubleScreenCorrectActivity.class, opened).setup().get();
        waitFor(() -> again.playLayout.getDevDoubleScreen() != null);
        again.findViewById(R.id.btn_correct).performClick();
        // A single idle is enough here, because the click ends the loading without waiting on the
        // server.
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(again.isFinishing());
    }
}
