/*
 * Exercises the account screens: registration, region picking, forgotten and changed passwords,
 * logout, guest mode, account deletion and a session ended by a remote reset. Each test starts
 * from a reset CloudServer, a cleared login flag and a started app. Screens are built from the
 * intents the previous screen started, so navigation is checked through Robolectric's
 * started-activity queues. Server-side effects are verified by logging in to the fake with old and
 * new passwords and comparing the result codes. pickRegion is public and works on any screen that
 * started the region picker for a result.
 */
package com.RenleBex.app.ui.account;

import static com.RenleBex.app.ui.account.LoginTest.appStarted;
import static com.RenleBex.app.ui.account.LoginTest.loginWith;
import static com.RenleBex.app.ui.account.LoginTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.Player.web.response.UserInfo;
import com.cretin.tools.select.view.SelectView;
import com.RenleBex.app.ui.Ac0723MainHomeActivity;
import com.ts.tseye.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.ui.binding.ModifyPasswordBinding;
import lib.common.config.AudioConstants;
import lib.device.client.core.CloudServer;
import lib.device.client.core.DeviceSdkClient;
import lib.util.helper.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void startedApp() {
        CloudServer.reset();
        AudioConstants.loggedIn = false;
        appStarted();
        // Runs startup work posted by appStarted, so the tests open screens on a settled app.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Class<T> screen) {
        // Opens a screen directly with an explicit intent, skipping the navigation that would
        // normally reach it.
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** The screen that this button of the login page opens. */
    private static <T extends Activity> T fromLogin(int button, Class<T> screen) {
        Ac0723UserLoginActivity login = open(Ac0723UserLoginActivity.class);
        click(login.findViewById(button));
        // Builds the target from the intent the clicked login button started. This assumes the
        // click started exactly the screen being asked for.
        return Robolectric.buildActivity(screen, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(int resId) {
        return RuntimeEnvironment.getApplication().getString(resId);
    }

    private static View registerPage(Ac0723UserRegisterActivity screen, Class<? extends Fragment> page) {
        // Idles first so the fragments the pager attaches are in the manager. Matching uses the
        // exact class, so a subclass does not count.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass() == page) {
                return fragment.getView();
            }
        }
        // Fails with the page's name when no attached fragment has that class.
        throw new AssertionError(page.getSimpleName() + " not shown");
    }

    private static void register(View page, String user, String password) {
        ((EditText) page.findViewById(R.id.ts0723_et_username)).setText(user);
        ((EditText) page.findViewById(R.id.ts0723_et_password)).setText(password);
        // Fills in the page's username and password fields before clicking register, so the
        // register handler reads both values at once.
        click(page.findViewById(R.id.ts0723_btn_register));
    }

    /** From the home screen that a login opens, the Mine tab's personal centre. */
    private static Ac0723UserManagerActivity userCentreFrom(Ac0723UserLoginActivity loggedIn) {
        // Builds home from the intent the login started, opens the Mine tab at index 3 and then
        // the personal-centre row.
        Ac0723MainHomeActivity home = Robolectric.buildActivity(Ac0723MainHomeActivity.class,
                shadowOf(loggedIn).getNextStartedActivity()).setup().get();
        click(((ViewGroup) home.findViewById(R.id.ts0723_tab_layout)).getChildAt(3));
        click(home.findViewById(R.id.ts0723_rl_personal_center));
        return Robolectric.buildActivity(Ac0723UserManagerActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private static Ac0723UserManagerActivity userCentreOfAlice() {
        // Registers alice first so that loginWith succeeds and home is reached.
        CloudServer.get().register("alice", "secret1");
        return userCentreFrom(loginWith("alice", "secret1"));
    }

    /** Picks the region at this index in the picker that the screen has started for a result. */
    public static void pickRegion(Activity screen, int index) {
        // Takes the picker from the for-result queue, clicks the entry whose position and id are
        // both index, and returns the picker's result to the screen.
        Intent pickerIntent = shadowOf(screen).getNextStartedActivityForResult().intent;
        SelectCountryActivity picker = Robolectric.buildActivity(SelectCountryActivity.class, pickerIntent).setup().get();
        ((SelectView) picker.findViewById(R.id.city_view)).performItemClick(null, index, index);
        shadowOf(screen).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registerOnTheAccountPageHandsTheAccountToLogin() {
        Ac0723UserRegisterActivity screen = fromLogin(R.id.ts0723_register_user, Ac0723UserRegisterActivity.class);
        // outside the mainland there is no account server: the account page is forced
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.ts0723_viewPager)).getCurrentItem());
        assertEquals(View.GONE, screen.findViewById(R.id.ts0723_tv_phone).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ts0723_tv_email).getVisibility());

        register(registerPage(screen, Ac0723RegisterByAccountFragment.class), "dave", "pw1");
        // A successful login against the fake shows the account was created on the server.
        assertEquals(CloudServer.OK, CloudServer.get().login("dave", "pw1"));
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(Ac0723UserLoginActivity.class.getName(), login.getComponent().getClassName());
        // The login intent carries the new credentials in the "uname" and "pwd" extras.
        assertEquals("dave", login.getStringExtra("uname"));
        assertEquals("pw1", login.getStringExtra("pwd"));
    }

    @Test
    public void registerRefusesEmptyFieldsAndATakenName() {
        // dave exists before the screen opens, so the third attempt hits a taken name.
        CloudServer.get().register("dave", "pw1");
        Ac0723UserRegisterActivity screen = fromLogin(R.id.ts0723_register_user, Ac0723UserRegisterActivity.class);
        View page = registerPage(screen, Ac0723RegisterByAccountFragment.class);
        // The fields are checked in order: an empty username first, then an empty password, then a
        // taken name.
        register(page, "", "pw2");
        assertEquals(text(R.string.input_ts0723_username), ShadowToast.getTextOfLatestToast());
        register(page, "dave", "");
        assertEquals(text(R.string.please_input_ts0723_pwd), ShadowToast.getTextOfLatestToast());
        register(page, "dave", "pw2");
        assertEquals(text(R.string.ts0723_account_exists), ShadowToast.getTextOfLatestToast());
        // The later attempt with pw2 gets WRONG_PASSWORD, which shows the existing account was not
        // overwritten. No screen is started either.
        assertEquals(CloudServer.WRONG_PASSWORD, CloudServer.get().login("dave", "pw2"));
        assertNull(nextStarted(screen));
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void onTheMainlandThePhonePageComesFirstAndSendsTheAreaCode() {
        Ac0723UserRegisterActivity screen = fromLogin(R.id.ts0723_register_user, Ac0723UserRegisterActivity.class);
        assertEquals(0, ((ViewPager) screen.findViewById(R.id.ts0723_viewPager)).getCurrentItem());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ts0723_tv_email).getVisibility());

        register(registerPage(screen, Ac0723RegisterByPhoneFragment.class), "13800000000", "pw1");
        // Phone registration passes the area code "86" to the next screen in the "areaCode" extra.
        assertEquals("86", shadowOf(screen).getNextStartedActivity().getStringExtra("areaCode"));
    }

    @Test
    public void regionButtonsReopenThePickerAndANewPickReplacesTheRegion() {
        Ac0723UserLoginActivity login = open(Ac0723UserLoginActivity.class);
        click(login.findViewById(R.id.ts0723_server_btn));
        // Index 3 on the login screen picks North America. It is stored under "serverCode" in
        // AudioConstants.PREFS.
        pickRegion(login, 3);
        assertEquals("North America", ((Button) login.findViewById(R.id.ts0723_server_btn)).getText().toString());
        assertEquals("us.service.example", login.getSharedPreferences(AudioConstants.PREFS, 0).getString("serverCode", null));

        Ac0723UserRegisterActivity register = fromLogin(R.id.ts0723_register_user, Ac0723UserRegisterActivity.class);
        // The register screen has its own region button. Picking index 2 there replaces the region
        // with Europe and updates the payment address.
        click(register.findViewById(R.id.ts0723_server_btn));
        pickRegion(register, 2);
        assertEquals("Europe", ((Button) register.findViewById(R.id.ts0723_server_btn)).getText().toString());
        assertEquals("pay-eu.service.example:8080", ServerConfig.payAddress);
    }

    @Test
    public void forgotPasswordSetsANewOneOrSaysTheAccountIsUnknown() {
        CloudServer.get().register("alice", "secret1");
        Ac0723ForgetPwdActivity screen = fromLogin(R.id.ts0723_forget_password, Ac0723ForgetPwdActivity.class);
        ((EditText) screen.findViewById(R.id.ts0723_et_username)).setText("bob");
        ((EditText) screen.findViewById(R.id.ts0723_et_password)).setText("fresh2");
        // bob was never registered, so submitting gives the not-exist toast and starts no screen.
        click(screen.findViewById(R.id.ts0723_btn_submit));
        assertEquals(text(R.string.ts0723_account_not_exist), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(screen));

        ((EditText) screen.findViewById(R.id.ts0723_et_username)).setText("alice");
        // Only the username is changed. The password field still holds "fresh2" from the failed
        // attempt.
        click(screen.findViewById(R.id.ts0723_btn_submit));
        assertEquals(CloudServer.OK, CloudServer.get().login("alice", "fresh2"));
        // The new password is handed to the next screen in the "pwd" extra.
        assertEquals("fresh2", shadowOf(screen).getNextStartedActivity().getStringExtra("pwd"));
    }

    @Test
    public void logoutClearsTheUserAndOpensLoginOnANewTask() {
        Ac0723UserManagerActivity screen = userCentreOfAlice();
        // A logged-in account sees the change-password row.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ts0723_ll_modify_psw).getVisibility());

        click(screen.findViewById(R.id.ts0723_btn_logout));
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(Ac0723UserLoginActivity.class.getName(), login.getComponent().getClassName());
        // Uses an exact comparison, so the logout intent must carry NEW_TASK and CLEAR_TASK and no
        // other flag.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        // Logout clears the SDK session, the static flag and the stored UserInfo.
        assertFalse(DeviceSdkClient.getInstance().isLoginEx());
        assertFalse(AudioConstants.loggedIn);
        assertNull(UserInfo.getUserInfo(screen));
        // the camera's call no longer rings this phone
        CloudServer.get().placeCall("UM0000000001");
        shadowOf(Looper.getMainLooper()).idle();
        // The NotificationManager shadow has no notifications, so the call placed for the camera
        // after logout raises nothing.
        assertEquals(0, shadowOf(screen.getSystemService(NotificationManager.class)).size());
    }

    @Test
    public void guestHasNoAccountRows() {
        Ac0723UserLoginActivity login = open(Ac0723UserLoginActivity.class);
        // Local_login enters as a guest without an account.
        click(login.findViewById(R.id.ts0723_Local_login));
        Ac0723UserManagerActivity screen = userCentreFrom(login);
        // A guest sees neither the delete-account row nor the change-password row.
        assertEquals(View.GONE, screen.findViewById(R.id.ts0723_ll_delete_account).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ts0723_ll_modify_psw).getVisibility());
    }

    @Test
    public void changePasswordChecksTheOldOneAndTheRepeat() {
        Ac0723UserManagerActivity manager = userCentreOfAlice();
        click(manager.findViewById(R.id.ts0723_ll_modify_psw));
        Intent next = shadowOf(manager).getNextStartedActivity();
        Ac0723ModifyPwdActivity screen = Robolectric.buildActivity(Ac0723ModifyPwdActivity.class, next).setup().get();
        // Binds ModifyPasswordBinding to the first child of the content view, which is the root
        // that setContentView installed. This gives typed access to the form.
        ModifyPasswordBinding form = ModifyPasswordBinding.bind(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));

        // The old password is wrong here, yet the mismatch toast is expected first. The repeat is
        // checked before the old password.
        form.ts0723EtOldPwd.setText("wrong");
        form.ts0723EtNewPwd.setText("next3");
        form.ts0723EtNewConpwd.setText("next4");
        click(form.ts0723BtnSubmit);
        assertEquals(text(R.string.ts0723_password_mismatch), ShadowToast.getTextOfLatestToast());
        form.ts0723EtNewConpwd.setText("next3");
        click(form.ts0723BtnSubmit);
        assertEquals(text(R.string.ts0723_old_password_error), ShadowToast.getTextOfLatestToast());
        // With the repeat fixed, an empty old password gives the please-input toast rather than
        // the old-password error.
        form.ts0723EtOldPwd.setText("");
        click(form.ts0723BtnSubmit);
        assertEquals(text(R.string.please_input_ts0723_pwd), ShadowToast.getTextOfLatestToast());

        form.ts0723EtOldPwd.setText("secret1");
        click(form.ts0723BtnSubmit);
        // With all fields valid, the screen finishes and the new password works on the server.
        assertTrue(screen.isFinishing());
        assertEquals(CloudServer.OK, CloudServer.get().login("alice", "next3"));
        // the session that changed the password stays
        assertTrue(DeviceSdkClient.getInstance().isLoginEx());
    }

    @Test
    public void deleteAccountRemovesItAndLeavesForLogin() {
        Ac0723UserManagerActivity manager = userCentreOfAlice();
        click(manager.findViewById(R.id.ts0723_ll_delete_account));
        Ac0723UnRegisterActivity screen = Robolectric.buildActivity(Ac0723UnRegisterActivity.class,
                shadowOf(manager).getNextStartedActivity()).setup().get();
        click(screen.findViewById(R.id.ts0723_btn_unregister));

        // UNKNOWN_ACCOUNT shows the account itself is gone, not just the session.
        assertEquals(CloudServer.UNKNOWN_ACCOUNT, CloudServer.get().login("alice", "secret1"));
        assertLoggedOutToLogin();
    }

    @Test
    public void passwordResetElsewhereEndsTheSession() {
        CloudServer.get().register("alice", "secret1");
        loginWith("alice", "secret1");
        // another phone resets the password
        CloudServer.get().resetPassword("alice", "other9");
        // Idles so the remote reset's effect on this logged-in session runs before the toast is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(text(R.string.ts0723_note_login_again), ShadowToast.getTextOfLatestToast());
        assertLoggedOutToLogin();
    }

    private static void assertLoggedOutToLogin() {
        // Reads the application's started queue rather than one activity's. Only NEW_TASK is
        // checked, so other flags may also be set.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Ac0723UserLoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertFalse(DeviceSdkClient.getInstance().isLoginEx());
        assertFalse(AudioConstants.loggedIn);
        assertNull(UserInfo.getUserInfo(RuntimeEnvironment.getApplication()));
    }
}
