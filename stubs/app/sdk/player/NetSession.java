package app.sdk.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ImageView;

import com.Player.Core.Utils.ControlView;
import com.Player.Source.MediaTalkInfo;
import com.Player.Source.TDateTime;
import com.Player.Source.TDevNodeInfor;
import com.Player.web.request.ConnectInfo;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.media.view.ViewCallback;
import app.net.base.Command;
import app.sdk.callback.FrameCallback;
import app.sdk.callback.PlayerCallback;
import app.sdk.callback.StateListener;
import core.device.player.DeviceHandle;
import lib.device.client.core.CloudServer;
import sdk.net.util.NetDataCallback;

/**
 * Stand-in for the camera vendor SDK's media session to one camera channel. The camera is one of
 * the cloud stand-in's cameras, reached by the connection parameters (user and password checked);
 * its video is a frame of the channel's solid colour with the channel's name, at the size of the
 * chosen stream. Snapshots write that frame as an image; a recording appends it (JPEG) at the frame
 * rate until stopped. PTZ commands move the channel's "ptz" position and keep its presets. A video
 * call's state is the camera's "call": the phone's frames and talk audio that reached it.
 */
public class NetSession {
    /** Connect timeout in ms. */
    public static int timeout;

    /** Rows of {src_w, src_h, dst_w, dst_h}. */
    public static int[][] snapConvertTable;

    /** The player states: connected (playing), and paused. */
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSED = 6;
    public static final int FRAME_RATE = 10;

    private static NetDataCallback dataCallback;

    public boolean ptzEnabled = true;
    public TDevNodeInfor nodeInfo;
    public String connectionKey;
    public boolean isAudioStarted;
    public boolean renderEnabled;
    public int renderMode;
    public int subTransmit;
    public boolean talking;
    public boolean connected;

    private JSONObject camera;
    private int channel;
    private int state;
    private boolean paused;
    private boolean sound;
    private long startTime;
    private ImageView videoView;
    private Bitmap frame;
    private String snapDir;
    private String snapName;
    private String recordPath;
    private volatile File recording;
    private FrameCallback frameCallback;
    private ViewCallback viewCallback;
    private OnLoadProgressListener loadProgressListener;
    private final Handler main = new Handler(Looper.getMainLooper());

    /** Progress 100 means the stream has fully loaded. */
    public interface OnLoadProgressListener {
        void onLoadProgress(NetSession session, int progress);
    }

    public NetSession(Context context) {
    }

    public NetSession(Context context, int mode) {
    }

    public static void setDataCallback(NetDataCallback callback) {
        dataCallback = callback;
    }

    /** Opens the channel that the parameters name; a failed login leaves its code as the state. */
    public void startPlay(String connParams, int channelId, ImageView videoView) {
        connectionKey = connParams;
        this.videoView = videoView;
        applyPlayMode();
    }

    public void startPlayWithLayout(String connParams, int channelId, ImageView videoView, ImageView snapView) {
        startPlay(connParams, channelId, videoView);
    }

    /** The dual-screen overlay, which the stand-in's single picture does not use. */
    public void setControlView(ControlView controlView) {
    }

    /** Ends a pause. */
    public void startPlayback() {
        paused = false;
        if (state == STATE_PAUSED) {
            state = STATE_PLAYING;
        }
    }

    public void pausePlayback() {
        pauseStream();
    }

    public void pauseStream() {
        if (state == STATE_PLAYING) {
            paused = true;
            state = STATE_PAUSED;
        }
    }

    /** Draws the current frame again. */
    public void refresh() {
        render();
    }

    /** Ends the stream and its audio channel; the sound switch stays as set for the next stream. */
    public void stop() {
        if (call() != null) {
            camera.remove("call");
        }
        setRecording(false);
        isAudioStarted = talking = false;
        state = 0;
        connected = false;
    }

    /** Epoch ms of the recording's time when its playback started (0: live), and that start. */
    private long playbackFrom, playbackSince;

    /** Plays the channel's recording from start: the channel's picture, its time running on from start. */
    public void startPlayBack(TDateTime start, TDateTime end, int type) {
        Calendar c = Calendar.getInstance();
        c.set(start.iYear, start.iMonth - 1, start.iDay, start.iHour, start.iMinute, start.iSecond);
        playbackFrom = c.getTimeInMillis();
        playbackSince = SystemClock.elapsedRealtime();
        startPlayback();
    }

