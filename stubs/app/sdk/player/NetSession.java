package app.sdk.player;

import android.content.Context;
import android.widget.ImageView;

import com.Player.Core.Utils.ControlView;
import com.Player.Source.TDateTime;
import com.Player.Source.TDevNodeInfor;

import java.nio.ByteBuffer;

import app.media.view.ViewCallback;
import app.net.base.Command;
import app.sdk.callback.FrameCallback;
import app.sdk.callback.PlayerCallback;
import app.sdk.callback.StateListener;
import sdk.net.util.NetDataCallback;

/**
 * Stand-in for the camera vendor SDK's media session to one camera channel.
 */
public class NetSession {
    /** Connect timeout in ms. */
    public static int timeout;

    /** Rows of {src_w, src_h, dst_w, dst_h}. */
    public static int[][] snapConvertTable;

    public boolean ptzEnabled;
    public TDevNodeInfor nodeInfo;
    public String connectionKey;
    public boolean isAudioStarted;
    public boolean renderEnabled;
    public int renderMode;
    public int subTransmit;
    public boolean talking;
    public boolean connected;

    /** Progress 100 means the stream has fully loaded. */
    public interface OnLoadProgressListener {
        void onLoadProgress(NetSession session, int progress);
    }

    public NetSession(Context context) {
        throw new UnsupportedOperationException("not yet");
    }

    public NetSession(Context context, int mode) {
        throw new UnsupportedOperationException("not yet");
    }

    public static void setDataCallback(NetDataCallback callback) {
        throw new UnsupportedOperationException("not yet");
    }

    public void startPlay(String connParams, int channelId, ImageView videoView) {
        throw new UnsupportedOperationException("not yet");
    }

    public void startPlayWithLayout(String connParams, int channelId, ImageView videoView, ImageView snapView) {
        throw new UnsupportedOperationException("not yet");
    }

    public void setControlView(ControlView controlView) {
        throw new UnsupportedOperationException("not yet");
    }

    public void startPlayback() {
        throw new UnsupportedOperationException("not yet");
    }

    public void pausePlayback() {
        throw new UnsupportedOperationException("not yet");
    }

    public void pauseStream() {
        throw new UnsupportedOperationException("not yet");
    }

    public void refresh() {
        throw new UnsupportedOperationException("not yet");
    }

    public void stop() {
        throw new UnsupportedOperationException("not yet");
    }

    public void startPlayBack(TDateTime start, TDateTime end, int type) {
        throw new UnsupportedOperationException("not yet");
    }

    public void setAutoPlay(boolean autoPlay) {
        throw new UnsupportedOperationException("not yet");
    }

    public void setReconnect(boolean reconnect) {
        throw new UnsupportedOperationException("not yet");
    }

    public void setStreamEnabled(boolean enabled) {
        throw new UnsupportedOperationException("not yet");
    }

    public void setPlayMode(int mode) {
        throw new UnsupportedOperationException("not yet");
    }

    public void applyPlayMode() {
        throw new UnsupportedOperationException("not yet");
    }

    public int switchChannel(int channel) {
        throw new UnsupportedOperationException("not yet");
    }

    public void switchStreamType(int type) {
        throw new UnsupportedOperationException("not yet");
    }

    public int getPlayerState() {
        throw new UnsupportedOperationException("not yet");
    }

    public boolean isPlaying() {
        throw new UnsupportedOperationException("not yet");
    }

    public boolean isBusy() {
        throw new UnsupportedOperationException("not yet");
    }

    public boolean isMuted() {
        throw new UnsupportedOperationException("not yet");
    }

    public long getCurrentTime() {
        throw new UnsupportedOperationException("not yet");
    }

    public long getPlaybackTime() {
        throw new UnsupportedOperationException("not yet");
    }

    public void resetPlaybackClock() {
        throw new UnsupportedOperationException("not yet");
    }

    public int getFrameWidth() {
        throw new UnsupportedOperationException("not yet");
    }

    public int getFrameHeight() {
        throw new UnsupportedOperationException("not yet");
    }

    public int getFrameRate() {
        throw new UnsupportedOperationException("not yet");
    }

    public long getCameraHandle() {
        throw new UnsupportedOperationException("not yet");
    }

    public void setSoundEnabled(boolean enabled) {
        throw new UnsupportedOperationException("not yet");
    }

    public void setAudioOn(boolean on) {
        throw new UnsupportedOperationException("not yet");
    }

    public void startAudioChannel(int channel, boolean ppt, PlayerCallback callback) {
        throw new UnsupportedOperationException("not yet");
    }

    public void startTalk(PlayerCallback callback) {
        throw new UnsupportedOperationException("not yet");
    }

    public void stopAudio() {
        throw new UnsupportedOperationException("not yet");
    }

    public boolean isRecording() {
        throw new UnsupportedOperationException("not yet");
    }

    public void setRecording(boolean recording) {
        throw new UnsupportedOperationException("not yet");
    }

    public boolean isVideoRecording() {
        throw new UnsupportedOperationException("not yet");
    }

    public void setRecorder(int mediaType, int ctrlType) {
        throw new UnsupportedOperationException("not yet");
    }

    public void setSnapPath(String path) {
        throw new UnsupportedOperationException("not yet");
    }

    public void setSnapshotPath(String dir, String fileName) {
        throw new UnsupportedOperationException("not yet");
    }

    public void commitSnapshot(boolean snap) {
        throw new UnsupportedOperationException("not yet");
    }

    public void setRecordPath(String path) {
        throw new UnsupportedOperationException("not yet");
    }

    public void setJpgPath(String path) {
        throw new UnsupportedOperationException("not yet");
    }

    public void setViewCallback(ViewCallback callback) {
        throw new UnsupportedOperationException("not yet");
    }

    public FrameCallback getFrameCallback() {
        throw new UnsupportedOperationException("not yet");
    }

    public void setFrameCallback(FrameCallback callback) {
        throw new UnsupportedOperationException("not yet");
    }

    public void setStateListener(StateListener listener) {
        throw new UnsupportedOperationException("not yet");
    }

    public void setOnLoadProgressListener(OnLoadProgressListener listener) {
        throw new UnsupportedOperationException("not yet");
    }

    public void sendControl(int type, int value) {
        throw new UnsupportedOperationException("not yet");
    }

    public void sendCommand(Command command) {
        throw new UnsupportedOperationException("not yet");
    }

    public void sendFrame(int channel, int frameType, ByteBuffer data, int length) {
        throw new UnsupportedOperationException("not yet");
    }
}
