/*
 * Loads the device's info on a background thread and shows it on the UI thread: its id from the
 * connection string, its model, firmware version and channel count. A device that is not marked
 * old and that answered getDevInfo is also asked about newer firmware. A positive upgrade flag
 * leads to a confirmation, an upgrade request on a background thread, and a full reload when the
 * device reports success.
 */
package com.RenleBex.app.ui.tsDevice;

import android.view.View;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Source.DevInfo;
import com.Player.web.request.ConnectInfo;
import com.RenleBex.app.Ac0723MyApplication;
import com.RenleBex.app.json.DevVersionCheckRep;
import com.RenleBex.app.json.DevVersionCheckReq;
import com.RenleBex.app.json.DevVersionUpdateRep;
import com.RenleBex.app.json.DevVersionUpdateReq;
import com.RenleBex.app.ui.Ac0723WithBackActivity;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ts.tseye.R;

import app.dialog.ConfirmDialogFragment;
import app.player.util.BackgroundExecutor;
import app.ui.binding.ChannelInfoBinding;
import core.device.player.DeviceHandle;

/**
 * The device's id, model, firmware version and channel count. A device of the new protocol is
 * also asked whether the cloud has newer firmware, which it then offers to install.
 */
public class Ac0723AcDevInfoNew extends Ac0723WithBackActivity {

    private ChannelInfoBinding binding;
    private String currentId;

    @Override
    public View createContentView() {
        binding = ChannelInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViews() {
        currentId = getIntent().getStringExtra("currentId");
        binding.titleText.setText(getIntent().getStringExtra("deviceName"));
        showLoading();
        // Every device call below blocks, so loading runs off the UI thread while the loading view
        // shows.
        BackgroundExecutor.execute(this::loadInfo);
    }

    private DeviceHandle handle() {
        return ((Ac0723MyApplication) getApplication()).getDeviceHandle();
    }

    private void loadInfo() {
        DevInfo info = new DevInfo();
        int result = handle().getDevInfo(currentId, info);
        int channels = handle().getChannelCount(currentId);
        // The model comes from this raw JSON request (Operation 7, Request_Type 0); its reply is
        // read under "Value" in showInfo.
        DevResponse hardInfo = handle().sendCustomCommand(currentId, 66051, "{\"Operation\":7,\"Request_Type\":0}".getBytes());
        DevVersionCheckRep check = null;
        // The version check is skipped when getDevInfo failed or the "isOldDev" extra is true;
        // check then stays null.
        if (result == 0 && !getIntent().getBooleanExtra("isOldDev", false)) {
            DevVersionCheckReq request = new DevVersionCheckReq();
            request.setRequest_Type(3);
            request.setValue(new DevVersionCheckReq.ValueBean());
            request.getValue().setNsv("");
            request.getValue().setOta_type(2);
            DevResponse response = handle().sendCustomCommand(currentId, 66051, request.toBytes());
            // A ret of -1 leaves check null, which hides the latest-version row.
            check = response.ret == -1 ? null : JSON.parseObject(response.responseJson, DevVersionCheckRep.class);
        }
        // The result is copied into a final local so the UI-thread lambda can capture it.
        DevVersionCheckRep version = check;
        runOnUiThread(() -> showInfo(result, info, channels, hardInfo, version));
    }

    private void showInfo(int result, DevInfo info, int channels, DevResponse hardInfo, DevVersionCheckRep check) {
        hideLoading();
        // A failed getDevInfo shows only a toast and leaves every field empty.
        if (result != 0) {
            showToastRes(R.string.get_dev_versionts0723__failed);
            return;
        }
        // A missing "Value" object leaves the model blank.
        JSONObject hard = JSON.parseObject(hardInfo.responseJson).getJSONObject("Value");
        binding.info1Edit.setText(getString(R.string.ts0723_info_id, ConnectInfo.changetoConnectInfo(currentId).DevId));
        binding.info2Edit.setText(getString(R.string.ts0723_info_model, hard == null ? "" : hard.getString("Dev_Model")));
        binding.info3Edit.setText(getString(R.string.ts0723_info_version, info.usDevVerNo));
        binding.info4Edit.setText(getString(R.string.ts0723_info_channels, channels));
        binding.info5Edit.setVisibility(check == null ? View.GONE : View.VISIBLE);
        if (check != null) {
            binding.info5Edit.setText(getString(R.string.ts0723_info_latest, check.getValue().getNew_version()));
            // Only an upgrade flag of exactly 1 offers the new version.
            if (check.getValue().getUpgrade() == 1) {
                offerUpgrade(check.getValue().getNew_version());
            }
        }
    }

    private void offerUpgrade(String newVersion) {
        showConfirmDialog(null, getString(R.string.ts0723_upgrade_prompt, newVersion), true, new ConfirmDialogFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                showLoading();
                // The upgrade request blocks, so it runs in the background while loading shows.
                BackgroundExecutor.execute(() -> upgrade(newVersion));
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void upgrade(String newVersion) {
        DevVersionUpdateReq request = new DevVersionUpdateReq();
        request.setOperation(3);
        request.setRequest_Type(3);
        request.setValue(new DevVersionUpdateReq.ValueBean());
        request.getValue().setNew_version(newVersion);
        request.getValue().setNsv("");
        request.getValue().setType(1);
        DevResponse response = handle().sendCustomCommand(currentId, 66051, request.toBytes());
        // Success needs both a ret other than -1 and a reply whose Value parses to a non-null
        // object.
        boolean done = response.ret != -1 && JSON.parseObject(response.responseJson, DevVersionUpdateRep.class).getValue() != null;
        runOnUiThread(() -> {
            if (done) {
                showToastRes(R.string.ts0723_upgrade_done);
                // Calling initViews again shows loading and reloads the info, so the version
                // fields show the device's new state.
                initViews();
            } else {
                hideLoading();
                showToastRes(R.string.ts0723_upgrade_failed);
            }
        });
    }
}
