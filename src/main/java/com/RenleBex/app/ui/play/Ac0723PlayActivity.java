/*
 * Live view of a device's channels. parseIntentData reads the nodes and keeps the first as the
 * device; a single DVR node is replaced by its channels. initViews builds the play grid, a
 * five-column menu and a hidden PTZ panel in the same container. refreshMenu rebuilds the selected
 * canvas's menu from scratch; it runs on selection change, after each menu action and from every
 * PlayStateListener callback, so the selected flags follow the canvas's state. PTZ commands reach
 * the selected canvas's player only while it is live. Presets are eight slots, each counted as set
 * when its picture file exists in a folder for the current node.
 */
package com.RenleBex.app.ui.play;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.RenleBex.app.Ac0723MyApplication;
import com.RenleBex.app.adapter.Ac0723MenuAdapter;
import com.RenleBex.app.adapter.PrePointAdapter;
import com.RenleBex.app.ui.Ac0723WithBackActivity;
import com.RenleBex.app.ui.tsDevice.list.Ac0723DvrSetActivity;
import com.ZenvoBex.entity.SupportStreamType;
import com.ZenvoBex.play.Ac0723DevAbilityLevel;
import com.ZenvoBex.play.Ac0723MenuBean;
import com.ZenvoBex.play.Ac0723PageIndicatorView;
import com.ZenvoBex.play.Ac0723PlayLayout;
import com.ZenvoBex.play.Ac0723PlayNode;
import com.ts.tseye.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import lib.ui.common.home.device.DeviceListFragment;
import app.player.view.DevicePlayView;
import app.player.view.PlayStateListener;
import app.ui.binding.MenuGridBinding;
import app.ui.binding.PtzLayoutBinding;
import lib.common.util.PathUtils;
import sdk.player.core.model.PresetPoint;

/**
 * Live view of the given nodes (a DVR's channels for a DVR): the grid of their canvases with its
 * page dots and layout modes, full screen in landscape, the function menu of the selected canvas
 * and the PTZ panel with its presets; the device's settings and playback from the title bar.
 */
public class Ac0723PlayActivity extends Ac0723WithBackActivity implements PlayStateListener {

    /** The PTZ code that stops a movement; the others are Ac0723PlayLayout's. */
    private static final int PTZ_STOP = 0;
    /**
     * Preset slots are numbered 1 to PRESETS, and each one's picture is named after its number.
     */
    private static final int PRESETS = 8;
    /**
     * The request code of the calibration screen, checked in onActivityResult.
     */
    private static final int CALIBRATION = 1;

    private ArrayList<Ac0723PlayNode> nodes;
    /**
     * This stays the first node given even after a DVR's nodes are replaced by its channels, so
     * the title, settings and playback use the device itself.
     */
    private Ac0723PlayNode device;
    private Ac0723PlayLayout playLayout;
    private Ac0723MenuAdapter menuAdapter;
    private PtzLayoutBinding ptz;
    private PrePointAdapter presetAdapter;
    private boolean presetEditing;

    /**
     * The list travels as a Serializable extra and is read back by parseIntentData under the same
     * key.
     */
    public static void start(Activity activity, ArrayList<Ac0723PlayNode> nodes, boolean isWifiConnect) {
        Intent intent = new Intent(activity, Ac0723PlayActivity.class);
        intent.putExtra("nodes", nodes);
        intent.putExtra("isWifiConnect", isWifiConnect);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723activity_play;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean parseIntentData(Intent intent) {
        nodes = (ArrayList<Ac0723PlayNode>) intent.getSerializableExtra("nodes");
        // With a missing or empty list, neither device nor nodes is usable, and false is returned
        // before either is used.
        if (nodes == null || nodes.isEmpty()) {
            return false;
        }
        device = nodes.get(0);
        // Only a lone DVR node is expanded. Several nodes, or a single node that is not a DVR, are
        // played as given.
        if (nodes.size() == 1 && nodes.get(0).isDvr()) {
            nodes = ((Ac0723MyApplication) getApplication()).getDeviceChannels(nodes.get(0));
        }
        return true;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.ts0723_title)).setText(device.getName());
        playLayout = findViewById(R.id.ts0723_playLayout);
        playLayout.setPageIndicatorView((Ac0723PageIndicatorView) findViewById(R.id.ts0723_page_indicator));
        playLayout.setStateChangeListener(this);
        playLayout.setSelectChangeListener(index -> refreshMenu());
        playLayout.isDoubleScreen = nodes.get(0).dev_type == 8; // a dual-lens camera's two lenses
        playLayout.init(this, nodes, -1, false);

