/*
 * Drives the profile screen: refreshUserInfo shows the current user's name, caches the app version
 * and hides the share row when sharing is disabled, and onViewClicked routes each row to its
 * screen. The feedback row offers two choices. One zips the app and device logs on a background
 * thread, then returns to the UI thread to open a mail chooser with the archive. The other opens
 * the local device log screen. getShareUri turns the archive into a URI the mail app can read,
 * choosing the method by API level, and uses the Activity, so the fragment must still be attached
 * when it runs.
 */
package com.RenleBex.app.ui.home;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.RenleBex.app.ui.Ac0723AboutVersionActivity;
import com.RenleBex.app.ui.Ac0723NativeSettingActivity;
import com.RenleBex.app.ui.MyShareActivity;
import com.RenleBex.app.ui.account.Ac0723UserManagerActivity;
import com.RenleBex.app.ui.feedback.AcUm1012SearchLocalDevLogActivity;
import com.ts.tseye.R;

import common.data.files.logs.LogPaths;
import lib.core.log.AppLog;
import lib.device.client.core.DeviceSdkClient;
import app.util.ZipUtils;
import common.ui.base.BaseFragment;
import lib.util.helper.AppInfo;
import common.ui.utils.AppPaths;
import lib.common.util.DebugLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Ac0723MineFragment extends BaseFragment {


    @BindView(R.id.ts0723_tv_personal_center)
    public TextView ts0723tvPersonalCenter;
    @BindView(R.id.rl_my_share)
    public LinearLayout rl_my_share;
    /**
     * Set by refreshUserInfo and read only when building the mail subject, so it stays null until
     * that method has succeeded once.
     */
    private String versionName;

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723fragment_mine;
    }

    private void doNothing() {
    }

    /**
     * 发送邮件
     */
    private void sendFeedbackMail(File file) {
        // If versionName was never set, string concatenation writes the word "null" into the
        // subject.
        String title = "FeedBacK from " + getString(R.string.app_namets0723_) + " Android-" + versionName;
        String[] recipients = new String[]{"help@feedback.example", "help2@feedback.example"};

        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, "feedback：");// 正文
        intent.putExtra(Intent.EXTRA_EMAIL, recipients);
        // Lets the receiving mail app read the attached content URI, which matters for the
        // FileProvider and MediaStore URIs from getShareUri.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A null file means packing produced no usable archive, so the chooser opens with subject,
        // body and recipients but no attachment.
        if (null == file) {
            //未找到log
            getActivity().startActivity(Intent.createChooser(intent, ""));
        } else {
            ArrayList<Uri> uris = new ArrayList<>();
            Uri value = getShareUri(file);
            if (null != value) {
                uris.add(value);
            }

            // When getShareUri returns null, the list stays empty and no chooser is started at
            // all, so the user sees nothing.
            intent.setType("*/*");
            if (!uris.isEmpty()) {
                intent.putExtra(Intent.EXTRA_STREAM, value);

                getActivity().startActivity(Intent.createChooser(intent, ""));
            }
        }
    }


    private void openLocalDevLog() {
        startActivity(new Intent(getActivity(), AcUm1012SearchLocalDevLogActivity.class));
    }

    /**
     * 打包日志。提供给getShareUri作为源数据
     */
    private void packAppLogs() {
        // An anonymous Thread keeps zipping and file I/O off the main thread, and onZipReady is
        // only ever posted back through runOnUiThread because sendFeedbackMail starts activities.
        Thread thread = new Thread() {
            private void onZipReady(File zipFile) {
                sendFeedbackMail(zipFile);
            }

            @Override
            public void run() {
                // Names the archive by local time to the second, so two packs within one second
                // get the same path.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HHmmss");
                String destDir = LogPaths.getLogDir(getContext());
                String destPath = destDir + "/LOG_" + format.format(new Date()) + ".zip";
                // Removes earlier .zip archives from the log directory before writing, so old
                // archives don't build up. listFiles returns null when the directory is missing or
                // unreadable, which the null check covers.
                File[] files = new File(destDir).listFiles();
                if (null != files) {
                    for (File f : files) {
                        if (f.getName().endsWith(".zip")) {
                            f.delete();
                        }
                    }
                }

                String devLogPath = AppLog.getLogFilePath();
                File devLogFile = new File(devLogPath);
                // Stays empty when the device log file does not exist, and is otherwise the folder
                // that holds it.
                String devLogDir = "";
                if(devLogFile.exists()){
                    devLogDir = devLogFile.getParent();
                }

                ZipUtils.appendToZip(AppPaths.getBaseDir(), devLogDir, destPath, null);
                File zipFile = new File(destPath);

                // A missing or zero-byte archive counts as a failure and leads to the
                // no-attachment mail.
                boolean isValid = zipFile.exists() && zipFile.length() > 0;
                if (isValid) {
                    // The fragment may have been hidden or detached while zipping ran. In that
                    // case no chooser is shown, and getActivity would otherwise be null on the UI
                    // thread.
                    if (isVisible() && null != getActivity()) {
                        getActivity().runOnUiThread(() -> onZipReady(zipFile));
                    }
                } else {

                    // On failure, the mail is offered without an attachment, on the same terms.
                    if (isVisible() && null != getActivity()) {
                        getActivity().runOnUiThread(() -> onZipReady(null));
                    }
                }
            }
        };
        thread.start();
    }

    /**
     * Returns null when the file does not exist. On API 29 and up, the file is copied into a new
     * Downloads/Log entry and that entry's URI is returned, or null when no entry is made or the
     * copy fails. On API 24–28 a FileProvider URI is returned, and below that a file URI.
     */
    public Uri getShareUri(File file) {
        // The caller must pass a non-null file, and sendFeedbackMail only calls this with one.
        if (!file.exists()) {
            return null;
        }
        Uri value = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {//Android 10
            String fileName = file.getName();
            String dirName = "Download/Log";

            ContentValues contentValues = new ContentValues();
            Uri uri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;

            // Places the new entry under Download/Log in shared storage, with the archive's own
            // file name as display name and title.
            contentValues.put(MediaStore.Downloads.RELATIVE_PATH, dirName);
            contentValues.put(MediaStore.Downloads.DISPLAY_NAME, fileName);
            contentValues.put(MediaStore.Downloads.TITLE, fileName);
            value = getActivity().getContentResolver().insert(uri, contentValues);
            if (value == null) {
                return null;
            }
            // try-with-resources closes the input stream, the output stream and then the
            // descriptor, in that order, even when the copy throws.
            try (ParcelFileDescriptor pfd = getActivity().getContentResolver().openFileDescriptor(value, "w");
                 FileOutputStream fos = new FileOutputStream(pfd.getFileDescriptor());
                 FileInputStream fis = new FileInputStream(file)) {

                // Copies in 1 KB chunks. A copy error returns null, so no empty or partial archive
                // is mailed.
                byte[] b = new byte[1024];
                int len = 0;
                while ((len = fis.read(b)) > 0) {
                    fos.write(b, 0, len);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            // Reuses the same ContentValues for the update so only IS_PENDING is sent, which marks
            // the finished entry as available to other apps.
            contentValues.clear();

            contentValues.put(MediaStore.Downloads.IS_PENDING, 0);
            getActivity().getContentResolver().update(value, contentValues, null, null);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The authority is the package name plus ".FileProvider" and must match a provider
                // declared for this app, or getUriForFile throws.
                value = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".FileProvider", file);
            } else {
                value = Uri.fromFile(file);
            }
        }
        return value;
    }

    @Override
    public void refreshUserInfo() {
        super.refreshUserInfo();
        // A failed version lookup is only logged and leaves versionName as it was.
        try {
            versionName = AppInfo.getVersionName(getActivity());
            DebugLog.log("versionName:" + versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Assumes the SDK client has a current user, because getFullName is called on it directly.
        ts0723tvPersonalCenter.setText(DeviceSdkClient.getInstance().getCurrentUser().getFullName());
        // 隐藏分享。
        if (DeviceSdkClient.getInstance().isShareDisabled()) {
            // This method only ever hides the row and never makes it visible again.
            rl_my_share.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.rl_my_share, R.id.ts0723_rl_personal_center, R.id.ts0723_ll_settings, R.id.ts0723_ll_feedback, R.id.ts0723_ll_about})
    public void onViewClicked(View view) {

        // Each bound row shares this one handler, and the clicked view's id picks the target
        // screen.
        switch (view.getId()) {

            case R.id.rl_my_share:
                MyShareActivity.launch(getActivity());
                break;
            case R.id.ts0723_rl_personal_center:
                Ac0723UserManagerActivity.launch(getActivity());
                break;
            case R.id.ts0723_ll_settings:
                Ac0723NativeSettingActivity.launch(getActivity());
                break;
            case R.id.ts0723_ll_feedback:
                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.permission_ts0723_tip)
                        .setItems(new String[]{getString(R.string.sendapplog), getString(R.string.sendLANdevlog)}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Index 0 is the app-log item and index 1 is the LAN device-log
                                // item, in the order of the items array above.
                                if (which == 0) {
                                    packAppLogs();
                                } else if (which == 1) {
                                    openLocalDevLog();
                                }
                            }
                        })
                        .create().show();

                break;
            case R.id.ts0723_ll_about:
                Ac0723AboutVersionActivity.launch(getActivity());
                break;
        }
    }
}
