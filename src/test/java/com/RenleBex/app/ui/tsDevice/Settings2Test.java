/*
 * More Robolectric tests of device settings screens, built on SettingsTest's login and on its hub,
 * open, click and until helpers. Each test opens the settings hub for a device index, opens a
 * row's screen with screen and waits until the loading dialog is gone. It then changes a value
 * through the UI and waits again with save or pick. The change is read back from the camera's
 * "settings" in CloudServer under an operation key, and usually by reopening the screen to check
 * it shows the stored value. Device index 0 is UM0000000001 and index 1 is UM0000000002, as the
 * setting reads show.
 */
package com.RenleBex.app.ui.tsDevice;

import static com.RenleBex.app.ui.tsDevice.SettingsTest.click;
import static com.RenleBex.app.ui.tsDevice.SettingsTest.hub;
import static com.RenleBex.app.ui.tsDevice.SettingsTest.open;
import static com.RenleBex.app.ui.tsDevice.SettingsTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TimePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.RenleBex.app.ui.tsDevice.list.Ac0723DvrSetActivity;
import com.RenleBex.app.ui.tsDevice.multiAlarm.Ac0723AcAlertSettings;
import com.RenleBex.app.ui.tsDevice.multiAlarm.AcAlarmTimer;
import com.RenleBex.app.ui.tsDevice.multiAlarm.AcDrawLines;
import com.RenleBex.app.ui.tsDevice.multiAlarm.AcMultiAlarmSettings;
import com.alibaba.fastjson.JSONObject;
import com.ts.tseye.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import app.dialog.ProgressDialog;
import lib.device.client.core.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class Settings2Test {

    @Before
    public void loggedIn() {
        // Delegating gives both classes the same starting server, account and permissions.
        new SettingsTest().loggedIn();
    }

    /** A row of the hub (or of a screen) opens its screen, once the device's answer is shown. */
    private static <T extends Activity> T screen(Activity from, int row, Class<T> type) {
        T screen = open(from, row, type);
        // The wait ends once the latest dialog is no ProgressDialog or is no longer showing. With
        // no dialog at all, null instanceof gives false and the wait ends at once.
        until(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) || !ShadowDialog.getLatestDialog().isShowing());
        return screen;
    }

    private static JSONObject setting(String devId, String operation, int channel) {
        // An entry is either one object shared by the device or an array with one object per
        // channel. The channel picks the array element and is ignored in the object case, as in
        // setting("UM0000000001", "118", 0).
        Object setting = CloudServer.get().camera(devId).getJSONObject("settings").get(operation);
        return setting instanceof JSONObject ? (JSONObject) setting : ((com.alibaba.fastjson.JSONArray) setting).getJSONObject(channel);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(Activity screen, int id) {
        RecyclerView list = screen.findViewById(id);
        // Rows are bound only after measure and layout, so getChildAt works on what this returns.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /** Clicks a view and waits for the device's answer. */
    private static void save(View view) {
        click(view);
        // Same condition as in screen: the click's request is done once its progress dialog is
        // gone.
        until(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theScreenSleepIsPickedAndReadBack() {
        Ac0723DvrSetActivity hub = hub("alice", "secret1", 0);
        AcCloseScreenSettings sleep = screen(hub, R.id.ts0723_ll_close_screen, AcCloseScreenSettings.class);
        assertEquals("Never", text(sleep, R.id.ts0723_tv_close_screen));
        // Row 2 of the sleep list stores Close_Time 60 on entry "121", and the label reads "After
        // 1 minute" on reopening.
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
        // Changing the hub's ability level in place affects only screens opened after it, so the
        // mirror switch is checked on a new screen.
        hub.abilityLevel.getValue().setEnable_Inversion(2);
        assertEquals(View.GONE, screen(hub, R.id.ts0723_ll_video_image_control, Ac0723AcDevImageControl.class).findViewById(R.id.ts0723_sw_mirror).getVisibility());
    }

    @Test
    public void aDeviceThatNamesNoAbilitiesOpensItsImageSettingsWithoutFlip() {
        // Without entry "109" the device reports no abilities, and the image screen still opens
        // but hides flip.
        CloudServer.get().camera("UM0000000001").getJSONObject("settings").remove("109");
        Ac0723AcDevImageControl image = screen(hub("alice", "secret1", 0), R.id.ts0723_ll_video_image_control, Ac0723AcDevImageControl.class);
        assertEquals(View.GONE, image.findViewById(R.id.ts0723_sw_flip).getVisibility());
    }

    @Test
    public void theAccountsTheScreenMayCallAreTheOwnerAndTheShares() {
        // After sharing, the call list holds the owner and bob in that order, so row 1 is bob.
        CloudServer.get().share("alice", "1001", "bob");
        Ac0723DvrSetActivity hub = hub("alice", "secret1", 0);
        AcCallSettings calls = screen(hub, R.id.ts0723_ll_call, AcCallSettings.class);
        RecyclerView users = list(calls, R.id.listView);
        assertEquals(2, users.getChildCount());
        assertEquals("bob", ((TextView) users.getChildAt(1).findViewById(R.id.ts0723_textView)).getText().toString());
        click(users.getChildAt(1).findViewById(R.id.ts0723_checkBox));
        save(calls.findViewById(R.id.btnSetUser));
        // Users stores the checked accounts as a JSON array string.
        assertEquals("[\"bob\"]", setting("UM0000000001", "123", 0).getString("Users"));
        users = list(screen(hub, R.id.ts0723_ll_call, AcCallSettings.class), R.id.listView);
        assertTrue(((CompoundButton) users.getChildAt(1).findViewById(R.id.ts0723_checkBox)).isChecked());
    }

    /** Picks an item of the latest list dialog, and waits for the device. */
    private static void pick(int item) {
        // The list item's click sends the request itself. The new View is attached to nothing and
        // has no listener, so clicking it only runs the wait for the progress dialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        save(new View(RuntimeEnvironment.getApplication()));
    }

    /** Sets the start and end of the latest SelectTimeBinding dialog (hours) and confirms it. */
    private static void times(int startHour, int endHour) {
        // Only the hours are set, plus the end's minute to 0; the start minute keeps what the
        // picker held. A start after the end is refused with a toast, as times(20, 8) shows.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((TimePicker) dialog.findViewById(R.id.ts0723_tp_start)).setHour(startHour);
        ((TimePicker) dialog.findViewById(R.id.ts0723_tp_end)).setHour(endHour);
        ((TimePicker) dialog.findViewById(R.id.ts0723_tp_end)).setMinute(0);
        save(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void theMotionAlarmOfADeviceWithoutMultiAlarmIsSwitchedAndScheduled() {
        Ac0723DvrSetActivity hub = hub("alice", "secret1", 0);
        Ac0723AcAlertSettings alert = screen(hub, R.id.ts0723_ll_common_alarm, Ac0723AcAlertSettings.class);
        // The default schedule covers the whole day, 00:00 to 23:59.
        assertEquals("Armed from 00:00 to 23:59", text(alert, R.id.ts0723_tv_alarm_time));
        save(alert.findViewById(R.id.ts0723_sw_alarm));
        click(alert.findViewById(R.id.ts0723_tv_level));
        // List item 2 stores Level 3 and reads back as High.
        pick(2);
        click(alert.findViewById(R.id.ts0723_tv_alarm_time));
        times(20, 8);
        assertEquals(alert.getString(R.string.ts0723_time_error), ShadowToast.getTextOfLatestToast());
        click(alert.findViewById(R.id.ts0723_tv_alarm_time));
        times(8, 20);
        // Times are stored as seconds from midnight: 8 h × 3600 = 28800 and 20 h × 3600 = 72000.
        assertEquals(JSONObject.parseObject("{\"Enable\":1,\"Level\":3,\"Start\":28800,\"End\":72000}"), setting("UM0000000001", "118", 0));
        alert = screen(hub, R.id.ts0723_ll_common_alarm, Ac0723AcAlertSettings.class);
        assertEquals("Sensitivity: High", text(alert, R.id.ts0723_tv_level));
        assertEquals("Armed from 08:00 to 20:00", text(alert, R.id.ts0723_tv_alarm_time));
    }

    @Test
    public void aChannelsAdvancedSettingsShowWhatTheDeviceHasAndSetTheAudio() {
        Ac0723DvrSetActivity hub = hub("alice", "secret1", 0);
        Ac0723ChAdvanceSettings channel = screen(hub, R.id.ts0723_ll_ch_advance_setting, Ac0723ChAdvanceSettings.class);
        // Device 0 offers the lamp switch but neither the light switch nor the video standard.
        assertEquals(View.VISIBLE, channel.findViewById(R.id.ts0723_sw_lamp).getVisibility());
        assertEquals(View.GONE, channel.findViewById(R.id.ts0723_sw_light).getVisibility());
        assertEquals(View.GONE, channel.findViewById(R.id.ts0723_tv_standard).getVisibility());
        save(channel.findViewById(R.id.ts0723_sw_lamp));
        assertEquals(1, setting("UM0000000001", "114", 0).getIntValue("LampState"));
        assertEquals("Audio encoding: G.711A", text(channel, R.id.ts0723_tv_audio_mode));
        click(channel.findViewById(R.id.ts0723_tv_audio_mode));
        pick(1);
        click(channel.findViewById(R.id.ts0723_tv_volume_in));
        AlertDialog volume = ShadowAlertDialog.getLatestAlertDialog();
        ((SeekBar) volume.findViewById(R.id.dialog_seek)).setProgress(80);
        save(volume.getButton(DialogInterface.BUTTON_POSITIVE));
        channel = screen(hub, R.id.ts0723_ll_ch_advance_setting, Ac0723ChAdvanceSettings.class);
        assertEquals("Audio encoding: G.711U", text(channel, R.id.ts0723_tv_audio_mode));
        assertEquals("Microphone volume: 80", text(channel, R.id.ts0723_tv_volume_in));
        assertTrue(((CompoundButton) channel.findViewById(R.id.ts0723_sw_lamp)).isChecked());

        Ac0723DvrSetActivity nvr = hub("alice", "secret1", 1);
        channel = screen(nvr, R.id.ts0723_ll_ch_advance_setting, Ac0723ChAdvanceSettings.class);
        assertTrue(((CompoundButton) channel.findViewById(R.id.ts0723_sw_light)).isChecked());
        // On device 1 the audio block is hidden and the light switch shows as on.
        assertEquals(View.GONE, channel.findViewById(R.id.ts0723_ll_audio).getVisibility());
        click(channel.findViewById(R.id.ts0723_tv_standard));
        pick(1);
        assertEquals("Video standard: NTSC", text(channel, R.id.ts0723_tv_standard));
        click(nvr.findViewById(R.id.ts0723_ll_channel));
        // Switching the hub to channel 1 sends no save, so the wait is on the hub's ability level
        // instead.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // The reopened screen below needs the hub's abilityLevel to be non-null.
        until(() -> nvr.abilityLevel != null);
        // NTSC was saved for the first channel only, so channel 1 still shows PAL.
        assertEquals("Video standard: PAL", text(screen(nvr, R.id.ts0723_ll_ch_advance_setting, Ac0723ChAdvanceSettings.class), R.id.ts0723_tv_standard));
    }

    @Test
    public void theDevicesAdvancedSettingsLocalServicesAndRtmpAreCheckedAndSaved() {
        Ac0723DvrSetActivity hub = hub("alice", "secret1", 1);
        Ac0723DevAdvanceSettings advanced = screen(hub, R.id.ts0723_ll_dev_advance_setting, Ac0723DevAdvanceSettings.class);
        assertEquals("PAL", text(advanced, R.id.tv_standard));
        save(advanced.findViewById(R.id.scSilentMode));
        assertEquals(1, setting("UM0000000002", "0", 0).getIntValue("silent_mode"));
        Ac0723DevLocalServicesActivity local = screen(advanced, R.id.ts0723_ll_local_severs, Ac0723DevLocalServicesActivity.class);
        EditText port = local.findViewById(R.id.onvif_port);
        assertEquals("8999", port.getText().toString());
        // 70000 lies beyond the 16-bit port range and is refused with a toast; 8080 is then stored
        // as Onvif_Port on entry "124".
        port.setText("70000");
        save(local.findViewById(R.id.ts0723_severs_save));
        assertEquals(local.getString(R.string.ts0723_port_error), ShadowToast.getTextOfLatestToast());
        port.setText("8080");
        save(local.findViewById(R.id.ts0723_severs_save));
        assertEquals(8080, setting("UM0000000002", "124", 0).getIntValue("Onvif_Port"));

        Ac0723RtmpSettingActivity rtmp = screen(advanced, R.id.ts0723_ll_rtmp, Ac0723RtmpSettingActivity.class);
        click(rtmp.findViewById(R.id.scRtmpEnable));
        save(rtmp.findViewById(R.id.btn_save));
        // With RTMP on, saving an empty address is refused with a toast.
        assertEquals(rtmp.getString(R.string.ts0723_rtmp_address_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) rtmp.findViewById(R.id.et_address)).setText("rtmp://live.example/app");
        click(rtmp.findViewById(R.id.ts0723_ll_channel));
        // Channel item 2 is what reads back as "Drive" after reopening.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        save(rtmp.findViewById(R.id.btn_save));
        rtmp = screen(advanced, R.id.ts0723_ll_rtmp, Ac0723RtmpSettingActivity.class);
        assertEquals("rtmp://live.example/app", ((EditText) rtmp.findViewById(R.id.et_address)).getText().toString());
        assertEquals("Drive", text(rtmp, R.id.tv_channel));
        // Device 0's channel screen hides the channel-info switch.
        assertEquals(View.GONE, screen(hub("alice", "secret1", 0), R.id.ts0723_ll_ch_advance_setting, Ac0723ChAdvanceSettings.class)
                .findViewById(R.id.ts0723_sw_ch_info).getVisibility());
    }

    @Test
    public void theRecordingPlanSlotsAreEditedSavedAndReadBack() {
        Ac0723DvrSetActivity hub = hub("alice", "secret1", 0);
        Ac0723VideoPlanActivity plan = screen(hub, R.id.ts0723_ll_video_plan, Ac0723VideoPlanActivity.class);
        RecyclerView slots = list(plan, R.id.ts0723_rv_plan);
        assertEquals("00:00-23:59", ((TextView) slots.getChildAt(0).findViewById(R.id.ts0723_tv_time)).getText().toString());
        // The first slot offers no alarm checkbox.
        assertEquals(View.GONE, slots.getChildAt(0).findViewById(R.id.ts0723_cb_alarm).getVisibility());
        click(slots.getChildAt(0).findViewById(R.id.ts0723_cb_motion));
        click(slots.getChildAt(1).findViewById(R.id.ts0723_ll_time));
        ((CompoundButton) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ck_week1)).setChecked(false);
        times(9, 17);
        save(plan.findViewById(R.id.ts0723_btn_save));
        JSONObject saved = setting("UM0000000001", "126", 0).getJSONObject("plan").getJSONObject("week_sect").getJSONArray("schedule").getJSONObject(1);
        assertEquals("[0,0,1,1,1,1,0]", saved.getString("week"));
        slots = list(screen(hub, R.id.ts0723_ll_video_plan, Ac0723VideoPlanActivity.class), R.id.ts0723_rv_plan);
        assertEquals("09:00-17:00", ((TextView) slots.getChildAt(1).findViewById(R.id.ts0723_tv_time)).getText().toString());
        // The motion box ticked on slot 0 is saved with the plan and shows again.
        assertTrue(((CompoundButton) slots.getChildAt(0).findViewById(R.id.ts0723_cb_motion)).isChecked());
    }

    @Test
    public void aMultiAlarmTypeIsSwitchedOffAndItsScheduleChanged() {
        AcMultiAlarmSettings alarms = screen(hub("alice", "secret1", 1), R.id.ts0723_ll_common_alarm, AcMultiAlarmSettings.class);
        // The flame row is hidden on device 1, while motion starts switched on.
        assertEquals(View.GONE, alarms.findViewById(R.id.cl_flame).getVisibility());
        assertTrue(((CompoundButton) alarms.findViewById(R.id.ts0723_toggle_action_switch)).isChecked());
        save(alarms.findViewById(R.id.ts0723_toggle_action_switch));
        // Turning motion off is saved at once as Motion.Enable 0 on entry "130".
        assertEquals(0, setting("UM0000000002", "130", 0).getJSONObject("Motion").getIntValue("Enable"));
        AcAlarmTimer timer = screen(alarms, R.id.ll_motion_timer, AcAlarmTimer.class);
        RecyclerView days = list(timer, R.id.rvTimer);
        // Row 0 of the timer list is the first day, so row 1 is Monday.
        assertEquals("Monday", ((TextView) days.getChildAt(1).findViewById(R.id.tvWeek)).getText().toString());
        click(days.getChildAt(1).findViewById(R.id.ll01));
        times(8, 12);
        click(days.getChildAt(1).findViewById(R.id.ts0723_toggle_action_switch01));
        save(timer.findViewById(R.id.ts0723_btn_save));
        JSONObject motion = setting("UM0000000002", "130", 0).getJSONObject("Motion");
        // Monday's second slot holds enable 1 with 28800 (8 h) to 43200 (12 h) seconds.
        assertEquals(JSONObject.parseObject("{\"enable\":1,\"Start\":28800,\"End\":43200}"), motion.getJSONObject("Timer").getJSONArray("TimePlan").getJSONObject(1).getJSONArray("Time").getJSONObject(1));
        // Saving the timer leaves the switched-off Enable as it was.
        assertEquals(0, motion.getIntValue("Enable"));
    }

    @Test
    public void aSlotSwitchedOnStaysWithItsDayWhenTheRowsAreShownAgain() {
        AcMultiAlarmSettings alarms = screen(hub("alice", "secret1", 1), R.id.ts0723_ll_common_alarm, AcMultiAlarmSettings.class);
        AcAlarmTimer timer = screen(alarms, R.id.ll_motion_timer, AcAlarmTimer.class);
        RecyclerView days = list(timer, R.id.rvTimer);
        click(days.getChildAt(1).findViewById(R.id.ts0723_toggle_action_switch01));
        click(days.getChildAt(1).findViewById(R.id.ll01));
        times(8, 12);
        // Laying out again rebinds the rows before saving, so a switch state tied to the wrong row
        // would show up here.
        list(timer, R.id.rvTimer);
        save(timer.findViewById(R.id.ts0723_btn_save));
        com.alibaba.fastjson.JSONArray plans = setting("UM0000000002", "130", 0).getJSONObject("Motion").getJSONObject("Timer").getJSONArray("TimePlan");
        for (int day = 0; day < 7; day++) {
            // Only day 1's second slot has enable 1, and the other six days keep 2.
            assertEquals(day == 1 ? 1 : 2, plans.getJSONObject(day).getJSONArray("Time").getJSONObject(1).getIntValue("enable"));
        }
    }

    @Test
    public void aCustomAlarmSoundIsRecordedAndSent() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AcMultiAlarmSettings alarms = screen(hub("alice", "secret1", 1), R.id.ts0723_ll_common_alarm, AcMultiAlarmSettings.class);
        // the microphone hears 8 samples in each millisecond of Robolectric's clock
        long since = SystemClock.uptimeMillis();
        AtomicInteger heard = new AtomicInteger();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audio, int offset, int size, boolean blocking) {
                // Samples due are the elapsed looper milliseconds × 8 minus those already given,
                // capped at the buffer size. At 250 ms with 1500 heard and size 1024: min(1024,
                // 2000 − 1500) = 500.
                int due = (int) Math.min(size, (SystemClock.uptimeMillis() - since) * 8 - heard.get());
                // When nothing is due yet, the reading thread yields instead of spinning on
                // zero-length reads.
                if (due == 0) {
                    Thread.yield();
                }
                heard.addAndGet(due);
                return due;
            }
        });
        click(alarms.findViewById(R.id.ll_define_audio));
        // One second of looper time makes 1000 × 8 = 8000 samples due, which the recorder thread
        // then reads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        until(() -> heard.get() == 8000);
        // The second click ends the recording and sends the sound.
        save(alarms.findViewById(R.id.ll_define_audio));
        JSONObject sound = setting("UM0000000002", "116", 0);
        assertTrue(sound.getIntValue("file_len") > 0);
        // file_url holds base64 after a comma, and its decoded size must equal file_len.
        assertEquals(sound.getIntValue("file_len"), android.util.Base64.decode(sound.getString("file_url").split(",")[1], 0).length);
    }

    @Test
    public void aTripWireIsDrawnAndSaved() {
        AcMultiAlarmSettings alarms = screen(hub("alice", "secret1", 1), R.id.ts0723_ll_common_alarm, AcMultiAlarmSettings.class);
        AcDrawLines lines = screen(alarms, R.id.ll_picture_frame, AcDrawLines.class);
        // The drawing view gets a 1000 × 1000 size, so touch points are in its own pixels.
        lines.drawLinesView.layout(0, 0, 1000, 1000);
        draw(lines, 100, 800);
        click(lines.findViewById(R.id.ts0723_btn_direction));
        // After the direction toggle and btnNum, a second line from 300 to 400 is drawn and then
        // restore is pressed.
        click(lines.btnNum);
        draw(lines, 300, 400);
        click(lines.findViewById(R.id.ts0723_btn_restore));
        save(lines.findViewById(R.id.ts0723_btn_save));
        // The saved list holds only the first line, 100 to 800 at y 200, with Direction 1.
        assertEquals(JSONObject.parseArray("[{\"Direction\":1,\"EndX\":800,\"EndY\":200,\"Index\":0,\"StartX\":100,\"StartY\":200}]"),
                setting("UM0000000002", "130", 0).getJSONObject("TripWire").getJSONObject("PicFrame").getJSONObject("Line").getJSONArray("Coord"));
        lines = screen(alarms, R.id.ll_picture_frame, AcDrawLines.class);
        assertEquals(1, lines.drawLinesView.getLines().length);
        assertTrue(((android.widget.ImageView) lines.findViewById(R.id.drawAreaBackground)).getDrawable() != null);

        // Changing the stored frame Type to 2 makes the reopened screen take points for an area
        // instead of lines.
        setting("UM0000000002", "130", 0).getJSONObject("TripWire").getJSONObject("PicFrame").put("Type", 2);
        lines = screen(alarms, R.id.ll_picture_frame, AcDrawLines.class);
        lines.drawLinesView.layout(0, 0, 1000, 1000);
        draw(lines, 100, 100);
        draw(lines, 900, 900);
        save(lines.findViewById(R.id.ts0723_btn_save));
        // Each tap, down and up at the same x, is saved as one [x, y] point of the area.
        assertEquals("[[100,200],[900,200]]", setting("UM0000000002", "130", 0).getJSONObject("TripWire").getJSONObject("PicFrame").getJSONObject("Area").getString("Coord"));
    }

    private static void draw(AcDrawLines lines, int fromX, int toX) {
        // Only down and up events are sent, with no moves between; the y stays 200, and the times
        // and meta state are 0.
        lines.drawLinesView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 200, 0));
        lines.drawLinesView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, 200, 0));
    }
}
