package com.ZenvoBex.play;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.Player.Source.TDateTime;

import java.util.ArrayList;

import common.ui.widget.PlayState;

/**
 * Plays a device's recordings of a time window.
 */
public class Ac0723PlayBackLayout extends RelativeLayout {

    /** Hears the player's state once a record playback has started. */
    public interface PlayStateCallback {
        void onPlayState(PlayState state);
    }

    public Ac0723PlayBackLayout(Context context) {
        super(context);
    }

    public Ac0723PlayBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initPlayNodes(Activity activity, ArrayList<Ac0723PlayNode> nodes, boolean audioEnable) {
        throw new UnsupportedOperationException("not yet");
    }

    public void setOnePageNum(int num) {
        throw new UnsupportedOperationException("not yet");
    }

    public void stopPlay(boolean release, int index) {
        throw new UnsupportedOperationException("not yet");
    }

    public void stopCurrentPlay() {
        throw new UnsupportedOperationException("not yet");
    }

    public void startRecordPlay(Ac0723PlayNode node, TDateTime start, TDateTime end, Object file, Object extra, PlayStateCallback callback) {
        throw new UnsupportedOperationException("not yet");
    }

    public void setEndTimeToStop(int millis) {
        throw new UnsupportedOperationException("not yet");
    }

    public void seekTo(TDateTime time) {
        throw new UnsupportedOperationException("not yet");
    }
}
