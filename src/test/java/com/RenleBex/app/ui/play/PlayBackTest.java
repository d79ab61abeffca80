/*
 * Exercises the playback screen: the day's recordings on the device, the cloud tab, the date tabs
 * and the channel picker. `playback` opens the screen as the device list's playback icon does,
 * then restarts it with a custom range from the start to the end of the given day. Tests switch
 * tabs with `showTab`, and tab views are rebuilt when shown, so views are looked up again after
 * each switch. `pick` drives the channel picker end to end and hands its result back to the
 * screen, which is how both result shapes reach the two tabs. Waits use the live view test's
 * `waitFor` plus a final idle.
 */
package com.RenleBex.app.ui.play;

import static com.RenleBex.app.ui.account.LoginTest.appStarted;
import static com.RenleBex.app.ui.account.LoginTest.loginWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.Player.Source.TDateTime;
import com.RenleBex.app.Ac0723MyApplication;
import com.RenleBex.app.ui.Ac0723MainHomeActivity;
import com.RenleBex.app.ui.tsDevice.list.Ac0723AcAddToPlay;
import com.RenleBex.app.widget.VideoLayout;
import com.ZenvoBex.play.Ac0723PlayBackLayout;
import com.ZenvoBex.play.Ac0723PlayNode;
import com.ZenvoBex.play.Ac0723SeekTimeBar;
import com.flyco.tablayout.CommonTabLayout;
import com.ts.tseye.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.function.BooleanSupplier;

