/*
 * Reads the whole file at the url's path into memory, cuts it into frames at each JPEG end marker,
 * then shows them in order by reposting one Runnable every 100 ms on the view's own queue. status
 * goes from IDLE to PLAYING and PAUSED and back, and to COMPLETED after the last frame. release
 * returns it to IDLE and drops the frames. play starts with release, so a new clip never mixes
 * with the old one's frames or pending timer.
 */
package com.RenleBex.app.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays a cloud clip from its url: the clip's JPEG frames one after another, ten a second, then
 * the last one stays.
 */
public class VideoLayout extends FrameLayout {

    public static final int STATUS_IDLE = 0;
    public static final int STATUS_PLAYING = 4;
    public static final int STATUS_PAUSED = 6;
    public static final int STATUS_COMPLETED = 7;
    private static final long FRAME_MILLIS = 100;

    private final ImageView frameView;
    private final List<byte[]> frames = new ArrayList<>();
    /**
     * One shared Runnable instance, so removeCallbacks can cancel the pending frame.
     */
    private final Runnable nextFrame = this::showNextFrame;
    private int position;
    private int status = STATUS_IDLE;

    public VideoLayout(Context context) {
        this(context, null);
    }

    public VideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        frameView = new ImageView(context);
        addView(frameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void play(String url) {
        release();
        try (InputStream in = new FileInputStream(Uri.parse(url).getPath())) {
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // The loop copies the file into one growing byte array; it stops when read returns -1
            // at the end.
            for (int n; (n = in.read(buffer)) > 0; ) {
                all.write(buffer, 0, n);
            }
            splitFrames(all.toByteArray());
        } catch (IOException e) {
            return;
        }
        status = STATUS_PLAYING;
        showNextFrame();
    }

    /** Each JPEG runs from its start marker FFD8 to its end marker FFD9. */
    private void splitFrames(byte[] clip) {
        // Only end markers are searched for. A frame runs from just after the previous FF D9, or
        // from byte 0, through the next FF D9 inclusive. Bytes after the last FF D9 are dropped.
        for (int start = 0, i = 1; i < clip.length; i++) {
            if ((clip[i - 1] & 0xFF) == 0xFF && (clip[i] & 0xFF) == 0xD9) {
                byte[] frame = new byte[i + 1 - start];
                System.arraycopy(clip, start, frame, 0, frame.length);
                frames.add(frame);
                start = i + 1;
            }
        }
    }

    private void showNextFrame() {
        if (position >= frames.size()) {
            status = STATUS_COMPLETED;
            return;
        }
        // position moves on before decoding, so resume continues with the frame after the last one
        // shown.
        byte[] frame = frames.get(position++);
        frameView.setImageBitmap(BitmapFactory.decodeByteArray(frame, 0, frame.length));
        postDelayed(nextFrame, FRAME_MILLIS);
    }

    public void pause() {
        if (status == STATUS_PLAYING) {
            removeCallbacks(nextFrame);
            status = STATUS_PAUSED;
        }
    }

    public void resume() {
        if (status == STATUS_PAUSED) {
            status = STATUS_PLAYING;
            // resume shows the next frame at once rather than waiting out the rest of the
            // interrupted 100 ms.
            showNextFrame();
        }
    }

    public void release() {
        removeCallbacks(nextFrame);
        frames.clear();
        position = 0;
        frameView.setImageBitmap(null);
        status = STATUS_IDLE;
    }

    public int getStatus() {
        return status;
    }
}
