package com.ZenvoBex.play;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.Player.Source.TDateTime;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

import app.player.view.DevicePlayView;
import app.sdk.player.NetSession;
import common.ui.widget.PlayState;

/**
 * Plays a device's recordings of a time window, one channel at a time, through the SDK's media
 * session: pause, sound, snapshot and recording into the album folders of the node.
 */
public class Ac0723PlayBackLayout extends FrameLayout {

    /** Hears the player's state once a record playback has started. */
    public interface PlayStateCallback {
        void onPlayState(PlayState state);
    }

    private final ImageView video;
    private NetSession session;
    private boolean audio;
    private TDateTime end;
    /** The recording's time (epoch s) where it was paused, or 0 while it plays. */
    private long pausedAt;
    private final Runnable stopper = this::stopCurrentPlay;

    public Ac0723PlayBackLayout(Context context) {
        this(context, null);
    }

    public Ac0723PlayBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        video = new ImageView(context);
        addView(video, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The layout plays the recordings of one of these nodes at a time; audioEnable plays its sound. */
    public void initPlayNodes(Activity activity, ArrayList<Ac0723PlayNode> nodes, boolean audioEnable) {
        audio = audioEnable;
    }

    /** One picture per page: the layout always shows one channel. */
    public void setOnePageNum(int num) {
    }

    public void stopPlay(boolean release, int index) {
        stopCurrentPlay();
    }

    public void stopCurrentPlay() {
        removeCallbacks(stopper);
        if (session != null) {
            session.stop();
            session = null;
        }
        pausedAt = 0;
        video.setImageDrawable(null);
    }

    public boolean isPlaying() {
        return session != null;
    }

    /** Plays the node's recordings from start to end; the callback hears when the picture is up. */
    public void startRecordPlay(Ac0723PlayNode node, TDateTime start, TDateTime end, Object file, Object extra, PlayStateCallback callback) {
        stopCurrentPlay();
        this.end = end;
        session = new NetSession(getContext());
        String snaps = DevicePlayView.buildImagePath(node.getRoute()), records = DevicePlayView.buildRecordPath(node.getRoute());
        new File(snaps).mkdirs();
        new File(records).mkdirs();
        session.setSnapPath(snaps);
        session.setRecordPath(records);
        session.startPlay(node.getConnParams(), 0, video);
        session.setSoundEnabled(audio);
        seekTo(start);
        post(() -> callback.onPlayState(new PlayState()));
    }

    /** Stops the playback this long after now. */
    public void setEndTimeToStop(int millis) {
        postDelayed(stopper, millis);
    }

    public void seekTo(TDateTime time) {
        pausedAt = 0;
        session.startPlayBack(time, end, 0);
    }

    /** The recording's current time in epoch seconds, 0 when nothing plays. */
    public long getCurrentTime() {
        return session == null ? 0 : pausedAt != 0 ? pausedAt : session.getCurrentTime();
    }

    public void pause() {
        pausedAt = getCurrentTime();
        session.pausePlayback();
    }

    /** Goes on from where it was paused. */
    public void resume() {
        seekTo(toDateTime(pausedAt));
    }

    /** The date and time fields of an epoch time in seconds. */
    public static TDateTime toDateTime(long seconds) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(seconds * 1000);
        TDateTime time = new TDateTime();
        time.iYear = c.get(Calendar.YEAR);
        time.iMonth = c.get(Calendar.MONTH) + 1;
        time.iDay = c.get(Calendar.DAY_OF_MONTH);
        time.iHour = c.get(Calendar.HOUR_OF_DAY);
        time.iMinute = c.get(Calendar.MINUTE);
        time.iSecond = c.get(Calendar.SECOND);
        return time;
    }

    /** Plays this many times as fast (below 1: slower). */
    public void setSpeed(float speed) {
        session.setPlaybackSpeed(speed);
    }

    public boolean isPaused() {
        return pausedAt != 0;
    }

    public void setSound(boolean on) {
        audio = on;
        if (session != null) {
            session.setSoundEnabled(on);
        }
    }

    public boolean isSoundOn() {
        return audio;
    }

    /** Starts or stops writing the picture into the node's record folder. */
    public void setRecording(boolean on) {
        session.setRecording(on);
    }

    public boolean isRecording() {
        return session != null && session.isRecording();
    }

    /** Writes the current picture into the node's image folder. */
    public void snapshot() {
        session.commitSnapshot(true);
    }
}
