package com.RenleBex.app.ui.tsDevice.netconfig;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.RenleBex.app.ui.Ac0723WithBackActivity;
import com.RenleBex.app.ui.tsDevice.list.AddAPDevActivity;
import com.ZenvoBex.play.QueryToken;
import com.alibaba.fastjson.JSON;
import com.ts.tseye.R;

import app.ui.binding.ApSetWaitBinding;
import core.cloud.api.AsyncCallback;
import core.cloud.api.CloudApi;

/**
 * Waits while the device joins the home Wi-Fi sent to it by the AP setup: once a second it asks
 * the cloud for the device registered under the setup's token, then goes on to name and add it.
 * A device that does not come online in time leaves the failure text and the retry button.
 */
public class Ac0723APSetWaitActivity extends Ac0723WithBackActivity {

    private static final int WAIT_SECONDS = 100;
    private ApSetWaitBinding binding;
    private int waited;

    public static void start(Activity activity, String setupJson, int devType) {
        Intent intent = new Intent(activity, Ac0723APSetWaitActivity.class);
        intent.putExtra("setupJson", setupJson);
        intent.putExtra("devType", devType);
        activity.startActivity(intent);
    }

    @Override
    public View createContentView() {
        binding = ApSetWaitBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        super.initData();
        binding.setSucceedButton.setOnClickListener(v -> startWaiting());
        startWaiting();
    }

    private void startWaiting() {
        waited = 0;
        binding.listenFailText.setVisibility(View.GONE);
        binding.setSucceedButton.setVisibility(View.GONE);
        poll();
    }

    private void poll() {
        binding.progressText.setText(getString(R.string.ts0723_ap_wait_progress, waited * 100 / WAIT_SECONDS));
        String token = JSON.parseObject(getIntent().getStringExtra("setupJson")).getString("token");
        CloudApi.queryToken(null, token, new AsyncCallback.ResultCallback<QueryToken, Integer>() {
            @Override
            public void onSuccess(QueryToken queryToken) {
                AddAPDevActivity.launch(Ac0723APSetWaitActivity.this, queryToken, getIntent().getIntExtra("devType", 1));
                finish();
            }

            @Override
            public void onFailure(Integer error) {
                if (isFinishing()) {
                    return;
                }
                if (++waited < WAIT_SECONDS) {
                    mainHandler.postDelayed(() -> poll(), 1000);
                } else {
                    binding.listenFailText.setVisibility(View.VISIBLE);
                    binding.setSucceedButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
