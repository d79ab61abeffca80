/*
 * Shows a paged grid of device video canvases inside a ViewPager, starts their players, keeps
 * their status text current and turns taps, swipes and pinches into selection, grid-size changes
 * and camera control commands. init must run first: it stores the context, sizes the parallel
 * videoCanvases, states and frameTimes arrays to pageCount * onePageNums slots, starts one player
 * per node and builds the pages through setLayoutMode and refreshLayout. A background poller
 * started by resetCanvas reads each visible canvas's player state, feeds updateState's retry
 * timing and posts what 0 messages that messageHandler turns into status text and listener calls
 * on the main thread. index is the selected canvas across all pages and currentPage the page
 * shown; page changes stop live canvases that scroll away and reconnect those that come into view.
 */
package com.ZenvoBex.play;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.Player.Core.UserImg.UserImgEntity.UserImgCompareInfo;
import com.Player.Source.TDateTime;
import com.ZenvoBex.entity.SupportStreamType;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import app.sdk.player.NetSession;
import lib.core.log.AppLog;
import sdk.net.util.NetDataCallback;
import com.ts.tseye.R;
import lib.common.config.AudioConstants;
import sdk.play.util.NetworkUtil;
import app.player.view.CallHangUpListener;
import sdk.play.view.CanvasCallback;
import app.player.view.CanvasRect;
import app.player.view.ChannelTouchListener;
import app.player.view.DevicePlayView;
import app.player.view.PageAdapter;
import app.player.view.PlayStateListener;
import app.player.view.SelectChangeListener;
import sdk.play.view.SnapResultListener;
import app.player.view.ToastUtil;

import java.util.List;
import java.util.Locale;

/**
 * Runnable here serves only the double-tap timer: isDoubleClick posts this object to clickHandler,
 * and run() clears clickCount 200 ms after a first tap. The Handler fields are created with no
 * looper argument, so they bind to the looper of the thread that builds the view, and construction
 * belongs on the main thread for messageHandler to update canvases there.
 */
@SuppressLint("HandlerLeak")
public class Ac0723PlayLayout extends Ac0723CustomViewPager implements Runnable {
    /**
     * Player states as returned by getPlayerState() and stored per slot in states. In states,
     * STATE_PAUSED marks a slot the user stopped: updateState returns at once for it, so the
     * poller schedules no reconnect until resetCanvas or ResetCanvasRunnable sets STATE_CONNECTING
     * again.
     */
    public static final byte STATE_IDLE = 0;
    public static final byte STATE_CONNECTING = 1;
    public static final byte STATE_CONNECTED = 2;
    public static final byte STATE_FAILED = 3;
    public static final byte STATE_PAUSED = 4;
    public static final byte STATE_STOPPED = 12;

    /**
     * Error codes a player can report. updateState stores USER_ERROR, PASSWORD_ERROR and
     * STATE_ERROR_CLOSED in states and returns before the failure timer runs, so those slots are
     * not reloaded automatically; getStateText turns USER_ERROR, PASSWORD_ERROR and
     * ACCESS_REJECTED into their own messages and STATE_ERROR_CLOSED into blank text.
     */
    private static final int USER_ERROR = -101;
    private static final int PASSWORD_ERROR = -102;
    private static final int ACCESS_REJECTED = -111;
    public static final int STATE_ERROR_NO_RESPONSE = -6151;
    public static final int  STATE_ERROR_CLOSED = -6154;

    public static final int PAGE_ONE = 1;
    public static final int PAGE_TWO = 2;

    /**
     * 平移手势
     */
    public static final byte GESTURE_NONE = 0;    // 手势停止

    /**
     * Pan directions sent as the control type by sendGesture. CanvasTouchListener picks one from
     * the swipe direction, and on finger release it sends GESTURE_NONE with pan 0, which
     * sendGesture passes through without throttling to end the movement.
     */
    public static final byte GESTURE_LEFT = 11;
    public static final byte GESTURE_RIGHT = 12;
    public static final byte GESTURE_UP = 9;
    public static final byte GESTURE_DOWN = 10;

    public static final byte GESTURE_UP_LEFT = 35;
    public static final byte GESTURE_UP_RIGHT = 36;
    public static final byte GESTURE_DOWN_LEFT = 37;
    public static final byte GESTURE_DOWN_RIGHT = 38;

    /**
     * Lens and preset control codes; like the pan directions they are passed as the type to
     * player.sendControl, either through sendGesture, which throttles them, or directly through
     * ptzControl.
     */
    public static final byte IRIS_CLOSE = 6;
    public static final byte IRIS_OPEN = 5;
    public static final byte FOCUS_NEAR = 7;
    public static final byte FOCUS_FAR = 8;
    public static final byte ZOOM_IN = 13;
    public static final byte ZOOM_OUT = 14;
    public static final int PRESET_DELETE = 39;
    public static final int PRESET_SET = 15;
    public static final int PRESET_GO = 16;

    public static final int ACTION_102 = 102;

    /**
     * Grid sizes understood by setLayoutMode. Its switch sets gridColumns and totalCount for 1, 4,
     * 8, 9, 12 and 16; any other size, such as LAYOUT_25 or a channel count like 3 passed in by
     * init, only updates layoutSize and leaves both fields as they were.
     */
    public static final int LAYOUT_1 = 1;
    public static final int LAYOUT_4 = 4;
    public static final int LAYOUT_8 = 8;
    public static final int LAYOUT_9 = 9;
    public static final int LAYOUT_12 = 12;
    public static final int LAYOUT_16 = 16;
    public static final int LAYOUT_25 = 25;

    public static final int CHANNEL_0 = 0;
    public static final int CHANNEL_1 = 1;
    public static final int CHANNEL_2 = 2;
    public static final int CHANNEL_3 = 3;
    public static final int CHANNEL_4 = 4;
    public static final int CHANNEL_5 = 5;
    /**
     * Pixels a finger must travel along an axis, from its down point, before a move counts as a
     * swipe. Example: down at (100, 100), move to (250, 150): dx 150 exceeds 120 and dy 50 does
     * not, so the gesture is GESTURE_RIGHT; moving to (250, 300) instead gives GESTURE_DOWN_RIGHT
     * because the vertical test runs first.
     */
    public final int swipeThreshold = 120;

    /**
     * layoutSize is the last value given to setLayoutMode. onePageNums is the number of cells per
     * page and pageCount the pages needed for totalCount slots; the three per-slot arrays below
     * are sized pageCount * onePageNums whenever init or refreshLayout finishes, because both
     * allocate them together.
     */
    public int layoutSize;
    public int pageCount = 0;
    public int onePageNums = 4;
    public int currentPage = 0;
    /**
     * Canvas slots by absolute index; slot i sits on page i / onePageNums. Empty until init, and
     * refreshLayout keeps existing canvases at the same index when the grid changes, so a grid
     * change reuses their players instead of creating new ones.
     */
    public DevicePlayView[] videoCanvases = new DevicePlayView[0];
    private Context context;
    /**
     * True while a poller thread is meant to run; startPollingThread checks it so a second call
     * does not start another thread while it is true, and scheduleHide(true, ...) or setRun(false)
     * clears it to end the loop.
     */
    private boolean running = false;
    public int pendingCount;
    /**
     * Absolute index of the selected canvas, not a position within the page: with 4 cells per
     * page, index 6 is the third cell of page 1. Most per-canvas commands below act on
     * videoCanvases[index].
     */
    public int index = 0;
    /**
     * Double-tap state: clickCount is 1 between a first tap and the clickHandler reset 200 ms
     * later, and lastClickTime holds that tap's time.
     */
    private int clickCount = 0;
    private long lastClickTime = 0;
    public float touchStartX = 0;
    public float touchStartY = 0;
    /**
     * states holds the last state this layout recorded per slot, frameTimes the time a failure was
     * first seen (0 when none). updateState reads both to decide when a failing canvas is
     * reloaded.
     */
    public int[] states;
    private List<Ac0723PlayNode> nodeList;
    public long[] frameTimes;
    public boolean isAnimating = false;
    public SelectNumCallback selectNumCallback;
    public PlayStateListener stateChangeListener;
    public ShowCallback showListener;
    public RelativeLayout[] pageLayouts;
    private Ac0723SeekTimeBar seekTimeBar;
    public PageAdapter pageAdapter;
    public boolean isDoubleScreen;//是否独立双屏通道
    /** The dual-lens calibration: the two lenses shown as a dual screen, the PTZ (correctPtz) moving the second. */
    public boolean correctMode;
    public boolean correctPtz;
    public boolean isOnePageOneNum = false;
    public boolean isLandscape = false;
    private boolean audioEnabled;
    /**
     * scheduleHide posts hideRunnable on hideHandler to pause every ready canvas after a delay;
     * each new scheduleHide call first removes a pending one.
     */
    public Handler hideHandler = new Handler();
    public HideRunnable hideRunnable = new HideRunnable();
    private Application application;

    /**
     * Called on every ACTION_DOWN inside a page, before any selection or gesture handling and also
     * in simple or double-screen mode, where the rest of the touch handling is skipped.
     */
    public interface TouchCallback {
        void onTouch();
    }

    private TouchCallback touchListener;
    /**
     * Page area size in pixels, written by updateLayoutSize and divided into cells by
     * addCanvasViews; setLand zeroes both until its posted pass measures again.
     */
    public int layoutWidth = 0;
    public int layoutHeight = 0;
    public int gridColumns = 0;
    /**
     * Number of channel slots that may play. init sets it from the node count (16 when the list is
     * empty), setLayoutMode may overwrite it, and the page loops use it to skip slots past the
     * last channel.
     */
    public int totalCount = 0;
    public boolean isHidden = false;

