/*
 * Runs a two-way video call with the single device node passed in the launching intent. Opening
 * the screen loads that node's video into the play layout. When the player reports full load
 * progress, a VideoStreamer is built over the device player and the local camera preview and asked
 * to send its call command. The status it reports back is moved onto the UI thread, where
 * acceptance starts the local camera and talk and a busy reply shows a dialog that closes the
 * screen. Hang-up from a button, the back key or the play layout releases the streamer before the
 * screen finishes.
 */
package com.RenleBex.app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Player.Source.MediaTalkInfo;
import com.ZenvoBex.play.Ac0723PlayLayout;
import com.ZenvoBex.play.Ac0723PlayNode;
import com.ts.tseye.R;

import lib.common.config.AudioConstants;
import app.player.view.DevicePlayView;
import lib.core.log.AppLog;
import app.sdk.player.NetSession;
import app.camera.stream.VideoStreamer;

import java.util.ArrayList;
import java.util.List;

public class VideoCallActivity extends Ac0723WithBackActivity {

    @BindView(R.id.ts0723_title)
    public TextView tvTitle;

    @BindView(R.id.ts0723_playLayout)
    public Ac0723PlayLayout playLayout;

    @BindView(R.id.view_finder)
    public PreviewView previewView;

    @BindView(R.id.btnOpenTalk)
    public ImageButton btnOpenTalk;

    @BindView(R.id.btnOpenCamera)
    public ImageButton btnOpenCamera;

    @BindView(R.id.btnSwitchCamera)
    public ImageButton btnSwitchCamera;

    @BindView(R.id.btnOpenSound)
    public ImageButton btnOpenSound;


    /**
     * Node read from the "playNode" extra; when the intent lacks it, this is null and no call is
     * set up.
     */
    public Ac0723PlayNode currentNode;

    /**
     * Stays null until the device video reports full load, so until then the camera, talk and lens
     * buttons do nothing; a new one is made each time load progress reaches 100.
     */
    public VideoStreamer callSession;

    private void finishOnUiThread() {
        // Moves the hang-up onto the main thread, whatever thread the play layout calls its
        // hang-up listener from.
        runOnUiThread(this::hangUp);
    }

    // 1: the device accepted the call, 108: the device is busy
    private void onCallStatusChanged(int status, MediaTalkInfo info) {
        // Any status other than these two is ignored, and the screen stays as it is.
        if (status == 1) {
            previewView.setVisibility(View.VISIBLE);
            callSession.setMediaInfo(info);
            callSession.startCamera();
            callSession.startTalk();
        } else if (status == 108) {
            new AlertDialog.Builder(this).setCancelable(false)
                    .setTitle("")
                    .setMessage(R.string.call_busy)
                    .setPositiveButton(R.string.confirmts0723_, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).show();
        }
    }

    /**
     * Carries the streamer's status callback over to the UI thread by posting to the play layout;
     * if the layout field is already null the status is dropped. Returns true in every case.
     */
    private boolean postCallStatus(final MediaTalkInfo info, final int status) {
        if (playLayout != null) {
            playLayout.post(() -> onCallStatusChanged(status, info));
        }
        return true;
    }

    private void onVideoLoadProgress(DevicePlayView devicePlayView, NetSession session, int progress) {
        AppLog.debug("LoadProgeress", "progress=" + progress);
        // Only the report of 100 acts; reports such as 40 or 80 are only logged.
        if (progress == 100) {
            callSession = new VideoStreamer(this, devicePlayView.player, previewView);
            callSession.sendCommand((info, status) -> postCallStatus(info, status));
        }
    }

    ////////////////// public function ///////////////////////////

    public static void start(Context context, Ac0723PlayNode node) {
        Intent i = new Intent(context, VideoCallActivity.class);
        // The node travels as a Serializable extra and is read back by initView under the same
        // key.
        i.putExtra("playNode", node);
        context.startActivity(i);
    }

