/*
 * Runs a fixed chain of overridable hooks in onCreate and gives every screen shared helpers: a
 * loading dialog, toasts, result-code messages, confirm dialogs, permission requests, a
 * double-press exit and full-screen switching. The five intent hooks all default to true. If one
 * returns false, the screen finishes before any content view exists. Content comes from
 * getLayoutResId when it is nonzero, otherwise from createContentView. Permission results go to
 * the observer saved by checkPermissions, which is used once and then cleared.
 */
package com.ZenvoBex.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ts.tseye.R;

import java.util.ArrayList;
import java.util.List;

import app.dialog.ConfirmDialogFragment;
import app.dialog.ProgressDialog;
import app.list.ListObserver;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen. onCreate checks the intent (a hook that returns false finishes the
 * screen), sets the content view, binds the ButterKnife views, then runs the view hooks and the
 * data hooks in that order.
 */
public class Ac0723CommonActivity extends AppCompatActivity {

    /**
     * The simple name of the runtime subclass; it is also the fragment tag of the confirm dialog.
     */
    public final String TAG = getClass().getSimpleName();
    /**
     * Posts work to the main thread. onDestroy here does not clear it, so a subclass that posts
     * delayed work removes that work itself, as the wait screen does.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Unbinder unbinder;
    private ProgressDialog loadingDialog;
    private boolean exitOnBackPress;
    private long lastBackPressTime;
    private ListObserver permissionObserver;
    private int permissionRationaleRes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The && chain stops at the first false. For example, if readIntentExtras returns false,
        // parseIntentData and isIntentValid are never called.
        if (!(initData(intent) && initIntent(intent) && readIntentExtras(intent)
                && parseIntentData(intent) && isIntentValid(intent))) {
            finish();
            return;
        }
        applyWindowStyle();
        // Because 0 selects the other path, a subclass that overrides neither getLayoutResId nor
        // getLayoutId must return a view from createContentView.
        int layoutId = getLayoutResId();
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            setContentView(createContentView());
        }
        // Binding comes after setContentView so the views it looks up already exist.
        unbinder = ButterKnife.bind(this);
        // Both forms of each hook run, the Bundle form first, so a subclass may override either
        // one.
        initView(savedInstanceState);
        initView();
        initViews(savedInstanceState);
        initViews();
        initListeners();
        initData(savedInstanceState);
        initData();
        resetState();
    }

    @Override
    public void onDestroy() {
        dismissLoading();
        // unbinder is still null when onCreate finished early, so it is only unbound when binding
        // happened.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    public int getLayoutId() {
        return 0;
    }

    /** The layout of the screen; defaults to {@link #getLayoutId()}. */
    public int getLayoutResId() {
        return getLayoutId();
    }

    /** The content view of a screen whose layout id is 0. */
    public View createContentView() {
        return null;
    }

    public boolean initData(Intent intent) {
        return true;
    }

    public boolean initIntent(Intent intent) {
        return true;
    }

    public boolean readIntentExtras(Intent intent) {
        return true;
    }

    public boolean parseIntentData(Intent intent) {
        return true;
    }

    public boolean isIntentValid(Intent intent) {
        return true;
    }

