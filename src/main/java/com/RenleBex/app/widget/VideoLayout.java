package com.RenleBex.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Plays a cloud clip from its url.
 */
public class VideoLayout extends FrameLayout {

    public VideoLayout(Context context) {
        super(context);
    }

    public VideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void play(String url) {
        throw new UnsupportedOperationException("not yet");
    }

    public void pause() {
        throw new UnsupportedOperationException("not yet");
    }

    public void resume() {
        throw new UnsupportedOperationException("not yet");
    }

    public void release() {
        throw new UnsupportedOperationException("not yet");
    }

    public int getStatus() {
        throw new UnsupportedOperationException("not yet");
    }
}
