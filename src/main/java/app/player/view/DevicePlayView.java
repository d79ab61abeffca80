/*
 * Builds one video tile: a RelativeLayout that holds the picture ImageView, a status caption, a
 * red recording label and a status icon, plus, in two of the three constructor modes, a
 * ControlView overlay, all backed by a NetSession player. startPlay connects the player and fills
 * its connection key, and most player-facing methods first check isPlayerReady, which only tests
 * that this key is non-empty. Device settings (ability level, light, privacy, alerter, double
 * screen) are read and written by passing request bytes to BackgroundExecutor; replies are parsed
 * with fastjson into fields and reported to uiHandler as empty messages 1 to 5. getPlayerState
 * starts the ability query once, and that reply decides which other settings are queried. The
 * reload, restart and reset helpers run on new threads guarded by isRefreshing, fold playback time
 * through updateState, then post codes 0, 1, 3 or 4 to messageHandler, whose handling touches the
 * views and the player.
 */
package app.player.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Core.Utils.ControlView;
import com.Player.Source.TDateTime;
import com.Player.Source.TDevNodeInfor;
import com.Player.web.request.ConnectInfo;
import com.Player.web.response.DevItemInfo;
import com.Player.web.response.UserInfo;
import com.ZenvoBex.entity.SupportStreamType;
import com.ZenvoBex.play.Ac0723DevAbilityLevel;
import com.ZenvoBex.play.Ac0723PlayLayout;
import com.ZenvoBex.play.Ac0723PlayNode;
import com.ZenvoBex.play.Ac0723ReqDevAbilityLevel;
import com.ZenvoBex.play.Ac0723VideoListResult;
import com.ZenvoBex.play.ControlService;
import com.ZenvoBex.play.DevAlerter;
import com.ZenvoBex.play.DevDoubleScreen;
import com.ZenvoBex.play.DevLightSwitch;
import com.ZenvoBex.play.DevPrivacy;
import com.ZenvoBex.play.RepDevAttribute;
import com.ZenvoBex.play.ReqDevAttribute;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.stream.TsSdkRtc;

