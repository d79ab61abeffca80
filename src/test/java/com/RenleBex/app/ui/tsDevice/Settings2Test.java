package com.RenleBex.app.ui.tsDevice;

import static com.RenleBex.app.ui.tsDevice.SettingsTest.click;
import static com.RenleBex.app.ui.tsDevice.SettingsTest.hub;
import static com.RenleBex.app.ui.tsDevice.SettingsTest.open;
import static com.RenleBex.app.ui.tsDevice.SettingsTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.RenleBex.app.ui.tsDevice.list.Ac0723DvrSetActivity;
import com.alibaba.fastjson.JSONObject;
import com.ts.tseye.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.ProgressDialog;
import lib.device.client.core.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class Settings2Test {

    @Before
    public void loggedIn() {
        new SettingsTest().loggedIn();
    }

    /** A row of the hub (or of a screen) opens its screen, once the device's answer is shown. */
    private static <T extends Activity> T screen(Activity from, int row, Class<T> type) {
        T screen = open(from, row, type);
        until(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) || !ShadowDialog.getLatestDialog().isShowing());
        return screen;
    }

    private static JSONObject setting(String devId, String operation, int channel) {
        Object setting = CloudServer.get().camera(devId).getJSONObject("settings").get(operation);
        return setting instanceof JSONObject ? (JSONObject) setting : ((com.alibaba.fastjson.JSONArray) setting).getJSONObject(channel);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(Activity screen, int id) {
        RecyclerView list = screen.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /** Clicks a view and waits for the device's answer. */
    private static void save(View view) {
        click(view);
        until(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theScreenSleepIsPickedAndReadBack() {
        Ac0723DvrSetActivity hub = hub("alice", "secret1", 0);
        AcCloseScreenSettings sleep = screen(hub, R.id.ts0723_ll_close_screen, AcCloseScreenSettings.class);
        assertEquals("Never", text(sleep, R.id.ts0723_tv_close_screen));
        save(list(sleep, R.id.ts0723_rv_close_screen).getChildAt(2));
        assertEquals(60, setting("UM0000000001", "121", 0).getIntValue("Close_Time"));
        assertEquals("After 1 minute", text(screen(hub, R.id.ts0723_ll_close_screen, AcCloseScreenSettings.class), R.id.ts0723_tv_close_screen));
    }

    @Test
    public void theImageIsFlippedAndMirrorIsOfferedAsTheDeviceSays() {
        Ac0723DvrSetActivity hub = hub("alice", "secret1", 0);
        Ac0723AcDevImageControl image = screen(hub, R.id.ts0723_ll_video_image_control, Ac0723AcDevImageControl.class);
        CompoundButton flip = image.findViewById(R.id.ts0723_sw_flip);
        assertTrue(!flip.isChecked() && image.findViewById(R.id.ts0723_sw_mirror).getVisibility() == View.VISIBLE);
        save(flip);
        assertEquals(1, setting("UM0000000001", "122", 0).getIntValue("Flip"));
        assertTrue(((CompoundButton) screen(hub, R.id.ts0723_ll_video_image_control, Ac0723AcDevImageControl.class).findViewById(R.id.ts0723_sw_flip)).isChecked());
        hub.abilityLevel.getValue().setEnable_Inversion(2);
        assertEquals(View.GONE, screen(hub, R.id.ts0723_ll_video_image_control, Ac0723AcDevImageControl.class).findViewById(R.id.ts0723_sw_mirror).getVisibility());
    }

    @Test
    public void theAccountsTheScreenMayCallAreTheOwnerAndTheShares() {
        CloudServer.get().share("alice", "1001", "bob");
        Ac0723DvrSetActivity hub = hub("alice", "secret1", 0);
        AcCallSettings calls = screen(hub, R.id.ts0723_ll_call, AcCallSettings.class);
        RecyclerView users = list(calls, R.id.listView);
        assertEquals(2, users.getChildCount());
        assertEquals("bob", ((TextView) users.getChildAt(1).findViewById(R.id.ts0723_textView)).getText().toString());
        click(users.getChildAt(1).findViewById(R.id.ts0723_checkBox));
        save(calls.findViewById(R.id.btnSetUser));
        assertEquals("[\"bob\"]", setting("UM0000000001", "123", 0).getString("Users"));
        users = list(screen(hub, R.id.ts0723_ll_call, AcCallSettings.class), R.id.listView);
        assertTrue(((CompoundButton) users.getChildAt(1).findViewById(R.id.ts0723_checkBox)).isChecked());
    }
}
