/*
 * Drives the launch screen under Robolectric through its consent dialog, splash ad and server
 * lookup, and checks which screen it opens next. Before each test the fake CloudServer is reset
 * and the logged-in flag is cleared. The activity is then started with the package's own launcher
 * intent. The helpers click dialog buttons and drain the main looper, so work posted by a click
 * finishes before any assertion. agreeAndFinishAd replays the splash ad's result into the launch
 * screen, and it is the starting point for every test about server replies, permissions and login.
 */
package com.RenleBex.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import com.RenleBex.app.ui.account.Ac0723UserLoginActivity;
import com.RenleBex.app.ui.account.SelectCountryActivity;
import com.cretin.tools.select.view.SelectView;
import com.example.toponlib.SplashAdShowActivity;
import com.ts.tseye.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import lib.common.config.AudioConstants;
import lib.common.util.StreamData;
import lib.device.client.core.CloudServer;
import lib.util.helper.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {

    /**
     * The Robolectric application context. The helpers use it to read preferences, string
     * resources and system services.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * CloudServer and AudioConstants.loggedIn are static. Without this reset, the server table or
     * the login state left by one test would carry into the next.
     */
    @Before
    public void freshCloud() {
        CloudServer.reset();
        AudioConstants.loggedIn = false;
    }

    /**
     * Asks the package manager for the app's launcher intent, so the launch screen gets the same
     * intent a real cold start would give it.
     */
    private Intent launcherIntent() {
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    private Ac0723LaunchActivity launch() {
        // setup() runs create, start, resume and visible. By the time launch returns, the privacy
        // dialog has already been shown or the ad has already been started.
        ActivityController<Ac0723LaunchActivity> controller = Robolectric.buildActivity(Ac0723LaunchActivity.class, launcherIntent());
        return controller.setup().get();
    }

    /**
     * Casts the latest dialog Robolectric recorded. getLatestDialog gives null when no dialog was
     * shown, which storedConsentSkipsTheDialog checks directly.
     */
    private AlertDialog privacyDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * button is one of the DialogInterface.BUTTON_* constants. Idling the main looper afterwards
     * runs whatever the click posted before the caller asserts.
     */
    private void click(int button) {
        privacyDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Agrees, runs the splash ad and hands its result back; returns the launch screen. */
    private Ac0723LaunchActivity agreeAndFinishAd() {
        Ac0723LaunchActivity activity = launch();
        click(DialogInterface.BUTTON_POSITIVE);
        // The ad was started for a result, so its intent is taken from the for-result queue.
        Intent ad = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Robolectric also records a start-for-result in the plain started queue. Popping that
        // entry here keeps nextStarted from returning the ad instead of the screen chosen after
        // it.
        shadowOf(activity).getNextStartedActivity();
        // Builds the ad screen from the same intent, so the result code and data it sets come from
        // its own code.
        Activity adScreen = Robolectric.buildActivity(SplashAdShowActivity.class, ad).setup().get();
        // Delivers that result to the launch screen's onActivityResult. The idle that follows lets
        // the server lookup's reply run.
        shadowOf(activity).receiveResult(ad, shadowOf(adScreen).getResultCode(), shadowOf(adScreen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Each call consumes one entry from the plain started queue. It returns null when nothing was
     * started since the previous pop.
     */
    private String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstLaunchShowsPrivacyDialog() {
        launch();
        AlertDialog dialog = privacyDialog();
        assertTrue(dialog.isShowing());
        // The positive button's label is compared with the agree string resource, so a mix-up of
        // the button slots makes this fail.
        assertEquals(context.getString(R.string.ts0723_agree), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void disagreeFinishes() {
        Ac0723LaunchActivity activity = launch();
        click(DialogInterface.BUTTON_NEGATIVE);
        // Refusing finishes the screen. getBoolean defaults to false, so the check passes whether
        // the key is absent or stored as false.
        assertTrue(activity.isFinishing());
        assertFalse(context.getSharedPreferences("showPolicyPrivacy", 0).getBoolean("IS_AGREE", false));
    }

    @Test
    public void openPolicyKeepsTheDialog() {
        Ac0723LaunchActivity activity = launch();
        click(DialogInterface.BUTTON_NEUTRAL);
        // The neutral button opens the policy screen, and the dialog must still be showing
        // afterwards so the user can come back and choose.
        assertEquals(Ac0723PrivacyPolicyActivity.class.getName(), nextStarted(activity));
        assertTrue(privacyDialog().isShowing());
    }

    @Test
    public void agreeStoresConsentAndStartsSplashAd() {
        Ac0723LaunchActivity activity = launch();
        click(DialogInterface.BUTTON_POSITIVE);
        // Consent is written before the ad starts, which is what lets a later launch skip the
        // dialog.
        assertTrue(context.getSharedPreferences("showPolicyPrivacy", 0).getBoolean("IS_AGREE", false));
        Intent ad = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SplashAdShowActivity.class.getName(), ad.getComponent().getClassName());
    }

    @Test
    public void storedConsentSkipsTheDialog() {
        // commit() writes synchronously, so the stored consent is in place before launch() reads
        // it.
        context.getSharedPreferences("showPolicyPrivacy", 0).edit().putBoolean("IS_AGREE", true).commit();
        Ac0723LaunchActivity activity = launch();
        // No dialog at all. The launch goes straight to the splash ad for a result.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(SplashAdShowActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void serverReplyWhileLoggedOutOpensLogin() {
        Ac0723LaunchActivity activity = agreeAndFinishAd();
        assertEquals(Ac0723UserLoginActivity.class.getName(), nextStarted(activity));
        // The reply for the default server sets the payment address. The logged-out state then
        // sends the user to login, and the launch screen finishes.
        assertEquals("pay.service.example:8080", ServerConfig.payAddress);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void serverReplyWhileLoggedInChecksPermissionsThenOpensHome() {
        AudioConstants.loggedIn = true;
        // All four permissions are granted in advance, so the check needs no request and the
        // logged-in flow reaches the home screen.
        shadowOf((android.app.Application) context).grantPermissions(AudioConstants.storagePermission);
        shadowOf((android.app.Application) context).grantPermissions(AudioConstants.cameraPermission);
        shadowOf((android.app.Application) context).grantPermissions(AudioConstants.audioPermission);
        shadowOf((android.app.Application) context).grantPermissions(AudioConstants.networkPermission);
        Ac0723LaunchActivity activity = agreeAndFinishAd();
        assertEquals(Ac0723MainHomeActivity.class.getName(), nextStarted(activity));
    }

    @Test
    public void refusedPermissionsOpenLogin() {
        AudioConstants.loggedIn = true;
        Ac0723LaunchActivity activity = agreeAndFinishAd();
        // Nothing was granted in this test, so the launch screen asked for permissions. This takes
        // that request so it can be answered.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The callback expects one result per requested permission, in the same order. The array
        // is filled with PERMISSION_DENIED, as if the user refused every one.
        int[] denied = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(denied, android.content.pm.PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Ac0723UserLoginActivity.class.getName(), nextStarted(activity));
    }

    @Test
    public void unknownServerShowsFailureAndStays() {
        // Removing the default server from the fake's table makes the lookup fail. The screen
        // shows the failure toast, opens nothing and does not finish.
        CloudServer.get().servers.remove(ServerConfig.defaultServer);
        Ac0723LaunchActivity activity = agreeAndFinishAd();
        assertEquals(context.getString(R.string.ts0723_con_server_fail), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void noReplyShowsFailureAndOpensLogin() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means the lookup gets no reply. Unlike the unknown-server case,
        // the screen still moves on to login after the toast.
        shadowOf(manager).setActiveNetworkInfo(null);
        Ac0723LaunchActivity activity = agreeAndFinishAd();
        assertEquals(context.getString(R.string.ts0723_con_server_fail), ShadowToast.getTextOfLatestToast());
        assertEquals(Ac0723UserLoginActivity.class.getName(), nextStarted(activity));
    }

    @Test
    public void pickedRegionIsStoredAndShownOnLogin() {
        Ac0723LaunchActivity launch = agreeAndFinishAd();
        // Pops the login intent that the launch screen started after the ad, and builds the login
        // screen from it.
        Intent loginIntent = shadowOf(launch).getNextStartedActivity();
        Ac0723UserLoginActivity login = Robolectric.buildActivity(Ac0723UserLoginActivity.class, loginIntent).setup().get();

        // Login opens the region picker for a result as soon as it is set up.
        Intent pickerIntent = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(SelectCountryActivity.class.getName(), pickerIntent.getComponent().getClassName());
        SelectCountryActivity picker = Robolectric.buildActivity(SelectCountryActivity.class, pickerIntent).setup().get();
        SelectView regions = picker.findViewById(R.id.city_view);
        // Position and id are both 2, which selects the third entry. The assertions below expect
        // that entry to be Europe.
        regions.performItemClick(null, 2, 2);
        assertTrue(picker.isFinishing());

        // Hands the picker's result back to login, as the system does when the picker finishes.
        shadowOf(login).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // One pick updates four things: the button label, StreamData.WebAddress,
        // ServerConfig.payAddress and the "serverCode" key in "app_config".
        assertEquals("Europe", ((Button) login.findViewById(R.id.ts0723_server_btn)).getText().toString());
        assertEquals("eu.service.example", StreamData.WebAddress);
        assertEquals("pay-eu.service.example:8080", ServerConfig.payAddress);
        assertEquals("eu.service.example", context.getSharedPreferences("app_config", 0).getString("serverCode", null));
        // getLatestToast is null, so this successful pick shows no toast.
        assertNull(ShadowToast.getLatestToast());
    }
}
