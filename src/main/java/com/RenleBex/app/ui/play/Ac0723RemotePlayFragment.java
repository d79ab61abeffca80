/*
 * Plays one device's recordings for a chosen window, with a row of date tabs for the week ending
 * on the chosen day, a timeline and buttons for play or pause, sound, recording, snapshot and
 * speed. playRemoteFiles is the single entry point. It rebuilds the date tabs, stops the current
 * play, and either uses the files it is given or searches for them on a worker thread. showFiles
 * then puts the files on the timeline and starts play from the first file. Once playback starts,
 * showTime reschedules itself through tick each second to keep the timeline and button states
 * current.
 */
package com.RenleBex.app.ui.play;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.Player.Source.Date_Time;
import com.Player.Source.TDateTime;
import com.Player.Source.TVideoFile;
import com.ZenvoBex.play.Ac0723PlayBackLayout;
import com.ZenvoBex.play.Ac0723PlayNode;
import com.ZenvoBex.play.Ac0723SeekTimeBar;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ts.tseye.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.RemotePlayBinding;
import butterknife.BindView;
import butterknife.ButterKnife;
import common.sdk.session.SearchSession;

/**
 * Plays a device's recordings (its SD card) of a day: the day's files on the timeline, date tabs
 * for the week before, play/pause, sound, recording and snapshot into the album folders.
 */
public class Ac0723RemotePlayFragment extends Fragment {
    @BindView(R.id.id__title_layout)
    RelativeLayout title_layout;
    @BindView(R.id.id__bottom_view)
    LinearLayout bottom_view;
    @BindView(R.id.tab_date)
    CommonTabLayout tabDate;
    @BindView(R.id.tab_HorizontalScrollView)
    HorizontalScrollView tab_HorizontalScrollView;
    @BindView(R.id.img_date_select)
    ImageView tv_date_select;
    @BindView(R.id.id__btn_select_ch)
    Button btn_select_ch;
    @BindView(R.id.id__btn_fast)
    ImageButton btnFast;

    /**
     * The window last played; each playRemoteFiles call replaces these, and showFiles reads nodes
     * and end when it starts play.
     */
    private List<Ac0723PlayNode> nodes;
    private TDateTime start, end;
    private RemotePlayBinding binding;
    /**
     * The week shown as date tabs; it lives on the fragment, not the view, so a rebuilt view can
     * restore the same tabs.
     */
    private final List<TDateTime> days = new ArrayList<>();
    /**
     * One shared Runnable instance, so removeCallbacks in showTime can cancel the pending tick
     * before posting a new one.
     */
    private final Runnable tick = this::showTime;

