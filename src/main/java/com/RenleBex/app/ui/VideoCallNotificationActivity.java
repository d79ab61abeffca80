/*
 * Shows an incoming call prompt for an alarm message carried in the "message" extra and lets the
 * user answer or decline. Each delivery of a message, at creation or through a new intent,
 * retitles the screen with the camera name. It also cancels the message's system notification
 * three seconds later and restarts a one-minute timer that closes the screen. Answering asks for
 * camera and microphone permission, then looks up the message's camera among the application's
 * nodes and hands it to the call screen. Declining sends the message's device a command naming the
 * current user, then closes.
 */
package com.RenleBex.app.ui;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.Player.web.response.UserInfo;
import com.RenleBex.app.Ac0723MyApplication;
import com.RenleBex.app.push.tools.Ac0723AlarmMessage;
import com.ZenvoBex.play.Ac0723PlayNode;
import com.ts.tseye.R;

import app.list.PermissionObserver;
import lib.common.util.PathUtils;
import lib.device.client.core.DeviceSdkClient;
import lib.core.log.AppLog;

import java.util.List;

public class VideoCallNotificationActivity extends Ac0723WithBackActivity {

    @BindView(R.id.ts0723_title)
    public TextView tvTitle;

    public NotificationManager notificationManager;

    /**
     * Replaced by every new intent; null when the intent has no "message" extra, which leaves
     * answering, the notification cancel and the decline command without effect.
     */
    public Ac0723AlarmMessage alarmMessage;

    private static final int CALL_NOTIFY_TYPE = 1;

    private Ac0723MyApplication app;

    /**
     * A single shared Runnable instance, so removeCallbacks can find and drop the earlier pending
     * timer before a new one is posted.
     */
    public Runnable autoDismissTask = () -> finishIfAlive();

    private void finishIfAlive() {
        // Skips finish when the screen is already closing, for example after an answer or a
        // hang-up.
        if (!isFinishing()) {
            finish();
        }
    }

    private void cancelNotification(int notificationId) {
        // The system notification is cancelled only while this screen is still open; once
        // finishing, it stays. The id is the one taken when the cancel was scheduled, since a
        // newer intent may have replaced the message since.
        if (!isFinishing()) {
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
        }
    }


    ////////////// public //////////////

    public static void start(Context context) {
        // No "message" extra is added here, so a screen started this way has no alarm message.
        Intent i = new Intent(context, VideoCallNotificationActivity.class);
        context.startActivity(i);
    }

    public void openCallScreen() {
        // The prompt closes on answer only when the camera id matches a node in the application's
        // list; otherwise it stays open.
        Ac0723PlayNode node = alarmMessage != null ? PathUtils.findNode(app.getNodeList(), alarmMessage.CameraId) : null;
        if (alarmMessage != null && node != null) {
            VideoCallActivity.start(this, node);
            finish();
        }
    }

    public void scheduleAutoDismiss() {
        // A notificationId of 0 is taken as no notification to cancel.
        if (alarmMessage != null && alarmMessage.notificationId != 0) {
            int notificationId = alarmMessage.notificationId;
            tvTitle.postDelayed(() -> cancelNotification(notificationId), 3000);
        }
        if (tvTitle != null) {
            // Removing first makes a repeated delivery restart the 60 s countdown rather than add
            // a second one; a new intent arriving after 50 s moves the close to 60 s from then.
            tvTitle.removeCallbacks(autoDismissTask);
            tvTitle.postDelayed(autoDismissTask, 60 * 1000);
        }
    }

    ///////////////////////////////
    @Override
    public int getLayoutId() {
        return R.layout.layout_video_call_notification;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // The application context is this app's own class, which holds the node list used when
        // answering.
        app = (Ac0723MyApplication) getApplicationContext();

        alarmMessage = (Ac0723AlarmMessage) getIntent().getSerializableExtra("message");
        while (alarmMessage != null) {
            tvTitle.setText(alarmMessage.CameraName);
            break;
        }
        scheduleAutoDismiss();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (tvTitle != null) {
            tvTitle.removeCallbacks(autoDismissTask);
        }
        super.onDestroy();
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        alarmMessage = (Ac0723AlarmMessage) intent.getSerializableExtra("message");

        if (alarmMessage != null) {
            tvTitle.setText(alarmMessage.CameraName);
        }
        scheduleAutoDismiss();

    }

    @OnClick({R.id.btnHangup, R.id.btnAnswer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnAnswer:
                // When checkPermissions returns true the call opens at once; otherwise the
                // observer's callbacks decide, and onGranted opens it the same way.
                if (checkPermissions(R.string.video_call_permissions, 1, new PermissionObserver() {
                    @Override
                    public void onDenied(int requestCode, List<String> deniedPermissions) {
                        Toast.makeText(VideoCallNotificationActivity.this.getActivity(), R.string.video_call_permissions, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancelled() {

                    }

                    @Override
                    public void onNeverAskAgain(int requestCode, List<String> deniedPermissions) {
                        showPermissionDenied(R.string.permissions_ts0723_denied, R.string.permission_ts0723_content, 2);
                    }

                    @Override
                    public void onGranted(int requestCode, List<String> deniedPermissions) {
                        openCallScreen();
                    }
                }, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)) {
                    openCallScreen();
                }
                break;

            case R.id.btnHangup:
                if (alarmMessage != null) {
                    UserInfo selectedAlarmSvrInfo = UserInfo.getUserInfo(getActivity());

                    // The name is sent only when user info exists, is not in local mode and has a
                    // non-empty full name; every other case sends an empty user.
                    String user = "";
                    if (selectedAlarmSvrInfo != null &&
                            !selectedAlarmSvrInfo.isLocalMode() &&
                            !TextUtils.isEmpty(selectedAlarmSvrInfo.getFullName())) {
                        user = selectedAlarmSvrInfo.getFullName();
                    }

                    // escape the name so it stays a valid JSON string value
                    String escapedUser = user.replace("\\", "\\\\").replace("\"", "\\\"");
                    // For the name Ann the command reads {"cmd":4,"op":
                    // 2,"param":{"ch_no":1,"user":"Ann"}}; a name A"B is sent as A\"B.
                    String format = "{\"cmd\":4,\"op\": 2,\"param\":{\"ch_no\":1,\"user\":\"%s\"}}";
                    String command = String.format(format, escapedUser);
                    AppLog.debug("SendTransDataToDevice", command);

                    DeviceSdkClient.getInstance().sendTransDataToDevice(alarmMessage.DevUmid, 102, command);
                }
                // The prompt closes on decline whether or not a message was present.
                finish();

                break;
        }
    }
}