    /**
     * savedHeight is the portrait height taken on the first portrait layout; firstLayout stays
     * true only until that capture. Reusing it keeps the portrait grid the same height after a
     * landscape round trip.
     */
    public int savedHeight = 0;
    public boolean firstLayout = true;
    public PageChangeCallback pageChangeCallback;
    /**
     * Value written into player.subTransmit when a canvas is created; changing it with
     * setIn_bSubTransmit affects only canvases created afterwards.
     */
    public int subTransmit = 2;
    /**
     * Handler for canvas updates on the main thread. what 0 comes from the poller with arg1 as the
     * canvas index and arg2 as its player state; what 1 to 5 re-read flags from the canvases and
     * hand them to stateChangeListener. Each canvas also gets this handler through setUiHandler in
     * init.
     */
    public Handler messageHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // A queued message can name an index that no longer exists after refreshLayout
                    // shrank the arrays, so such messages are dropped.
                    if (msg.arg1 >= videoCanvases.length) {
                        return;
                    }
                    // Status text is the state text plus, only when connected, the canvas
                    // statistics; for STATE_CONNECTED getStateText returns an empty string, so the
                    // line is a space followed by the stats.
                    videoCanvases[msg.arg1].updateStatusText(getStateText(msg.arg2) + " " + (msg.arg2 == STATE_CONNECTED ? videoCanvases[msg.arg1].getStatsText() : ""));
                    // Only the selected canvas reports its state to stateChangeListener; other
                    // canvases just get their on-screen text.
                    if (index == msg.arg1) {
                        notifyCanvasState(msg.arg1, msg.arg2);
                    }
                    break;
                case 1:
                    if (stateChangeListener != null) {
                        stateChangeListener.onMSwitchChanged(index, videoCanvases[index].isMSwitchOn());
                    }
                    break;
                case 2:
                    if (stateChangeListener != null) {
                        stateChangeListener.onPrivacyChanged(index, videoCanvases[index].isPrivacyEnabled());
                    }
                    //双屏清空黑屏
                    if(isDoubleScreen) {
                        // For two lenses shown as a dual screen, the second canvas shows a privacy
                        // overlay when the selected canvas's privacy value has Enable equal to 1,
                        // and hides it otherwise, including when no value is loaded yet.
                        DevPrivacy bean = videoCanvases[index].getPrivacyValue();
                        if(bean != null && bean.getValue().Enable == 1){
                            videoCanvases[1].setPrivacyOverlay(true);
                        }else{
                            videoCanvases[1].setPrivacyOverlay(false);
                        }
                    }
                    break;
                case 3:
                    if (stateChangeListener != null) {
                        stateChangeListener.onDetectorChanged(index, videoCanvases[index].isDetectorOn());
                    }
                    break;
                case 4:
                    // Reports canvas 1's dual-screen flag, and only in double-screen mode with at
                    // least two canvases.
                    if (stateChangeListener != null && isDoubleScreen) {
                        if (videoCanvases.length > 1) {
                            stateChangeListener.onDevType8Changed(1, videoCanvases[1].isDualScreenDevice());
                        }
                    }
                    break;
                case 5://刷新双屏按钮
                    // Stream support is reported only once the selected canvas has its ability
                    // level, the same condition selectPage uses.
                    if (stateChangeListener != null && videoCanvases[index].getAbilityLevelValue() != null) {
                        stateChangeListener.onStreamSupportChanged(index, videoCanvases[index].getStreamSupport());
                    }
                    break;
            }
        }
    };
    /**
     * lastOnePageNum keeps the cells per page from before a double tap or pinch entered single
     * view, so a later double tap can return to it. lastSwitchTime throttles sendGesture.
     * pinchState is 1 while a two-finger pinch that may change the grid is being tracked, -1
     * otherwise.
     */
    public int lastOnePageNum = 1;
    public long lastSwitchTime = 0;
    public int pinchState = -1;
    private float startPinchDistance;
    private float pinchDistance;
    /**
     * isPaused mirrors the last scheduleHide call; isScrolling turns true on any pager
     * scroll-state change and false when a page is selected.
     */
    public boolean isPaused;
    public boolean isScrolling = false;
    public boolean isSimpleMode;
    public boolean showRecIcon;
    private SelectChangeListener selectChangeListener;
    private ChannelTouchListener channelTouchListener;

    /**
     * Receives the absolute index of the first canvas on the page just selected, e.g. 8 for page 2
     * with 4 cells per page.
     */
    public interface PageChangeCallback {
        void onPageChanged(int currentIndex);
    }

    /**
     * onSelectNumChanged gets the new cells per page from setOnePageNum (even when the count is
     * unchanged) and 1 from setOnePageOneNum; onSelectNum fires when togglePlay reconnects the
     * selected canvas.
     */
    public interface SelectNumCallback {
        void onSelectNumChanged(int selectNum);

        void onSelectNum();
    }

    /**
     * snapCallback is handed to every started canvas's startPlay in init, so it has to be set
     * before init for those canvases to receive it.
     */
    public interface SnapCallback {
        void onSnap(long param, UserImgCompareInfo record, String path);
    }

    public SnapCallback snapCallback;

    /**
     * Both constructors register PageChangeListener, which stops and restarts canvases as pages
     * change; the layout still needs init before it can show or play anything.
     */
    public Ac0723PlayLayout(Context context) {
        super(context);
        setOnPageChangeListener(new PageChangeListener());
    }

    public Ac0723PlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPageChangeListener(new PageChangeListener());
    }

    /**
     * Direction comes from the default locale, not from the view's own layout direction;
     * getCanvasIndexAt uses it to mirror the x coordinate.
     */
    private boolean isRtl() {
        return (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
                == View.LAYOUT_DIRECTION_RTL);
    }


    /**
     * 设置播放画面在页面中的位置和大小
     *
     * @param videoCanvas 播放画面
     * @param left        布局中的左侧位置（像素）
     * @param top         布局中的顶部位置（像素）
     * @param videoWidth  视频宽度（像素）
     * @param videoHeight 视频高度（像素）
     * @return 传入的播放画面
     */
    private DevicePlayView layoutCanvas(DevicePlayView videoCanvas,
                                        int left, int top,
                                        int videoWidth, int videoHeight) {
        // Margin and preview size place the canvas root inside the page's RelativeLayout. Example:
        // the cell at column 1, row 1 of a 360 x 270 grid gets left 360, top 270, and bounds from
        // 360 to 720 across and 270 to 540 down.
        videoCanvas.setLayoutMargin(left, top);
        videoCanvas.setPreviewSize(videoWidth, videoHeight);
        // bounds keeps the cell's edges in layout pixels. getCanvasIndexAt hit-tests against
        // them, so it must match the margin and size set above.
        videoCanvas.bounds.left = left;
        videoCanvas.bounds.right = left + videoWidth;
        videoCanvas.bounds.top = top;
        videoCanvas.bounds.bottom = top + videoHeight;
        return videoCanvas;
    }

    /**
     * 更新播放状态
     *
     * @param state 状态
     */
    private void updateState(int index, int state) {
        // Called from the poller thread for each visible slot. Slots out of range or paused by the
        // user are ignored, and credential or closed errors are stored without retry. Any other
        // negative state or STATE_FAILED starts a timer the first time it is seen; once that timer
        // is more than 6000 ms old, the slot is set to STATE_CONNECTING and a ResetCanvasRunnable
        // is posted to reload the canvas. Example: failure first seen at t, polls up to t+6000
        // leave it, the first poll after that reloads.
        if (index >= states.length) return;
        if (states[index] == STATE_PAUSED) return;
        if (state == USER_ERROR || state == PASSWORD_ERROR || state == STATE_ERROR_CLOSED) {
            states[index] = state;
            return;
        }
        if (states[index] == STATE_STOPPED) {
            // A slot recorded as STATE_STOPPED is reloaded, posted to messageHandler so the reload
            // runs on the main thread rather than on the poller thread.
            messageHandler.post(new ResetCanvasRunnable(index));
        }
        long currentTime = System.currentTimeMillis();
        if (state < 0 || state == STATE_FAILED) {
            if (frameTimes[index] == 0) {
                frameTimes[index] = currentTime;
            }
        }

        // The frameTimes check matters: with no failure recorded the stored time is 0, so the
        // difference is the whole epoch time and would otherwise trigger a reload on every poll.
        if ((currentTime - frameTimes[index]) > 6000) {
            if (frameTimes[index] != 0) {
                frameTimes[index] = 0;
                messageHandler.post(new ResetCanvasRunnable(index));
                states[index] = STATE_CONNECTING;
            }
        }
        return;
    }

    /**
     * Maps a state to display text with a different table from getStateText: 1 gives an empty
     * string, 2 gives the stop text, 0, 3 and -9 to -13 have their own strings, and every other
     * value falls back to the stop text.
     */
    public static String getStatusText(Context context, int state) {
        int stopRes = R.string.ts0723_stop;
        String msg = context.getString(stopRes);

        switch (state) {
            case 0:
                msg = context.getString(R.string.rts0723_eady);
                break;
            case 1:
                msg = "";
                break;
            case 2:
                msg = context.getString(stopRes);
                break;
            case 3:
                msg = context.getString(R.string.ts0723_connect_fail);
                break;
            case -9:
                msg = context.getString(R.string.ts0723_net_error);
                break;
            case -10:
                msg = context.getString(R.string.ts0723_no_data);
                break;
            case -11:
                msg = context.getString(R.string.ts0723_exception_error);
                break;
            case -12:
                msg = context.getString(R.string.ts0723_unsupport_device);
                break;
            case -13:
                msg = context.getString(R.string.ts0723_max_channel);
                break;
        }

        return msg;
    }

    /**
     * Euclidean distance between the first two pointers; callers check that at least two pointers
     * are down. Example: fingers at (100, 100) and (400, 500) are 500 px apart.
     */
    private float getPinchDistance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 刷新播放窗口画面
     *
     * @param isChangePage 是否执行播放状态设置
     */
    private void refreshLayout(boolean isChangePage) {

        // Canvas roots are detached from the old pages first: addCanvasViews adds the same views
        // to new page layouts, and Android rejects adding a view that still has a parent.
        if (pageLayouts != null) {
            for (int i = 0; i < pageLayouts.length; i++) {
                if (pageLayouts[i] != null) {
                    pageLayouts[i].removeAllViews();
                }
            }
        }

        // The arrays are rebuilt at pageCount * onePageNums, copying existing slots by index and
        // creating idle canvases for the rest. Example: 4 channels going from 4 to 9 cells per
        // page give 1 page of 9 slots, so slots 4 to 8 get new canvases with the layout's audio,
        // simple-mode, record-icon and subTransmit settings. When the new size is smaller, slots
        // past it are dropped from the arrays.
        DevicePlayView[] newCanvases = new DevicePlayView[pageCount * onePageNums];

        int[] newStates = new int[pageCount * onePageNums];
        long[] newFrameTimes = new long[pageCount * onePageNums];

        for (int i = 0; i < newCanvases.length; i++) {
            if (i < videoCanvases.length) {
                newCanvases[i] = videoCanvases[i];
                newStates[i] = states[i];
                newFrameTimes[i] = frameTimes[i];
            } else {
                newCanvases[i] = new DevicePlayView(0, 0, context, audioEnabled, isSimpleMode, false);
                newCanvases[i].setRecIconVisible(showRecIcon);
                newCanvases[i].player.subTransmit = subTransmit;
                newStates[i] = 0;
                newFrameTimes[i] = 0;
            }
            // Every canvas, kept or new, gets touch blocking matching the current orientation, on
            // in landscape.
            newCanvases[i].setTouchBlocked(isLandscape);
        }
        states = newStates;
        frameTimes = newFrameTimes;
        videoCanvases = newCanvases;

        // One RelativeLayout per page, built when the loop reaches the page's first slot.
        // pageLayouts must already hold pageCount entries; init, setOnePageNum and
        // setOnePageOneNum allocate it before calling here.
        for (int i = 0; i < videoCanvases.length; i++) {
            int page = i / onePageNums;
            if (i % onePageNums == 0) {
                final RelativeLayout rlt = new RelativeLayout(context);
                addCanvasViews(rlt, page, onePageNums);
                rlt.setOnTouchListener(new CanvasTouchListener());
                pageLayouts[page] = rlt;
            }
        }

        // A new adapter makes the pager rebuild its pages from the new layouts. currentPage
        // follows the selection: index 5 with 4 cells per page lands on page 1.
        pageAdapter = new PageAdapter(pageLayouts);
        setAdapter(pageAdapter);
        currentPage = index / onePageNums;

        // With isChangePage, slots within totalCount are brought in line with the shown page: live
        // canvases on other pages are muted and reset, and canvases on this page that are ready,
        // not live, not in player state 10 and not flagged audioOn are reconnected with
        // resetCanvas. refreshPageCanvases runs the same loop on its own.
        if (isChangePage) {
            for (int i = 0; i < videoCanvases.length; i++) {
                if (i < totalCount && (i < currentPage * onePageNums || i >= currentPage * onePageNums + onePageNums)) {
                    if (videoCanvases[i].isLive()) {
                        try {
                            videoCanvases[i].setAudioOn(false);
                            videoCanvases[i].resetAsync();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    if (i < totalCount && !videoCanvases[i].isLive() && videoCanvases[i].getPlayerState() != 10 && videoCanvases[i].isPlayerReady() && !videoCanvases[i].audioOn) {
                        resetCanvas(i);
                    }
                }
            }
        }

        // Shows the page holding the selection and moves the optional indicator to it.
        setCurrentItem(currentPage);
        if (pageIndicatorView != null) {
            pageIndicatorView.setCurrentPage(currentPage, pageCount);
        }
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Reports the selected canvas's isVideoRecording value, the same value isCurrentRecording
     * returns.
     */
    public boolean isCurrentTalkback() {
        return videoCanvases[index].isVideoRecording();
    }

    /**
     * True only when the selected canvas has ability data loaded and it reports Enable_Preset
     * equal to 1; each step is checked for null first.
     */
    public boolean isPresetEnabled() {
        return videoCanvases[index].getAbilityLevelValue() != null
                && videoCanvases[index].getAbilityLevelValue().getValue() != null
                && videoCanvases[index].getAbilityLevelValue().getValue().getEnable_Preset() == 1;
    }

    public SupportStreamType getCurrentStreamSupport() {
        return videoCanvases[index].getStreamSupport();
    }

    public void resetCurrent() {
        if (videoCanvases[index].isPlayerReady()) {
            resetCanvas(index);
        }
    }

    /**
     * Restarts one slot: sound off, state STATE_CONNECTING, failure timer cleared so updateState
     * measures a fresh 6000 ms, then an asynchronous reload. It also starts the poller, which
     * returns at once if one is already running, so states keep being read after the reload.
     */
    public void resetCanvas(int index) {
        videoCanvases[index].setAudioOn(false);
        states[index] = STATE_CONNECTING;
        frameTimes[index] = 0;
        videoCanvases[index].reloadAsync();
        startPollingThread();

    }


    /**
     * Play and stop toggle for the selected canvas. A player that is neither paused nor idle is
     * reset and its slot marked STATE_PAUSED, which keeps updateState from reconnecting it, and
     * false is returned. A paused or idle player is reconnected through resetCanvas,
     * selectNumCallback.onSelectNum is called, and true is returned.
     */
    public boolean togglePlay() {
        if (videoCanvases[index].getPlayerState() != STATE_PAUSED && videoCanvases[index].getPlayerState() != STATE_IDLE) {
            try {
                states[index] = STATE_PAUSED;
                videoCanvases[index].resetAsync();
                videoCanvases[index].setAudioOn(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        } else {
            resetCanvas(index);
            if (selectNumCallback != null) {
                selectNumCallback.onSelectNum();
            }
            return true;
        }
    }

    /**
     * For a player in state 6 only setPaused(false) is called. Otherwise the canvas is muted,
     * marked STATE_CONNECTING with the current time as its last update, and playBack() is started.
     */
    public void restartCanvas(int index) {
        if (videoCanvases[index].getPlayerState() == 6) {
            videoCanvases[index].setPaused(false);
        } else {
            videoCanvases[index].setAudioOn(false);
            videoCanvases[index].playState = STATE_CONNECTING;
            videoCanvases[index].lastUpdateTime = System.currentTimeMillis();
            videoCanvases[index].playBack();
        }
    }

    public interface ShowCallback {
        void onShow(boolean audioEnabled);

        void onHide(boolean isHide);

        void onStateChange(boolean isStop);
    }


    /**
     * Acts on the selected canvas in two player states only: state 6 with a ready player goes
     * through restartCanvas, and STATE_CONNECTED is paused with pausePlayer; any other state is
     * left alone.
     */
    public void retryCurrentCanvas() {
        if (videoCanvases[index].getPlayerState() == 6) {
            if (videoCanvases[index].isPlayerReady()) {
                restartCanvas(index);
            }
        } else if (videoCanvases[index].getPlayerState() == STATE_CONNECTED) {
            try {
                videoCanvases[index].pausePlayer();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as setLayoutMode.
     */
    public void applyLayoutMode(int size) {
        setLayoutMode(size);
    }

    /**
     * Walks the first onePageNums slots, whatever page is shown, and stops each ready one below
     * totalCount. When a stop completes, its RestartCallback posts resetCanvas for that slot to
     * the view's queue, so each stopped canvas reconnects.
     */
    public void prepareVisibleCanvases() {
        for (int i = 0; i < onePageNums; i++) {
            if (i < totalCount && videoCanvases[i].isPlayerReady()) {
                videoCanvases[i].stopAsync(new RestartCallback(i)::onResult);
            }
        }
    }

    public void requestCurrentAutoCheck() {
        if (videoCanvases[index].isPlayerReady() && videoCanvases[index].isLive()) {
            videoCanvases[index].requestAutoCheck();
        }
    }

    public void refreshCurrentStream() {
        if (videoCanvases[index].isPlayerReady()) {
            videoCanvases[index].refreshPlayer();
        }
    }

    /**
     * Reloads every ready canvas on all pages. Unlike resetCanvas it leaves states and frameTimes
     * as they are and does not start the poller.
     */
    public void reloadAllCanvases() {
        for (int i = 0; i < videoCanvases.length; i++) {
            if (videoCanvases[i].isPlayerReady()) {
                videoCanvases[i].reloadAsync();
            }
        }
    }

    /**
     * Places the canvases of one page in the given layout. In double-screen mode with two or more
     * canvases only slots 0 and 1 are placed, in halves: side by side in landscape, stacked in
     * portrait, e.g. a 1080 x 600 portrait area gives two 1080 x 300 cells with the second at top
     * 300. Otherwise cells come from the square grid below.
     */
    public void addCanvasViews(RelativeLayout pageLayout, int page, int onePageNums) {
        final int videoLayoutWidth = layoutWidth;
        final int videoLayoutHeight = layoutHeight;

        if (isDoubleScreen && videoCanvases.length >= 2) {
            if (isLandscape) {
                int videoWidth = (int) (videoLayoutWidth / 2.0);
                int videoHeight = videoLayoutHeight;
                pageLayout.addView(layoutCanvas(videoCanvases[0], 0, 0, videoWidth, videoHeight).getRootLayout());
                pageLayout.addView(layoutCanvas(videoCanvases[1], videoWidth, 0, videoWidth, videoHeight).getRootLayout());
            } else {
                int videoWidth = videoLayoutWidth;
                int videoHeight = (int) (videoLayoutHeight / 2.0);
                pageLayout.addView(layoutCanvas(videoCanvases[0], 0, 0, videoWidth, videoHeight).getRootLayout());
                pageLayout.addView(layoutCanvas(videoCanvases[1], 0, videoHeight, videoWidth, videoHeight).getRootLayout());
            }
            return;
        }

        int videoWidth, videoHeight, columns;
        if (isLandscape) {
            // Columns and rows both use the integer square root of the page size, and each cell is
            // the area divided by that count. Example: 9 cells in 1080 x 810 give 3 columns of 360
            // x 270 cells; 4 cells give 2 columns of 540 x 405.
            columns = (int) (Math.sqrt(onePageNums));
            videoHeight = videoLayoutHeight / columns;
            videoWidth = videoLayoutWidth / columns;
        } else {
            columns = (int) (Math.sqrt(onePageNums));
            videoWidth = videoLayoutWidth / columns;
            videoHeight = videoLayoutHeight / columns;
        }

        int startIndex = page * onePageNums;
        int endIndex = startIndex + onePageNums;
        int column = 0;
        int row = 0;

        // Stops early at the end of the array or at an empty slot, so a last page may be partly
        // filled.
        for (int viewIndex = startIndex; viewIndex < endIndex; ) {
            if (viewIndex >= videoCanvases.length || videoCanvases[viewIndex] == null) {
                break;
            }
            // 计算当前视频View的布局位置（像素）
            int left = videoWidth * column;
            int top = videoHeight * row;

            // 添加播放视图并应用布局
            pageLayout.addView(layoutCanvas(videoCanvases[viewIndex], left, top, videoWidth, videoHeight).getRootLayout());

            column++;
            viewIndex++;

            // 一行排满后换行
            if (viewIndex % columns == 0) {
                // The wrap test uses the absolute index; it lines up with the page's own rows
                // because startIndex is a multiple of onePageNums, which for square sizes is a
                // multiple of columns. Example: page 1 of 4 cells covers 4 to 7, and rows wrap
                // after placing index 5 and index 7.
                row++;
                column = 0;
            }
        }
    }

    /**
     * 根据横竖屏计算布局宽高
     */
    public void updateLayoutSize() {
        // Sizes the view from the real screen size, which includes system bars. Width is the full
        // screen width; height is the full screen height in landscape and, in portrait, the view's
        // own height as handled below. getLayoutParams must be FrameLayout.LayoutParams, so the
        // view has to sit in a FrameLayout. setLand runs this from a posted runnable, after the
        // current main-thread message.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getRealSize(point);
        int width = point.x;
        int height = point.y;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.topMargin = 0;
        params.rightMargin = 0;

        int videoWidth;
        if (isLandscape) {
            params.height = height;
            videoWidth = width;
            layoutHeight = params.height;
        } else {
            // The first portrait pass stores the current height and reuses it from then on. If
            // that first getHeight returns 0, nothing is saved and firstLayout is already false,
            // so each later portrait pass takes getHeight afresh.
            if (savedHeight == 0 && firstLayout) {
                savedHeight = getHeight();
                params.height = savedHeight;
                layoutHeight = params.height;
                firstLayout = false;
            } else if (savedHeight != 0) {
                params.height = savedHeight;
                layoutHeight = params.height;
            } else {
                params.height = getHeight();
                layoutHeight = params.height;
            }
        }
        // Both orientations end up with the full screen width, whatever the branch above assigned.
        videoWidth = width;
        layoutWidth = videoWidth;

        params.width = videoWidth;


        params.gravity = Gravity.CENTER_VERTICAL;
        setLayoutParams(params);
    }

    /**
     * 根据X轴、Y轴坐标获取播放窗口index
     *
     * @param x X轴坐标
     * @param y Y轴坐标
     * @return index
     */
    public int getCanvasIndexAt(float x, float y) {
        String pageInfo = "currentPage:" + currentPage +
                ",pageNums:" + pageCount +
                ",currentPage * pageNums=" +
                (currentPage * pageCount + onePageNums);

        // RTL布局处理（从右到左）
        if (isRtl()) {
            // In right-to-left locales x is mirrored against the view width before it is compared
            // with bounds.
            x = getWidth() - x;
        }

        // Only slots on the current page are tested, against bounds relative to the page layout
        // that received the touch. Edges are inclusive, so a point on a shared edge, e.g. x = 540
        // between two 540-wide cells, goes to the lower index, which is tested first. A point in
        // no cell gives -1.
        for (int i = 0; i < videoCanvases.length; i++) {
            // 确保只在当前页的范围内查找
            if (i < currentPage * onePageNums ||
                    i >= currentPage * onePageNums + onePageNums) {
                continue;
            }

            final CanvasRect rect = videoCanvases[i].bounds;

            // 边界检查
            if (x >= rect.left && x <= rect.right && y >= rect.top && y <= rect.bottom) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Must run before any other method: it sets context and application and builds everything
     * else. A null node list finishes the activity and leaves the layout empty. Double-screen
     * mode, forced on by correctMode, gives 2 cells per page; a single node gives 1 cell per page
     * even then; an empty list is treated as 16 slots.
     */
    public void init(Activity context, List<Ac0723PlayNode> nodeList, int contentLayoutHeight, boolean audioEnable) {
        audioEnabled = audioEnable;
        this.context = context;
        application = context.getApplication();
        if (nodeList == null) {
            context.finish();
            return;
        }
        this.nodeList = nodeList;
        totalCount = nodeList.size();
        isDoubleScreen |= correctMode;
        if (isDoubleScreen) {
            isSimpleMode = false;
            onePageNums = 2;
        }
        if (totalCount == 1) {
            onePageNums = 1;
        } else {
            if (totalCount == 0) {
                totalCount = 16;
            }
        }
        // Ceiling division: 10 nodes at 4 per page give (10 - 1) / 4 + 1 = 3 pages and 12 slots,
        // the last two never given a node.
        pageCount = (totalCount - 1) / onePageNums + 1;
        currentPage = 0;
        index = 0;
        pageLayouts = new RelativeLayout[pageCount];

        this.videoCanvases = new DevicePlayView[pageCount * onePageNums];
        states = new int[pageCount * onePageNums];
        frameTimes = new long[pageCount * onePageNums];


        for (int i = 0; i < pageCount * onePageNums; i++) {
            // Every slot gets a canvas, whether or not a node will play in it; only canvas 1 in
            // double-screen mode gets true as the last constructor argument. refreshListHandler is
            // read here, so setRefreshListHandler has to come before init for canvases to get it.
            videoCanvases[i] = new DevicePlayView(0, 0, context, audioEnable, isSimpleMode, i == 1 && isDoubleScreen);
            videoCanvases[i].setRecIconVisible(showRecIcon);
            videoCanvases[i].setTouchBlocked(isLandscape);
            videoCanvases[i].player.subTransmit = subTransmit;
            videoCanvases[i].setStreamMode(i);
            videoCanvases[i].setCallbackHandler(refreshListHandler);
            videoCanvases[i].setUiHandler(messageHandler);
        }

        // Node i plays in canvas i; null nodes leave their canvas idle. The same snapCallback
        // reaches each started canvas.
        for (int i = 0; i < nodeList.size(); i++) {
            Ac0723PlayNode playNode = nodeList.get(i);
            if (playNode != null) {
                videoCanvases[i].setDevPath(playNode.node.dwParentNodeId);
                videoCanvases[i].startPlay(playNode.getName(), playNode.getConnParams(), playNode.getRoute(), true, contentLayoutHeight, playNode, snapCallback);
            }
        }
        // setLayoutMode may replace totalCount, passes the orientation to setLand, which posts a
        // full re-layout with isChangePage true, and cancels any pending hide.
        // refreshLayout(false) builds the pages right away without touching playback; the posted
        // pass follows once the main thread is free.
        setLayoutMode(totalCount);
        refreshLayout(false);

        // Registers one callback for incoming device data through NetSession's static setter.
        // Payloads are parsed as JSON; only those whose Operation is 113 are handled, and their
        // Value object updates signal fields on the canvas whose player's camera handle equals the
        // callback's context value and may end a call. Only JSONException is caught.
        NetSession.setDataCallback(new NetDataCallback() {
            @Override
            public void onDataReceived(long contextLong, int operation, byte[] data, int rcvSize) {
                try {
                    // Decodes the whole byte array with the platform default charset.
                    String temp = new String(data);

                    if (!TextUtils.isEmpty(temp)) {
                        JSONObject rootJson = JSON.parseObject(temp);
                        int operationCode = rootJson.getIntValue("Operation");
                        if (operationCode == 113) {

                            JSONObject valueJson = rootJson.getJSONObject("Value");
                            if (valueJson != null) {
                                int signal = valueJson.getIntValue("Signal");
                                int signal_4g = valueJson.getIntValue("signal_4g");
                                int signal_wifi = valueJson.getIntValue("signal_wifi");

                                // One signal kind is stored per message, in this order: signal_4g
                                // above 0, else signal_wifi above 0, else Signal at 0 or more.
                                // Each branch scans from canvas 0 and stops at the first canvas
                                // whose handle matches; with no match nothing is stored.
                                // fastjson's getIntValue yields 0 for a missing key, so a message
                                // with none of the three fields stores Signal 0 on the match.
                                int cameraIndex = 0;
                                //4G信号
                                if (signal_4g > 0) {
                                    for (; cameraIndex < videoCanvases.length; cameraIndex++) {
                                        if (videoCanvases[cameraIndex].player != null && videoCanvases[cameraIndex].player.getCameraHandle() == contextLong) {
                                            videoCanvases[cameraIndex].signal4g = signal_4g;
                                            break;
                                        }
                                    }
                                } else if (signal_wifi > 0) {
                                    //WiFi信号
                                    for (; cameraIndex < videoCanvases.length; cameraIndex++) {
                                        if (videoCanvases[cameraIndex].player != null && videoCanvases[cameraIndex].player.getCameraHandle() == contextLong) {
                                            videoCanvases[cameraIndex].signalWifi = signal_wifi;
                                            break;
                                        }
                                    }
                                } else if (signal >= 0) {
                                    for (; cameraIndex < videoCanvases.length; cameraIndex++) {
                                        if (videoCanvases[cameraIndex].player != null && videoCanvases[cameraIndex].player.getCameraHandle() == contextLong) {
                                            videoCanvases[cameraIndex].signal = signal;
                                            break;
                                        }
                                    }
                                }

                                // A call_signal of 2 calls the hang-up listener whichever signal
                                // branch ran; without a listener it is ignored.
                                int call_signal = valueJson.getIntValue("call_signal");
                                if (call_signal == 2) {//挂断通话
                                    if (callHangUpListener != null) {
                                        callHangUpListener.onHangUp();
                                    }
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStatusChanged(long cameraHandle, int status, long value, int extra) {

            }


        });

    }

    /**
     * Same stop-and-restart pass refreshLayout does with isChangePage, run without rebuilding
     * pages: live canvases off the current page are muted and reset, and ready, non-live ones on
     * it reconnect.
     */
    public void refreshPageCanvases() {
        for (int i = 0; i < videoCanvases.length; i++) {
            if (i < totalCount && (i < currentPage * onePageNums || i >= currentPage * onePageNums + onePageNums)) {
                if (videoCanvases[i].isLive()) {
                    try {
                        videoCanvases[i].setAudioOn(false);
                        videoCanvases[i].resetAsync();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                if (i < totalCount && !videoCanvases[i].isLive() && videoCanvases[i].getPlayerState() != 10 && videoCanvases[i].isPlayerReady() && !videoCanvases[i].audioOn) {
                    resetCanvas(i);
                }
            }
        }
    }

    /**
     * Starts the poller thread if none is running. While running stays true it walks the current
     * page's slots, records each player state through updateState and posts a what 0 message so
     * messageHandler updates the cell text on the main thread. It ends when running turns false,
     * through scheduleHide(true, ...) or setRun(false), or when its sleep is interrupted.
     */
    public void startPollingThread() {
        if (running) {
            return;
        }

        running = true;
        new Thread() {
            @Override
            public void run() {
                try {
                    synchronized (videoCanvases) {
                        while (isRunning()) {
                            if (!NetworkUtil.isConnected(application) || videoCanvases == null) {
                                continue;
                            }

                            // currentPage and onePageNums are read afresh on each pass, so a page
                            // change moves polling to the new page on the next pass.
                            int start = currentPage * onePageNums;
                            for (int i = start; i < start + onePageNums; i++) {
                                if (i >= videoCanvases.length && i >= totalCount) {
                                    break;
                                }

                                // An empty slot ends the pass over this page.
                                if (videoCanvases[i] == null) {
                                    break;
                                }

                                int currentState = videoCanvases[i].getPlayerState();
                                updateState(i, currentState);

                                //update videoCanvas subTitle
                                Message message = new Message();
                                // The message carries the index and the raw state; the handler
                                // turns them into text on the main thread, where view updates
                                // belong.
                                message.what = 0;
                                message.arg1 = i;
                                message.arg2 = currentState;
                                messageHandler.sendMessage(message);
                                // The sleep follows each canvas, so a pass over a 4-cell page
                                // takes about 400 ms and a single-canvas page is read every 500
                                // ms.
                                if (onePageNums == 1) {
                                    Thread.sleep(500);
                                } else if (onePageNums == 4) {
                                    Thread.sleep(100);
                                } else {
                                    Thread.sleep(100);
                                }
                            }
                        }

                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * 刷新一个播放窗口
     *
     * @param n 播放窗口index
     */
    public void refreshCanvas(final int n) {
        // Marks the slot paused first so the poller does not reconnect it, resets the player on a
        // separate thread if it is ready, and reports the slot's state to the listener at once
        // without waiting for the reset.
        states[n] = STATE_PAUSED;
        new Thread() {
            @Override
            public void run() {
                if (videoCanvases[n].isPlayerReady()) {
                    try {
                        videoCanvases[n].resetAsync();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
        notifyCanvasState(n, states[n]);
    }

    /**
     * Timer callback posted by isDoubleClick; clearing clickCount ends the double-tap window.
     */
    @Override
    public void run() {
        clickCount = 0;
    }

    /**
     * Cancels any pending hide first. With isPaused true it also stops the poller and, after delay
     * ms, runs hideRunnable to pause the canvases; with false, as setLayoutMode passes, it only
     * cancels.
     */
    public void scheduleHide(boolean isPaused, int delay) {
        this.isPaused = isPaused;
        hideHandler.removeCallbacks(hideRunnable);
        if (isPaused) {
            running = false;
            hideHandler.postDelayed(hideRunnable, delay);
        }
    }

    /**
     * For each ready canvas on every page, reports STATE_PAUSED to stateChangeListener and resets
     * the player; states is left unchanged here.
     */
    public class HideRunnable implements Runnable {
        @Override
        public void run() {
            for (int i = 0; i < videoCanvases.length; i++) {
                if (videoCanvases[i].isPlayerReady()) {
                    try {
                        if (stateChangeListener != null) {
                            stateChangeListener.onStateChanged(i, STATE_PAUSED, "", videoCanvases[i].sourceUrl, onePageNums);
                        }
                        videoCanvases[i].resetAsync();
                    } catch (Exception e) {
                        e.printStackTrace();
                        running = false;
                    }
                }
            }
        }
    }


    public void refreshCurrent() {
        refreshCanvas(index);
    }

    /**
     * Posted by updateState from the poller thread so the reload runs on the main thread. Only a
     * ready canvas is reloaded; its slot is set to STATE_CONNECTING and its failure timer cleared
     * before reloadAsync.
     */
    public class ResetCanvasRunnable implements Runnable {
        public int canvasIndex;

        public ResetCanvasRunnable(int canvasIndex) {
            this.canvasIndex = canvasIndex;
        }

        public synchronized void reset(int index) {
            if (videoCanvases[index].isPlayerReady()) {
                states[index] = STATE_CONNECTING;
                frameTimes[index] = 0;
                videoCanvases[index].reloadAsync();
            }
        }

        @Override
        public void run() {
            reset(canvasIndex);
        }
    }

    /**
     * Records the size, applies gridColumns and totalCount for known sizes (LAYOUT_1 also turns on
     * single-canvas mode), then re-lays out through setLand with the current orientation and
     * cancels any pending hide. Example: init with 4 nodes leaves totalCount at 4 and sets 2
     * columns; with 3 nodes no case matches and totalCount stays 3.
     */
    public void setLayoutMode(int size) {
        this.layoutSize = size;
        switch (size) {
            case LAYOUT_1:
                gridColumns = 1;
                totalCount = 1;
                isOnePageOneNum = true;
                break;
            case LAYOUT_4:
                gridColumns = 2;
                totalCount = 4;
                break;
            case LAYOUT_8:
                gridColumns = 2;
                totalCount = 8;
                break;
            case LAYOUT_9:
                gridColumns = 3;
                totalCount = 9;
                break;
            case LAYOUT_12:
                gridColumns = 3;
                totalCount = 12;
                break;
            case LAYOUT_16:
                gridColumns = 4;
                totalCount = 16;
                break;
        }
        setLand(isLandscape);
        scheduleHide(false, 0);

    }

    public void setChannelTouchListener(ChannelTouchListener listener) {
        this.channelTouchListener = listener;
    }

    public void setIn_bSubTransmit(int in_bSubTransmit) {
        this.subTransmit = in_bSubTransmit;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Only the selected canvas gets the requested sound setting; every other canvas has sound
     * turned off.
     */
    public void setIsAudio(boolean isAudio) {
        for (int i = 0; i < videoCanvases.length; i++) {
            if (index != i) {
                videoCanvases[i].setSoundEnabled(false);
                continue;
            } else {
                videoCanvases[i].setSoundEnabled(isAudio);

            }
        }
    }

    /**
     * @param flag true 横屏，false 竖屏
     */
    public void setLand(boolean flag) {
        // Zeroes the measured size and posts the re-layout so it runs after the current
        // main-thread message: measure again, rebuild pages with stop and restart of canvases,
        // then reselect the current index.
        isLandscape = flag;
        layoutHeight = 0;
        layoutWidth = 0;

        post(new Runnable() {
            @Override
            public void run() {
                updateLayoutSize();
                refreshLayout(true);
                selectPage(index);
            }
        });

    }


    /**
     * Resets digital zoom, then switches the selected canvas to the given stream type
     * asynchronously; in double-screen mode canvas 1 gets the same type as well.
     */
    public void setMediaStreamType(int type) {
        AppLog.log("setMediaStreamType", "第" + index + " setMediaStreamType" + type);
        if (videoCanvases[index] != null) {
            videoCanvases[index].renderer.resetZoom(audioEnabled);
            videoCanvases[index].switchChannelAsync(type);
            if (isDoubleScreen && videoCanvases != null && videoCanvases.length > 1 && videoCanvases[1] != null) {
                videoCanvases[1].switchChannelAsync(type);
            }
        }
    }

    public void setOnSelectNumListener(SelectNumCallback callback) {
        selectNumCallback = callback;
    }

    public boolean isNumSelected = false;

    /**
     * Sets a new cells-per-page count. Zoom reset and onSelectNumChanged happen even when the
     * count is unchanged, after which it returns early. Otherwise single view ends, pages are
     * recounted, e.g. 16 slots at 9 per page give (16 - 1) / 9 + 1 = 2 pages, the select toggle is
     * cleared and the layout rebuilt with stop and restart. The selection is clamped to the last
     * slot and reselected.
     */
    public void setOnePageNum(int num) {
        int index = this.index;
        videoCanvases[index].renderer.resetZoom(audioEnabled);
        if (selectNumCallback != null) {
            selectNumCallback.onSelectNumChanged(num);
        }
        if (num == onePageNums)
            return;
        isOnePageOneNum = false;
        onePageNums = num;
        pageCount = (totalCount - 1) / num + 1;
        isNumSelected = false;
        if (stateChangeListener != null) {
            stateChangeListener.onSelectToggled(index, false);
        }

        for (int i = 0; i < pageLayouts.length; i++) {
            pageLayouts[i].removeAllViews();
        }

        pageLayouts = new RelativeLayout[pageCount];
        refreshLayout(true);
        if (index > totalCount - 1)
            index = totalCount - 1;
        this.index = index;
        selectPage(index);
    }

    /**
     * Enters single-canvas view on the given canvas. The previous cells-per-page count is kept in
     * lastOnePageNum and the page count multiplies by it: 3 pages of 4 become 12 pages of 1, even
     * when only 10 slots are in use. Setting index before refreshLayout makes the pager open on
     * that canvas, since with one cell per page the page number equals the index.
     */
    public void setOnePageOneNum(int num) {
        isOnePageOneNum = true;
        lastOnePageNum = onePageNums;
        onePageNums = 1;
        if (selectNumCallback != null) {
            selectNumCallback.onSelectNumChanged(1);
        }
        pageCount = pageCount * lastOnePageNum;
        this.index = num;

        for (int i = 0; i < pageLayouts.length; i++) {
            pageLayouts[i].removeAllViews();
        }
        pageLayouts = new RelativeLayout[pageCount];
        refreshLayout(true);
        selectPage(num);
    }


    /**
     * Turns talk on or off for the selected canvas, only when its player is ready.
     */
    public void setPPT(boolean isPPT) {
        if (videoCanvases[index].isPlayerReady()) {
            videoCanvases[index].setTalkEnabled(isPPT);
        }
    }

    public void setPageChangeListener(PageChangeCallback pageChangeCallback) {
        this.pageChangeCallback = pageChangeCallback;
    }

    public void setPageIndicatorView(Ac0723PageIndicatorView pageIndicatorView) {
        this.pageIndicatorView = pageIndicatorView;
    }

    /**
     * Passed to each canvas with setCallbackHandler during init; setting it later does not reach
     * canvases already created.
     */
    public Handler refreshListHandler;

    public void setRefreshListHandler(Handler handler) {
        this.refreshListHandler = handler;
    }

    /**
     * Writes the poller flag directly: false makes a running poller leave its loop after the
     * current pass.
     */
    public void setRun(boolean run) {
        this.running = run;
    }

    public void setScreenScale(boolean isFill) {
        videoCanvases[index].setScaleFitCenter(isFill);
    }

    public void setSelectChangeListener(SelectChangeListener selectChangeListener) {
        this.selectChangeListener = selectChangeListener;
    }

    public void setShowListener(ShowCallback showListener) {
        this.showListener = showListener;
    }

    public void setSnapCallListener(SnapCallback listener) {
        this.snapCallback = listener;
    }

    public void setStateChangeListener(PlayStateListener playStateListener) {
        this.stateChangeListener = playStateListener;
    }


    /**
     * 按下画面时的回调
     *
     * @param listener 回调
     */
    public void setTouchListener(TouchCallback listener) {
        touchListener = listener;
    }

    /**
     * Restarts a ready canvas from the given date and time: audioOn is cleared, a live canvas gets
     * updateState first, then the canvas is marked STATE_CONNECTING with lastUpdateTime 0 and
     * startTime set before restartAsync. Does nothing when no canvases exist or the player is not
     * ready.
     */
    public synchronized void setCanvasTime(int canvasIndex, TDateTime dateTime) {
        if (videoCanvases.length == 0) {
            return;
        }
        if (videoCanvases[canvasIndex].isPlayerReady()) {
            videoCanvases[canvasIndex].audioOn = false;
            if (videoCanvases[canvasIndex].isLive()) {
                videoCanvases[canvasIndex].updateState();
            }
            videoCanvases[canvasIndex].playState = STATE_CONNECTING;
            videoCanvases[canvasIndex].lastUpdateTime = 0;
            videoCanvases[canvasIndex].startTime = dateTime;
            videoCanvases[canvasIndex].restartAsync();
        }
    }

    /**
     * Called when a device data message carries call_signal 2.
     */
    public CallHangUpListener callHangUpListener;

    public void setVideoCallHangUpListener(CallHangUpListener callHangUpListener) {
        this.callHangUpListener = callHangUpListener;
    }


    /**
     * Only replaces totalCount; arrays and pages keep their size until the next rebuild.
     */
    public void setTotal(int total) {
        this.totalCount = total;
    }

    public boolean isCurrentStopped() {
        return videoCanvases[index].isStopped();
    }

    /**
     * Returns true for the second tap of a double tap. A first tap sets clickCount to 1, stores
     * the time and schedules run() to clear the count 200 ms later. A tap while the count is still
     * 1 returns true if it comes within 500 ms of the first; since the count clears at 200 ms, the
     * second tap must in effect land within about 200 ms. The count is not cleared on true; run()
     * clears it when the timer fires.
     */
    public boolean isDoubleClick(int x, int y) {
        if (clickCount == 0) {
            clickCount++;
            lastClickTime = System.currentTimeMillis();
            clickHandler.postDelayed(this, 200);
        } else if (clickCount == 1) {
            if (System.currentTimeMillis() - lastClickTime < 500) {
                return true;
            } else {
                clickCount = 0;
            }
        }
        return false;
    }

    /**
     * Runs the double-tap timer that isDoubleClick posts with this layout as the Runnable.
     */
    public Handler clickHandler = new Handler();


    public boolean isLandscapeLayout() {
        return isLandscape;
    }


    public boolean isCurrentRecording() {
        return videoCanvases[index].isVideoRecording();
    }

    public boolean isCurrentLive() {
        return videoCanvases[index].isLive();
    }

    public boolean isCurrentReady() {
        return videoCanvases[index].isPlayerReady();
    }


    /**
     * 画面就绪后在主线程重新连接该画面
     */
    public class RestartCallback implements CanvasCallback<DevicePlayView> {
        public int canvasIndex;

        public RestartCallback(int canvasIndex) {
            this.canvasIndex = canvasIndex;
        }

        @Override
        public void onResult(DevicePlayView videoView) {
            post(new Runnable() {
                @Override
                public void run() {
                    resetCanvas(canvasIndex);
                }
            });
        }

    }


    public class CanvasClickListener implements View.OnClickListener {
        public int canvasIndex;

        public CanvasClickListener(int canvasIndex) {
            this.canvasIndex = canvasIndex;
        }

        @Override
        public void onClick(View view) {
            selectPage(canvasIndex);
        }
    }


    /**
     * 页面改变监听器
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
            // Fires for every scroll-state change, idle included, so isScrolling stays true until
            // onPageSelected clears it.
            isScrolling = true;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(final int position) {
            isScrolling = false;
            currentPage = position;
            // Canvases outside the new page that are live or in playback are muted and reset.
            // Canvases on it within totalCount that are ready, not live and not flagged audioOn
            // are reconnected; unlike refreshLayout this pass does not skip player state 10.
            for (int indexI = 0; indexI < videoCanvases.length; indexI++) {
                if (indexI < currentPage * onePageNums || indexI >= currentPage * onePageNums + onePageNums) {
                    if (videoCanvases[indexI].isLive() || videoCanvases[indexI].isPlaybackActive()) {
                        try {
                            videoCanvases[indexI].setAudioOn(false);
                            videoCanvases[indexI].resetAsync();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    if (indexI < totalCount && !videoCanvases[indexI].isLive() && videoCanvases[indexI].isPlayerReady() && !videoCanvases[indexI].audioOn) {
                        resetCanvas(indexI);
                    }
                }
            }
            // Selects the page's first canvas, e.g. page 2 with 4 cells per page selects canvas 8,
            // and passes that index to pageChangeCallback.
            selectPage(currentPage * onePageNums);
            if (pageChangeCallback != null) {
                pageChangeCallback.onPageChanged(currentPage * onePageNums);
            }
            if (pageIndicatorView != null) {
                pageIndicatorView.setCurrentPage(currentPage, pageCount);
            }

            // In single view the newly shown canvas starts without digital zoom.
            if (onePageNums == 1) {
                videoCanvases[index].renderer.resetZoom(audioEnabled);
            }
        }
    }

    public int getIn_bSubTransmit() {
        return subTransmit;
    }

    public Ac0723PageIndicatorView pageIndicatorView;

    public int getIndex() {
        return index;
    }

    public int getOnePageNums() {
        return onePageNums;
    }

    public Ac0723PageIndicatorView getPageIndicatorView() {
        return pageIndicatorView;
    }

    public ChannelTouchListener getChannelTouchListener() {
        return channelTouchListener;
    }

    public ShowCallback getShowListener() {
        return showListener;
    }

    public PlayStateListener getStateChangeListener() {
        return stateChangeListener;
    }

    public TouchCallback getTouchListener() {
        return touchListener;
    }

    public int getTotal() {
        return totalCount;
    }

    /**
     * Attached to each page layout by refreshLayout, so x and y arrive relative to the page,
     * matching the bounds set in layoutCanvas. Every path through onTouch returns true, consuming
     * the events.
     */
    public class CanvasTouchListener implements View.OnTouchListener {
        private float downX;
        private float downY;
        /**
         * 手势动作，-1表示无手势
         */
        private byte gestureType = -1;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (touchListener != null) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchListener.onTouch();
                }
            }
            // Taps, pinches and swipes are handled only in the normal grid, not in simple or
            // double-screen mode. After the switch each event also goes to the selected canvas's
            // renderer, and its zoom is reset whenever handleTouch returns true.
            if (!isSimpleMode && !isDoubleScreen) {
                // 获取触摸点
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        // 获取初始触摸点的坐标
                        downX = event.getX();
                        downY = event.getY();
                        // A press in a gap between cells is consumed without selection, gestures
                        // or renderer handling.
                        int canvasIndex = getCanvasIndexAt(downX, downY);
                        if (canvasIndex == -1) {
                            return true;
                        }
                        if (channelTouchListener != null) {
                            channelTouchListener.onChannelTouch(canvasIndex);
                        }
                        // 处理双击逻辑
                        if (isDoubleClick(canvasIndex, lastOnePageNum)) {
                            // On a double tap: a zoomed single view drops its zoom, a grid
                            // switches to single view on the tapped canvas, and a single view
                            // returns to the cells-per-page count saved in lastOnePageNum.
                            if (onePageNums == 1 && videoCanvases[index].renderer.isZoomed()) {
                                // 双击且开启了数字变焦则关闭
                                videoCanvases[index].renderer.resetZoom(audioEnabled);
                            } else if (!isOnePageOneNum) {
                                // 双击进入单画面
                                setOnePageOneNum(canvasIndex);
                            } else {
                                // 退出单画面
                                setOnePageNum(lastOnePageNum);
                            }
                        }

                        // 处理画面选择逻辑
                        if (index != canvasIndex) {
                            // 选择画面
                            selectPage(canvasIndex);
                        } else if (onePageNums == 1) {
                            // 单画面时的选择逻辑
                            if (isNumSelected) {
                                isNumSelected = false;
                            } else {
                                isNumSelected = true;
                            }

                            // Tapping a different canvas selects it. In single view a tap on the
                            // selected canvas flips isNumSelected and reports the new value to the
                            // state listener.
                            if (stateChangeListener != null) {
                                stateChangeListener.onSelectToggled(index, isNumSelected);
                            }
                        }
                        break;

                    case MotionEvent.ACTION_POINTER_DOWN:
                        // A second finger starts pinch tracking only while the selected canvas is
                        // zoomed, recording the starting spread. If that finger is on the
                        // selected, connected canvas in single view, its image view switches to
                        // matrix scaling for the renderer's zoom.
                        if (isZoomMode() && event.getPointerCount() > 1) {
                            // The two fingers' spread is where a pinch that changes the grid starts.
                            pinchState = 1;
                            startPinchDistance = getPinchDistance(event);
                            int secondPointIndex = getCanvasIndexAt(event.getX(1), event.getY(1));
                            if (secondPointIndex == index && videoCanvases[index].getPlayerState() == STATE_CONNECTED) {
                                if (onePageNums == 1) {
                                    videoCanvases[index].videoView.setScaleType(ImageView.ScaleType.MATRIX);

                                }
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Release or cancel after a swipe sends GESTURE_NONE with pan 0 to stop
                        // movement, then clears the gesture so a plain tap sends nothing.
                        if (gestureType != -1) {
                            sendGesture(GESTURE_NONE, 0);
                            gestureType = -1;
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Without zoom a move is a pan swipe, measured from the down point. The
                        // vertical test runs first and a large enough horizontal part makes it
                        // diagonal; a purely horizontal move picks left or right. Any swipe clears
                        // clickCount so it cannot become half of a double tap. gestureType keeps
                        // its value across moves, and sendGesture is called on each move, subject
                        // to its 500 ms throttle.
                        if (!isZoomMode()) {
                            float upX = event.getX();
                            float upY = event.getY();
                            // This is the pan argument sendGesture receives; it only reaches the
                            // device for preset codes, which a swipe never picks, so swipes go out
                            // at the default speed.
                            final int pan = 3;
                            if (upY - downY > swipeThreshold) {
                                clickCount = 0;
                                if (upX - downX > swipeThreshold) {
                                    gestureType = GESTURE_DOWN_RIGHT;
                                } else if (downX - upX > swipeThreshold) {
                                    gestureType = GESTURE_DOWN_LEFT;
                                } else {
                                    gestureType = GESTURE_DOWN;
                                }
                            } else if (downY - upY > swipeThreshold) {
                                clickCount = 0;
                                if (upX - downX > swipeThreshold) {
                                    gestureType = GESTURE_UP_RIGHT;
                                } else if (downX - upX > swipeThreshold) {
                                    gestureType = GESTURE_UP_LEFT;
                                } else {
                                    gestureType = GESTURE_UP;
                                }
                            } else {
                                if (upX - downX > swipeThreshold) {
                                    clickCount = 0;
                                    gestureType = GESTURE_RIGHT;
                                } else if (downX - upX > swipeThreshold) {
                                    clickCount = 0;
                                    gestureType = GESTURE_LEFT;
                                }
                            }

                            if (gestureType != -1) {
                                sendGesture(gestureType, pan);
                            }
                        } else {
                            // While zoomed, a tracked pinch changes the grid once its spread
                            // differs from the start by more than 100 px. Spreading: 4 cells go to
                            // single view on the selected canvas, 16 to 9, 9 to 4. Pinching in: 4
                            // to 9, 9 to 16. pinchState then drops to -1, so one pinch makes at
                            // most one change. Example: start 300 px, now 420 px, gain 120 > 100,
                            // so a 9-cell page becomes 4.
                            if (pinchState == 1) {// 当前2指触屏
                                if (event.getPointerCount() > 1) {
                                    // 计算移动后的2指间距
                                    pinchDistance = getPinchDistance(event);
                                    // 计算2指间距变长还是变小
                                    if (pinchDistance > startPinchDistance && (pinchDistance - startPinchDistance) > 100) {
                                        if (onePageNums == 4) {
                                            setOnePageOneNum(index);
                                        } else if (onePageNums == 16) {
                                            isOnePageOneNum = false;
                                            setOnePageNum(9);
                                        } else if (onePageNums == 9) {
                                            isOnePageOneNum = false;
                                            setOnePageNum(4);
                                        }
                                        pinchState = -1;
                                    } else if (pinchDistance < startPinchDistance && (startPinchDistance - pinchDistance) > 100) {
                                        if (onePageNums == 4) {
                                            isOnePageOneNum = false;
                                            setOnePageNum(9);
                                        } else if (onePageNums == 9) {
                                            isOnePageOneNum = false;
                                            setOnePageNum(16);
                                        }
                                        pinchState = -1;
                                    }
                                }
                            } else {
                                // A move without an active pinch keeps pinchState at -1.
                                pinchState = -1;
                            }
                        }

                        break;
                }

                /**
                 * 将事件传给当前画面处理缩放
                 */

                if (videoCanvases[index].renderer.handleTouch(videoCanvases[index].videoView, event, Ac0723PlayLayout.this))
                    videoCanvases[index].renderer.resetZoom(audioEnabled);


            }
            return true;
        }
    }

    ;

    /**
     * Sends a control command for the selected canvas, only while it is live. Stop (type 0) is
     * sent at once with the given pan, outside the throttle, so the stop from a release is not
     * dropped right after a move command.
     */
    public void sendGesture(int type, int pan) {
        if (!videoCanvases[index].isLive()) {
            return;
        }
        if (type != 0) {
            // Movement commands go out at most once every 500 ms. PRESET_SET, PRESET_GO and
            // PRESET_DELETE carry the pan value, and the others carry the default speed.
            if (System.currentTimeMillis() - lastSwitchTime > 500) {
                lastSwitchTime = System.currentTimeMillis();
                if (type == PRESET_SET || type == PRESET_GO || type == PRESET_DELETE) {
                    videoCanvases[index].player.sendControl(type, pan);
                } else {
                    videoCanvases[index].player.sendControl(type, AudioConstants.DEFAULT_SPEED);
                }
            }
        } else {
            videoCanvases[index].player.sendControl(type, pan);
        }
    }

    /** A PTZ command held from press (type) to release (0), to the lens being calibrated or the selected canvas. */
    public void ptzControl(int type, int speed) {
        // Unlike sendGesture, sends straight away with no live check and no throttle.
        DevicePlayView lens = correctMode && correctPtz && videoCanvases.length > 1 ? videoCanvases[1] : videoCanvases[index];
        lens.player.sendControl(type, speed);
    }

    /**
     * Joins year, month and day with dashes without zero padding, so single-digit months and days
     * stay one digit.
     */
    public String formatDate(TDateTime dateTime) {
        return dateTime.iYear + "-" + dateTime.iMonth + "-" + dateTime.iDay;
    }

    public Ac0723DevAbilityLevel getDevAbilityLevelInfo() {
        if (videoCanvases[index] != null) {
            return videoCanvases[index].getAbilityLevelValue();
        }
        return null;
    }


    /**
     * Falls back to 1 when the selected slot is empty.
     */
    public int getStreamType() {
        if (videoCanvases[index] != null) {
            return videoCanvases[index].getCurrentStreamType();
        }
        return 1;
    }

    /**
     * Takes an absolute canvas index. selectChangeListener hears only real changes, while
     * stateChangeListener gets the canvas's switch, privacy, detector and, once ability data
     * exists, stream support flags on every call. currentPage is read back from the pager, every
     * highlight is cleared, and the selection border is drawn only in the normal grid, not in
     * double-screen, simple or single view.
     */
    public void selectPage(int position) {
        if (this.index != position) {
            this.index = position;
            if (selectChangeListener != null) {
                selectChangeListener.onSelectChanged(position);
            }
        }
        if (stateChangeListener != null) {
            stateChangeListener.onMSwitchChanged(position, videoCanvases[position].isMSwitchOn());
            stateChangeListener.onPrivacyChanged(position, videoCanvases[position].isPrivacyEnabled());
            stateChangeListener.onDetectorChanged(position, videoCanvases[position].isDetectorOn());
            if (videoCanvases[position].getAbilityLevelValue() != null) {
                stateChangeListener.onStreamSupportChanged(position, videoCanvases[position].getStreamSupport());
            }
        }
        currentPage = getCurrentItem();
        deselectAll();
        if (!isDoubleScreen && !isSimpleMode && !isOnePageOneNum) {
            videoCanvases[position].setSelectedBackground(true);
        }
        // Raising the root above its siblings in the page layout draws the selected canvas on top
        // of neighbouring cells.
        videoCanvases[position].getRootLayout().bringToFront();
    }

    public void setLightValue(int level) {
        if (videoCanvases[index].isPlayerReady() && videoCanvases[index].isLive()) {
            videoCanvases[index].toggleLight(level);
        }
    }


    /**
     * Snapshot of the selected canvas to its snapPath. A ready canvas that is not live gets
     * onError with the only-play string resource id, and a canvas that is not ready gets
     * onError(0).
     */
    public void snapCurrentToFile(SnapResultListener record) throws Exception {


        if (videoCanvases[index].isPlayerReady()) {
            if (videoCanvases[index].isLive()) {// 实时监控点图抓拍
                videoCanvases[index].snapToFile(videoCanvases[index].snapPath, record);
            } else {
                record.onError(R.string.ts0723_only_play_snap);
            }
        } else {
            record.onError(0);
        }

    }

    /**
     * Same checks as snapCurrentToFile, but a not-live canvas gets a short toast and a not-ready
     * one gets no feedback.
     */
    public void snapshotCurrent() throws Exception {
        if (videoCanvases[index].isPlayerReady()) {
            if (videoCanvases[index].isLive()) {//实时监控点图抓拍
                videoCanvases[index].snapshot();
            } else {
                Toast.makeText(context, R.string.ts0723_only_play_snap, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * In double-screen mode a live canvas 1 is captured too and its result is discarded; only the
     * selected canvas reports to the given listener.
     */
    public void snapCurrentWithAbility(SnapResultListener snapCallback) throws Exception {
        if (videoCanvases[index].isPlayerReady()) {
            if (videoCanvases[index].isLive()) {// 实时监控点图抓拍
                videoCanvases[index].snapWithAbility(videoCanvases[index].snapPath, snapCallback);
                if (isDoubleScreen && videoCanvases != null && videoCanvases.length > 1 && videoCanvases[1] != null && videoCanvases[1].isLive()) {// 实时监控点图抓拍
                    videoCanvases[1].snapWithAbility(videoCanvases[1].snapPath, new SnapResultListener() {

                        @Override
                        public void onError(Integer signal) {

                        }

                        @Override
                        public void onSuccess(String src) {

                        }
                    });
                }
            } else {
                Toast.makeText(context, R.string.ts0723_only_play_snap, Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Sound counts as on when the selected player is not muted; a player that is not ready reads
     * as off.
     */
    public boolean getAudio() {
        if (videoCanvases[index].isPlayerReady()) {
            return !videoCanvases[index].player.isMuted();
        }
        return false;
    }

    /** Turns the selected canvas's sound on when it is off, and off when it is on. */
    public void switchAudio() {
        // On a player that is not ready, getAudio reads false and setCurrentSound ignores the
        // request, so nothing changes.
        setCurrentSound(!getAudio());
    }

    /** True while a pinch zooms the layout instead of moving the camera. */
    public boolean isZoomMode() {
        return videoCanvases[index].renderer.isZoomed();
    }

    public void setCurrentSound(boolean enable) {
        if (videoCanvases[index].isPlayerReady()) {
            videoCanvases[index].setSoundEnabled(enable);
        }
    }

    public DevicePlayView getCurrentVideoCanvas() {
        return videoCanvases[index];
    }

    public long getDataCount() {
        return videoCanvases[index].getPlayedTime();
    }

    /**
     * Privacy can be toggled while live and also while the player reports STATE_ERROR_CLOSED;
     * other states are ignored.
     */
    public void togglePrivacyCurrent() {
        if (videoCanvases[index].isPlayerReady() && (videoCanvases[index].isLive() || videoCanvases[index].getPlayerState() == STATE_ERROR_CLOSED)) {
            videoCanvases[index].togglePrivacy();
        }
    }

    public void toggleCurrentAlerter() {
        if (videoCanvases[index].isPlayerReady() && videoCanvases[index].isLive()) {
            videoCanvases[index].toggleAlerter();
        }

    }

    /**
     * Applies releaseCanvas to each slot of the current page; each one that is ready and not
     * connecting gets updateState and then resetCanvas, which reconnects it.
     */
    public void stopPageCanvases() {
        for (int i = currentPage * onePageNums; i < currentPage * onePageNums + onePageNums; i++) {
            releaseCanvas(i);
        }
    }

    public void releaseCanvas(int canvasIndex) {
        if (videoCanvases[canvasIndex].isPlayerReady() && videoCanvases[canvasIndex].getPlayerState() != STATE_CONNECTING) {
            try {
                if (videoCanvases[canvasIndex].isPlayerReady()) {
                    videoCanvases[canvasIndex].updateState();
                    resetCanvas(canvasIndex);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Leaves matrix scaling if a pinch set it, then sets the renderer scale back to 1.0.
     */
    public void resetCurrentScale() {
        if (videoCanvases[index].videoView.getScaleType() == ImageView.ScaleType.MATRIX) {
            videoCanvases[index].setScaleFitCenter(audioEnabled);
        }
        videoCanvases[index].renderer.scale = 1.0f;
    }

    public Ac0723PlayNode getCurrentNode() {
        return videoCanvases[index].playNode;
    }

    public long getCurrentCamera() {
        return videoCanvases[index].player.getCameraHandle();
    }


    /**
     * Per canvas: every unselected canvas, and a selected one that is recording, gets
     * setMuted(false); only a selected, non-recording canvas gets setMuted(true). updateAudioFlags
     * applies the same rule.
     */
    public void updateMuteStates() {
        for (int i = 0; i < videoCanvases.length; i++) {
            if (index != i) {
                videoCanvases[i].setMuted(false);
            } else if (videoCanvases[i].isVideoRecording()) {
                videoCanvases[i].setMuted(false);
            } else {
                videoCanvases[i].setMuted(true);
            }
        }
    }

    /**
     * Same rule as updateMuteStates, except that the selected, non-recording canvas gets
     * playAudio(true, iType, nEnable) instead of setMuted(true).
     */
    public void updateAudioStates(int iType, int nEnable) {
        for (int i = 0; i < videoCanvases.length; i++) {
            if (index != i) {
                videoCanvases[i].setMuted(false);
            } else if (videoCanvases[i].isVideoRecording()) {
                videoCanvases[i].setMuted(false);
            } else {
                videoCanvases[i].playAudio(true, iType, nEnable);
            }
        }
    }

    public void updateAudioFlags() {
        for (int i = 0; i < videoCanvases.length; i++) {
            if (index != i) {
                videoCanvases[i].setMuted(false);
            } else if (videoCanvases[i].isVideoRecording()) {
                videoCanvases[i].setMuted(false);
            } else {
                videoCanvases[i].setMuted(true);
            }
        }
    }

    /**
     * Sound is enabled only on the selected canvas while it is not stopped; all others are
     * disabled.
     */
    public void updatePlayingFlags() {
        for (int i = 0; i < videoCanvases.length; i++) {
            if (index != i) {
                videoCanvases[i].setSoundEnabled(false);
            } else if (videoCanvases[i].isStopped()) {
                videoCanvases[i].setSoundEnabled(false);
            } else {
                videoCanvases[i].setSoundEnabled(true);
            }
        }
    }

    /**
     * Toggles recording on the selected live canvas and, in double-screen mode, on a live canvas
     * 1, returning true. A ready canvas that is not live shows a toast; both that case and a
     * not-ready player return false.
     */
    public boolean playRecordCurrent() throws Exception {
        if (videoCanvases[index].isPlayerReady()) {
            if (videoCanvases[index].isLive()) {//实时预览录像
                videoCanvases[index].toggleRecording();
                if (isDoubleScreen && videoCanvases != null && videoCanvases.length > 1 && videoCanvases[1] != null && videoCanvases[1].isLive()) {
                    videoCanvases[1].toggleRecording();
                }
                return true;
            } else {
                ToastUtil.show(context, R.string.ts0723_only_play_record);
            }
        }
        return false;
    }

    public List<Ac0723PlayNode> getCurrentNodeList() {
        return nodeList;
    }

    /**
     * Resolution from the selected canvas while ready and live, null otherwise.
     */
    public int[] getPlayRate() {
        if (videoCanvases[index].isPlayerReady() && videoCanvases[index].isLive()) {
            return videoCanvases[index].getResolution();
        } else {
            return null;
        }
    }

    public Handler getRefreshListHandler() {
        return refreshListHandler;
    }

    /**
     * Canvas 1 carries the second lens in double-screen mode; this and getSecondVideoCanvas return
     * null when fewer than two canvases exist.
     */
    public DevDoubleScreen getDevDoubleScreen() {
        if (videoCanvases != null && videoCanvases.length > 1 && videoCanvases[1] != null) {
            return videoCanvases[1].getDoubleScreenValue();
        }
        return null;
    }

    public DevicePlayView getSecondVideoCanvas() {
        if (videoCanvases != null && videoCanvases.length > 1 && videoCanvases[1] != null) {
            return videoCanvases[1];
        }
        return null;
    }

    /**
     * Text for a cell's status line, used by messageHandler. STATE_CONNECTED and
     * STATE_ERROR_CLOSED give empty text, states 0, 1, 3, 4, 7 and 10 and the credential and
     * rejection errors each map to a string, and any other value, such as an unlisted negative
     * code, shows the connection failure text.
     */
    public String getStateText(int state) {
        final String textString;
        if (state == STATE_CONNECTED) {
            textString = "";
        } else if (state == STATE_CONNECTING) {
            textString = context.getResources().getString(R.string.ts0723_connecting);
        } else if (state == STATE_FAILED) {
            textString = context.getResources().getString(R.string.ts0723_connect_fail);
        } else if (state == STATE_PAUSED) {
            textString = context.getResources().getString(R.string.ts0723_stop);
        } else if (state == PASSWORD_ERROR) {
            textString = context.getResources().getString(R.string.ts0723_passworderro);
        } else if (state == USER_ERROR) {
            textString = context.getResources().getString(R.string.ts0723_usererro);
        } else if (state == ACCESS_REJECTED) {
            textString = context.getResources().getString(R.string.ts0723_NPC_D_MPI_MON_ERROR_REJECT_ACCESS);
        } else if (state == STATE_IDLE) {
            textString = context.getString(R.string.rts0723_eady);
        } else if (state == 10) {
            textString = context.getResources().getString(R.string.ts0723_buffering);
        } else if (state == 7) {
            textString = context.getResources().getString(R.string.ts0723_stop);
        } else if (state == STATE_ERROR_CLOSED) {
            textString = "";
        } else {
            textString = context.getString(R.string.ts0723_connect_fail);
        }
        return textString;
    }

    /**
     * Reconnects every slot of the current page below totalCount with resetCanvas and clears
     * audioOn on all canvases. startPollingThread returns at once while a poller runs, so the
     * repeated calls start at most one.
     */
    public void stopVisibleCanvases() {
        for (int i = 0; i < videoCanvases.length; i++) {
            if (i >= currentPage * onePageNums && i < currentPage * onePageNums + onePageNums && i < totalCount) {
                resetCanvas(i);
            }
            videoCanvases[i].setAudioOn(false);
            startPollingThread();

        }
    }

    /**
     * Pushes a canvas's full state to stateChangeListener: the state with stats text when
     * connected, recording, connected flag, refreshed recording value, stopped flag and stream
     * type.
     */
    public void notifyCanvasState(int index, int state) {
        if (stateChangeListener != null) {
            stateChangeListener.onStateChanged(index, state, state == STATE_CONNECTED ? videoCanvases[index].getStatsText() : "", videoCanvases[index].sourceUrl, onePageNums);
            stateChangeListener.onRecordingChanged(index, videoCanvases[index].isVideoRecording());
            stateChangeListener.onConnectedChanged(index, state == STATE_CONNECTED ? true : false);
            stateChangeListener.onRecordingRefreshed(index, videoCanvases[index].refreshRecording());
            stateChangeListener.onStoppedChanged(index, videoCanvases[index].isStopped());
            stateChangeListener.onStreamTypeChanged(index, videoCanvases[index].streamType);
        }
    }

    public void deselectAll() {
        for (int i = 0; i < videoCanvases.length; i++) {
            if (videoCanvases[i] != null) {
                videoCanvases[i].setSelectedBackground(false);
            }
        }
    }

    /**
     * Stops every ready canvas on all pages and marks it paused so the poller will not reconnect
     * it. The trailing empty message has what, arg1 and arg2 all 0, so messageHandler sets canvas
     * 0's text to the STATE_IDLE text and, if canvas 0 is selected, reports state 0.
     */
    public void stopAllAndNotify() {
        for (int i = 0; i < videoCanvases.length; i++) {
            if (videoCanvases[i].isPlayerReady()) {
                try {
                    states[i] = STATE_PAUSED;
                    videoCanvases[i].setAudioOn(false);
                    videoCanvases[i].resetAsync();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        messageHandler.sendEmptyMessage(0);
    }

    /**
     * Does the stop marking on a new thread: each ready canvas is marked STATE_PAUSED and gets
     * setAudioOn(true) and updateState. When the loop is done, what 0 is sent to the given
     * handler, which must not be null.
     */
    public void stopAllInThread(final Handler handler) {
        new Thread() {
            @Override
            public void run() {
                for (int i = 0; i < videoCanvases.length; i++) {
                    if (videoCanvases[i].isPlayerReady()) {
                        try {
                            states[i] = STATE_PAUSED;
                            videoCanvases[i].setAudioOn(true);
                            videoCanvases[i].updateState();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                handler.sendEmptyMessage(0);
            }
        }.start();
    }


}
