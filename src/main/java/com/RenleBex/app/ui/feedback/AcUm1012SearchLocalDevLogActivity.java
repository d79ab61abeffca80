/*
 * Runs a LAN device search and writes every event both to the app log and to an on-screen text
 * view, counting the devices found. The activity itself is the search listener. The search starts
 * in initData and is stopped in onDestroy. The stop button ends it early and offers the collected
 * text as a plain-text mail through a chooser.
 */
package com.RenleBex.app.ui.feedback;

import android.content.Intent;
import android.view.View;

import com.RenleBex.app.ui.Ac0723WithBackActivity;
import com.ts.tseye.R;

import app.ui.binding.ActivityLogViewerBinding;
import common.sdk.session.SearchSession;
import lib.core.log.AppLog;
import lib.util.helper.AppInfo;

/**
 * Searches the LAN for devices and logs each one live; stop ends the search and offers the log by
 * mail.
 */
public class AcUm1012SearchLocalDevLogActivity extends Ac0723WithBackActivity implements SearchSession.LanSearchListener {

    private ActivityLogViewerBinding binding;
    private SearchSession search;
    /**
     * Number of devices reported so far, shown in text2.
     */
    private int found;

    @Override
    public View createContentView() {
        binding = ActivityLogViewerBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListeners() {
        // This layout has its own back button, and it is wired here.
        binding.backButton.setOnClickListener(v -> onBackPressed());
        binding.stopLogButton.setOnClickListener(v -> stopAndSend());
    }

    @Override
    public void initData() {
        log(getString(R.string.lan_log_searching));
        search = new SearchSession(this);
        search.startLanSearch(this);
    }

    @Override
    public void onDestroy() {
        // search is still null if the screen is destroyed before initData has run.
        if (search != null) {
            search.stopLanSearch();
        }
        super.onDestroy();
    }

    @Override
    public void onDeviceFound(SearchSession.LanDevice device) {
        // The counter is incremented before it is shown, so the first device displays a count of
        // 1.
        binding.text2.setText(getString(R.string.lan_log_found_count, ++found));
        log(getString(R.string.lan_log_found, device.uid, device.ip, device.model));
    }

    @Override
    public void onSearchFinished() {
        binding.text1.setText(R.string.lan_log_finished);
        log(getString(R.string.lan_log_finished));
    }

    private void log(String line) {
        AppLog.info(TAG, line);
        binding.logText.append(line + "\n");
        // The scroll is posted so that it runs after layout, when the newly appended line is
        // already part of the content height.
        binding.logScrollView.post(() -> binding.logScrollView.fullScroll(View.FOCUS_DOWN));
    }

    private void stopAndSend() {
        // The search is stopped and the stop line is logged before the text is read, so the mail
        // ends with that line.
        search.stopLanSearch();
        binding.text1.setText(R.string.lan_log_stopped);
        log(getString(R.string.lan_log_stopped));
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_EMAIL, new String[]{"help@feedback.example", "help2@feedback.example"})
                .putExtra(Intent.EXTRA_SUBJECT, "FeedBacK from " + getString(R.string.app_namets0723_) + " Android-" + AppInfo.getVersionName(this))
                .putExtra(Intent.EXTRA_TEXT, binding.logText.getText().toString());
        // The empty title leaves the chooser without a caption.
        startActivity(Intent.createChooser(intent, ""));
    }
}
