/*
 * Robolectric tests for home's Cloud tab, the alarm list fed from the in-process CloudServer.
 * Setup resets the server, switches alarm images off, starts the app and registers alice and bob.
 * addAlarm then adds raw JSON alarms to an account, and cloudTab logs alice in and opens the tab.
 * rows and times force a layout and read the adapter's data; drag sends touch sequences that pull
 * to refresh or load more; popup and pick reach the filter popups through private PopupWindow
 * fields of the Cloud fragment. Lost network is set by clearing ShadowConnectivityManager's active
 * NetworkInfo.
 */
package com.RenleBex.app.ui.home;

import static com.RenleBex.app.ui.account.LoginTest.appStarted;
import static com.RenleBex.app.ui.account.LoginTest.loginWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.RenleBex.app.bean.Ac0723AlarmBean;
import com.RenleBex.app.ui.Ac0723MainHomeActivity;
import com.RenleBex.app.widget.VideoLayout;
import com.ZenvoBex.play.Ac0723PlayBackLayout;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ts.tseye.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import common.ui.util.AppConfig;
import lib.device.client.core.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class CloudTest {

    @Before
    public void loggedIn() {
        CloudServer.reset();
        // This flag is static. thumbnailsComeOnlyWithTheSwitchOn turns it on, so each setup turns
        // it back off.
        AppConfig.loadAlarmImages = false;
        appStarted();
        CloudServer.get().register("alice", "secret1");
        CloudServer.get().register("bob", "pw2");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void addAlarm(String account, String time, int event, String devId, String video) {
        // The JSON is built by concatenation, so time, devId and video must not contain quote
        // characters. file_source_type is always 0.
        CloudServer.get().alarms(account).add(JSON.parseObject("{\"alarm_time\":\"" + time + "\",\"alarm_event\":" + event
                + ",\"dev_id\":\"" + devId + "\",\"link_video_id\":\"" + video + "\",\"file_source_type\":0}"));
    }

    /** Alice logs in and opens home's Cloud tab. */
    static View cloudTab() {
        // Each call builds a new home with a new login, so a test that calls this twice works on
        // the second screen from then on.
        Ac0723MainHomeActivity home = Robolectric.buildActivity(Ac0723MainHomeActivity.class,
                shadowOf(loginWith("alice", "secret1")).getNextStartedActivity()).setup().get();
        ((ViewGroup) home.findViewById(R.id.ts0723_tab_layout)).getChildAt(1).performClick();
        idle();
        // The returned refresh layout is the view that drag touches and that rows searches for the
        // list.
        return home.findViewById(R.id.ts0723_srl);
    }

    @SuppressWarnings("unchecked")
    static List<Ac0723AlarmBean> rows(View tab) {
        RecyclerView list = tab.findViewById(R.id.ts0723_recyclerView);
        // measure(0, 0) passes unspecified specs, and the layout at 1000x2000 binds rows, so later
        // getChildAt calls find views. The data itself comes from the adapter.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return ((BaseQuickAdapter<Ac0723AlarmBean, ?>) list.getAdapter()).getData();
    }

    static List<String> times(View tab) {
        List<String> times = new ArrayList<>();
        for (Ac0723AlarmBean row : rows(tab)) {
            // The times keep the adapter's order, which the tests expect to be newest first.
            times.add(row.getAlarmInfo().alarm_time);
        }
        return times;
    }

    private static void drag(View view, float dy) {
        // All three events share one timestamp and start at y 300. A positive dy drags down, which
        // refreshes; a negative dy drags up, which loads more.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 300 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 300 + dy, 0));
        idle();
    }

    /** The filter's popup, shown by a tap on the filter. */
    private static View popup(View tab, int filter, String name) {
        tab.getRootView().findViewById(filter).performClick();
        idle();
        // Fragment 1 of the activity's manager is taken to be the Cloud fragment. Its named
        // PopupWindow field holds the popup whose content is returned.
        Object cloud = ((androidx.fragment.app.FragmentActivity) tab.getContext()).getSupportFragmentManager().getFragments().get(1);
        return ReflectionHelpers.<android.widget.PopupWindow>getField(cloud, name).getContentView();
    }

    /** Opens a filter and picks the popup list's row. */
    private static void pick(View tab, int filter, int row) {
        // The device filter's popup lives in the "devicePopup" field, and any other filter passed
        // here is read from "alarmTypePopup".
        RecyclerView list = popup(tab, filter, filter == R.id.ts0723_tv_filte_device ? "devicePopup" : "alarmTypePopup").findViewById(R.id.ts0723_recycler);
        list.measure(0, 0);
        // A taller layout than in rows is used so that every popup row is bound before the chosen
        // one is clicked.
        list.layout(0, 0, 1000, 3000);
        list.getChildAt(row).performClick();
        idle();
    }

    private static void pickDay(View tab, int year, int month, int day) {
        View popup = popup(tab, R.id.ts0723_tv_filte_time, "timePopup");
        // A year of 0 means "no time filter". Otherwise month is 1-based and turned into
        // DatePicker's 0-based month; for example, 12 becomes 11.
        if (year == 0) {
            popup.findViewById(R.id.ts0723_tv_no_filte_time).performClick();
        } else {
            ((DatePicker) ((ViewGroup) popup.findViewById(R.id.ts0723_calendarView)).getChildAt(0)).updateDate(year, month - 1, day);
        }
        idle();
    }

    @Test
    public void listsTheAccountsAlarmsOfItsDevicesAndPlaysTheFirstClip() {
        addAlarm("alice", "2026-12-03 09:00:00", 3, "UM0000000003", "v-9");
        addAlarm("bob", "2026-12-04 09:00:00", 3, "UM0000000001", "v-8");
        View tab = cloudTab();
        // Only two rows are listed: neither bob's alarm nor the alarm added for alice on another
        // device appears.
        assertEquals(List.of("2026-12-02 21:40:05", "2026-12-01 08:15:30"), times(tab));
        RecyclerView list = tab.findViewById(R.id.ts0723_recyclerView);
        // A row's description is the device name, two spaces, then the event text.
        assertEquals("Front door  Video cover", ((TextView) list.getChildAt(1).findViewById(R.id.ts0723_tv_desc)).getText().toString());
        VideoLayout player = tab.getRootView().findViewById(R.id.ts0723_player);
        // The tab starts playing the first listed clip by itself.
        assertEquals(VideoLayout.STATUS_PLAYING, player.getStatus());

        addAlarm("alice", "2026-12-05 09:00:00", 4, "UM0000000002", "");
        // Pulling down refetches, so the new alarm comes first. Pulling up then loads more, and
        // the list ends with three rows.
        drag(tab, 150);
        assertEquals("2026-12-05 09:00:00", times(tab).get(0));
        drag(tab, -150);
        assertEquals(3, times(tab).size());
    }

    @Test
    public void aDayWithoutAlarmsAndAFailedQueryAreTold() {
        // With no alarms, the tab toasts the empty message. With the active network cleared, a
        // refresh toasts the failure message instead.
        CloudServer.get().alarms("alice").clear();
        View tab = cloudTab();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_ts0723_alarm_record), ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        drag(tab, 150);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.get_alarm_ts0723_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDeviceDateAndTypeFiltersCombine() {
        addAlarm("alice", "2026-12-02 10:00:00", 5, "UM0000000001", "");
        View tab = cloudTab();
        // Device filter row 1 plus a day narrows the list to one row, and device row 0 drops the
        // device filter but keeps the day. Clearing the day and picking alarm type row 2 leaves
        // the single alarm of that type.
        pick(tab, R.id.ts0723_tv_filte_device, 1);
        assertEquals(List.of("2026-12-02 10:00:00", "2026-12-01 08:15:30"), times(tab));
        assertTrue(rows(tab).get(0).isSelect());
        pickDay(tab, 2026, 12, 2);
        assertEquals(List.of("2026-12-02 10:00:00"), times(tab));
        pick(tab, R.id.ts0723_tv_filte_device, 0);
        assertEquals(List.of("2026-12-02 21:40:05", "2026-12-02 10:00:00"), times(tab));
        pickDay(tab, 0, 0, 0);
        pick(tab, R.id.ts0723_tv_filte_alarm, 2);
        assertEquals(List.of("2026-12-01 08:15:30"), times(tab));
    }

    @Test
    public void aFailedLoadMoreIsAskedAgain() {
        // The loop adds 200 alarms, all of which come in the first load. Scrolling to 199 and
        // calling rows lays out the end of the list, so the upward drag asks for more.
        for (int i = 0; i < 200; i++) {
            addAlarm("alice", "2026-11-01 08:00:00", 3, "UM0000000001", "");
        }
        View tab = cloudTab();
        assertEquals(200, times(tab).size());
        ((RecyclerView) tab.findViewById(R.id.ts0723_recyclerView)).scrollToPosition(199);
        rows(tab);
        ShadowConnectivityManager network = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class));
        // The current NetworkInfo is saved before it is cleared, so it can be restored for the
        // second load.
        NetworkInfo on = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        network.setActiveNetworkInfo(null);
        // The first load-more fails with no network. After the network is restored, the next drag
        // must ask again and bring two more rows: 200 plus 2 gives 202.
        drag(tab, -150);
        network.setActiveNetworkInfo(on);
        drag(tab, -150);
        assertEquals(202, times(tab).size());
    }

    @Test
    public void leavingBeforeTheAlarmsComeIsNoCrash() {
        ActivityController<Ac0723MainHomeActivity> home = Robolectric.buildActivity(Ac0723MainHomeActivity.class,
                shadowOf(loginWith("alice", "secret1")).getNextStartedActivity()).setup();
        ((ViewGroup) home.get().findViewById(R.id.ts0723_tab_layout)).getChildAt(1).performClick();
        // Running the pending transactions attaches the Cloud fragment, so its query starts before
        // the activity is torn down. The final idle then delivers any pending work to the
        // destroyed screen, and the test passes as long as nothing throws.
        home.get().getSupportFragmentManager().executePendingTransactions();
        home.pause().stop().destroy();
        idle();
    }

    /** Runs the main looper until the condition holds (the recording search runs on a thread). */
    static void await(java.util.function.BooleanSupplier condition) {
        // waitFor keeps going until the condition holds, then idling runs whatever the background
        // thread posted.
        com.RenleBex.app.ui.play.LiveViewTest.waitFor(condition);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anAlarmWithoutClipPlaysTheDeviceRecordingAroundItFor15Seconds() throws Exception {
        addAlarm("alice", "2026-12-01 08:20:00", 4, "UM0000000001", "");
        addAlarm("alice", "2026-12-01 12:00:00", 4, "UM0000000001", "");
        View tab = cloudTab();
        Ac0723PlayBackLayout playback = tab.getRootView().findViewById(R.id.ts0723_playlayout);
        RecyclerView list = tab.findViewById(R.id.ts0723_recyclerView);
        rows(tab);
        // Rows are newest first, so row 2 is the 08:20:00 alarm and row 1 the 12:00:00 one.
        list.getChildAt(2).performClick();
        // The expected position is five seconds before the alarm and is parsed in the default time
        // zone. The check allows 3 seconds either way.
        long seek = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2026-12-01 08:19:55").getTime() / 1000;
        await(() -> Math.abs(playback.getCurrentTime() - seek) < 3);
        assertTrue(Math.abs(playback.getCurrentTime() - seek) < 3);
        // The cloud clip player is hidden while the device recording plays. Advancing the looper
        // 15 seconds must leave playback stopped.
        assertEquals(View.GONE, tab.getRootView().findViewById(R.id.ts0723_player).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(15));
        assertFalse(playback.isPlaying());

        // The toast record is reset so that the await below waits for a new toast. The 12:00:00
        // alarm has no recording, so the message is no_video_ts0723_file.
        ShadowToast.reset();
        list.getChildAt(1).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_video_ts0723_file), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thumbnailsComeOnlyWithTheSwitchOn() {
        // With the switch off, the first row has no image URL. With it on, the URL's path names a
        // file that exists, and the row's video icon is visible.
        assertNull(rows(cloudTab()).get(0).getImgUrl());
        AppConfig.loadAlarmImages = true;
        View tab = cloudTab();
        String url = rows(tab).get(0).getImgUrl();
        assertTrue(new java.io.File(android.net.Uri.parse(url).getPath()).exists());
        RecyclerView list = tab.findViewById(R.id.ts0723_recyclerView);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.ts0723_iv_video).getVisibility());
    }
}
