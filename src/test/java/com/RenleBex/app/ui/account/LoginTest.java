/*
 * Robolectric tests that drive the login screen through its real views and check where each action
 * leads. Before every test the in-process CloudServer is reset, the static login flags in
 * AudioConstants are cleared, and appStarted initialises the SDK and saves a server region, all
 * before any activity is built. loginWith fills both fields, clicks login and idles the main
 * looper, and nextStarted then reads which activity the page launched. AlbumTest, CloudTest and
 * FeedbackTest import appStarted and loginWith, so a change to these helpers changes the setup of
 * those suites too.
 */
package com.RenleBex.app.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;

import com.RenleBex.app.ui.Ac0723LaunchActivity;
import com.RenleBex.app.ui.Ac0723MainHomeActivity;
import com.RenleBex.app.ui.tsDevice.netconfig.Ac0723APSet2Activity;
import com.ts.tseye.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import lib.common.config.AudioConstants;
import lib.device.client.core.CloudServer;
import lib.device.client.core.DeviceSdkClient;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * The AudioConstants fields are static and can carry over between tests, so they are cleared
     * here. Without this, a name remembered or a loggedIn flag set by an earlier test could
     * satisfy the assertions here.
     */
    @Before
    public void startedApp() {
        CloudServer.reset();
        AudioConstants.loggedIn = false;
        AudioConstants.lastUserName = "";
        appStarted();
    }

    /** The app as started after consent, with a region picked. */
    public static void appStarted() {
        // The order matters: the SDK is initialised with the Robolectric application first, then a
        // region and server are saved, then release is called on the shared DeviceSdkClient
        // instance before any screen runs.
        Ac0723LaunchActivity.initSdk(RuntimeEnvironment.getApplication());
        AudioConstants.saveServer(RuntimeEnvironment.getApplication(), "Europe", "eu.service.example");
        DeviceSdkClient.getInstance().release();
    }

    static Ac0723UserLoginActivity loginPage(Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // and their listeners are attached before a test touches them.
        return Robolectric.buildActivity(Ac0723UserLoginActivity.class, intent).setup().get();
    }

    /**
     * Returns the page whether or not the login succeeded. Callers decide success themselves from
     * the latest toast or from nextStarted.
     */
    public static Ac0723UserLoginActivity loginWith(String user, String password) {
        Ac0723UserLoginActivity page = loginPage(new Intent(RuntimeEnvironment.getApplication(), Ac0723UserLoginActivity.class));
        ((EditText) page.findViewById(R.id.ts0723_login_username)).setText(user);
        ((EditText) page.findViewById(R.id.ts0723_login_password)).setText(password);
        page.findViewById(R.id.ts0723_btnLogin).performClick();
        // The click may post work to the main looper. Idling runs that work, so the toast or the
        // started intent is already there when the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    static String nextStarted(android.app.Activity page) {
        // getNextStartedActivity removes the intent from the shadow's queue, so a second call
        // returns the next intent, or null. The method returns null when the page started nothing.
        Intent next = shadowOf(page).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void passwordLoginOpensHomeAndRemembersTheName() {
        CloudServer.get().register("alice", "secret1");
        Ac0723UserLoginActivity page = loginWith("alice", "secret1");
        // peek leaves the intent queued, so nextStarted on the next line can still consume and
        // check it. The same intent is kept to build the home screen below.
        Intent home = shadowOf(page).peekNextStartedActivity();
        assertEquals(Ac0723MainHomeActivity.class.getName(), nextStarted(page));
        assertTrue(page.isFinishing());
        assertTrue(AudioConstants.loggedIn);
        // Home is built from the login's own intent and idled. The test then checks that home
        // keeps itself open and that the SDK client reports isLoginEx after the login.
        Ac0723MainHomeActivity homeScreen = Robolectric.buildActivity(Ac0723MainHomeActivity.class, home).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(homeScreen.isFinishing());
        assertTrue(DeviceSdkClient.getInstance().isLoginEx());

        // A fresh login page built after a successful login must show the last successful user
        // name in the username field.
        Ac0723UserLoginActivity again = loginPage(new Intent(RuntimeEnvironment.getApplication(), Ac0723UserLoginActivity.class));
        assertEquals("alice", ((EditText) again.findViewById(R.id.ts0723_login_username)).getText().toString());
    }

    @Test
    public void wrongPasswordAndUnknownAccountStay() {
        CloudServer.get().register("alice", "secret1");
        Ac0723UserLoginActivity page = loginWith("alice", "wrong");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ts0723_password_error), ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());

        // An unregistered name gets a different toast from a wrong password. nextStarted checks
        // only this second page, and loggedIn must still be false after both attempts.
        page = loginWith("bob", "secret1");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ts0723_account_not_exist), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(page));
        assertFalse(AudioConstants.loggedIn);
    }

    @Test
    public void emptyFieldsAreRefused() {
        // Each empty field is refused with its own toast, and the username is checked first: here
        // it is empty while the password is filled. In the second call only the password is empty.
        Ac0723UserLoginActivity page = loginWith("", "secret1");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.input_phone_ts0723_uname), ShadowToast.getTextOfLatestToast());
        page = loginWith("alice", "");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.please_input_ts0723_pwd), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(page));
    }

    /**
     * Under the zh-rCN qualifier, login waits for the agreement checkbox. The first click only
     * toasts and leaves loggedIn false; after ck_agree is checked, a second click on the same page
     * opens home.
     */
    @Test
    @Config(qualifiers = "zh-rCN")
    public void onTheMainlandLoginWaitsForTheAgreement() {
        CloudServer.get().register("alice", "secret1");
        Ac0723UserLoginActivity page = loginWith("alice", "secret1");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ts0723_please_agreed_user_agreement), ShadowToast.getTextOfLatestToast());
        assertFalse(AudioConstants.loggedIn);

        ((CheckBox) page.findViewById(R.id.ck_agree)).setChecked(true);
        page.findViewById(R.id.ts0723_btnLogin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Ac0723MainHomeActivity.class.getName(), nextStarted(page));
    }

    @Test
    public void guestLoginOpensHomeInLocalMode() {
        Ac0723UserLoginActivity page = loginPage(new Intent(RuntimeEnvironment.getApplication(), Ac0723UserLoginActivity.class));
        // Guest login goes to home without credentials. The SDK client must then report local
        // login, and lastUserName stays the empty string set in setup.
        page.findViewById(R.id.ts0723_Local_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Ac0723MainHomeActivity.class.getName(), nextStarted(page));
        assertTrue(DeviceSdkClient.getInstance().isLocalLogin());
        assertEquals("", AudioConstants.lastUserName);
    }

    @Test
    public void extrasPrefillTheFields() {
        // The extras "uname" and "pwd" prefill the two fields when the page is created.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Ac0723UserLoginActivity.class)
                .putExtra("uname", "carol").putExtra("pwd", "pw9");
        Ac0723UserLoginActivity page = loginPage(intent);
        assertEquals("carol", ((EditText) page.findViewById(R.id.ts0723_login_username)).getText().toString());
        assertEquals("pw9", ((EditText) page.findViewById(R.id.ts0723_login_password)).getText().toString());
    }

    @Test
    public void googleSignInWithoutPlayServicesSaysSo() {
        Ac0723UserLoginActivity page = loginPage(new Intent(RuntimeEnvironment.getApplication(), Ac0723UserLoginActivity.class));
        // Robolectric's device has no Play services, so the Google sign-in row must toast its
        // requirement message and start nothing.
        page.findViewById(R.id.ts0723_ll_google_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ts0723_google_play_services_required), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(page));
    }

    @Test
    public void policyLinksOpenThePolicyScreen() {
        Ac0723UserLoginActivity page = loginPage(new Intent(RuntimeEnvironment.getApplication(), Ac0723UserLoginActivity.class));
        // The second hyperlink opens the policy screen. The test builds that screen from the
        // started intent and checks that its title is the user agreement string.
        page.findViewById(R.id.id__txtHyperlink2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent policy = shadowOf(page).getNextStartedActivity();
        com.RenleBex.app.ui.Ac0723PrivacyPolicyActivity screen = Robolectric.buildActivity(com.RenleBex.app.ui.Ac0723PrivacyPolicyActivity.class, policy).setup().get();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ts0723_user_agreement),
                ((android.widget.TextView) screen.findViewById(R.id.ts0723_title)).getText().toString());
    }

    @Test
    public void eyeShowsAndHidesThePassword() {
        Ac0723UserLoginActivity page = loginPage(new Intent(RuntimeEnvironment.getApplication(), Ac0723UserLoginActivity.class));
        EditText password = page.findViewById(R.id.ts0723_login_password);
        password.setText("pw9");
        // The caret is placed at 2 of the 3 characters, so the check after toggling shows the
        // selection survives the change of transformation method.
        password.setSelection(2);
        CheckBox eye = page.findViewById(R.id.ts0723_cb_eye);
        // Checked shows the text through HideReturnsTransformationMethod; unchecked masks it again
        // with PasswordTransformationMethod.
        eye.setChecked(true);
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        assertEquals(2, password.getSelectionEnd());
        eye.setChecked(false);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void directWifiOpensTheHotspotScreenAsGuest() {
        Ac0723UserLoginActivity page = loginPage(new Intent(RuntimeEnvironment.getApplication(), Ac0723UserLoginActivity.class));
        page.findViewById(R.id.ts0723_ll_WIFI).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(page).getNextStartedActivity();
        // The direct Wi-Fi path stores the user "nologinuser" in the private "login_server"
        // preferences before the hotspot screen opens.
        assertEquals("nologinuser", page.getSharedPreferences("login_server", 0).getString("user", null));
        // The hotspot screen is built from the started intent. It must open with isWifiConnect set
        // and stay open; the test ends by moving it to paused.
        ActivityController<Ac0723APSet2Activity> hotspot = Robolectric.buildActivity(Ac0723APSet2Activity.class, next).setup();
        assertTrue(hotspot.get().isWifiConnect);
        assertFalse(hotspot.get().isFinishing());
        hotspot.pause();
    }
}