    /*
     * Play and reconnect options, the stream switch, the play mode, the audio route, the cover
     * picture's path and the state listener: the stand-in's stream plays at once, never drops and
     * has no states to push, so these settings change nothing in it.
     */

    public void setAutoPlay(boolean autoPlay) {
    }

    public void setReconnect(boolean reconnect) {
    }

    public void setStreamEnabled(boolean enabled) {
    }

    public void setPlayMode(int mode) {
    }

    /** (Re)connects the session's channel and shows its frame. */
    public void applyPlayMode() {
        ConnectInfo info = ConnectInfo.changetoConnectInfo(connectionKey);
        int code = DeviceHandle.login(connectionKey);
        camera = CloudServer.get().camera(info.DevId);
        channel = info.DevChNo;
        nodeInfo = new TDevNodeInfor();
        nodeInfo.streamtype = info.DevStreamNo;
        state = code == 0 ? STATE_PLAYING : code;
        connected = code == 0;
        startTime = System.currentTimeMillis();
        render();
        // a connected stream has loaded fully
        main.post(() -> {
            if (connected && loadProgressListener != null) {
                loadProgressListener.onLoadProgress(this, 100);
            }
        });
        main.removeCallbacks(signalReport);
        signalReport.run();
    }

    /** A 4G camera reports its signal (Operation 113) when it connects, and every few seconds while it streams. */
    private final Runnable signalReport = new Runnable() {
        @Override
        public void run() {
            JSONObject signal = connected ? camera.getJSONObject("signal") : null;
            if (signal != null && dataCallback != null) {
                byte[] report = new JSONObject().fluentPut("Operation", 113).fluentPut("Value", signal).toJSONString().getBytes();
                dataCallback.onDataReceived(getCameraHandle(), 113, report, report.length);
            }
            if (signal != null) {
                main.postDelayed(this, 3000);
            }
        }
    };

    /** Switches to the main (0) or sub (1) stream; 0 on success. */
    public int switchChannel(int channel) {
        nodeInfo.streamtype = channel;
        render();
        return 0;
    }

    public void switchStreamType(int type) {
        switchChannel(type);
    }

    public int getPlayerState() {
        return state;
    }

    public boolean isPlaying() {
        return !paused;
    }

    public boolean isBusy() {
        return false;
    }

    public boolean isMuted() {
        return !sound;
    }

    /** The recording's current time, in epoch seconds; 0 without a recording playing. */
    public long getCurrentTime() {
        return connected && playbackFrom != 0 ? (playbackFrom + (long) ((SystemClock.elapsedRealtime() - playbackSince) * playbackSpeed)) / 1000 : 0;
    }

    private float playbackSpeed = 1;

    /** Plays the recording this many times as fast (below 1: slower), on from where it is. */
    public void setPlaybackSpeed(float speed) {
        playbackFrom = getCurrentTime() * 1000;
        playbackSince = SystemClock.elapsedRealtime();
        playbackSpeed = speed;
    }

    /** The bytes of video received since the stream started (a frame per 1/FRAME_RATE s). */
    public long getPlaybackTime() {
        return connected ? (System.currentTimeMillis() - startTime) * FRAME_RATE / 1000 * getFrameWidth() * getFrameHeight() : 0;
    }

    /** Stops the stream, which ends its count of received data. */
    public void resetPlaybackClock() {
        stop();
    }

    public int getFrameWidth() {
        return connected ? size()[0] : 0;
    }

    public int getFrameHeight() {
        return connected ? size()[1] : 0;
    }

    public int getFrameRate() {
        return connected ? FRAME_RATE : 0;
    }

    public long getCameraHandle() {
        return System.identityHashCode(this);
    }

    public void setSoundEnabled(boolean enabled) {
        sound = enabled && connected;
    }

    public void setAudioOn(boolean on) {
    }

    /** Starts the channel's sound (ppt: with the talk channel). */
    public void startAudioChannel(int channel, boolean ppt, PlayerCallback callback) {
        sound = isAudioStarted = connected;
        talking = ppt && connected;
    }

    public void startTalk(PlayerCallback callback) {
        talking = connected;
    }

    public void stopAudio() {
        sound = isAudioStarted = talking = false;
    }

    public boolean isRecording() {
        return recording != null;
    }