    /**
     * With a live streamer, it is released first and the finish waits one second on the title
     * view's queue; without one, the screen finishes at once.
     */
    public void hangUp() {
        if (callSession != null) {
            callSession.release();
            tvTitle.postDelayed(this::finish, 1000);
        } else {
            finish();
        }
    }

    private void onBackButtonClicked(View v) {
        hangUp();
    }

    ////////////////// method override ///////////////////////////

    @Override
    public int getLayoutId() {
        return R.layout.layout_video_call;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        currentNode = (Ac0723PlayNode) getIntent().getSerializableExtra("playNode");
        if (currentNode != null) {
            showCall(currentNode);
        }
        findViewById(R.id.ts0723_back_btn).setOnClickListener(v -> onBackButtonClicked(v));

    }

    public void showCall(Ac0723PlayNode node) {
        if (tvTitle != null) {
            tvTitle.setText(node.getName());
        }
        // The call screen is held in portrait before the play layout is set up.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//设置屏幕方向
        playLayout.setVideoCallHangUpListener(this::finishOnUiThread);
        playLayout.setKeepScreenOn(true);
        // The layout takes a list, so the single node is wrapped in one and index 0 selects it,
        // with one cell per page.
        List<Ac0723PlayNode> nodes = new ArrayList<>();
        nodes.add(node);
        playLayout.init(this, nodes, 0, AudioConstants.DEFAULT_MODE);
        playLayout.setOnePageNum(1);
        // Toggles audio from the layout's starting state; the sound button later reads that state
        // back through getAudio.
        playLayout.switchAudio();
        // Runs after init because it reads the layout's current canvas; if there is no canvas or
        // no player, no listener is set and so no call starts.
        attachCanvasListener();
    }

    public void attachCanvasListener() {
        DevicePlayView devicePlayView = playLayout.getCurrentVideoCanvas();
        if (devicePlayView != null) {
            NetSession session = devicePlayView.player;
            if (session != null) {
                session.setOnLoadProgressListener((loadSession, progress) -> onVideoLoadProgress(devicePlayView, loadSession, progress));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through hang-up, so the streamer is released before the screen closes.
        hangUp();
    }

    @Override
    public void onDestroy() {
        // A screen closed by any path ends the call and frees the camera and microphone; after a
        // hang-up this finds them already released.
        if (callSession != null) {
            callSession.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        playLayout.scheduleHide(true, 0);
        super.onPause();
    }

    @Override
    public void onResume() {
        playLayout.stopVisibleCanvases();
        super.onResume();
    }

    @OnClick({R.id.btnHangup, R.id.btnOpenCamera, R.id.btnSwitchCamera, R.id.btnOpenSound, R.id.btnOpenTalk})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btnHangup:
                hangUp();
                break;

            case R.id.btnOpenCamera:
                if (callSession != null) {
                    // The returned state picks the icon: true shows ic_call_camera, false shows
                    // its _h variant.
                    boolean enabled = callSession.toggleCamera();
                    if (enabled) {
                        btnOpenCamera.setImageResource(R.drawable.ic_call_camera);
                    } else {
                        btnOpenCamera.setImageResource(R.drawable.ic_call_camera_h);
                    }
                }
                break;
            case R.id.btnOpenSound:
                // Works without a streamer, since audio belongs to the play layout; the icon
                // follows getAudio after the toggle.
                playLayout.switchAudio();
                if (playLayout.getAudio()) {
                    btnOpenSound.setImageResource(R.drawable.ic_call_sound);
                } else {
                    btnOpenSound.setImageResource(R.drawable.ic_call_sound_h);
                }
                break;
            case R.id.btnOpenTalk:
                if (callSession != null) {
                    // Same pattern as the camera button, driven by the state that toggleTalk
                    // returns.
                    boolean enabled = callSession.toggleTalk();
                    if (enabled) {
                        btnOpenTalk.setImageResource(R.drawable.ic_call_talk);
                    } else {
                        btnOpenTalk.setImageResource(R.drawable.ic_call_talk_h);
                    }
                }
                break;

            case R.id.btnSwitchCamera:
                if (callSession != null) {
                    callSession.switchLens();
                }
                break;


        }
    }
}