import lib.device.client.core.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class PlayBackTest {

    private Ac0723MainHomeActivity home;

    @Before
    public void loggedIn() {
        CloudServer.reset();
        appStarted();
        CloudServer.get().register("alice", "secret1");
        home = Robolectric.buildActivity(Ac0723MainHomeActivity.class,
                shadowOf(loginWith("alice", "secret1")).getNextStartedActivity()).setup().get();
    }

    private static void await(BooleanSupplier condition) {
        // Ends with one more idle, so that work posted while the condition became true also runs
        // before the caller asserts.
        LiveViewTest.waitFor(condition);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TDateTime time(int day, int hour, int minute, int second) {
        // `millis` gives milliseconds, and dividing by 1000 gives the seconds that `toDateTime`
        // takes.
        return Ac0723PlayBackLayout.toDateTime(Ac0723SeekTimeBar.millis(2026, 12, day, hour, minute, second) / 1000);
    }

    /** The playback screen of the account's device as the device list's playback icon opens it, for a day. */
    private Ac0723PlayBackActivity playback(int device, int day) {
        RecyclerView rows = home.findViewById(R.id.ts0723_rv_dev_list);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.getChildAt(device).findViewById(R.id.ts0723_iv_dev_playback).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        TDateTime today = (TDateTime) intent.getSerializableExtra("startTime");
        // The icon's start time must be midnight. The three fields are never negative, so a sum of
        // 0 means each of them is 0.
        assertEquals(0, today.iHour + today.iMinute + today.iSecond);
        // Restarting with a chosen day makes the tests independent of the real current day.
        Ac0723PlayBackActivity.start(home, (Ac0723PlayNode) intent.getSerializableExtra("playNode"), time(day, 0, 0, 0), time(day, 23, 59, 59));
        return Robolectric.buildActivity(Ac0723PlayBackActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private static void showTab(Ac0723PlayBackActivity screen, int page) {
        ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.id__tabLayout)).getChildAt(0)).getChildAt(page).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playbackListsTheDaysRecordingsAndPlaysThemRecordsAndSnaps() {
        Ac0723PlayBackActivity screen = playback(0, 1);
        Ac0723PlayBackLayout player = screen.findViewById(R.id.id__play_layout);
        await(() -> player.getCurrentTime() != 0);
        assertEquals(2, ((Ac0723SeekTimeBar) screen.findViewById(R.id.id__seekbar)).getFiles().size());
        // Playback starts at the first recording, within 3 seconds of 08:00:00 on that day.
        assertTrue(Math.abs(player.getCurrentTime() - Ac0723SeekTimeBar.millis(2026, 12, 1, 8, 0, 0) / 1000) < 3);
        screen.findViewById(R.id.id__id__btn_snap).performClick();
        screen.findViewById(R.id.id__id__btn_record).performClick();
        assertTrue(player.isRecording());
        File images = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "Image/Front door");
        // The snapshot is saved in a folder named after the device.
        assertEquals(1, images.list().length);
        screen.findViewById(R.id.id__btn_fast).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2x", ((TextView) screen.findViewById(R.id.playback_fast)).getText().toString());
        long before = player.getCurrentTime();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        // At 2x speed, 10 seconds of looper time should move playback on by 20 seconds, allowing 1
        // second either way.
        assertTrue(Math.abs(player.getCurrentTime() - before - 20) <= 1);
        screen.findViewById(R.id.id__btn_play).performClick();
        assertTrue(player.isPaused());
    }

    @Test
    public void aTappedDateTabPlaysThatDayAndTheWeekStays() {
        Ac0723PlayBackActivity screen = playback(0, 2);
        CommonTabLayout days = screen.findViewById(R.id.tab_date);
        ((ViewGroup) days.getChildAt(0)).getChildAt(5).performClick();
        Ac0723PlayBackLayout player = screen.findViewById(R.id.id__play_layout);
        long day1 = Ac0723SeekTimeBar.millis(2026, 12, 1, 8, 0, 0) / 1000;
        await(() -> Math.abs(player.getCurrentTime() - day1) < 3);
        assertTrue(Math.abs(player.getCurrentTime() - day1) < 3);
        assertEquals("12/02", days.getTitleView(6).getText().toString());
        assertEquals(5, days.getCurrentTab());
        // Each tab shown again builds its view anew: the kept week comes back with the day selected.
        for (int page : new int[]{1, 0, 1}) {
            showTab(screen, page);
            CommonTabLayout shown = screen.findViewById(R.id.tab_date);
            assertEquals(7, shown.getTabCount());
            assertEquals("12/02", shown.getTitleView(6).getText().toString());
            // The device tab keeps the day that was tapped (tab 5), while the cloud tab still
            // shows its own selection, the opened day (tab 6).
            assertEquals(page == 0 ? 5 : 6, shown.getCurrentTab());
        }
        showTab(screen, 0);
        // Tab 0 gets a new player view when shown again, so it is fetched anew and must reload the
        // tapped day.
        Ac0723PlayBackLayout again = screen.findViewById(R.id.id__play_layout);
        await(() -> Math.abs(again.getCurrentTime() - day1) < 3);
        assertEquals(2, ((Ac0723SeekTimeBar) screen.findViewById(R.id.id__seekbar)).getFiles().size());
    }

    @Test
    public void aDayWithoutRecordingsSaysSo() {
        // Opening the device at row 1 with day -60 gives a range without recordings.
        Ac0723PlayBackActivity screen = playback(1, -60);
        await(() -> ((TextView) screen.findViewById(R.id.id__tv_play_status)).length() > 0);
        assertEquals(screen.getString(R.string.no_video_ts0723_file), ((TextView) screen.findViewById(R.id.id__tv_play_status)).getText().toString());
        assertTrue(((Ac0723SeekTimeBar) screen.findViewById(R.id.id__seekbar)).getFiles().isEmpty());
        Ac0723PlayBackLayout player = screen.findViewById(R.id.id__play_layout);
        boolean sound = player.isSoundOn();
        screen.findViewById(R.id.id__btn_voice).performClick();
        // The voice button toggles sound even when nothing plays.
        assertEquals(!sound, player.isSoundOn());
    }

    @Test
    public void theCloudTabListsTheDaysCloudFilesAndPlaysOne() {
        Ac0723PlayBackActivity screen = playback(0, 2);
        showTab(screen, 1);
        // The cloud tab has no file for the opened day, but it has one for the day before (tab 5).
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_no_file).getVisibility());
        ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.tab_date)).getChildAt(0)).getChildAt(5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, screen.findViewById(R.id.ll_no_file).getVisibility());
        RecyclerView files = screen.findViewById(R.id.ts0723_recycler);
        files.measure(0, 0);
        files.layout(0, 0, 1000, 1000);
        assertEquals(1, files.getAdapter().getItemCount());
        files.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(VideoLayout.STATUS_PLAYING, ((VideoLayout) screen.findViewById(R.id.id__player)).getStatus());
    }

    /**
     * Opens the picker from the tab's Channels button, ticks (or taps) the channel, sets the start and
     * end on that day, pulls for the recordings when asked, and hands its result back.
     */
    private static void pick(Ac0723PlayBackActivity screen, int channel, int day, boolean pull) {
        screen.findViewById(R.id.id__btn_select_ch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent ask = shadowOf(screen).getNextStartedActivityForResult().intent;
        Ac0723AcAddToPlay picker = Robolectric.buildActivity(Ac0723AcAddToPlay.class, ask).setup().get();
        RecyclerView channels = picker.findViewById(R.id.ts0723_recycler);
        channels.measure(0, 0);
        channels.layout(0, 0, 1000, 2000);
        View row = channels.getChildAt(channel);
        (ask.getBooleanExtra("isSingleSelect", false) ? row : row.findViewById(R.id.ts0723_checkBox)).performClick();
        ViewGroup time = picker.findViewById(R.id.ts0723_time_picker);
        ((DatePicker) time.getChildAt(0)).updateDate(2026, 11, day);
        // After the end checkbox is ticked, the pickers set the end, to hour 23 of the same day.
        picker.findViewById(R.id.ts0723_cbox_time_end).performClick();
        ((DatePicker) time.getChildAt(0)).updateDate(2026, 11, day);
        ((TimePicker) time.getChildAt(1)).setHour(23);
        if (pull) {
            SwipeRefreshLayout swipe = picker.findViewById(R.id.ts0723_swipe_container);
            // The refresh listener is called through reflection, because no swipe gesture is
            // simulated, and the result list must then hold two recordings.
            ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
            ListView found = picker.findViewById(R.id.ts0723_lvLive);
            await(() -> found.getAdapter() != null);
            assertEquals(2, found.getAdapter().getCount());
        }
        picker.findViewById(R.id.ts0723_start_liveview).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Delivering the picker's result intent to the screen stands in for the framework passing
        // it back.
        shadowOf(screen).receiveResult(ask, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void thePickersTwoResultShapesReachTheTwoTabs() {
        Ac0723PlayBackActivity screen = playback(0, -60);
        screen.findViewById(R.id.img_date_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The date button's request is taken here with code 3, so that `pick` then reads the
        // request from the Channels button.
        assertEquals(3, shadowOf(screen).getNextStartedActivityForResult().requestCode);
        pick(screen, 2, 2, true);
        Ac0723PlayBackLayout player = screen.findViewById(R.id.id__play_layout);
        await(player::isPlaying);
        assertEquals("Garage NVR CH2", ((TextView) screen.findViewById(R.id.id__tv_title)).getText().toString());
        // The picked channel plays its recording from 07:00:00 on the chosen day.
        assertTrue(Math.abs(player.getCurrentTime() - Ac0723SeekTimeBar.millis(2026, 12, 2, 7, 0, 0) / 1000) < 3);

        showTab(screen, 1);
        // Without the pull, the cloud tab receives the picked range, and its first file row shows
        // that file's start time.
        pick(screen, 1, 2, false);
        RecyclerView files = screen.findViewById(R.id.ts0723_recycler);
        files.measure(0, 0);
        files.layout(0, 0, 1000, 1000);
        assertEquals("2026-12-02 21:40:05", ((TextView) files.getChildAt(0).findViewById(R.id.tv_date_start)).getText().toString());
    }
}