        MenuGridBinding menu = MenuGridBinding.inflate(getLayoutInflater(), findViewById(R.id.ts0723_fl_menu), true);
        menu.list.setLayoutManager(new GridLayoutManager(this, 5));
        menuAdapter = new Ac0723MenuAdapter(R.layout.lay_ts0723item_menu);
        menuAdapter.bindToRecyclerView(menu.list);
        // Each item's action runs first, and the menu is then rebuilt so that every selected flag
        // is read again from the layout.
        menuAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            menuAdapter.getData().get(position).action.run();
            refreshMenu();
        });
        // The PTZ panel shares the menu's container and starts hidden until the PTZ item toggles
        // it.
        ptz = PtzLayoutBinding.inflate(getLayoutInflater(), findViewById(R.id.ts0723_fl_menu), true);
        ptz.getRoot().setVisibility(View.GONE);
        initPtz();
        refreshMenu();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // buttons[i] pairs with sizes[i]; for example, the layout9 button shows 9 canvases per
        // page. size is copied per pass so each lambda captures its own value.
        int[] buttons = {R.id.ts0723_btn_layout1, R.id.ts0723_btn_layout4, R.id.ts0723_btn_layout9, R.id.ts0723_btn_layout16};
        int[] sizes = {1, 4, 9, 16};
        for (int i = 0; i < buttons.length; i++) {
            int size = sizes[i];
            findViewById(buttons[i]).setOnClickListener(v -> playLayout.setOnePageNum(size));
        }
        findViewById(R.id.ts0723_ib_dev_set).setOnClickListener(v ->
                Ac0723DvrSetActivity.startWithWifi(this, device, getIntent().getBooleanExtra("isWifiConnect", false)));
        findViewById(R.id.ts0723_ib_dev_playback).setOnClickListener(v -> DeviceListFragment.openPlayback(this, device));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Polling starts on each resume and is stopped in onPause by setRun(false), before the
        // base class pauses.
        playLayout.startPollingThread();
    }

    @Override
    public void onPause() {
        playLayout.setRun(false);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // playLayout is set only in initViews, and the null check keeps onDestroy from failing if
        // that never ran.
        if (playLayout != null) {
            playLayout.scheduleHide(true, 0);
        }
        super.onDestroy();
    }

    /** A calibration written on its screen: the dual-lens canvas reads the double-screen value again. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CALIBRATION && resultCode == RESULT_OK) {
            // After a calibration the screen returns RESULT_OK, and the second canvas fetches its
            // double-screen value again.
            DevicePlayView.triggerDoubleScreenFetch(playLayout.getSecondVideoCanvas());
        }
    }

    /** Landscape shows the grid alone, full screen. */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        boolean land = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Portrait makes the title and controls visible again and leaves full screen; the layout
        // is told which mode applies.
        int others = land ? View.GONE : View.VISIBLE;
        findViewById(R.id.ts0723_title_layout).setVisibility(others);
        findViewById(R.id.ts0723_ll_controls).setVisibility(others);
        if (land) {
            enterFullScreen();
        } else {
            exitFullScreen();
        }
        playLayout.setLand(land);
    }

    /** The menu of the selected canvas: what its device offers, with what is on shown selected; nothing for a cell without a channel. */
    private void refreshMenu() {
        DevicePlayView canvas = playLayout.getCurrentVideoCanvas();
        List<Ac0723MenuBean> items = new ArrayList<>();
        // A cell without a channel gets an empty menu, and the PTZ panel is hidden along with it.
        if (canvas.playNode == null) {
            ptz.getRoot().setVisibility(View.GONE);
            menuAdapter.replaceData(items);
            return;
        }
        items.add(item(R.string.live_snapshot, false, () -> {
            try {
                playLayout.snapshotCurrent();
            } catch (Exception e) {
                showToastRes(R.string.ts0723_snap_fail);
            }
        }));
        items.add(item(R.string.live_record, canvas.refreshRecording(), () -> {
            try {
                playLayout.playRecordCurrent();
            } catch (Exception e) {
                showToastRes(R.string.ts0723_snap_fail);
            }
        }));
        items.add(item(R.string.live_sound, playLayout.getAudio(), playLayout::switchAudio));
        items.add(item(R.string.live_talk, playLayout.isCurrentTalkback(), () -> playLayout.setPPT(!playLayout.isCurrentTalkback())));
        SupportStreamType streams = canvas.getStreamSupport();
        // The stream item appears when support is unknown (null) or switching is possible. Its
        // label names the current stream, and a tap picks the other one: main goes to sub, and
        // anything else goes to main.
        if (streams == null || streams.canSwitch()) {
            int type = playLayout.getStreamType();
            items.add(item(type == DevicePlayView.CHANNEL_MAIN ? R.string.live_stream_main : R.string.live_stream_sub, false,
                    () -> playLayout.setMediaStreamType(type == DevicePlayView.CHANNEL_MAIN ? DevicePlayView.CHANNEL_SUB : DevicePlayView.CHANNEL_MAIN)));
        }
        if (canvas.isMSwitchOn()) {
            items.add(item(R.string.live_light, canvas.getLightSwitchValue().getValue().LampState == 1, () -> playLayout.setLightValue(0)));
        }
        if (canvas.isPrivacyEnabled()) {
            items.add(item(R.string.live_privacy, canvas.getPrivacyValue().getValue().Enable == 1, playLayout::togglePrivacyCurrent));
        }
        if (canvas.isDetectorOn()) {
            items.add(item(R.string.live_alerter, canvas.getAlerterValue().getValue().Enable == 1, playLayout::toggleCurrentAlerter));
        }
        Ac0723DevAbilityLevel ability = canvas.getAbilityLevelValue();
        // PTZ is left out only when the ability is known and Ptz_Ctrl is 2. A null ability or
        // value still shows it, and it shows selected while the panel is visible.
        if (ability == null || ability.getValue() == null || ability.getValue().getPtz_Ctrl() != 2) {
            items.add(item(R.string.live_ptz, ptz.getRoot().getVisibility() == View.VISIBLE, this::togglePtz));
        }
        if (canvas.isDualScreenDevice()) {
            // The calibration screen gets the current nodes as an ArrayList extra, and its result
            // comes back under CALIBRATION.
            items.add(item(R.string.live_calibration, false, () -> startActivityForResult(new Intent(this, DoubleScreenCorrectActivity.class)
                    .putExtra("nodes", new ArrayList<>(playLayout.getCurrentNodeList())), CALIBRATION)));
        }
        menuAdapter.replaceData(items);
    }

    private Ac0723MenuBean item(int name, boolean selected, Runnable action) {
        return new Ac0723MenuBean(R.drawable.ic_ts0723_menu_item, getString(name), selected, action);
    }

    private void togglePtz() {
        // Each toggle re-checks the auto-check button against the selected canvas and reloads the
        // preset slots, since the selection may have changed while the panel was hidden.
        boolean show = ptz.getRoot().getVisibility() != View.VISIBLE;
        ptz.getRoot().setVisibility(show ? View.VISIBLE : View.GONE);
        ptz.autoCheckButton.setVisibility(playLayout.getCurrentVideoCanvas().hasAutoCheck() ? View.VISIBLE : View.GONE);
        showPresets();
    }

    /** The panel: a button press moves the camera until its release; the bar sets the speed. */
    @SuppressLint("ClickableViewAccessibility")
    private void initPtz() {
        // Each row pairs a button id with the PTZ code it sends while held.
        int[][] buttons = {{R.id.ts0723_ptz_up, Ac0723PlayLayout.GESTURE_UP}, {R.id.ts0723_ptz_down, Ac0723PlayLayout.GESTURE_DOWN},
                {R.id.ts0723_ptz_left, Ac0723PlayLayout.GESTURE_LEFT}, {R.id.ts0723_ptz_right, Ac0723PlayLayout.GESTURE_RIGHT},
                {R.id.ts0723_ptz_add_zoom, Ac0723PlayLayout.ZOOM_IN}, {R.id.ts0723_ptz_addn_zoom, Ac0723PlayLayout.ZOOM_OUT}, {R.id.ts0723_ptz_add_focus, Ac0723PlayLayout.FOCUS_FAR},
                {R.id.ts0723_ptz_addn_focus, Ac0723PlayLayout.FOCUS_NEAR}, {R.id.ts0723_ptz_add_aperture, Ac0723PlayLayout.IRIS_OPEN}, {R.id.ts0723_ptz_addn_aperture, Ac0723PlayLayout.IRIS_CLOSE}};
        for (int[] button : buttons) {
            ptz.getRoot().findViewById(button[0]).setOnTouchListener((v, event) -> {
                // Pressing sends the button's code at the bar's current speed, and release or
                // cancel sends PTZ_STOP with 0. Returning false leaves the event to the button's
                // own touch handling.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ptzControl(button[1], ptz.ptzSeekBar.getProgress());
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    ptzControl(PTZ_STOP, 0);
                }
                return false;
            });
        }
        // The label shows the bar's starting value before any change.
        ptz.ptzLengthText.setText(String.valueOf(ptz.ptzSeekBar.getProgress()));
        ptz.ptzSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ptz.ptzLengthText.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // The radio group switches between the movement pane and the preset pane.
        ptz.ptzMenuGroup.setOnCheckedChangeListener((group, checkedId) -> {
            ptz.ptzMenuLayout.setVisibility(checkedId == R.id.rb_menu_ptz ? View.VISIBLE : View.GONE);
            ptz.presetMenuLayout.setVisibility(checkedId == R.id.rb_menu_preset ? View.VISIBLE : View.GONE);
        });
        ptz.closeImage.setOnClickListener(v -> togglePtz());
        ptz.autoCheckButton.setOnClickListener(v -> playLayout.requestCurrentAutoCheck());
        ptz.prePointRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        presetAdapter = new PrePointAdapter();
        presetAdapter.bindToRecyclerView(ptz.prePointRecycler);
        presetAdapter.setOnItemClickListener((adapter, view, position) -> onPreset(presetAdapter.getData().get(position)));
        ptz.presetEditButton.setOnClickListener(v -> editPresets(true));
        ptz.presetCancelText.setOnClickListener(v -> editPresets(false));
        // Each selected slot gets PRESET_DELETE, and its picture is removed, because the picture's
        // existence is what marks a slot as set. Leaving edit mode then reloads the slots.
        ptz.presetDeleteText.setOnClickListener(v -> {
            for (PresetPoint preset : presetAdapter.getData()) {
                if (preset.isSelected()) {
                    ptzControl(Ac0723PlayLayout.PRESET_DELETE, preset.getPresetNo());
                    new File(preset.getImagePath()).delete();
                }
            }
            editPresets(false);
        });
    }

    /** A PTZ command to the selected canvas's camera while it plays. */
    private void ptzControl(int type, int value) {
        // Commands are dropped while the selected canvas is not live, and that includes the stop
        // sent on release.
        if (playLayout.isCurrentLive()) {
            playLayout.getCurrentVideoCanvas().player.sendControl(type, value);
        }
    }

    /** A free slot stores the current position with a picture of it; a set one goes there (or is selected for deletion). */
    private void onPreset(PresetPoint preset) {
        // A null picture path marks a free slot. It is stored only when live and not editing,
        // which means free slots ignore taps in edit mode.
        if (preset.getImagePath() == null) {
            if (playLayout.isCurrentLive() && !presetEditing) {
                ptzControl(Ac0723PlayLayout.PRESET_SET, preset.getPresetNo());
                // The snapshot goes into the node's preset folder as <slot>.png, the file that
                // showPresets looks for.
                playLayout.getCurrentVideoCanvas().player.setSnapshotPath(presetDir(), preset.getPresetNo() + ".png");
                playLayout.getCurrentVideoCanvas().player.commitSnapshot(true);
                showPresets();
            }
        } else if (presetEditing) {
            // In edit mode a tap on a set slot only toggles its selection for the delete button.
            preset.setSelected(!preset.isSelected());
            presetAdapter.notifyDataSetChanged();
        } else {
            ptzControl(Ac0723PlayLayout.PRESET_GO, preset.getPresetNo());
        }
    }

    private void editPresets(boolean editing) {
        // Edit mode is recorded before the reload so that the new slots are built knowing it.
        presetEditing = editing;
        ptz.editViewLayout.setVisibility(editing ? View.VISIBLE : View.GONE);
        showPresets();
    }

    /** The preset slots of the selected channel; a set one has its picture in the channel's preset folder. */
    private void showPresets() {
        List<PresetPoint> presets = new ArrayList<>();
        // For example, slot 3 counts as set exactly when preset_<nodeId>/3.png exists in the play
        // root.
        for (int i = 1; i <= PRESETS; i++) {
            File picture = new File(presetDir(), i + ".png");
            presets.add(new PresetPoint(i, picture.exists() ? picture.getPath() : null, presetEditing));
        }
        presetAdapter.replaceData(presets);
    }

    private String presetDir() {
        // One folder per node id keeps each channel's presets apart. mkdirs creates it if missing,
        // so the snapshot path is writable.
        File dir = new File(PathUtils.getPlayRoot(), "preset_" + playLayout.getCurrentNode().getNodeId());
        dir.mkdirs();
        return dir.getPath();
    }

    /**
     * This and every other state callback ignore the index and value and rebuild the menu for the
     * selected canvas.
     */
    @Override
    public void onMSwitchChanged(int index, boolean on) {
        refreshMenu();
    }

    @Override
    public void onPrivacyChanged(int index, boolean enabled) {
        refreshMenu();
    }

    @Override
    public void onDetectorChanged(int index, boolean on) {
        refreshMenu();
    }

    @Override
    public void onDevType8Changed(int index, boolean isDevType8) {
        refreshMenu();
    }

    @Override
    public void onStreamSupportChanged(int index, SupportStreamType streamSupport) {
        refreshMenu();
    }

    @Override
    public void onStateChanged(int index, int state, String statsText, String sourceUrl, int onePageNums) {
        refreshMenu();
    }

    @Override
    public void onSelectToggled(int index, boolean selected) {
        refreshMenu();
    }

    @Override
    public void onRecordingChanged(int index, boolean recording) {
        refreshMenu();
    }

    @Override
    public void onConnectedChanged(int index, boolean connected) {
        refreshMenu();
    }

    @Override
    public void onRecordingRefreshed(int index, boolean recording) {
        refreshMenu();
    }

    @Override
    public void onStoppedChanged(int index, boolean stopped) {
        refreshMenu();
    }

    @Override
    public void onStreamTypeChanged(int index, int streamType) {
        refreshMenu();
    }
}
