/*
 * Robolectric tests for home's album tab, using a snapshot and a recording made for real in setup
 * through the playback screen. Setup logs alice in, opens a full day's playback of the first
 * device, waits until the player plays, takes a snapshot and starts a recording. It stops the
 * recording only once one non-empty file exists under Record/Front door. album switches home to
 * the album tab and to the pictures or videos page, forces a layout so rows are bound, and returns
 * that page's list. DECODER gives ShadowMediaPlayer each file's duration from the file's bytes.
 */
package com.RenleBex.app.ui.home;

import static com.RenleBex.app.ui.account.LoginTest.appStarted;
import static com.RenleBex.app.ui.account.LoginTest.loginWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.RenleBex.app.ui.Ac0723MainHomeActivity;
import com.RenleBex.app.ui.play.Ac0723PlayBackActivity;
import com.RenleBex.app.ui.play.Ac0723VideoPlayActivity;
import com.ZenvoBex.play.Ac0723PlayBackLayout;
import com.ZenvoBex.play.Ac0723PlayNode;
import com.ZenvoBex.play.Ac0723SeekTimeBar;
import com.RenleBex.app.Ac0723MyApplication;
import com.ts.tseye.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import lib.device.client.core.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    /**
     * Set by setup for each test, and used by album and by the assertions on started intents.
     */
    private Ac0723MainHomeActivity home;

    /**
     * The phone's media decoder, which Robolectric lacks: a recording of JPEG frames lasts 100 ms a
     * frame.
     */
    private static final ShadowMediaPlayer.MediaInfoProvider DECODER = source -> {
        // The file path is read from the private "dataSource" field of the DataSource by
        // reflection, and the whole file is read. An IOException yields null info.
        try {
            byte[] clip = Files.readAllBytes(new File(org.robolectric.util.ReflectionHelpers.<String>getField(source, "dataSource")).toPath());
            int frames = 0;
            // Every adjacent byte pair FF D9 counts as one frame, and the loop starts at 1 so
            // clip[i - 1] stays in range. For example, 30 such pairs give 3000 ms, while an empty
            // or one-byte file gives 0 frames and a duration of 0.
            for (int i = 1; i < clip.length; i++) {
                frames += (clip[i - 1] & 0xFF) == 0xFF && (clip[i] & 0xFF) == 0xD9 ? 1 : 0;
            }
            return new ShadowMediaPlayer.MediaInfo(frames * 100, 0);
        } catch (java.io.IOException e) {
            return null;
        }
    };

    @Before
    public void aSnapshotAndARecording() {
        CloudServer.reset();
        appStarted();
        CloudServer.get().register("alice", "secret1");
        // The provider is installed before any activity is built, so it is already in place when
        // the playback and video screens create their players.
        ShadowMediaPlayer.setMediaInfoProvider(DECODER);
        // FileProvider keeps the roots of the first test's folders in a static map.
        org.robolectric.util.ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(androidx.core.content.FileProvider.class, "sCache").clear();
        // Home is built from the intent that a successful alice login started, the same route
        // LoginTest takes.
        home = Robolectric.buildActivity(Ac0723MainHomeActivity.class,
                shadowOf(loginWith("alice", "secret1")).getNextStartedActivity()).setup().get();
        // The test relies on device 0 being the one whose snapshots and recordings are stored
        // under the "Front door" folders checked below.
        Ac0723PlayNode door = ((Ac0723MyApplication) home.getApplication()).getDeviceList().get(0);
        // The bounds are seconds since the epoch, from millis divided by 1000, and span 00:00:00
        // to 23:59:59 of one day.
        Ac0723PlayBackActivity.start(home, door, Ac0723PlayBackLayout.toDateTime(Ac0723SeekTimeBar.millis(2026, 12, 1, 0, 0, 0) / 1000),
                Ac0723PlayBackLayout.toDateTime(Ac0723SeekTimeBar.millis(2026, 12, 1, 23, 59, 59) / 1000));
        Ac0723PlayBackActivity playback = Robolectric.buildActivity(Ac0723PlayBackActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        Ac0723PlayBackLayout player = playback.findViewById(R.id.id__play_layout);
        // Snapshot and record are clicked only after isPlaying becomes true.
        await(player::isPlaying);
        playback.findViewById(R.id.id__id__btn_snap).performClick();
        playback.findViewById(R.id.id__id__btn_record).performClick();
        File records = new File(home.getExternalFilesDir(null), "Record/Front door");
        // The wait requires exactly one file in the folder, with bytes in it. Only then does the
        // second record click stop the recording, so the videos page has a finished file to list.
        await(() -> records.list() != null && records.list().length == 1 && records.listFiles()[0].length() > 0);
        playback.findViewById(R.id.id__id__btn_record).performClick();
    }

    private static void await(BooleanSupplier condition) {
        com.RenleBex.app.ui.play.LiveViewTest.waitFor(condition);
        // After the wait, idling runs anything the waited-for work posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Home's album tab, on the pictures (0) or videos (1) page; the page's rows. */
    private RecyclerView album(int page) {
        // Child 2 of the bottom tab bar is the album tab. The album's own tabLayout keeps its page
        // tabs inside its first child, and the page index picks among them.
        click(((ViewGroup) home.findViewById(R.id.ts0723_tab_layout)).getChildAt(2));
        click(((ViewGroup) ((ViewGroup) home.findViewById(R.id.ts0723_tabLayout)).getChildAt(0)).getChildAt(page));
        View root = home.getWindow().getDecorView();
        // Without a measure and layout pass, RecyclerView creates no child views, so the tests'
        // getChildAt calls would return null.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        // The pages are nested fragments, so each top-level fragment's child manager is searched
        // for the Ac0723MediaFragment whose isVideos matches the page. If no such fragment is
        // found, the method throws.
        for (androidx.fragment.app.Fragment tab : home.getSupportFragmentManager().getFragments()) {
            for (androidx.fragment.app.Fragment shown : tab.getChildFragmentManager().getFragments()) {
                if (shown instanceof Ac0723MediaFragment && ((Ac0723MediaFragment) shown).isVideos() == (page == 1)) {
                    return shown.getView().findViewById(R.id.ts0723_recycler);
                }
            }
        }
        throw new AssertionError("no page shown");
    }

    @Test
    public void theAlbumListsTheSnapshotAndDeletesASelectedOne() {
        RecyclerView pictures = album(0);
        // The adapter reports two items for the single snapshot that setup took.
        assertEquals(2, pictures.getAdapter().getItemCount());
        assertEquals(2, pictures.getAdapter().getItemViewType(0));
        // The clicks go edit, select, share: share must start a chooser that wraps an ACTION_SEND.
        // Delete then empties both the adapter and the Image/Front door folder on disk.
        click(home.findViewById(R.id.ts0723_ib_edit));
        click(home.findViewById(R.id.ts0723_edit_select));
        click(home.findViewById(R.id.ts0723_edit_share));
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        click(home.findViewById(R.id.ts0723_edit_delete));
        assertEquals(0, pictures.getAdapter().getItemCount());
        assertEquals(0, new File(home.getExternalFilesDir(null), "Image/Front door").list().length);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRecordingOpensInThePlayerWhichPlaysPausesAndSeeks() {
        RecyclerView videos = album(1);
        assertEquals(2, videos.getAdapter().getItemCount());
        // Row child 1 opens the video player, and the device name travels to it as the
        // "cameraName" extra.
        click(videos.getChildAt(1));
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals("Front door", open.getStringExtra("cameraName"));
        Ac0723VideoPlayActivity player = Robolectric.buildActivity(Ac0723VideoPlayActivity.class, open).setup().get();
        SurfaceView surface = player.findViewById(R.id.ts0723_sv_main_surface);
        // Robolectric's fake surface holder does not call its callbacks itself. The test calls
        // surfaceCreated on each one, which lets the player start.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        shadowOf(Looper.getMainLooper()).idle();
        // mediaPlayer is private to the screen and is read by reflection. A seek bar max above 0
        // depends on DECODER reporting a nonzero duration.
        assertTrue(ReflectionHelpers.<MediaPlayer>getField(player, "mediaPlayer").isPlaying());
        assertTrue(((android.widget.SeekBar) player.findViewById(R.id.ts0723_seekBar)).getMax() > 0);
        // Tapping the play button while playing pauses the player.
        click(player.findViewById(R.id.ts0723_iv_play));
        assertFalse(ReflectionHelpers.<MediaPlayer>getField(player, "mediaPlayer").isPlaying());
        android.widget.SeekBar seek = player.findViewById(R.id.ts0723_seekBar);
        seek.setProgress(seek.getMax() / 2);
        // setProgress does not call onStopTrackingTouch, so the test calls it by hand. The
        // position is expected in the same units as the progress: for example, max 3000 seeks to
        // 1500.
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(seek.getMax() / 2, ReflectionHelpers.<MediaPlayer>getField(player, "mediaPlayer").getCurrentPosition());
    }
}
