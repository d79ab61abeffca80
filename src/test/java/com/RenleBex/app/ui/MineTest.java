/*
 * Checks screens reached from the home screen's Mine tab: the share list with its delete prompt,
 * and the settings switch for alarm thumbnails. Setup resets the fake cloud, clears the login
 * flag, starts the app through LoginTest.appStarted and registers two accounts. fromMine logs
 * alice in, builds home from the intent that login started, selects the fourth tab and opens the
 * screen behind the given row. Every click idles the main looper, so posted work ends before the
 * assertions.
 */
package com.RenleBex.app.ui;

import static com.RenleBex.app.ui.account.LoginTest.appStarted;
import static com.RenleBex.app.ui.account.LoginTest.loginWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.RenleBex.app.Ac0723MyApplication;
import com.ts.tseye.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import common.ui.util.AppConfig;
import lib.common.config.AudioConstants;
import lib.device.client.core.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Before
    public void startedApp() {
        CloudServer.reset();
        AudioConstants.loggedIn = false;
        appStarted();
        // Both accounts exist so that alice can share a device with bob.
        CloudServer.get().register("alice", "secret1");
        CloudServer.get().register("bob", "pw2");
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Alice logs in; on the home screen's Mine tab this row opens its screen. */
    private static <T extends Activity> T fromMine(int row, Class<T> screen) {
        Ac0723MainHomeActivity home = Robolectric.buildActivity(Ac0723MainHomeActivity.class,
                shadowOf(loginWith("alice", "secret1")).getNextStartedActivity()).setup().get();
        // getChildAt(3) is the fourth child of the tab layout, which is the Mine tab.
        click(((ViewGroup) home.findViewById(R.id.ts0723_tab_layout)).getChildAt(3));
        click(home.findViewById(row));
        // Builds the screen that home started, then idles so that data loaded when it opens, such
        // as the share list, is bound before it is returned.
        T opened = Robolectric.buildActivity(screen, shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return opened;
    }

    @Test
    public void mySharesListsAShareAndDeletesItAfterConfirm() {
        // Shares device "1001" from alice to bob. The row below is expected to show its name as
        // "Front door".
        CloudServer.get().share("alice", "1001", "bob");
        MyShareActivity screen = fromMine(R.id.rl_my_share, MyShareActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        View row = list.getChildAt(0);
        assertEquals("Front door", ((TextView) row.findViewById(R.id.tv_dev_name)).getText().toString());
        assertEquals("bob", ((TextView) row.findViewById(R.id.tv_to_user)).getText().toString());

        // The delete icon only raises a confirmation. The share goes away once the positive button
        // is pressed.
        click(row.findViewById(R.id.iv_delete_share));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Deletion is checked on the server, in the adapter and in the empty-list label.
        assertTrue(CloudServer.get().sharesOf("alice").isEmpty());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_no_share).getVisibility());
    }

    @Test
    public void aDeletePromptRecreatedWithTheScreenClosesInsteadOfShowingEmpty() {
        CloudServer.get().share("alice", "1001", "bob");
        MyShareActivity screen = fromMine(R.id.rl_my_share, MyShareActivity.class);
        click(((RecyclerView) screen.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.iv_delete_share));
        // Clears the record of earlier dialogs, so the check below sees only dialogs shown after
        // the screen is recreated.
        ShadowDialog.reset();
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreation no alert is left showing, and the share survives because the prompt was
        // never confirmed.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof AlertDialog && d.isShowing()));
        assertFalse(CloudServer.get().sharesOf("alice").isEmpty());
    }

    @Test
    public void mySharesSaysWhenThereAreNone() {
        MyShareActivity screen = fromMine(R.id.rl_my_share, MyShareActivity.class);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_no_share).getVisibility());
    }

    @Test
    public void thumbnailSwitchIsKeptForTheNextStart() {
        Ac0723NativeSettingActivity screen = fromMine(R.id.ts0723_ll_settings, Ac0723NativeSettingActivity.class);
        CompoundButton thumbnails = screen.findViewById(R.id.ts0723_switch_alarm_images);
        // The thumbnail switch starts unchecked, and clicking it turns it on.
        assertFalse(thumbnails.isChecked());
        click(thumbnails);
        // Forcing the static flag back to false means a true after the restart cannot come from
        // the value left in memory. It must be read back from storage.
        AppConfig.loadAlarmImages = false;
        // the app starts again
        RuntimeEnvironment.getApplication().onCreate();
        assertTrue(AppConfig.loadAlarmImages);
    }
}
