/*
 * Screen for calibrating a double-lens camera. initData requires a serialized list of play nodes,
 * and initView locks portrait, turns on the layout's correction flags and shows the nodes two per
 * page. The arrow buttons drive the camera only while pressed. The correct button sends Enable=1,
 * Type=1 through the second video canvas and, 2 s after success, finishes with RESULT_OK, while
 * cancel just finishes.
 */
package com.RenleBex.app.ui.play;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.RenleBex.app.ui.Ac0723WithBackActivity;
import com.ZenvoBex.play.Ac0723PlayLayout;
import com.ZenvoBex.play.Ac0723PlayNode;
import com.ZenvoBex.play.DevDoubleScreen;
import com.ts.tseye.R;

import core.cloud.api.AsyncCallback;
import lib.common.config.AudioConstants;
import app.player.view.DevicePlayView;

import java.util.ArrayList;
import java.util.List;

/**
 * 双目校准
 */
public class DoubleScreenCorrectActivity extends Ac0723WithBackActivity {
    @BindView(R.id.ts0723_playLayout)
    public Ac0723PlayLayout playLayout;
    @BindView(R.id.btn_correct)
    public Button btn_correct;
    @BindView(R.id.btn_correct_cancel)
    public Button btn_correct_cancel;
    /**
     * Filled from the "nodes" extra in initData; initView then uses it through initPlayLayout.
     */
    private List<Ac0723PlayNode> nodes;

    public void initPlayLayout() {
        playLayout.init(this,
                nodes, 0, AudioConstants.DEFAULT_MODE);
        playLayout.setOnePageNum(2);
    }

    /**
     * A press sends the direction, and a release or cancel sends 0 with the same step, so the
     * camera moves only while the finger is down. Moves and other actions send nothing.
     */
    public void handlePtzTouch(MotionEvent motionEvent, int action, int step) {

        //开始云台控制
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: //按下
                playLayout.ptzControl(action, step);
                break;
            case MotionEvent.ACTION_UP: //抬起
                playLayout.ptzControl(0, step);
                break;
            case MotionEvent.ACTION_CANCEL:
                playLayout.ptzControl(0, step);
                break;
        }
    }

    /**
     * 云台控制
     */
    @OnTouch({R.id.ts0723_ptz_up, R.id.ts0723_ptz_right, R.id.ts0723_ptz_down, R.id.ts0723_ptz_left})
    public boolean onPtzTouch(android.view.View view, android.view.MotionEvent event) {

        // Every arrow uses step 6. The arrow cases fall through to return false, so the touch is
        // not consumed here.
        switch (view.getId()) {
            case R.id.ts0723_ptz_up:
                handlePtzTouch(event, Ac0723PlayLayout.GESTURE_UP, 6);
                break;
            case R.id.ts0723_ptz_down:
                handlePtzTouch(event, Ac0723PlayLayout.GESTURE_DOWN, 6);
                break;
            case R.id.ts0723_ptz_left:
                handlePtzTouch(event, Ac0723PlayLayout.GESTURE_LEFT, 6);
                break;
            case R.id.ts0723_ptz_right:
                handlePtzTouch(event, Ac0723PlayLayout.GESTURE_RIGHT, 6);
                break;
            case R.id.ts0723_ptz_center:
                handlePtzTouch(event, 102, 6);
                return true;
        }
        return false;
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

    @OnClick({R.id.btn_correct, R.id.btn_correct_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_correct:
                // The loading dialog is shown before the checks. It is dismissed by the success or
                // error callbacks, or at once when there is nothing to send.
                showLoading(getString(R.string.screen_calibration));
                DevDoubleScreen devDoubleScreen = playLayout.getDevDoubleScreen();
                // Nothing is sent when the device's double-screen info or its value is missing.
                if (devDoubleScreen != null && devDoubleScreen.getValue() != null) {
                    DevDoubleScreen.ValueBean valueBean = new DevDoubleScreen.ValueBean();
                    valueBean.Enable = 1;
                    valueBean.Type = 1;
                    DevicePlayView cameraHandle = playLayout.getSecondVideoCanvas();
                    if (cameraHandle != null){
                        cameraHandle.setDoubleScreenState(valueBean,
                                new AsyncCallback.ResultCallback<Integer, Integer>() {
                            @Override
                            public void onSuccess(Integer result) {
                                // The 2000 ms wait is posted on a view, so the finish runs on the
                                // main thread.
                                btn_correct_cancel.postDelayed(
                                        () -> finishWithSuccess(),
                                        2000);
                            }

                            @Override
                            public void onFailure(Integer integer) {
                                // On failure the screen stays open, so the user can press correct
                                // again.
                                dismissLoading();
                            }

                            private void finishWithSuccess() { // 成功
                                dismissLoading();
                                setResult(Activity.RESULT_OK);
                                finish();
                            }
                        });
                    } else {
                        dismissLoading();
                    }
                } else {
                    dismissLoading();
                }
                break;
            case R.id.btn_correct_cancel:
                finish();
                break;
        }

    }

    @Override
    public boolean initData(Intent intent) {
        // The cast requires the extra to be an ArrayList. A missing extra gives null, and initData
        // returns false.
        nodes = (ArrayList<Ac0723PlayNode>) intent.getSerializableExtra("nodes");
        return nodes!=null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        playLayout.setKeepScreenOn(true);
        // Both correction flags are set before initPlayLayout, so they are already in place when
        // the layout is initialized.
        playLayout.correctMode = true;
        playLayout.correctPtz = true;
        initPlayLayout();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_double_screen_correct;
    }

}