    public Ac0723RemotePlayFragment(List<Ac0723PlayNode> nodes, TDateTime start, TDateTime end) {
        this.nodes = nodes;
        this.start = start;
        this.end = end;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.remote_play_fragment, container, false);
        ButterKnife.bind(this, view);
        // ButterKnife fills the annotated fields and the binding gives the remaining views, both
        // from the same inflated view.
        binding = RemotePlayBinding.bind(view);
        // If the player is neither paused nor playing, nothing changes; the buttons are refreshed
        // either way.
        binding.playButton.setOnClickListener(v -> {
            if (binding.playBackLayout.isPaused()) {
                binding.playBackLayout.resume();
            } else if (binding.playBackLayout.isPlaying()) {
                binding.playBackLayout.pause();
            }
            showStates();
        });
        binding.voiceButton.setOnClickListener(v -> {
            binding.playBackLayout.setSound(!binding.playBackLayout.isSoundOn());
            showStates();
        });
        // Recording can only be toggled while playing; otherwise the tap only refreshes the button
        // states.
        binding.recordButton.setOnClickListener(v -> {
            if (binding.playBackLayout.isPlaying()) {
                binding.playBackLayout.setRecording(!binding.playBackLayout.isRecording());
            }
            showStates();
        });
        binding.snapButton.setOnClickListener(v -> {
            if (binding.playBackLayout.isPlaying()) {
                binding.playBackLayout.snapshot();
                Toast.makeText(getContext(), R.string.ts0723_playback_snap_saved, Toast.LENGTH_SHORT).show();
            }
        });
        // Dragging the timeline converts its time to a TDateTime and seeks the player to it.
        binding.seekBar.setOnSeekListener(time -> binding.playBackLayout.seekTo(Ac0723PlayBackLayout.toDateTime(time)));
        // Selecting a tab replays its whole day, 00:00:00 to 23:59:59, on the current nodes with
        // stream 0 and a fresh search.
        tabDate.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                TDateTime day = days.get(position);
                playRemoteFiles(nodes, dayTime(day, 0, 0, 0), dayTime(day, 23, 59, 59), 0, null);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // The date image and the channel button both just click the hosting activity's menu
        // button.
        View.OnClickListener pick = v -> requireActivity().findViewById(R.id.ts0723_menu_btn1).performClick();
        tv_date_select.setOnClickListener(pick);
        btn_select_ch.setOnClickListener(pick);
        // The first play uses the window passed to the constructor.
        playRemoteFiles(nodes, start, end, 0, null);
        return view;
    }

    /**
     * Builds the day's time in milliseconds, divides by 1000 to get seconds, and turns that into a
     * TDateTime. For example, (day, 23, 59, 59) gives the day's last second.
     */
    static TDateTime dayTime(TDateTime day, int hour, int minute, int second) {
        return Ac0723PlayBackLayout.toDateTime(Ac0723SeekTimeBar.millis(day.iYear, day.iMonth, day.iDay, hour, minute, second) / 1000);
    }

    /**
     * The date tabs: the week up to the chosen day, that day selected; a day that they show is only
     * selected. A view built anew (a tab shown again) gets the kept week's tabs back.
     */
    static void showDays(CommonTabLayout tabDate, List<TDateTime> days, TDateTime start) {
        // A tab row whose count differs from days is rebuilt below; a fresh view has 0 tabs, so it
        // is rebuilt.
        int current = -1;
        int shown = tabDate.getTabCount();
        for (int i = 0; i < days.size(); i++) {
            // Finds the start day among the kept days by comparing year, month and day only.
            if (days.get(i).iYear == start.iYear && days.get(i).iMonth == start.iMonth && days.get(i).iDay == start.iDay) {
                current = i;
            }
        }
        // When the day is not in the kept week, the week is replaced by the 7 days ending on it,
        // oldest first. For example, a start on the 10th gives the 4th to the 10th, with the 10th
        // at index 6. Setting shown to 0 forces the tabs to be rebuilt.
        if (current < 0) {
            days.clear();
            long day = Ac0723SeekTimeBar.millis(start.iYear, start.iMonth, start.iDay, 0, 0, 0) / 1000;
            for (int i = 6; i >= 0; i--) {
                days.add(Ac0723PlayBackLayout.toDateTime(day - i * 86400L));
            }
            current = 6;
            shown = 0;
        }
        if (shown != days.size()) {
            ArrayList<CustomTabEntity> tabs = new ArrayList<>();
            for (TDateTime date : days) {
                // Each tab carries only its date; the empty title and zero icons are placeholders,
                // since the date is set on the tab.
                Ac0723PlayBackActivity.TabItem tab = new Ac0723PlayBackActivity.TabItem("", 0, 0);
                tab.setDate(date);
                tabs.add(tab);
            }
            tabDate.setTabData(tabs);
        }
        tabDate.setCurrentTab(current);
    }

    /**
     * Searches the first node's recordings from start to end (or takes the files given) and plays
     * them from the first one's start; a window without any says so.
     */
    public void playRemoteFiles(List<Ac0723PlayNode> nodes, TDateTime start, TDateTime end, int streamType, List videoList) {
        this.nodes = nodes;
        this.start = start;
        this.end = end;
        // The tabs follow the new start before anything else, so picking a date outside the week
        // moves the week.
        showDays(tabDate, days, start);
        binding.titleText.setText(nodes.get(0).getName());
        // The running play is stopped before new files are shown, whether they come from the list
        // or from a search.
        binding.playBackLayout.stopCurrentPlay();
        if (videoList != null) {
            showFiles(videoList);
            return;
        }
        // findRecordings blocks, so it runs on its own thread, and the result is posted back to
        // the UI thread through the play layout.
        new Thread(() -> {
            List<TVideoFile> files = findRecordings(requireActivity(), nodes.get(0).getConnParams(), start, end);
            binding.playBackLayout.post(() -> showFiles(files));
        }).start();
    }

    /** The device's recordings in the window, as its search finds them; blocking. */
    public static List<TVideoFile> findRecordings(android.app.Activity activity, String connParams, TDateTime start, TDateTime end) {
        SearchSession search = new SearchSession(activity);
        List<TVideoFile> files = new ArrayList<>();
        // Only a positive startSearch result reads files, until nextFile returns null, and stops
        // the search. Any other result gives an empty list.
        if (search.startSearch(connParams, dateTime(start), dateTime(end), 0, 0, 0, 0) > 0) {
            for (TVideoFile file; (file = search.nextFile()) != null; ) {
                files.add(file);
            }
            search.stopSearch();
        }
        return files;
    }

    private void showFiles(List<TVideoFile> files) {
        // The timeline always gets the list, even an empty one, so it stops showing files from the
        // previous window.
        binding.seekBar.setFiles(files);
        if (files.isEmpty()) {
            binding.playStatusText.setText(R.string.no_video_ts0723_file);
            return;
        }
        binding.playStatusText.setText(null);
        TVideoFile first = files.get(0);
        // The player gets its own copy of nodes.
        binding.playBackLayout.initPlayNodes(requireActivity(), new ArrayList<>(nodes), false);
        // Play runs from the first file's start to the window's end. The start callback applies
        // the chosen speed and begins the once-a-second tick.
        binding.playBackLayout.startRecordPlay(nodes.get(0), Ac0723PlayBackLayout.toDateTime(Ac0723SeekTimeBar.millis(first.syear,
                first.smonth, first.sday, first.shour, first.sminute, first.ssecond) / 1000), end, null, null, state -> {
                    binding.playBackLayout.setSpeed(speed);
                    showTime();
                });
    }

    /** Keeps the timeline at the playing time and the buttons at the player's states, once a second. */
    private void showTime() {
        binding.seekBar.setTime(binding.playBackLayout.getCurrentTime());
        showStates();
        // Cancelling before posting keeps at most one tick pending. Once the player stops playing,
        // no new tick is posted and the updates end.
        binding.playBackLayout.removeCallbacks(tick);
        if (binding.playBackLayout.isPlaying()) {
            binding.playBackLayout.postDelayed(tick, 1000);
        }
    }

    /** Play shows while paused; sound and record show when on. */
    private void showStates() {
        // The play button is selected while paused.
        binding.playButton.setSelected(binding.playBackLayout.isPaused());
        binding.voiceButton.setSelected(binding.playBackLayout.isSoundOn());
        binding.recordButton.setSelected(binding.playBackLayout.isRecording());
    }

    /**
     * Narrows each part to the search's field types; a year fits a short, and the other parts fit
     * a byte.
     */
    private static Date_Time dateTime(TDateTime time) {
        Date_Time dateTime = new Date_Time();
        dateTime.year = (short) time.iYear;
        dateTime.month = (short) time.iMonth;
        dateTime.day = (byte) time.iDay;
        dateTime.hour = (byte) time.iHour;
        dateTime.minute = (byte) time.iMinute;
        dateTime.second = (byte) time.iSecond;
        return dateTime;
    }

    /** btn_fast steps the playback speed (1x, 2x, 4x, 1/2x); btn_add and btn_sub zoom the timeline in and out. */
    public void zoom(View view) {
        if (view.getId() == R.id.id__btn_fast) {
            // Steps to the next entry of SPEEDS, wrapping around: 1, 2, 4, 0.5, then back to 1.
            // indexOf compares boxed Floats with equals.
            speed = SPEEDS[(java.util.Arrays.asList(SPEEDS).indexOf(speed) + 1) % SPEEDS.length];
            // A speed of 0.5 shows as "1/2x"; the others show as whole numbers, for example "4x".
            binding.fastText.setText(speed < 1 ? "1/2x" : (int) (float) speed + "x");
            // The new speed is applied now only while playing; otherwise the start callback in
            // showFiles applies it.
            if (binding.playBackLayout.isPlaying()) {
                binding.playBackLayout.setSpeed(speed);
            }
        } else {
            binding.seekBar.zoom(view.getId() == R.id.btn_add);
        }
    }

    private static final Float[] SPEEDS = {1f, 2f, 4f, 0.5f};
    private Float speed = 1f;

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops whenever the fragment pauses.
        binding.playBackLayout.stopPlay(true, 0);
    }
}
