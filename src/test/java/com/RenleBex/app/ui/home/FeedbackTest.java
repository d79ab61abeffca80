/*
 * Robolectric tests for the feedback choices on home's Mine tab. Setup resets the server, starts
 * the app, initialises AppLog and registers a MediaStore provider. feedbackItem logs alice in
 * through the login screen, opens tab 3, taps feedback and clicks one item of the dialog. mailFrom
 * polls for the chooser that a screen starts and checks that it wraps an ACTION_SEND mail to the
 * fixed feedback address. Item 0 mails the zipped app logs, and item 1 opens the LAN device log
 * screen.
 */
package com.RenleBex.app.ui.home;

import static com.RenleBex.app.ui.account.LoginTest.appStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.RenleBex.app.ui.Ac0723MainHomeActivity;
import com.RenleBex.app.ui.account.Ac0723UserLoginActivity;
import com.RenleBex.app.ui.feedback.AcUm1012SearchLocalDevLogActivity;
import com.ts.tseye.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.zip.ZipFile;

import lib.common.config.AudioConstants;
import lib.core.log.AppLog;
import lib.device.client.core.CloudServer;
import phone.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Before
    public void loggedInApp() {
        CloudServer.reset();
        AudioConstants.loggedIn = false;
        appStarted();
        AppLog.init(RuntimeEnvironment.getApplication());
        // A provider is registered for MediaStore.AUTHORITY, so content resolver calls on that
        // authority reach it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in, opens the Mine tab of home and picks this item of the feedback dialog. */
    private static Ac0723MainHomeActivity feedbackItem(int item) {
        CloudServer.get().register("alice", "secret1");
        Ac0723UserLoginActivity login = Robolectric.buildActivity(Ac0723UserLoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Ac0723UserLoginActivity.class)).setup().get();
        ((EditText) login.findViewById(R.id.ts0723_login_username)).setText("alice");
        ((EditText) login.findViewById(R.id.ts0723_login_password)).setText("secret1");
        login.findViewById(R.id.ts0723_btnLogin).performClick();
        idle();
        Ac0723MainHomeActivity home = Robolectric.buildActivity(Ac0723MainHomeActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        ((ViewGroup) home.findViewById(R.id.ts0723_tab_layout)).getChildAt(3).performClick();
        idle();
        home.findViewById(R.id.ts0723_ll_feedback).performClick();
        idle();
        // The latest dialog is the feedback choice dialog, and clickOnItem picks an entry by its
        // index.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        shadowOf(dialog).clickOnItem(item);
        return home;
    }

    /** The mail that the screen offers through a chooser. */
    private static Intent mailFrom(Activity screen) throws InterruptedException {
        // The loop polls up to 100 times at 50 ms, about 5 seconds, sleeping the test thread so
        // background work can finish and idling to run what it posts. If nothing starts, chooser
        // is still null when the assertion runs.
        Intent chooser = null;
        for (int i = 0; i < 100 && chooser == null; i++) {
            Thread.sleep(50);
            idle();
            chooser = shadowOf(screen).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("help@feedback.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        return mail;
    }

    @Test
    public void sendAppLogsMailsTheZippedLogs() throws Exception {
        AppLog.info("FeedbackTest", "a line to send");
        Ac0723MainHomeActivity home = feedbackItem(0);
        Uri zip = mailFrom(home).getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(zip);
        File copy = File.createTempFile("mailed", ".zip");
        // The attachment is read through the content resolver and copied to a temp file, so
        // ZipFile can open it by path.
        try (InputStream in = home.getContentResolver().openInputStream(zip)) {
            Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        try (ZipFile mailed = new ZipFile(copy)) {
            // The zip must hold logs/app.log, containing the line logged at the start of the test.
            assertTrue(new String(mailed.getInputStream(mailed.getEntry("logs/app.log")).readAllBytes()).contains("a line to send"));
        }
    }

    @Test
    public void aFailedZipMailsWithoutAttachment() throws Exception {
        // Deleting every log file and then the folder itself makes zipping fail. The mail must
        // still be offered, with no EXTRA_STREAM.
        File logs = new File(AppLog.getLogFilePath()).getParentFile();
        for (File log : logs.listFiles()) {
            log.delete();
        }
        logs.delete();
        Ac0723MainHomeActivity home = feedbackItem(0);
        assertNull(mailFrom(home).getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void lanLogShowsTheFoundDevicesAndStopMailsIt() throws Exception {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        android.net.wifi.WifiInfo info = ShadowWifiInfo.newInstance();
        // A Wi-Fi connection with a local address is set, so the LAN search has a network to work
        // on.
        shadowOf(info).setInetAddress(InetAddress.getByName("10.1.2.7"));
        shadowOf(wifi).setConnectionInfo(info);
        Ac0723MainHomeActivity home = feedbackItem(1);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(AcUm1012SearchLocalDevLogActivity.class.getName(), started.getComponent().getClassName());
        AcUm1012SearchLocalDevLogActivity screen = Robolectric.buildActivity(AcUm1012SearchLocalDevLogActivity.class, started).setup().get();
        // 300 ms of looper time lets found devices reach the log view. The log must show one
        // device with its address and model, and must not show the other.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        String log = ((TextView) screen.findViewById(R.id.log_text_view)).getText().toString();
        assertTrue(log, log.contains("Found UM0000000001 at 10.1.2.21, model IPC-D1"));
        assertTrue(log, !log.contains("UM0000000003"));

        screen.findViewById(R.id.stop_log_button).performClick();
        // 5 seconds after stop, the mailed text must contain the found address and "Search
        // stopped", and must still leave out the device that was not found.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        String mailed = mailFrom(screen).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(mailed, mailed.contains("10.1.2.21") && mailed.contains("Search stopped") && !mailed.contains("UM0000000003"));
    }
}