    public void applyWindowStyle() {
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initView() {
    }

    public void initViews(Bundle savedInstanceState) {
    }

    public void initViews() {
    }

    public void initListeners() {
    }

    public void initData(Bundle savedInstanceState) {
    }

    public void initData() {
    }

    public void resetState() {
    }

    public Activity getActivity() {
        return this;
    }

    public Activity getHostActivity() {
        return this;
    }

    /** On the home screen a second back press within two seconds leaves the app. */
    public void setExitOnBackPress(boolean exitOnBackPress) {
        this.exitOnBackPress = exitOnBackPress;
    }

    @Override
    public void onBackPressed() {
        if (exitOnBackPress) {
            long now = System.currentTimeMillis();
            // lastBackPressTime starts at 0, so the first press always shows the hint. A press at
            // t prompts; another at t+1500 falls through and leaves, while one at t+2500 prompts
            // again.
            if (now - lastBackPressTime > 2000) {
                lastBackPressTime = now;
                showToastRes(R.string.ts0723_press_again_exit);
                return;
            }
        }
        super.onBackPressed();
    }

    public void showLoading() {
        showLoading(null);
    }

    public void showLoading(String message) {
        // One dialog serves the whole life of the screen; later calls only change its message.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        loadingDialog.setMessage(message);
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void hideLoading() {
        dismissLoading();
    }

    public void hideLoadingDialog() {
        dismissLoading();
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        showToastRes(resId);
    }

    public void showToastRes(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void showMessage(String message) {
        showToast(message);
    }

    /** Shows the text of an SDK or cloud result code. */
    public void showErrorCode(int code) {
        // Codes 200 and 0 read as success and all others as failure, with the number added; 404
        // shows the failure text followed by (404).
        showToast(getString(code == 200 || code == 0 ? R.string.ts0723_operation_success : R.string.ts0723_operation_failed) + " (" + code + ")");
    }

    public void showResult(int code) {
        showErrorCode(code);
    }

    public void showConfirmDialog(String title, String message, boolean showNegative, ConfirmDialogFragment.ConfirmListener listener) {
        ConfirmDialogFragment dialog = new ConfirmDialogFragment.ConfirmBuilder()
                .setTitle(title).setMessage(message).setShowNegative(showNegative).build();
        dialog.setListener(listener);
        dialog.show(getSupportFragmentManager(), TAG);
    }

    /**
     * Returns true when every permission is already granted. Otherwise it asks for them; the
     * observer then hears onItemsRemoved with the granted ones or onItemsAdded with the denied ones.
     */
    public boolean checkPermissions(int rationaleRes, int requestCode, ListObserver observer, String... permissions) {
        // Only permissions not yet granted are requested, so granted ones never reach the
        // observer.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        // A second call before the result arrives replaces the observer and the rationale, so only
        // the newest caller hears the outcome.
        permissionObserver = observer;
        permissionRationaleRes = rationaleRes;
        requestPermissions(missing.toArray(new String[0]), requestCode);
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ListObserver observer = permissionObserver;
        if (observer == null) {
            return;
        }
        // The observer is cleared before it is called, so a later result with no pending request
        // is ignored.
        permissionObserver = null;
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        // If all are granted, the observer gets onItemsRemoved. If any is denied, the rationale
        // toast shows first, then onItemsAdded with only the denied ones.
        if (denied.isEmpty()) {
            observer.onItemsRemoved(requestCode, granted);
        } else {
            showToastRes(permissionRationaleRes);
            observer.onItemsAdded(requestCode, denied);
        }
    }

    /** Explains a refused permission and offers the app's system settings page. */
    public void showPermissionDenied(int titleRes, int messageRes, int requestCode) {
        // The settings page is opened for a result with requestCode, so the screen's
        // onActivityResult is told when the user comes back.
        new AlertDialog.Builder(this).setTitle(titleRes).setMessage(messageRes)
                .setPositiveButton(R.string.ts0723_go_settings, (dialog, which) -> startActivityForResult(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)),
                        requestCode))
                .setNegativeButton(R.string.ts0723_cancel, null)
                .show();
    }

    /** Full screen; turns the screen to landscape unless the phone's rotation already did. */
    public void enterFullScreen() {
        // Landscape is requested only when the screen is not already landscape; otherwise the
        // requested orientation stays as it was.
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** Leaves full screen; turns the screen to portrait unless the phone's rotation already did. */
    public void exitFullScreen() {
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void switchFullScreen() {
        // Only the window's FLAG_FULLSCREEN bit decides which way to switch; the orientation is
        // not checked.
        if ((getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0) {
            exitFullScreen();
        } else {
            enterFullScreen();
        }
    }
}