    /** Starts writing the frames to a new file in the record path, or stops. */
    public void setRecording(boolean on) {
        if (!on || !connected) {
            recording = null;
            return;
        }
        File file = new File(recordPath, new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".mjpeg");
        recording = file;
        new Thread(() -> {
            while (recording == file) {
                try (FileOutputStream out = new FileOutputStream(file, true)) {
                    sent().compress(Bitmap.CompressFormat.JPEG, 80, out);
                    Thread.sleep(1000 / FRAME_RATE);
                } catch (IOException | InterruptedException e) {
                    recording = null;
                }
            }
        }).start();
    }

    /** True while the talk channel is open. */
    public boolean isVideoRecording() {
        return talking;
    }

    public void setRecorder(int mediaType, int ctrlType) {
        setRecording(ctrlType == 1);
    }

    /** The folder of the next snapshot, named by its time. */
    public void setSnapPath(String path) {
        snapDir = path;
        snapName = null;
    }

    public void setSnapshotPath(String dir, String fileName) {
        snapDir = dir;
        snapName = fileName;
    }

    /** Writes the current frame (PNG for a .png name, else JPEG) and tells the frame callback. */
    public void commitSnapshot(boolean snap) {
        Bitmap frame = sent();
        if (frame == null) {
            return;
        }
        File file = new File(snapDir, snapName != null ? snapName : new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg");
        boolean ok;
        try (FileOutputStream out = new FileOutputStream(file)) {
            ok = frame.compress(file.getName().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            ok = false;
        }
        if (frameCallback != null) {
            frameCallback.onFrame(ok, file.getPath(), frame);
        }
    }

    public void setRecordPath(String path) {
        recordPath = path;
    }

    public void setJpgPath(String path) {
    }

    public void setViewCallback(ViewCallback callback) {
        viewCallback = callback;
    }

    public FrameCallback getFrameCallback() {
        return frameCallback;
    }

    public void setFrameCallback(FrameCallback callback) {
        frameCallback = callback;
    }

    public void setStateListener(StateListener listener) {
    }

    public void setOnLoadProgressListener(OnLoadProgressListener listener) {
        loadProgressListener = listener;
    }

    /**
     * A PTZ command of the camera: a direction (9 up, 10 down, 11 left, 12 right, 35-38 the
     * diagonals), zoom (13 in, 14 out), focus (7 near, 8 far) or iris (5 open, 6 close) moves the
     * position by the speed value and keeps moving until 0 stops it; 15 stores the current
     * position as preset number value, 16 goes to it and 39 deletes it.
     */
    public void sendControl(int type, int value) {
        // in a call: the phone's camera (0) or talk (1) closed (0) or opened (1)
        if (call() != null && type <= 1) {
            call().put(type == 0 ? "camera" : "talk", value);
            return;
        }
        JSONObject ptz = camera == null || !connected || !camera.containsKey("ptz") ? null : camera.getJSONArray("ptz").getJSONObject(channel);
        if (ptz == null) {
            return;
        }
        synchronized (CloudServer.get()) {
            JSONObject presets = ptz.getJSONObject("presets");
            String[] axes = {"pan", "tilt", "zoom", "focus", "iris"};
            int[] move = MOVES.containsKey(String.valueOf(type)) ? MOVES.getJSONArray(String.valueOf(type)).toJavaObject(int[].class) : null;
            if (move != null) {
                for (int i = 0; i < axes.length; i++) {
                    ptz.put(axes[i], ptz.getIntValue(axes[i]) + move[i] * value);
                }
                ptz.put("moving", type);
            } else if (type == 0) {
                ptz.put("moving", 0);
            } else if (type == 15) {
                presets.put(String.valueOf(value), new JSONObject().fluentPut("pan", ptz.get("pan")).fluentPut("tilt", ptz.get("tilt")).fluentPut("zoom", ptz.get("zoom")));
            } else if (type == 16 && presets.containsKey(String.valueOf(value))) {
                ptz.putAll(presets.getJSONObject(String.valueOf(value)));
            } else if (type == 39) {
                presets.remove(String.valueOf(value));
            }
        }
    }

    /** Per PTZ command, the step of {pan, tilt, zoom, focus, iris}. */
    private static final JSONObject MOVES = JSONObject.parseObject("{\"9\":[0,1,0,0,0],\"10\":[0,-1,0,0,0],\"11\":[-1,0,0,0,0],"
            + "\"12\":[1,0,0,0,0],\"35\":[-1,1,0,0,0],\"36\":[1,1,0,0,0],\"37\":[-1,-1,0,0,0],\"38\":[1,-1,0,0,0],"
            + "\"13\":[0,0,1,0,0],\"14\":[0,0,-1,0,0],\"7\":[0,0,0,-1,0],\"8\":[0,0,0,1,0],\"5\":[0,0,0,0,1],\"6\":[0,0,0,0,-1]}");

    /**
     * The phone's video call to the camera: a camera that is in a call with another session
     * answers busy (108); otherwise it takes the call (1, its camera and talk open) with the size
     * and frame rate that it wants the phone's video at ("talk_video"). The reply comes later, on
     * the SDK's side.
     */
    public void sendCommand(Command command) {
        if (camera == null || !connected) {
            return;
        }
        JSONObject call = camera.getJSONObject("call");
        int status = call != null && call.getLongValue("session") != getCameraHandle() ? 108 : 1;
        MediaTalkInfo info = new MediaTalkInfo();
        if (status == 1 && camera.containsKey("talk_video")) {
            int[] video = camera.getJSONArray("talk_video").toJavaObject(int[].class);
            info.iVideoWidth = video[0];
            info.iVideoHeight = video[1];
            info.iVideoFrameRate = video[2];
            camera.put("call", new JSONObject().fluentPut("session", getCameraHandle()).fluentPut("camera", 1).fluentPut("talk", 1)
                    .fluentPut("frames", 0).fluentPut("key_frames", 0).fluentPut("talk_bytes", 0));
        } else if (status == 1) {
            return;
        }
        main.post(() -> command.onReply(info, status));
    }

    /** The phone's encoded video reaches the camera in its call while the phone's camera is open. */
    public void sendFrame(int channel, int frameType, ByteBuffer data, int length) {
        JSONObject call = call();
        if (call != null && call.getIntValue("camera") == 1) {
            call.put("frames", call.getIntValue("frames") + 1);
            call.put("key_frames", call.getIntValue("key_frames") + (frameType == 1 ? 1 : 0));
        }
    }

    /** The phone's talk audio (PCM) reaches the camera in its call while talk is open. */
    public void sendTalkData(byte[] pcm, int length) {
        JSONObject call = call();
        if (call != null && call.getIntValue("talk") == 1 && length > 0) {
            call.put("talk_bytes", call.getIntValue("talk_bytes") + length);
        }
    }

    /** The camera hangs up its call: its session gets call_signal 2. */
    public static void cameraHangsUp(String devId) {
        JSONObject call = (JSONObject) CloudServer.get().camera(devId).remove("call");
        byte[] report = JSONObject.parseObject("{\"Operation\":113,\"Value\":{\"call_signal\":2}}").toJSONString().getBytes();
        dataCallback.onDataReceived(call.getLongValue("session"), 113, report, report.length);
    }

    /** The camera's call with this session, or null. */
    private JSONObject call() {
        JSONObject call = camera == null ? null : camera.getJSONObject("call");
        return call != null && call.getLongValue("session") == getCameraHandle() ? call : null;
    }

    /** {width, height} of the chosen stream. */
    private int[] size() {
        JSONArray streams = camera.getJSONArray("streams");
        return streams.getJSONArray(Math.min(nodeInfo.streamtype, streams.size() - 1)).toJavaObject(int[].class);
    }

    /** What the camera sends now: its frame, or while its privacy mode is on (live) a plain frame of one neutral colour. */
    private Bitmap sent() {
        JSONObject read = new JSONObject().fluentPut("Operation", 117).fluentPut("Request_Type", 0);
        JSONObject privacy = frame == null || playbackFrom != 0 ? null : CloudServer.get().command(camera, read, channel).getJSONObject("Value");
        if (privacy == null || privacy.getIntValue("Enable") != 1) {
            return frame;
        }
        Bitmap plain = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        plain.eraseColor(Color.GRAY);
        return plain;
    }

    /** Makes the channel's frame and shows it in the video view, on the main thread. */
    private void render() {
        if (!connected) {
            frame = null;
            main.post(() -> videoView.setImageBitmap(null));
            return;
        }
        int[] size = size();
        frame = Frames.frame(camera, channel, size[0], size[1]);
        Bitmap bitmap = sent();
        main.post(() -> {
            videoView.setImageBitmap(bitmap);
            if (viewCallback != null) {
                viewCallback.onVideoSize(size[0], size[1]);
            }
        });
    }
}