import app.media.view.ViewCallback;
import app.player.R;
import core.cloud.api.AsyncCallback;
import lib.common.config.AudioConstants;
import app.player.util.BackgroundExecutor;
import app.player.util.FileUtils;
import app.player.util.LogUtils;
import lib.common.util.PathUtils;
import lib.common.util.SdCardUtils;
import lib.util.helper.StorageUtils;
import lib.core.log.AppLog;
import app.sdk.callback.FrameCallback;
import app.sdk.callback.PlayerCallback;
import app.sdk.callback.StateListener;
import app.sdk.common.codec.HashUtils;
import app.sdk.player.NetSession;
import sdk.play.view.CanvasCallback;
import lib.common.util.DebugLog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DevicePlayView {

    public static final int MODE_NONE = 0;
    public static final int MODE_PLAY = 1;
    public static final int MODE_PAUSE = 2;
    public static final int MSG_SNAP_DONE = 65541;
    public static final int CHANNEL_MAIN = 0;
    public static final int CHANNEL_SUB = 1;
    public static final int CHANNEL_TWO=2;
    public static final int CHANNEL_THIRD=3;
    public static final int CHANNEL_FOURTH =4;
    /**
     * Compared with player.getPlayerState() in isPlaybackActive; the other state codes used here
     * come from Ac0723PlayLayout.
     */
    public static final int STATE_PLAYBACK_ENDED = 10;
    public static final int MSG_RECORD_DONE = 65542;
    /**
     * deleteFileByPrefix splits file names on this and compares only the part before the first
     * dash.
     */
    private static final String SEPARATOR = "-";
    public Ac0723VideoListResult videoListResult;
    public NetSession player;
    public ImageView videoView;
    public String sourceUrl;
    public String connectParams;
    public TextView recordText;
    /**
     * Becomes true once setPlaybackRange has run. Until then updatePlaybackTime leaves startTime
     * untouched.
     */
    private boolean hasPlaybackTime;
    public ViewRenderer renderer;
    public int viewWidth;
    public int viewHeight;
    /**
     * Gives the 14-digit yyyyMMddHHmmss stem of the names built by snapAndSave and snapToFile. Two
     * captures within the same second therefore get the same name.
     */
    private SimpleDateFormat fileNameFormat;
    public Ac0723PlayNode playNode;
    private Context context;
    private DevAlerter alerter;
    private DevLightSwitch lightSwitch;
    private DevPrivacy privacy;
    private DevDoubleScreen doubleScreen;
    public boolean isLocked;
    public ImageView snapView;
    public ControlView controlView;
    public int streamMode;
    public String recordPath;
    /**
     * Set around updateState by the refresh threads. A thread that finds it set returns at once,
     * so a second refresh started during the first does nothing. playBack also skips its call
     * while it is set.
     */
    public boolean isRefreshing;
    public CanvasRect bounds;
    public int streamType;
    public int playState;
    private Ac0723DevAbilityLevel abilityLevel;
    public TDateTime startTime;
    public TDateTime endTime;
    public boolean needsRefresh;
    private RelativeLayout rootLayout;
    public ImageView statusIcon;
    private TextView statusText;
    /**
     * Makes getPlayerState start fetchAbilityLevel only the first time it sees a connected or
     * error-closed state.
     */
    private boolean hasRequestedAbility;
    public Handler callbackHandler;
    /**
     * Receives codes 0, 1, 3 and 4 from the refresh threads and is also passed to
     * BackgroundExecutor with each device request. It is created without a Looper argument, so it
     * binds to the Looper of the thread running the constructor, and the constructor must run on a
     * thread that has one.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler;
    public int rotation;
    /**
     * The three levels start at -1. updateStatusText treats any value of 0 or less as absent, so a
     * fresh tile shows no label and no icon.
     */
    public int signal;
    public int signal4g;
    public int signalWifi;
    public boolean isTouchBlocked;
    private SupportStreamType streamSupport;
    public Ac0723PlayLayout.SnapCallback layoutListener;
    /**
     * Volatile because the worker thread in switchChannelAsync clears it while callers on other
     * threads read it. It keeps a second live switch from starting while one is running.
     */
    public volatile boolean isSwitching;
    public boolean isConnected;
    private boolean isFullScreen;
    private boolean isPaused;
    public String snapPath;
    private ExecutorService executor;
    public boolean isRecording;
    /**
     * Gets empty messages 1 (light), 2 (privacy), 3 (alerter), 4 (double screen) and 5 (ability
     * level) from the reply callbacks. Those callbacks post to it without a check, so setUiHandler
     * must be called before any device reply arrives.
     */
    public Handler uiHandler;
    public boolean isFitCenter;
    public boolean hasControlView;
    /**
     * Sum of the player's clock readings taken by updateState at each refresh. getPlayedTime falls
     * back to the live clock while this is still 0.
     */
    public long playedTime;
    public boolean touchEnabled;
    public boolean hasSnapConverted;
    public boolean audioOn;
    private String devPath;
    public long lastUpdateTime;
    private int reconnectCount;
    private boolean isPausedFlag;
    public View privacyView;
    /**
     * The constructor allocates eight empty slots. Every slot must be filled before
     * setChannelButtonsVisibility is called, because that loop dereferences each element.
     */
    public ImageButton[] channelButtons;
    /**
     * Divisor scale for overlay touches: the onLocation listener sends x * 8192 / width. For
     * example, a touch at x = 540 on a 1080-pixel-wide overlay sends 4096, and y is scaled the
     * same way by the height.
     */
    public final float seekScale;

    /**
     * Reads the device's ability set once. The parsed reply is kept in abilityLevel and decides
     * which follow-up queries run: light switch, privacy, alerter and double screen. It also sets
     * the channel's stream support. Each follow-up posts its own uiHandler code when its reply
     * arrives, so the UI may get messages 1 to 4 before or after message 5.
     */
    private void fetchAbilityLevel() {
        Ac0723ReqDevAbilityLevel request = new Ac0723ReqDevAbilityLevel();
        request.setOperation(109);
        request.setRequest_Type(0);
        BackgroundExecutor.execute(this.player, request.toBytes(), this.messageHandler, new AsyncCallback.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse param) {
                AppLog.debug("getDevAbilityLevel", param.responseJson + "   " + param.ret);
                try {
                    // abilityLevel is assigned before the checks below, so even a reply with
                    // result -1 or no value is kept and returned by getAbilityLevelValue.
                    abilityLevel = JSON.parseObject(param.responseJson, Ac0723DevAbilityLevel.class);
                    // A result of -1 or a missing value ends handling here. No follow-up query
                    // starts and message 5 is not posted, so isMSwitchOn, isPrivacyEnabled and
                    // isDetectorOn stay false.
                    if (abilityLevel.getResult() == -1) {
                        return;
                    }
                    if (abilityLevel.getValue() == null) {
                        return;
                    }
                    // Each flag is tested on its own. A device with light control and detector
                    // enabled starts two separate queries, whose replies can arrive in either
                    // order.
                    if (abilityLevel.getValue().getEnable_MSwitch() == 1) {
                        fetchLightSwitch();
                    }
                    if (abilityLevel.getValue().getPtz_Ctrl() == 2) {
                        // Only the value 2 turns PTZ off on the player. Any other value leaves
                        // ptzEnabled as the player already had it.
                        player.ptzEnabled = false;
                    }
                    String name = null;
                    UserInfo userInfo =UserInfo.getUserInfo(context);
                    if (userInfo != null) {
                        name = userInfo.getFullName();
                    }
                    // Privacy is queried only when the node's share_sou is non-empty and equals
                    // the signed-in user's full name. With no stored user, or an empty share_sou,
                    // no query runs, privacy stays null and the privacy toggle is a no-op.
                    if (abilityLevel.getValue().getEnable_Privacy() == 1 && !TextUtils.isEmpty(playNode.share_sou) && !TextUtils.isEmpty(name) && playNode.share_sou.equals(name)) {
                        fetchPrivacy();
                    }
                    if (abilityLevel.getValue().getEDetector() == 1) {
                        fetchAlerter();
                    }
                    // Uses the same test (channel number 1, device type 8) as the overlay's
                    // onLocation listener, so only such nodes get the double-screen state.
                    if (playNode.getDev_ch_no() == 1 && playNode.dev_type == 8) {
                        fetchDoubleScreen();
                    }
                    int[] streamSupportArray = abilityLevel.getValue().getStream_support();
                    // stream_support is indexed by the channel number. For example, channel 2 with
                    // a two-element array is out of range and streamSupport keeps its previous
                    // value, null on a fresh view.
                    if (streamSupportArray != null && streamSupportArray.length > 0 && playNode.getDev_ch_no() < streamSupportArray.length) {
                        streamSupport = SupportStreamType.getType(streamSupportArray[playNode.getDev_ch_no()]);
                    }
                    if (abilityLevel != null) {
                        uiHandler.sendEmptyMessage(5);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Integer param) {
            }
        });
    }

    /**
     * Called only from fetchAbilityLevel after abilityLevel is assigned, so the abilityLevel test
     * below passes and code 1 reaches uiHandler.
     */
    private void fetchLightSwitch() {
        DevLightSwitch request = new DevLightSwitch();
        request.setOperation(114);
        request.setRequest_Type(0);
        BackgroundExecutor.execute(this.player, request.toBytes(), this.messageHandler, new AsyncCallback.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse param) {
                AppLog.debug("getDevLight", "getDevLight:" + param.responseJson + "   " + param.ret);
                DevLightSwitch reply = JSON.parseObject(param.responseJson, DevLightSwitch.class);
                // A reply without a value (a failed read) is not kept, so the switch is off and its
                // toggle has no state to read; the same holds for privacy and the alerter.
                lightSwitch = reply.getValue() != null ? reply : null;
                if (abilityLevel != null) {
                    uiHandler.sendEmptyMessage(1);
                }
                int result = reply.getResult();
            }

            @Override
            public void onFailure(Integer param) {
            }
        });
    }

    /**
     * Copies each field into new TDateTime objects because updatePlaybackTime later writes hours,
     * minutes and seconds into startTime. Without the copy those writes would change the caller's
     * objects.
     */
    public void setPlaybackRange(TDateTime start, TDateTime end) {
        hasPlaybackTime = true;
        TDateTime startTime = new TDateTime();
        startTime.iDay = start.iDay;
        startTime.iYear = start.iYear;
        startTime.iHour = start.iHour;
        startTime.iMonth = start.iMonth;
        startTime.iMinute = start.iMinute;
        startTime.iSecond = start.iSecond;
        TDateTime endTime = new TDateTime();
        endTime.iDay = end.iDay;
        endTime.iYear = end.iYear;
        endTime.iHour = end.iHour;
        endTime.iMonth = end.iMonth;
        endTime.iMinute = end.iMinute;
        endTime.iSecond = end.iSecond;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public void setSoundEnabled(boolean enable) {
        if (enable)
            this.player.setSoundEnabled(true);
        else
            this.player.setSoundEnabled(false);
    }

    /**
     * Same pattern as fetchLightSwitch: a reply is kept only when it has a value, and code 3 is
     * posted afterwards.
     */
    private void fetchAlerter() {
        DevAlerter request = new DevAlerter();
        request.setOperation(118);
        request.setRequest_Type(0);
        BackgroundExecutor.execute(this.player, request.toBytes(), this.messageHandler, new AsyncCallback.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse param) {
                AppLog.debug("getDevAlerter", "getDevAlerter:" + param.responseJson + "   " + param.ret);
                DevAlerter reply = JSON.parseObject(param.responseJson, DevAlerter.class);
                alerter = reply.getValue() != null ? reply : null;
                if (abilityLevel != null) {
                    uiHandler.sendEmptyMessage(3);
                }
                if (reply.getResult() == 1) {
                    if (reply.getValue() != null) {
                        int enable = reply.getValue().Enable;
                    }
                }
            }

            @Override
            public void onFailure(Integer param) {
            }
        });
    }

    /**
     * Unlike the light, privacy and alerter reads, the parsed reply is stored even when its value
     * is null, so setDoubleScreenEnabled checks getValue itself.
     */
    private void fetchDoubleScreen() {
        AppLog.debug("getDevDoubleScreenState", "getDevDoubleScreenState:");
        DevDoubleScreen request = new DevDoubleScreen();
        request.setRequest_Type(0);

        BackgroundExecutor.execute(this.player, request.toBytes(), this.messageHandler, new AsyncCallback.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse param) {
                AppLog.debug("getDevDoubleScreenState", "getDevDoubleScreenState:" + param.responseJson + "   " + param.ret);
                doubleScreen = JSON.parseObject(param.responseJson, DevDoubleScreen.class);
                if (doubleScreen != null) {
                    // Only a canvas built with a control view or with touch has the overlay.
                    if (doubleScreen.getValue() != null && controlView != null) {

                        // Enable 1 shows the overlay. Any other value hides it with GONE, which
                        // also removes it from layout.
                        if (doubleScreen.getValue().Enable == 1) {
                            controlView.setVisibility(View.VISIBLE);
                        } else {
                            controlView.setVisibility(View.GONE);
                        }
                    }
                }
                if (abilityLevel != null) {
                    uiHandler.sendEmptyMessage(4);
                }
            }

            @Override
            public void onFailure(Integer param) {
            }
        });
    }

    /**
     * Reads the privacy state and shows or removes the privacy overlay to match. Enable 1 with
     * result 1 adds the overlay. Every other combination, including a reply with no value, removes
     * it.
     */
    private void fetchPrivacy() {
        DevPrivacy request = new DevPrivacy();
        request.setOperation(117);
        request.setRequest_Type(0);

        BackgroundExecutor.execute(this.player, request.toBytes(), this.messageHandler, new AsyncCallback.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse param) {
                AppLog.debug("getDevPrivacy", "getDevPrivacy:" + param.responseJson + "   " + param.ret);
                DevPrivacy reply = JSON.parseObject(param.responseJson, DevPrivacy.class);
                privacy = reply.getValue() != null ? reply : null;

                if (abilityLevel != null) {
                    uiHandler.sendEmptyMessage(2);
                }
                if (reply.getResult() == 1 && reply.getValue() != null) {
                    if (reply.getValue().Enable == 1) {
                        setPrivacyOverlay(true);
                    } else {
                        setPrivacyOverlay(false);
                    }
                } else {
                    setPrivacyOverlay(false);
                }
            }

            @Override
            public void onFailure(Integer param) {
            }
        });
    }

    public void setOnTouchListener(View.OnTouchListener listener) {
        rootLayout.setOnTouchListener(listener);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        rootLayout.setOnClickListener(listener);
    }


    /**
     * Outside full screen the 1-pixel padding leaves a border of the background drawable chosen by
     * setSelectedBackground around the video.
     */
    public void setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
        if (fullScreen)
            rootLayout.setPadding(0, 0, 0, 0);
        else
            rootLayout.setPadding(1, 1, 1, 1);
    }

    /**
     * Stored only for getPausedFlag. It is separate from isPaused, which setPaused and startPlay
     * write.
     */
    public void setPausedFlag(boolean paused) {
        isPausedFlag = paused;
    }

    public boolean getPausedFlag() {
        return isPausedFlag;
    }

    public void setSelectedBackground(boolean selected) {
        if (selected) {
            rootLayout.setBackgroundResource(R.drawable.ic_ts0723video_sel_bg);
        } else {
            rootLayout.setBackgroundResource(R.drawable.ic_ts0723video_nor_bg);
        }
    }

    public DevAlerter getAlerterValue() {
        return alerter;
    }

    public DevDoubleScreen getDoubleScreenValue() {
        return doubleScreen;
    }

    public Ac0723DevAbilityLevel getAbilityLevelValue() {
        return abilityLevel;
    }

    /**
     * Has an effect only when the view was built in control-view mode, which is where snapView is
     * created. Blocking installs a listener that returns true, so the overlay consumes every
     * touch, and hides the upper snapshot pane. Unblocking shows the pane again and installs a
     * listener that returns false, so ControlView's own touch handling runs.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setTouchBlocked(boolean blocked) {
        isTouchBlocked = blocked;
        if (hasControlView && snapView != null) {
            if (blocked) {
                if (controlView != null) {
                    controlView.setOnTouchListener((v, event) -> {
                        return true;
                    });
                }
                snapView.setVisibility(View.GONE);
            } else {
                snapView.setVisibility(View.VISIBLE);
                if (controlView != null) {
                    controlView.setOnTouchListener((v, event) -> {
                        return false;
                    });
                }
            }
        }
    }

    public DevLightSwitch getLightSwitchValue() {
        return lightSwitch;
    }

    public DevPrivacy getPrivacyValue() {
        return privacy;
    }

    /**
     * These four getters cast to RelativeLayout.LayoutParams. They rely on the root keeping the
     * params type set in the constructor and changed only in place by setPreviewSize and
     * setLayoutMargin.
     */
    public int getLayoutWidth() {
        return ((RelativeLayout.LayoutParams) this.rootLayout.getLayoutParams()).width;
    }

    public int getLayoutHeight() {
        return ((RelativeLayout.LayoutParams) this.rootLayout.getLayoutParams()).height;
    }

    public int getStartMargin() {
        return ((RelativeLayout.LayoutParams) this.rootLayout.getLayoutParams()).getMarginStart();
    }

    public int getTopMargin() {
        return ((RelativeLayout.LayoutParams) this.rootLayout.getLayoutParams()).topMargin;
    }

    /**
     * Derives the audio channel from playId and ctlchCode: code 1 adds 30000, code 2 adds 20000,
     * and any other code uses playId unchanged. For example, playId 3 with code 1 becomes 30003.
     * The player is started with false as its second flag, and the result callback's return value
     * is ignored.
     */
    public void playAudio(boolean enable, int playId, int ctlchCode) {
        int channelId = playId;
        if (ctlchCode == 1) {
            channelId = 30000 + playId;
        } else if (ctlchCode == 2) {
            channelId = 20000 + playId;
        }
        if (isPlayerReady()) {
            if (enable) {
                this.player.startAudioChannel(channelId, false, new PlayerCallback() {
                    @Override
                    public boolean onResult(int result) {
                        return false;
                    }
                });
                LogUtils.print("player.StartPPTAudio(ch); ch = " + channelId);
            } else {
                this.player.stopAudio();
            }
        }
    }

    /**
     * Same channel mapping as playAudio; the only difference is true as the second flag to
     * startAudioChannel. Disabling calls the same stopAudio.
     */
    public void playPptAudio(boolean enable, int playId, int ctlchCode) {
        int channelId = playId;
        if (ctlchCode == 1) {
            channelId = 30000 + playId;
        } else if (ctlchCode == 2) {
            channelId = 20000 + playId;
        }
        if (isPlayerReady()) {
            if (enable) {
                this.player.startAudioChannel(channelId, true, new PlayerCallback() {
                    @Override
                    public boolean onResult(int result) {
                        return false;
                    }
                });
                LogUtils.print("player.StartPPTAudio(ch); ch = " + channelId);
            } else {
                this.player.stopAudio();
            }
        }
    }

    /**
     * Disabling uses the same stopAudio call as the audio methods, and every audio, talk and mute
     * method stops through it.
     */
    public void setTalkEnabled(boolean enable) {
        if (isPlayerReady()) {
            if (enable) {
                this.player.startTalk(new PlayerCallback() {
                    @Override
                    public boolean onResult(int result) {
                        return false;
                    }
                });
            } else {
                this.player.stopAudio();
            }
        }
    }

    /**
     * Throws on the first empty slot, so all eight buttons must be assigned first.
     */
    public void setChannelButtonsVisibility(int visibility) {
        for (int i = 0; i < channelButtons.length; i++) {
            channelButtons[i].setVisibility(visibility);
        }
    }

    /**
     * Passing true starts audio channel -1 with the second flag false. Passing false calls
     * stopAudio. Nothing happens while the player has no connection key.
     */
    public void setMuted(boolean enable) {
        if (isPlayerReady()) {
            if (enable) {
                this.player.startAudioChannel(-1, false, new PlayerCallback() {
                    @Override
                    public boolean onResult(int result) {
                        return false;
                    }
                });
            } else {
                this.player.stopAudio();
            }
        }
    }

    /**
     * Returns -1 when the stream is not live, 0 when the requested type already matches, and
     * otherwise the player's result. For example, with node info reporting type 1,
     * switchChannel(1) returns 0 without calling the player, while switchChannel(0) stores 0 and
     * asks the player to switch.
     */
    public int switchChannel(int channel) {
        int ret = -1;
        // The current type is re-read from the player first, because the device may have changed
        // it since streamType was last written here.
        if (isLive()) {
            this.streamType = getCurrentStreamType();
            if (this.streamType == channel) {
                return 0;
            }
            this.streamType = channel;

            ret = this.player.switchChannel(this.streamType);
        }
        return ret;
    }

    /**
     * When live, the switch runs on a new thread and a call made while one is running is dropped.
     * When not live, the stream type is changed on the player and reloadAsync reconnects, and its
     * message 1 reapplies the play mode.
     */
    public void switchChannelAsync(final int channel) {
        if (isLive()) {
            if (isSwitching)
                return;
            isSwitching = true;
            new Thread() {
                @Override
                public void run() {
                    switchChannel(channel);
                    isSwitching = false;
                    super.run();
                }
            }.start();

        } else {
            // Same early return as switchChannel when the type already matches, so the reload is
            // skipped.
            streamType = getCurrentStreamType();
            if (streamType == channel) {
                return;
            }
            streamType = channel;
            player.switchStreamType(channel);
            reloadAsync();
        }
    }

    /**
     * Prefers the stream type in the player's node info. It falls back to the field, which the
     * constructor sets to 1, when the player or its node info is null.
     */
    public int getCurrentStreamType() {
        int type = streamType;
        NetSession session = player;
        if (session != null) {
            TDevNodeInfor nodeInfo = session.nodeInfo;
            if (nodeInfo != null) {
                type = nodeInfo.streamtype;
            }
        }
        return type;
    }

    /**
     * Forwards the media and control types only while the connection is live; otherwise it only
     * logs.
     */
    public void setRecorder(int mediaType, int ctrlType) {
        if (isLive()) {
            AppLog.debug("SetRecorder", "in_iMediaType=" + mediaType + ",in_iCtrlType=" + ctrlType);
            player.setRecorder(mediaType, ctrlType);
        } else {
            AppLog.warn("SetRecorder", "Device not connected");
        }
    }

    /**
     * Flips the lamp: a stored LampState of 1 sends 2, and any other value sends 1. The stored
     * state and message 1 are updated only when the device answers with result 1, so a failed set
     * leaves the toggle showing the old state. The visibility argument is not read.
     */
    public void toggleLight(int visibility) {
        if (lightSwitch != null) {
            int state = 1;
            if (lightSwitch.getValue().LampState == 1)
                state = 2;
            DevLightSwitch request = new DevLightSwitch();
            request.setOperation(114);
            request.setRequest_Type(1);
            request.setValue(new DevLightSwitch.ValueBean(playNode.dev_ch_no, state));
            DebugLog.log("setDevLight: " + request.toString());
            // The anonymous callback can capture only effectively final locals, and state is
            // reassigned above, so a final copy is needed.
            int finalState = state;
            BackgroundExecutor.execute(this.player, request.toBytes(), this.messageHandler, new AsyncCallback.ResultCallback<DevResponse, Integer>() {
                @Override
                public void onSuccess(DevResponse param) {
                    DebugLog.log("setDevLight:" + param.responseJson + "   " + param.ret);
                    if (JSON.parseObject(param.responseJson, DevLightSwitch.class).getResult() == 1) {
                        lightSwitch.getValue().LampState = finalState;
                        if (abilityLevel != null) {
                            uiHandler.sendEmptyMessage(1);
                        }
                    }
                }

                @Override
                public void onFailure(Integer param) {
                }
            });
        }
    }

    /**
     * Flips privacy between 1 and 2 like toggleLight. After a successful set, enabling adds the
     * overlay. Disabling reconnects through reloadAsync and removes the overlay, so the picture
     * resumes behind it.
     */
    public void togglePrivacy() {
        if (privacy != null) {
            int privacyState = 1;
            if (privacy.getValue().Enable == 1)
                privacyState = 2;
            DevPrivacy request = new DevPrivacy();
            request.setOperation(117);
            request.setRequest_Type(1);
            request.setValue(new DevPrivacy.ValueBean(playNode.dev_ch_no, privacyState));
            AppLog.debug("setDevPrivacy", "setDevPrivacy: " + request.toString());
            int finalPrivacyState = privacyState;
            BackgroundExecutor.execute(this.player, request.toBytes(), this.messageHandler, new AsyncCallback.ResultCallback<DevResponse, Integer>() {
                @Override
                public void onSuccess(DevResponse param) {
                    AppLog.debug("setDevPrivacy", "setDevPrivacy:" + param.responseJson + "   " + param.ret);
                    if (JSON.parseObject(param.responseJson, DevPrivacy.class).getResult() == 1) {
                        privacy.getValue().Enable = finalPrivacyState;
                        if (abilityLevel != null) {
                            uiHandler.sendEmptyMessage(2);
                        }

                        // Tests the stored reply from fetchPrivacy, not this set reply. That
                        // stored reply was kept only with a value, so the value check passes and
                        // its old result decides whether the overlay is shown.
                        if (privacy.getResult() == 1 && privacy.getValue() != null) {
                            if (privacy.getValue().Enable == 1) {
                                setPrivacyOverlay(true);
                            } else {
                                reloadAsync();
                                setPrivacyOverlay(false);
                            }
                        } else {
                            setPrivacyOverlay(false);
                        }
                    }
                }

                @Override
                public void onFailure(Integer param) {
                }
            });
        }
    }

    /**
     * Same 1 and 2 flip as the other toggles. The local Enable and message 3 change only on result
     * 1.
     */
    public void toggleAlerter() {
        if (alerter != null) {
            int enable = 1;
            if (alerter.getValue().Enable == 1)
                enable = 2;
            DevAlerter request = new DevAlerter();
            request.setOperation(118);
            request.setRequest_Type(1);
            request.setValue(new DevAlerter.ValueBean(enable));
            AppLog.debug("setDevAlerter", "setDevAlerter: " + request.toString());
            int finalEnable = enable;
            BackgroundExecutor.execute(this.player, request.toBytes(), this.messageHandler, new AsyncCallback.ResultCallback<DevResponse, Integer>() {
                @Override
                public void onSuccess(DevResponse param) {
                    AppLog.debug("setDevAlerter", "setDevAlerter:" + param.responseJson + "   " + param.ret);
                    DevAlerter params = JSON.parseObject(param.responseJson, DevAlerter.class);
                    if (params.getResult() == 1) {
                        alerter.getValue().Enable = finalEnable;
                        if (abilityLevel != null) {
                            uiHandler.sendEmptyMessage(3);
                        }
                    }
                }

                @Override
                public void onFailure(Integer param) {
                }
            });
        }
    }


    /**
     * Writes a double-screen value. A result of 1 also applies Enable locally through
     * setDoubleScreenEnabled. The caller's callback gets onSuccess(0) whenever a reply arrives,
     * even if the device rejected the value, and onFailure(0) when the request fails.
     */
    public void setDoubleScreenState(DevDoubleScreen.ValueBean valueBean, AsyncCallback.ResultCallback<Integer, Integer> callback) {
        AppLog.debug("setDevDoubleScreenState", "setDevDoubleScreenState:");
        DevDoubleScreen request = new DevDoubleScreen();
        request.setRequest_Type(1);
        request.setValue(valueBean);

        BackgroundExecutor.execute(this.player, request.toBytes(), this.messageHandler, new AsyncCallback.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse param) {
                AppLog.debug("setDevDoubleScreenState", "setDevDoubleScreenState:" + param.responseJson + "   " + param.ret);
                DevDoubleScreen doubleScreenBean = JSON.parseObject(param.responseJson, DevDoubleScreen.class);
                if (doubleScreenBean.getResult() == 1) {
                    setDoubleScreenEnabled(valueBean.Enable);
                }
                if (callback != null) {
                    callback.onSuccess(0);
                }
            }

            @Override
            public void onFailure(Integer param) {
                if (callback != null) {
                    callback.onFailure(0);
                }
            }
        });
    }

    /**
     * Needs controlView, which only the control-view and touch constructor modes create. It posts
     * code 4 so the UI can redraw the toggle.
     */
    public void setDoubleScreenEnabled(int enable) {
        if (doubleScreen != null && doubleScreen.getValue() != null) {
            doubleScreen.getValue().Enable = enable;
            if (doubleScreen.getValue().Enable == 1) {
                controlView.setVisibility(View.VISIBLE);
            } else {
                controlView.setVisibility(View.GONE);
            }
            if (abilityLevel != null) {
                uiHandler.sendEmptyMessage(4);
            }
        }
    }

    /**
     * Returns false, after a toast, when storage is unavailable or recordPath cannot be created.
     * Otherwise it flips recording and returns true. The stop branch also tells the user the
     * record folder.
     */
    public boolean toggleRecording() throws Exception {
        if (!StorageUtils.isAvailable()) {
            Toast.makeText(this.context, R.string.sdcard_ts0723_unavaible, Toast.LENGTH_SHORT).show();
            return false;
        } else if (!FileUtils.ensureDir(recordPath)) {
            Toast.makeText(this.context, R.string.ts0723_snap_fail, Toast.LENGTH_SHORT).show();
            return false;
        } else if (this.player.isRecording()) {
            this.player.setRecording(false);
            setRecIndicatorVisible(false);
            Toast.makeText(this.context, getStringRes(R.string.video_savets0723__in) + recordPath, Toast.LENGTH_SHORT).show();
            return true;
        } else {
            this.player.setRecording(true);
            setRecIndicatorVisible(true);
            return true;
        }
    }

    /**
     * Showing sets VISIBLE every time, while hiding changes the view only when it is not already
     * GONE.
     */
    public void setRecIconVisible(boolean visible) {
        if (visible) {
            this.statusIcon.setVisibility(View.VISIBLE);
        } else if (this.statusIcon.getVisibility() != View.GONE) {
            this.statusIcon.setVisibility(View.GONE);
        }
    }

    /**
     * The toast reports the snap folder right after commitSnapshot, without waiting to learn
     * whether a frame was written.
     */
    public void snapshot() throws Exception {
        if (!StorageUtils.isAvailable()) {
            Toast.makeText(this.context, R.string.sdcard_ts0723_unavaible, Toast.LENGTH_SHORT).show();
        } else if (!FileUtils.ensureDir(snapPath)) {
            Toast.makeText(this.context, R.string.ts0723_snap_fail, Toast.LENGTH_SHORT).show();
        } else {
            player.setSnapPath(snapPath);
            player.commitSnapshot(true);
            Toast.makeText(this.context, getStringRes(R.string.image_ts0723_save_in) + snapPath, Toast.LENGTH_SHORT).show();
        }
    }

    public void snapToPath(String path) {
        if (!StorageUtils.isAvailable()) {
            return;
        } else if (!FileUtils.ensureDir(path)) {
            return;
        } else {
            String str;
            if (playNode.getConnMode() == 2) {
                str = playNode.getUmid() + "_" + playNode.getDev_ch_no() + ".png";
            } else {
                str = playNode.getIp() + "_" + playNode.getPort() + "_" + playNode.getDev_ch_no() + ".png";
            }
            player.setSnapshotPath(path, str);
            player.commitSnapshot(true);
        }
    }

    /**
     * Folds playback time through updateState and posts 3. The handler then reapplies the audio
     * state and calls playBack, which resumes from the startTime that updatePlaybackTime just
     * advanced.
     */
    public void restartAsync() {
        new Thread() {
            @Override
            public void run() {
                if (isRefreshing) {
                    return;
                }
                isRefreshing = true;
                updateState();
                isRefreshing = false;
                messageHandler.sendEmptyMessage(3);
            }
        }.start();
    }

    /**
     * Skipped while a refresh thread is working. The start time may have been moved forward by
     * updatePlaybackTime, so playback resumes near the last shown position rather than at the
     * original range start.
     */
    public void playBack() {
        if (isPlayerReady()) {
            if(isRefreshing) {
                return;
            }
            player.startPlayBack(startTime, endTime, 0);
            needsRefresh = false;
        }
    }

    /**
     * Message 1 makes the handler call applyPlayMode after updateState has folded in the elapsed
     * time.
     */
    public void reloadAsync() {
        new Thread() {
            @Override
            public void run() {
                if (isRefreshing) {
                    return;
                }
                isRefreshing = true;
                updateState();
                isRefreshing = false;
                messageHandler.sendEmptyMessage(1);
            }
        }.start();
    }

    /**
     * Turns audio on before the refresh, so the flag is already set when message 1 reapplies the
     * play mode.
     */
    public void reloadWithAudioAsync() {
        new Thread() {
            @Override
            public void run() {
                if (isRefreshing) {
                    return;
                }
                isRefreshing = true;
                setAudioOn(true);
                updateState();
                isRefreshing = false;
                messageHandler.sendEmptyMessage(1);
            }
        }.start();
    }

    /**
     * The indicator is hidden on the calling thread because it is a view. The player cleanup and
     * updateState run on the worker thread, and message 0 then clears the picture when audioOn is
     * set.
     */
    public void resetAsync() throws Exception {
        setRecIndicatorVisible(false);
        new Thread() {
            @Override
            public void run() {
                if (isRefreshing) {
                    return;
                }
                isRefreshing = true;
                // Stops recording and audio, and restarts the player if it is not playing, before
                // updateState reads the clock.
                if (player.isRecording()) {
                    player.setRecording(false);
                }
                if (player != null && player.isAudioStarted) {
                    player.stopAudio();
                }
                if (player.isVideoRecording()) {
                    player.stopAudio();
                }
                if (!player.isPlaying()) {
                    player.startPlayback();
                }
                updateState();
                isRefreshing = false;
                messageHandler.sendEmptyMessage(0);
            }
        }.start();
    }

    /**
     * Same cleanup as resetAsync without the separate audio check. onStopped is called on the
     * worker thread, not the UI thread. When another refresh is running, the thread returns
     * without calling it.
     */
    public void stopAsync(Callback callback) {
        setRecIndicatorVisible(false);
        new Thread() {
            @Override
            public void run() {
                if (isRefreshing) {
                    return;
                }
                isRefreshing = true;
                if (player.isRecording()) {
                    player.setRecording(false);
                }
                if (player.isVideoRecording()) {
                    player.stopAudio();
                }
                if (!player.isPlaying()) {
                    player.startPlayback();
                }
                updateState();
                isRefreshing = false;
                callback.onStopped(DevicePlayView.this);
            }
        }.start();
    }

    /**
     * Synchronized so that refresh threads running at once add their readings one after another.
     * Each call adds the player's elapsed time and then resets the player clock; for example,
     * readings of 30 and then 45 leave playedTime at 75.
     */
    public synchronized void updateState() {
        updatePlaybackTime();
        playedTime += player.getPlaybackTime();
        player.resetPlaybackClock();
    }

    public void setVisibility(int visibility) {
        this.rootLayout.setVisibility(visibility);
        this.videoView.setVisibility(visibility);
    }

    /**
     * Returns the live clock only while nothing has been folded in yet. After the first
     * updateState it returns the folded total without the current segment.
     */
    public long getPlayedTime() {
        return playedTime == 0 ? player.getPlaybackTime() : playedTime;
    }

    /**
     * Clearing the key makes isPlayerReady false, so every guarded method stops reaching the
     * player until startPlay sets a new key.
     */
    public void clearPlayNode() {
        player.connectionKey = null;
    }

    /**
     * Starts a stream. It sets the player flags and starts playback, builds the snap and record
     * folders from fileName, then connects. A channelId of -1 keeps connectParams as given. Any
     * other value rebuilds them with DevStreamNo and the stream argument set to channelId and the
     * fixed value 1 passed in its slot. The control-view mode also wires the snapshot pane and
     * overlay into the player.
     */
    public void startPlay(String sourceUrl, String connectParams, String fileName, boolean isRealTime, int channelId, Ac0723PlayNode node, Ac0723PlayLayout.SnapCallback callback) {
        this.sourceUrl = sourceUrl;
        this.layoutListener = callback;
        this.player.renderMode = AudioConstants.defaultRenderMode;
        this.player.setAutoPlay(true);
        this.player.setReconnect(false);
        this.player.startPlayback();
        isPaused = false;
        snapPath = buildImagePath(fileName);
        recordPath = buildRecordPath(fileName);
        this.player.setSnapPath(snapPath);
        this.player.setRecordPath(recordPath);
        String params = connectParams;
        this.connectParams=connectParams;
        if (channelId != -1) {
            ConnectInfo info = ConnectInfo.changetoConnectInfo(connectParams);
            info.DevStreamNo = channelId;
            params = DevItemInfo.toConnectParams(info.VendorId,
                    info.DevId,
                    info.DevIp,
                    info.DevPort,
                    info.DevUserName,
                    info.DevUserPwd,
                    1,
                    info.DevChNo,
                    channelId);
        }


        if (this.hasControlView) {
            this.player.startPlayWithLayout(params,
                    channelId,
                    videoView, snapView);
            this.player.setControlView(controlView);
        } else {
            this.player.startPlay(params,
                    channelId,
                    this.videoView);
        }

        this.player.setStreamEnabled(true);
        this.setAudioOn(false);

        // Computed after the start call from the connection key the player holds at that point, so
        // each connection gets its own jpg name under the play root.
        this.player.setJpgPath(PathUtils.getPlayRoot() + HashUtils.encode(this.player.connectionKey) + ".jpg");
        isConnected = true;
        reconnectCount = 0;
        playNode = node;
    }

    /**
     * Keeps the field in step with the player, because handler codes 0, 3 and 4 reapply or test
     * audioOn later.
     */
    public void setAudioOn(boolean on) {
        this.audioOn = on;
        this.player.setAudioOn(on);
    }

    /**
     * Pauses only while connected and live; in any other state the call does nothing.
     */
    public void pausePlayer() {
        if (isPlayerReady()) {
            if (this.isLive()) {
                this.player.pausePlayback();
            }
        }

    }

    /**
     * Records isPaused even with no connection. It then returns the player's playing state after
     * the change, or true when there is no connection key.
     */
    public boolean setPaused(boolean paused) {
        isPaused = paused;
        if (isPlayerReady()) {
            if (paused) {
                this.player.pauseStream();
            } else {
                this.player.startPlayback();
            }
            return this.player.isPlaying();
        }
        return true;
    }

    public void refreshPlayer() {
        if (isPlayerReady()) {
            this.player.refresh();
        }
    }

    public void setPlayedTime(long time) {
        this.playedTime = time;
    }

    /**
     * Builds the view tree in one of three modes. A control view gets a split layout with a
     * snapshot pane above the video and overlay. Touch mode gets the video with a hidden
     * ControlView that sends seek points. Otherwise only the video is shown. The constructor also
     * creates the NetSession, so the player exists before startPlay is called.
     */
    public DevicePlayView(int width, int height, Context context, boolean fitCenter, boolean hasControlView, boolean isTouched) {
        seekScale = 8192.0f;
        fileNameFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        playState = 0;
        isRecording = false;
        isConnected = false;
        reconnectCount = 0;
        isFullScreen = false;
        isPausedFlag = false;
        isLocked = false;
        isRefreshing = false;
        isFitCenter = false;
        playedTime = 0;
        channelButtons = new ImageButton[8];
        bounds = new CanvasRect();
        streamType = 1;
        needsRefresh = false;
        executor = Executors.newSingleThreadExecutor();
        hasRequestedAbility = false;
        signal = -1;
        signal4g = -1;
        signalWifi = -1;
        isTouchBlocked = false;
        streamSupport = null;
        layoutListener = null;
        // Codes come from the refresh threads: 0 from resetAsync, 1 from the reload methods, 3
        // from restartAsync and 4 from resetPlayback. Code 4 also clears the connection key, after
        // which isPlayerReady is false.
        messageHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0) {
                    if (audioOn) {
                        videoView.setImageBitmap(null);
                    }
                } else if (msg.what == 1) {
                    applyPlayMode();
                } else if (msg.what == 4) {
                    videoView.setImageBitmap(null);
                    setAudioOn(audioOn);
                    player.connectionKey = null;
                } else if (msg.what == 3) {
                    setAudioOn(audioOn);
                    playBack();
                }
            }
        };
        hasSnapConverted = false;
        isSwitching = false;
        audioOn = true;
        this.context = context;
        isFitCenter = fitCenter;
        this.rootLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(width, height);
        this.hasControlView = hasControlView;
        this.touchEnabled = isTouched;
        rootLayout.setLayoutParams(rootParams);
        RelativeLayout.LayoutParams params;
        this.statusText = new TextView(context);
        // This id is the anchor for the frame's ABOVE rule, so the video frame always sits above
        // the caption line.
        statusText.setId(R.id.ts0723_camrea_img);
        statusText.setTextSize(8.0F);
        statusText.setText(context.getResources().getString(R.string.rts0723_eady));
        statusText.setTextColor(this.context.getResources().getColor(R.color.color_ts0723_white));
        statusText.setSingleLine();
        // A marquee scrolls only on a single-line, focused TextView, which is why single-line and
        // both focus flags are set. The repeat limit of -1 scrolls forever.
        statusText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        statusText.setMarqueeRepeatLimit(-1);
        statusText.setFocusable(true);
        statusText.setFocusableInTouchMode(true);
        statusText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.setMarginStart(5);
        this.rootLayout.addView(this.statusText, params);
        RelativeLayout frame = new RelativeLayout(context);
        this.statusIcon = new ImageView(context);
        this.statusIcon.setImageResource(R.drawable.img_correct);
        RelativeLayout.LayoutParams rec_params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rec_params.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.recordText = new TextView(context);
        recordText.setTextColor(ColorStateList.valueOf(-65536));
        params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        this.recordText.setPadding(0, 2, 7, 0);
        this.recordText.setText("●REC");
        this.recordText.setTextSize(15.0F);
        this.recordText.setLayoutParams(params);
        setRecIndicatorVisible(false);
        videoView = new ImageView(context);
        // Control-view mode splits the height between the snapshot pane and the video frame by
        // equal weights, with a 2-pixel gap. For example, a 402-pixel-tall area gives each part
        // 200 pixels.
        if (hasControlView) {
            player = new NetSession(this.context, 3);
            snapView = new ImageView(context);
            videoView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            snapView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

            controlView = new ControlView(context);
            controlView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            LinearLayout layout = new LinearLayout(context);
            layout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            layout.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams snap_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
            snap_params.weight = 1;
            layout.addView(snapView, snap_params);

            FrameLayout frameLayout = new FrameLayout(context);
            frameLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            LinearLayout.LayoutParams frame_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
            frame_params.weight = 1;
            frame_params.topMargin = 2;
            frameLayout.addView(videoView);
            frameLayout.addView(controlView);
            layout.addView(frameLayout, frame_params);
            frame.addView(layout);
        } else if (isTouched) {
            player = new NetSession(this.context);
            // API levels 11 to 13 get a software layer for the video view; newer levels keep the
            // default.
            if (needsSoftwareLayer()) {
                videoView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
            videoView.setScaleType(fitCenter ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.FIT_XY);
            videoView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            controlView = new ControlView(context);
            // Overlay taps become double-screen seek requests only for channel number 1 on device
            // type 8. Other nodes ignore taps.
            controlView.setLocationListener(new ControlView.LocationListener() {
                @Override
                public void onLocation(PointF point) {
                    if (playNode.getDev_ch_no() == 1 && playNode.dev_type == 8) {
                        DevDoubleScreen.ValueBean bean = new DevDoubleScreen.ValueBean();
                        bean.Enable = 1;
                        bean.Type = 2;
                        bean.Seek = new int[]{(int) (point.x * seekScale / controlView.getWidth()), (int) (point.y * seekScale / controlView.getHeight())};
                        setDoubleScreenState(bean, null);
                    }
                }
            });
            controlView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Starts hidden until a double-screen reply with Enable 1 shows it.
            controlView.setVisibility(View.GONE);

            frame.addView(videoView);
            frame.addView(controlView);
        } else {
            player = new NetSession(this.context);
            if (needsSoftwareLayer()) {
                videoView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
            videoView.setScaleType(fitCenter ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.FIT_XY);
            videoView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            frame.addView(videoView);
        }

        // Added after the video and overlay so that, by child order, the record label and status
        // icon draw on top of them.
        frame.addView(this.recordText);
        frame.addView(this.statusIcon, rec_params);
        params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ABOVE, R.id.ts0723_camrea_img);
        this.rootLayout.addView(frame, params);
        // rtcEnabled is static, so each constructed view writes false for every session in the
        // process.
        player.renderEnabled = true;
        TsSdkRtc.rtcEnabled = false;
        // When not in control-view mode, a new ViewRenderer is created on each video-size report
        // and given the fit-center choice from the constructor.
        player.setViewCallback(new ViewCallback() {
            @Override
            public void onVideoSize(int videoWidth, int videoHeight) {
                if (!hasControlView && videoView != null) {
                    renderer = ViewRenderer.create(videoView);
                    renderer.setFitCenter(isFitCenter);
                }
            }

            @Override
            public void onStart() {
            }
        });
    }

    /**
     * Asks the device for stream attributes. It copies each snap_convert entry into the static
     * NetSession table as a row {src_w, src_h, dst_w, dst_h}; three entries give a 3x4 table.
     * hasSnapConverted is set so later snapshots skip the query. The snapshot is taken whether the
     * query succeeds, fails or returns no table.
     */
    private void snapWithConvert(String path, SnapCallback callback) {
        ReqDevAttribute attribute = new ReqDevAttribute();
        ReqDevAttribute.ValueBean valueBean = new ReqDevAttribute.ValueBean();
        valueBean.stream = 1;
        valueBean.channel = playNode.dev_ch_no;
        attribute.setValue(valueBean);
        BackgroundExecutor.execute(this.player, attribute.toBytes(), this.messageHandler, new AsyncCallback.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse param) {
                AppLog.debug("getSnapconvert", "getSnapconvert:" + param.responseJson + "   " + param.ret);
                try {
                    RepDevAttribute attribute = JSON.parseObject(param.responseJson, RepDevAttribute.class);
                    if (attribute != null && attribute.getValue() != null) {
                        if (attribute.getValue().stream != null && attribute.getValue().stream.snap_convert != null) {
                            RepDevAttribute.VideoSnap[] snaps = attribute.getValue().stream.snap_convert;
                            // The table is static, so a reply for one view replaces the conversion
                            // rows seen by every NetSession.
                            NetSession.snapConvertTable = new int[snaps.length][4];
                            for (int i = 0; i < snaps.length; i++) {
                                NetSession.snapConvertTable[i] = new int[4];
                                NetSession.snapConvertTable[i][0] = snaps[i].src_w;
                                NetSession.snapConvertTable[i][1] = snaps[i].src_h;
                                NetSession.snapConvertTable[i][2] = snaps[i].dst_w;
                                NetSession.snapConvertTable[i][3] = snaps[i].dst_h;
                            }
                            hasSnapConverted = true;
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                snapAndSave(path, callback);
            }

            @Override
            public void onFailure(Integer param) {
                // A failed query loads no table either, and the snapshot is still taken.
                snapAndSave(path, callback);
            }
        });
    }

    /**
     * Installs a frame callback only when the player has none. While it stays installed, later
     * calls reuse it and their own callback arguments are never called. The callback ignores
     * messages that contain ".png", such as those for snapToPath names, and passes other messages
     * to onSaved.
     */
    private void snapAndSave(String path, SnapCallback callback) {
        if (player.getFrameCallback() == null) {
            player.setFrameCallback(new FrameCallback() {
                @Override
                public void onFrame(boolean isSuccess, String message, Bitmap bitmap) {
                    if (message.contains(".png")) {
                        return;
                    }
                    callback.onSaved(message);
                }
            });
        }
        String type = "jpeg";
        // The name is the 14-digit timestamp plus ".jpeg", written into the given folder.
        player.setSnapshotPath(path, fileNameFormat.format(new Date(System.currentTimeMillis())) + "." + type.toLowerCase());
        player.commitSnapshot(true);
    }

    /**
     * Syncs the red label with the player's recording flag and returns that flag. It returns false
     * with no connection key.
     */
    public boolean refreshRecording() {
        if (isPlayerReady()) {
            boolean isRecording = player.isRecording();
            setRecIndicatorVisible(isRecording);
            return isRecording;
        }
        return false;
    }

    public boolean isVideoRecording() {
        if (isPlayerReady()) {
            return player.isVideoRecording();
        }
        return false;
    }

    /**
     * True only for API levels 11 to 13.
     */
    public boolean needsSoftwareLayer() {
        boolean isHoneycomb = false;
        int sdkVersion = Build.VERSION.SDK_INT;
        try {
            if (11 <= sdkVersion && sdkVersion <= 13) {
                isHoneycomb = true;
            }
        } catch (NumberFormatException ignored) {
        }
        return isHoneycomb;
    }

    /**
     * Handler code 1 leads here. It sets the play model from the global flag, applies it, and
     * snaps a preview into the play root under devPath. setDevPath must be called first; a null
     * devPath turns into the text "null" in the folder path.
     */
    public void applyPlayMode() {
        if (isPlayerReady()) {
            this.player.setPlayMode(AudioConstants.playModelEnabled ? 1 : 0);
            AppLog.debug("SetPlayModel", "SetPlayModel:" + (AudioConstants.playModelEnabled ? 1 : 0));
            this.player.applyPlayMode();
            snapToPath(PathUtils.getPlayRoot() + devPath + "/");
            logScaleType(ImageView.ScaleType.FIT_XY);
            this.needsRefresh = false;
        }

    }

    /**
     * Rebuilds the renderer and resizes the root. The right and bottom margins are set to minus
     * twice the size; for example, 320x180 gives margins of -640 and -360.
     */
    public void setPreviewSize(int width, int height) {
        this.renderer = ViewRenderer.create(this.videoView);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.rootLayout.getLayoutParams();
        params.width = width;
        params.height = height;
        params.rightMargin = width * -2;
        params.bottomMargin = height * -2;
        this.rootLayout.setLayoutParams(params);
    }

    public void setCallbackHandler(Handler handler) {
        this.callbackHandler = handler;
    }

    public Handler getCallbackHandler() {
        return callbackHandler;
    }

    /**
     * Unlike the other refresh helpers, the recorder and playback cleanup runs on the calling
     * thread. The worker thread sets isRefreshing without checking it first. Message 4 then clears
     * the picture, reapplies audio and clears the connection key.
     */
    public void resetPlayback() {
        this.sourceUrl = "";
        if (this.videoListResult != null) {
            this.videoListResult.multiData = null;
        }

        if (this.player.isRecording()) {
            this.player.setRecording(false);
            this.setRecIndicatorVisible(false);
        }

        if (this.player.isVideoRecording()) {
            this.player.stopAudio();
        }

        if (!this.player.isPlaying()) {
            this.player.startPlayback();
        }
        new Thread() {
            @Override
            public void run() {
                isRefreshing = true;
                updateState();
                isRefreshing = false;
                messageHandler.sendEmptyMessage(4);
            }
        }.start();
    }

    public void setDevPath(String devPath) {
        this.devPath = devPath;
    }

    public void setUiHandler(Handler uiHandler) {
        this.uiHandler = uiHandler;
    }

    /**
     * Returns {width, height} from the decoder only while live. Otherwise it returns null rather
     * than an empty array, so callers must check.
     */
    public int[] getResolution() {
        int[] resolution = new int[2];
        if (isPlayerReady() && isLive()) {
            resolution[0] = this.player.getFrameWidth();
            resolution[1] = this.player.getFrameHeight();
            return resolution;
        }
        return null;
    }

    /**
     * For example, a 1280x720 stream at 25 frames per second gives "1280x720 25fps"; it is the
     * empty string when not live.
     */
    public String getStatsText() {
        if (isPlayerReady() && isLive()) {
            return this.player.getFrameWidth() + "x" + this.player.getFrameHeight() + " " + this.player.getFrameRate() + "fps";
        }
        return "";
    }

    public void setRecIndicatorVisible(boolean visible) {
        if (visible) {
            this.recordText.setVisibility(View.VISIBLE);
        } else {
            this.recordText.setVisibility(View.GONE);
        }

    }

    public void setStreamMode(int mode) {
        this.streamMode = mode;
    }

    public int getStreamMode() {
        return this.streamMode;
    }

    public SupportStreamType getStreamSupport() {
        return streamSupport;
    }

    public void setLayoutMargin(int startMargin, int topMargin) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.rootLayout.getLayoutParams();
        params.setMarginStart(startMargin);
        params.topMargin = topMargin;
        this.rootLayout.setLayoutParams(params);
    }

    public boolean isVisible() {
        return this.rootLayout.getVisibility() == View.VISIBLE;
    }

    public boolean isPlayerBusy() {
        return this.player.isBusy();
    }

    public boolean isFullScreen() {
        return this.isFullScreen;
    }

    /**
     * The player's time is in seconds, so it is multiplied by 1000 for Date. Only the hour, minute
     * and second of startTime are replaced, in the device's local zone; year, month and day keep
     * the range start. A reading of 0 leaves startTime unchanged.
     */
    public void updatePlaybackTime() {
        if (hasPlaybackTime) {
            if (isPlayerReady() && this.startTime != null) {
                long time = player.getCurrentTime();
                if (time != 0) {
                    Date d = new Date(time * 1000);
                    this.startTime.iHour = d.getHours();
                    this.startTime.iMinute = d.getMinutes();
                    this.startTime.iSecond = d.getSeconds();
                }
            }
        }

    }

    /**
     * True only when the player reports STATE_PLAYBACK_ENDED.
     */
    public boolean isPlaybackActive() {
        return isPlayerReady() && player.getPlayerState() == STATE_PLAYBACK_ENDED;
    }

    /**
     * Returns false with no connection key, so a tile that never connected does not count as
     * stopped.
     */
    public boolean isStopped() {
        if (isPlayerReady()) {
            return !player.isPlaying();
        }
        return false;
    }

    /**
     * Polled by callers and has side effects. State 4 stops an active recording and hides its
     * label. The first connected or error-closed state starts the ability query. Any later
     * error-closed state posts the privacy overlay to the root view's thread, because the poll may
     * come from another thread. With no connection key it returns 0.
     */
    public int getPlayerState() {
        if (isPlayerReady()) {
            int state = this.player.getPlayerState();
            if (state == 4 && this.player.isRecording()) {
                this.player.setRecording(false);
                this.setRecIndicatorVisible(false);
            }

            if (!hasRequestedAbility) {
                if (state == Ac0723PlayLayout.STATE_CONNECTED || state == Ac0723PlayLayout.STATE_ERROR_CLOSED) {
                    hasRequestedAbility = true;
                    this.fetchAbilityLevel();
                }
            } else if (state == Ac0723PlayLayout.STATE_ERROR_CLOSED) {
                rootLayout.post(() -> {
                    enablePrivacyOverlay();
                });
            }

            return state;
        }

        return 0;
    }


    /**
     * Ready means a player exists and its connection key is non-empty. startPlay sets the key,
     * while clearPlayNode and handler code 4 clear it.
     */
    public boolean isPlayerReady() {
        return player != null && !TextUtils.isEmpty(this.player.connectionKey);
    }

    /**
     * Calls onSaved with the snap folder right after commitSnapshot, before any frame is written,
     * so success here means only that the request was issued.
     */
    public void snapshotCallback(SnapCallback callback) throws Exception {
        if (!SdCardUtils.isAvailable()) {
            callback.onFailed(R.string.sdcard_ts0723_unavaible);
        } else if (!FileUtils.ensureDir(snapPath)) {
            callback.onFailed(R.string.ts0723_snap_fail);
        } else {
            player.setSnapPath(snapPath);
            player.commitSnapshot(true);
            callback.onSaved(snapPath);
        }
    }

    /**
     * Loads the conversion table first only when the channel's snap_convert flag is 1 and no table
     * has been loaded yet. For example, with flags {0, 1} channel 1 triggers the query once and
     * channel 0 never does. Every other case snapshots directly.
     */
    public void snapWithAbility(String path, SnapCallback callback) throws Exception {
        if (!SdCardUtils.isAvailable()) {
            callback.onFailed(R.string.sdcard_ts0723_unavaible);
        } else if (!FileUtils.ensureDir(path)) {
            callback.onFailed(R.string.ts0723_snap_fail);
        } else {
            if (abilityLevel != null && abilityLevel.getValue() != null) {
                int[] snap_convert = abilityLevel.getValue().getSnap_convert();
                if (snap_convert != null && snap_convert.length > playNode.dev_ch_no) {
                    if (snap_convert[playNode.dev_ch_no] == 1 && !hasSnapConverted) {
                        snapWithConvert(path, callback);
                        return;
                    }
                }

            }
            snapAndSave(path, callback);
        }
    }

    /**
     * Refuses with -1 while the player is busy. The frame callback removes itself before
     * reporting, so it fires once per call. It decides success by whether the timestamped .png
     * file exists, not by the callback's isSuccess argument.
     */
    public void snapToFile(String dir, SnapCallback callback) throws Exception {
        if (!SdCardUtils.isAvailable()) {
            callback.onFailed(R.string.sdcard_ts0723_unavaible);
            return;
        }
        if (!FileUtils.ensureDir(dir)) {
            callback.onFailed(R.string.ts0723_snap_fail);
            return;
        }
        if (player.isBusy()) {
            callback.onFailed(-1);
            return;
        }
        String fileName = fileNameFormat.format(new Date(System.currentTimeMillis())) + ".png";
        String filePath = dir + fileName;
        player.setSnapshotPath(dir, fileName);
        player.setFrameCallback(new FrameCallback() {
            @Override
            public void onFrame(boolean isSuccess, String message, Bitmap bitmap) {
                if (new File(filePath).exists()) {
                    player.setFrameCallback(null);
                    callback.onSaved(filePath);
                } else {
                    player.setFrameCallback(null);
                    callback.onFailed(-1);
                }
            }
        });
        player.commitSnapshot(true);
    }

    /**
     * Inflates the overlay once and keeps it while shown, so repeated show calls add no second
     * copy. Hiding removes it only when it is attached to a window; a detached overlay stays
     * referenced, and a later show call does not add it again.
     */
    @SuppressLint("InflateParams")
    public void setPrivacyOverlay(boolean show) {
        if (show) {
            if (privacyView == null) {
                privacyView = LayoutInflater.from(context).inflate(R.layout.view_privacy, null);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                rootLayout.addView(privacyView, layoutParams);
            }
        } else {
            if (privacyView != null && privacyView.isAttachedToWindow()) {
                rootLayout.removeView(privacyView);
                privacyView = null;
            }
        }
    }

    /**
     * Live means a connection key is present and the player state equals STATE_CONNECTED.
     */
    public boolean isLive() {
        return isPlayerReady() && player.getPlayerState() == Ac0723PlayLayout.STATE_CONNECTED;
    }

    /**
     * Deletes at most one file: the first, in listFiles order, whose text before the first dash
     * equals filePrefix. For example, "cam1-a.jpg" matches "cam1". Names without a dash are
     * skipped, and an unreadable or missing folder returns at once.
     */
    public void deleteFileByPrefix(String folderPath, String filePrefix) {
        File folder = new File(folderPath);
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }

        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            if (file.getName().contains(SEPARATOR)) {
                String prefix = file.getName().split(SEPARATOR)[0];
                if (filePrefix.equals(prefix)) {
                    file.delete();
                    return;
                }
            }
        }
        return;
    }

    public String getStringRes(int resId) {
        return this.context.getString(resId);
    }

    /**
     * Marking the stored state as 1 makes the next togglePrivacy send 2, which turns privacy off.
     */
    private void enablePrivacyOverlay() {
        setPrivacyOverlay(true);
        if (privacy != null) {
            privacy.getValue().Enable = 1;
        }
    }

    public void logScaleType(ImageView.ScaleType scaleType) {
        String logContent = "isScreenScale : " + scaleType;
    }

    public void setScaleFitCenter(boolean fitCenter) {
        videoView.setScaleType(fitCenter ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.FIT_XY);
    }

    public TextView getStatusText() {
        return statusText;
    }

    public void setStatusText(TextView view) {
        statusText = view;
    }

    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    public void setStateListener(StateListener listener) {
        player.setStateListener(listener);
    }

    /**
     * Dereferences playNode, so it must be called only after startPlay has stored a node.
     */
    public boolean isDualScreenDevice() {
        return playNode.dev_type == 8;
    }

    /**
     * Label rules: "4G:" when signal4g > 0, otherwise "WIFI:" when signalWifi > 0. When only
     * signal > 0, the label is "4G:" for device type 2 and "WIFI:" otherwise. With no positive
     * value there is no label.
     */
    public void updateStatusText(String text) {
        // The icon below is picked in the same order as the label: 4G first, then Wi-Fi, then the
        // plain signal. The plain signal always uses the Wi-Fi icons, even when the label says
        // "4G:" for device type 2. For example, signal4g 0 with signalWifi 60 gives "WIFI:" and
        // the third Wi-Fi icon. With no node set, no icon is shown.
        int signal4g = this.signal4g;
        String prefix = "WIFI:";
        if (signal4g <= 0) {
            if (this.signalWifi <= 0) {
                if (signal <= 0) {
                    prefix = "";
                } else if (playNode != null && playNode.dev_type == 2) {
                    prefix = "4G:";
                }
            }
        } else {
            prefix = "4G:";
        }
        statusText.setText(text + " " + prefix);
        // Signal levels 1..100 map to four icons; out-of-range values show none
        Drawable drawable;
        if (playNode != null) {
            int level4g = this.signal4g;
            if (level4g > 0) {
                if (level4g <= 25) {
                    drawable = ContextCompat.getDrawable(context, R.drawable.signal_4g1);
                } else if (level4g <= 50) {
                    drawable = ContextCompat.getDrawable(context, R.drawable.signal_4g2);
                } else if (level4g <= 75) {
                    drawable = ContextCompat.getDrawable(context, R.drawable.signal_4g3);
                } else if (level4g <= 100) {
                    drawable = ContextCompat.getDrawable(context, R.drawable.signal_4g4);
                } else {
                    drawable = null;
                }
            } else {
                int levelWifi = this.signalWifi;
                if (levelWifi > 0) {
                    if (levelWifi <= 25) {
                        drawable = ContextCompat.getDrawable(context, R.drawable.signal_wifi1);
                    } else if (levelWifi <= 50) {
                        drawable = ContextCompat.getDrawable(context, R.drawable.signal_wifi2);
                    } else if (levelWifi <= 75) {
                        drawable = ContextCompat.getDrawable(context, R.drawable.signal_wifi3);
                    } else if (levelWifi <= 100) {
                        drawable = ContextCompat.getDrawable(context, R.drawable.signal_wifi4);
                    } else {
                        drawable = null;
                    }
                } else {
                    int level = signal;
                    if (level > 0) {
                        if (level <= 25) {
                            drawable = ContextCompat.getDrawable(context, R.drawable.signal_wifi1);
                        } else if (level <= 50) {
                            drawable = ContextCompat.getDrawable(context, R.drawable.signal_wifi2);
                        } else if (level <= 75) {
                            drawable = ContextCompat.getDrawable(context, R.drawable.signal_wifi3);
                        } else if (level <= 100) {
                            drawable = ContextCompat.getDrawable(context, R.drawable.signal_wifi4);
                        } else {
                            drawable = null;
                        }
                    } else {
                        drawable = null;
                    }
                }
            }
        } else {
            drawable = null;
        }
        // setCompoundDrawablesRelative draws with the drawable's own bounds, so they are set to
        // the square size from resources first. Without that the icon would have empty bounds.
        if (drawable != null) {
            int size = (int) context.getResources().getDimension(R.dimen.ts0723_14);
            drawable.setBounds(0, 0, size, size);
            statusText.setCompoundDrawablesRelative(null, null, drawable, null);
        } else {
            statusText.setCompoundDrawablesRelative(null, null, null, null);
        }
    }

    /**
     * These three checks need both the ability flag and a stored reply, so each returns false
     * until its follow-up query has answered with a value.
     */
    public boolean isDetectorOn() {
        return getAbilityLevelValue() != null && getAbilityLevelValue().getValue() != null && getAbilityLevelValue().getValue().getEDetector() == 1 && alerter != null;
    }

    public boolean isPrivacyEnabled() {
        return getAbilityLevelValue() != null && getAbilityLevelValue().getValue() != null && getAbilityLevelValue().getValue().getEnable_Privacy() == 1 && privacy != null;
    }

    public boolean isMSwitchOn() {
        return getAbilityLevelValue() != null && getAbilityLevelValue().getValue() != null && getAbilityLevelValue().getValue().getEnable_MSwitch() == 1 && getLightSwitchValue() != null;
    }

    /**
     * Scans the ability services for an entry whose k equals "auto_check". It returns false when
     * there is no ability reply or the list is empty.
     */
    public boolean hasAutoCheck() {
        if (abilityLevel != null && abilityLevel.getValue() != null) {
            Ac0723DevAbilityLevel.Service[] services = abilityLevel.getValue().getServices();
            if (services != null && services.length > 0) {
                for (int i = 0; i < services.length; i++) {
                    String name = services[i].k;
                    if ("auto_check".equals(name)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public boolean hasChsName() {
        if (abilityLevel != null && abilityLevel.getValue() != null) {
            Ac0723DevAbilityLevel.Property[] properties = abilityLevel.getValue().getProperties();
            if (properties != null && properties.length > 0) {
                for (int i = 0; i < properties.length; i++) {
                    if ("chs_name".equals(properties[i].k)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Sends a control request for the current channel; the reply is parsed and logged but nothing
     * is stored.
     */
    public void requestAutoCheck() {
        ControlService request = new ControlService();
        ControlService.ValueBean valueBean = new ControlService.ValueBean();
        valueBean.channel = playNode.dev_ch_no;
        valueBean.k = "auto_check";
        request.setValue(valueBean);
        BackgroundExecutor.execute(this.player, request.toBytes(), this.messageHandler, new AsyncCallback.ResultCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse param) {
                AppLog.debug("autoCheck", "autoCheck:" + param.responseJson + "   " + param.ret);
                try {
                    ControlService auto = JSON.parseObject(param.responseJson, ControlService.class);
                    if (param != null) {
                        auto.getValue();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Integer param) {
            }
        });
    }

    /**
     * Turns each "###" in subPath into "/" and appends a trailing slash under the image root. For
     * example, "a###b" gives root + "a/b/". subPath must not be null.
     */
    public static String buildImagePath(String subPath) {
        String imageRoot = PathUtils.getImageRoot();
        String formattedPath = subPath.replace("###", "/") + "/";
        String fullPath = imageRoot + formattedPath;

        // 输出
        System.out.println("图片地址：" + fullPath);
        return fullPath;
    }

    /**
     * Same mapping as buildImagePath, but under the record root.
     */
    public static String buildRecordPath(String subPath) {
        String recordRoot = PathUtils.getRecordRoot();
        String formattedPath = subPath.replace("###", "/") + "/";
        String fullPath = recordRoot + formattedPath;

        // 输出
        System.out.println("录像地址：" + fullPath);
        return fullPath;
    }

    /**
     * This static accessor lets outside callers start the private double-screen query.
     */
    public static void triggerDoubleScreenFetch(DevicePlayView view) {
        view.fetchDoubleScreen();
    }
}
