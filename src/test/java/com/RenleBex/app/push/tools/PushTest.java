/*
 * Tests that a call placed by a camera through CloudServer reaches the running app as the incoming
 * call screen. It also tests that tapping the call notification opens that screen only while a
 * session is logged in. Setup clears CloudServer, the static login flag and the push registration
 * id so that no state carries over between tests, then starts the app and registers the test
 * account. Starting the app and logging in use helpers from the login tests.
 */
package com.RenleBex.app.push.tools;

import static com.RenleBex.app.ui.account.LoginTest.appStarted;
import static com.RenleBex.app.ui.account.LoginTest.loginWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.RenleBex.app.ui.Ac0723LaunchActivity;
import com.RenleBex.app.ui.Ac0723MainHomeActivity;
import com.RenleBex.app.ui.VideoCallNotificationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lib.common.config.AudioConstants;
import lib.device.client.core.CloudServer;
import lib.device.client.core.DeviceSdkClient;
import shared.device.config.push.store.PushConfig;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void appStartedWithPush() {
        CloudServer.reset();
        AudioConstants.loggedIn = false;
        PushConfig.registrationId = null;
        appStarted();
        // Runs the work posted during startup before the account is registered.
        shadowOf(Looper.getMainLooper()).idle();
        CloudServer.get().register("alice", "secret1");
    }

    private Activity home() {
        // Logs in, takes the activity that login started, and builds the home screen from that
        // intent.
        Intent home = shadowOf(loginWith("alice", "secret1")).getNextStartedActivity();
        return Robolectric.buildActivity(Ac0723MainHomeActivity.class, home).setup().get();
    }

    private static String started(Activity activity) {
        // Pops the next recorded start, so each call consumes one started activity.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aCameraCallRingsWhileTheAppRuns() {
        Activity home = home();
        assertTrue(CloudServer.get().placeCall("UM0000000001"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent ring = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoCallNotificationActivity.class.getName(), ring.getComponent().getClassName());
        Ac0723AlarmMessage call = (Ac0723AlarmMessage) ring.getSerializableExtra("message");
        assertEquals("Front door", call.CameraName);
        assertEquals(75, call.AlarmEvent);
        assertTrue(call.notificationId > 0);
    }

    @Test
    public void aTappedCallNotificationOpensTheCallOnlyWhileLoggedIn() {
        Activity home = home();
        CloudServer.get().placeCall("UM0000000001");
        shadowOf(Looper.getMainLooper()).idle();
        // Discards the ringing screen that home started directly, so only the posted notification
        // is used next.
        started(home);
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        // The notification's content intent is what a tap would send, and its saved intent is
        // replayed into the launch screen.
        Intent tapped = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(VideoCallNotificationActivity.class.getName(),
                started(Robolectric.buildActivity(Ac0723LaunchActivity.class, tapped).setup().get()));

        // Releasing the SDK client ends the session. The same tap then starts nothing, and the
        // launch screen stays open.
        DeviceSdkClient.getInstance().release();
        Ac0723LaunchActivity launch = Robolectric.buildActivity(Ac0723LaunchActivity.class, tapped).setup().get();
        assertNull(shadowOf(launch).getNextStartedActivity());
        assertFalse(launch.isFinishing());
    }
}
