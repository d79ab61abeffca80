/*
 * Tests the incoming video call flow against CloudServer. ring() logs in, opens home, has the
 * front door camera place a call and builds the ringing screen from the intent home started.
 * answer() grants the microphone and camera, answers, and builds the call screen from the started
 * intent. The camera's side lives in its CloudServer record, and the tests poll its "call" object
 * for key frames and talk bytes, then expect it to be gone once the call ends. The controllers are
 * kept in fields so that tests can send new intents or drive the lifecycle.
 */
package com.RenleBex.app.ui;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.RECORD_AUDIO;
import static com.RenleBex.app.ui.account.LoginTest.appStarted;
import static com.RenleBex.app.ui.account.LoginTest.loginWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import com.ZenvoBex.play.Ac0723PlayNode;
import com.alibaba.fastjson.JSONObject;
import com.ts.tseye.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.Predicate;

import app.sdk.player.NetSession;

import lib.common.config.AudioConstants;
import lib.device.client.core.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class CallTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<VideoCallNotificationActivity> ringing;
    private ActivityController<VideoCallActivity> calling;

    @Before
    public void loggedInWithPush() {
        // Clears CloudServer and the static login flag, starts the app and registers the test
        // account before each test, so no call or session carries over.
        CloudServer.reset();
        AudioConstants.loggedIn = false;
        appStarted();
        idle();
        CloudServer.get().register("alice", "secret1");
    }

    /**
     * Runs everything queued on the main looper without advancing the clock.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the view with the given id and then idles, so the handler and anything it posts have
     * run before the caller asserts.
     */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** The front door camera calls; the ringing screen opens as the push receiver starts it. */
    private VideoCallNotificationActivity ring() {
        Intent homeIntent = shadowOf(loginWith("alice", "secret1")).getNextStartedActivity();
        Activity home = Robolectric.buildActivity(Ac0723MainHomeActivity.class, homeIntent).setup().get();
        CloudServer.get().placeCall("UM0000000001");
        idle();
        // The ringing screen is built from the intent that home started when the call arrived.
        ringing = Robolectric.buildActivity(VideoCallNotificationActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        return ringing.get();
    }

    @Test
    public void answeringWithPermissionsOpensTheCall() {
        // Both permissions are granted first, so answering goes straight to the call.
        shadowOf(app).grantPermissions(RECORD_AUDIO, CAMERA);
        VideoCallNotificationActivity ring = ring();
        assertEquals("Front door", ring.tvTitle.getText().toString());
        click(ring, R.id.btnAnswer);
        Intent call = shadowOf(ring).getNextStartedActivity();
        assertEquals(VideoCallActivity.class.getName(), call.getComponent().getClassName());
        // The call screen is handed the camera's play node, here the node of the front door.
        assertEquals("1001", ((Ac0723PlayNode) call.getSerializableExtra("playNode")).getNodeId());
        assertTrue(ring.isFinishing());
    }

    @Test
    public void refusedPermissionsToastAndKeepRinging() {
        VideoCallNotificationActivity ring = ring();
        click(ring, R.id.btnAnswer);
        // Feeds back a permission result in which the microphone is refused and the camera
        // granted. One refusal is enough for the toast, and no call starts.
        ring.onRequestPermissionsResult(1, new String[]{RECORD_AUDIO, CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertEquals(app.getString(R.string.video_call_permissions), ShadowToast.getTextOfLatestToast());
        // Drops one recorded start, then requires that nothing more was started.
        shadowOf(ring).getNextStartedActivity();
        assertNull(shadowOf(ring).getNextStartedActivity());
        assertFalse(ring.isFinishing());
    }

    @Test
    public void theNotificationGoesAfter3sAndTheRingingAfterAMinute() {
        VideoCallNotificationActivity ring = ring();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(notifications).size());
        // idleFor advances the looper clock. After 3 seconds the notification is gone while the
        // ringing screen stays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, shadowOf(notifications).size());
        assertFalse(ring.isFinishing());
        // 3 + 57 = 60 seconds after ringing, the screen finishes on its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(57));
        assertTrue(ring.isFinishing());
    }

    @Test
    public void aNewIntentWithoutAMessageStillLetsTheNotificationGo() {
        ring();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(notifications).size());
        // A new intent without a message must not stop the notification removal scheduled by the
        // first intent.
        ringing.newIntent(new Intent(app, VideoCallNotificationActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void declineReachesTheCamera() {
        VideoCallNotificationActivity ring = ring();
        click(ring, R.id.btnHangup);
        // The decline is the first message in the camera record. Its type and data, including the
        // channel and the user, must match exactly.
        JSONObject received = CloudServer.get().camera("UM0000000001").getJSONArray("received").getJSONObject(0);
        assertEquals(102, received.getIntValue("type"));
        assertEquals(JSONObject.parseObject("{\"cmd\":4,\"op\":2,\"param\":{\"ch_no\":1,\"user\":\"alice\"}}"), received.getJSONObject("data"));
        assertTrue(ring.isFinishing());
    }

    /** The call that answering opens. */
    private VideoCallActivity answer() {
        shadowOf(app).grantPermissions(RECORD_AUDIO, CAMERA);
        VideoCallNotificationActivity ring = ring();
        click(ring, R.id.btnAnswer);
        calling = Robolectric.buildActivity(VideoCallActivity.class, shadowOf(ring).getNextStartedActivity()).setup();
        idle();
        return calling.get();
    }

    /** The front door camera's call, once it passes the check (5 s at most). */
    private static JSONObject cameraCall(Predicate<JSONObject> check) throws InterruptedException {
        JSONObject camera = CloudServer.get().camera("UM0000000001");
        for (int i = 0; i < 100 && !check.test(camera.getJSONObject("call")); i++) {
            Thread.sleep(50);
            idle();
        }
        return camera.getJSONObject("call");
    }

    @Test
    public void theAnsweredCallRunsTwoWayUntilTheCameraHangsUp() throws InterruptedException {
        VideoCallActivity call = answer();
        assertEquals(View.VISIBLE, call.previewView.getVisibility());
        // Waits until both video key frames and talk audio have reached the camera, which shows
        // that media flows both ways.
        JSONObject state = cameraCall(c -> c != null && c.getIntValue("key_frames") > 0 && c.getIntValue("talk_bytes") > 0);
        assertTrue(state.getIntValue("key_frames") > 0);
        assertTrue(state.getIntValue("talk_bytes") > 0);
        assertTrue(call.playLayout.getAudio());
        // Sound starts on. One tap turns playback sound off and swaps the button to the
        // ic_call_sound_h drawable.
        click(call, R.id.btnOpenSound);
        assertFalse(call.playLayout.getAudio());
        assertEquals(R.drawable.ic_call_sound_h, shadowOf(call.btnOpenSound.getDrawable()).getCreatedFromResId());
        click(call, R.id.btnOpenCamera);
        click(call, R.id.btnOpenTalk);
        // state is the live call object, so it reflects both toggles without a new read, showing 0
        // for camera and talk.
        assertEquals(0, state.getIntValue("camera"));
        assertEquals(0, state.getIntValue("talk"));
        NetSession.cameraHangsUp("UM0000000001");
        // After the camera hangs up, one second of looper time is enough for the call screen to
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(call.isFinishing());
    }

    @Test
    public void hangingUpEndsTheCallAtTheCameraAndTheTogglesNoLongerReachIt() throws InterruptedException {
        VideoCallActivity call = answer();
        cameraCall(c -> c != null);
        click(call, R.id.btnHangup);
        // Hanging up removes the call from the camera record at once.
        assertNull(CloudServer.get().camera("UM0000000001").get("call"));
        click(call, R.id.btnOpenCamera);
        // After the hang-up the camera toggle leaves the session's camera flag set.
        assertTrue(call.callSession.cameraOpen);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(call.isFinishing());
    }

    @Test
    public void closingTheCallScreenEndsTheCall() throws InterruptedException {
        answer();
        assertTrue(cameraCall(c -> c != null) != null);
        // Destroying the call screen without tapping hang-up still removes the camera's call.
        calling.pause().stop().destroy();
        assertNull(CloudServer.get().camera("UM0000000001").get("call"));
    }

    @Test
    public void aCameraInAnotherCallIsBusy() {
        // A non-null call object marks the camera as already in a call before the answer.
        CloudServer.get().camera("UM0000000001").put("call", new JSONObject());
        VideoCallActivity call = answer();
        AlertDialog busy = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.call_busy), shadowOf(busy).getMessage().toString());
        // Confirming the busy message finishes the call screen.
        busy.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(call.isFinishing());
    }
}
