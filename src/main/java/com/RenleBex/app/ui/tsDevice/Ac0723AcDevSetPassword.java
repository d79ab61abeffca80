/*
 * Changes the device's password in two steps: the device first checks the old password and sets
 * the new one, and then the account's stored password for the device and the loaded device list
 * are updated. The inputs are checked locally first, and the device call runs asynchronously with
 * its result delivered through a Handler.
 */
package com.RenleBex.app.ui.tsDevice;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.RenleBex.app.Ac0723MyApplication;
import com.RenleBex.app.json.DevPasswordReq;
import com.RenleBex.app.ui.Ac0723WithBackActivity;
import com.alibaba.fastjson.JSON;
import com.ts.tseye.R;

import app.player.util.BackgroundExecutor;
import app.ui.binding.PasswordSetBinding;
import core.cloud.api.AsyncCallback;
import lib.device.client.core.DeviceSdkClient;

/**
 * Changes the device's password: the old one, the new one twice. The device checks the old one;
 * the account's stored password of the device then follows.
 */
public class Ac0723AcDevSetPassword extends Ac0723WithBackActivity {

    private PasswordSetBinding binding;

    @Override
    public View createContentView() {
        binding = PasswordSetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViews() {
        binding.ts0723Title.setText(getIntent().getStringExtra("deviceName"));
        binding.ts0723BtnSave.setOnClickListener(v -> save());
    }

    private void save() {
        DevPasswordReq request = new DevPasswordReq();
        request.Value.User = getIntent().getStringExtra("devuser");
        request.Value.Old_Pwd = binding.ts0723OldPassword.getText().toString();
        request.Value.New_Pwd = binding.ts0723NewPassword.getText().toString();
        // Empty fields are checked first, then whether the two new entries match; only input that
        // passes both is sent.
        if (TextUtils.isEmpty(request.Value.Old_Pwd) || TextUtils.isEmpty(request.Value.New_Pwd)) {
            showToastRes(R.string.please_input_ts0723_pwd);
        } else if (!request.Value.New_Pwd.equals(binding.ts0723AgainPassword.getText().toString())) {
            showToastRes(R.string.ts0723_password_mismatch);
        } else {
            showLoading();
            Ac0723MyApplication app = (Ac0723MyApplication) getApplication();
            // The Handler is created on the thread of the click.
            BackgroundExecutor.callCustomFuncAsync(app.getDeviceHandle(), getIntent().getStringExtra("currentId"), request.toBytes(), new Handler(),
                    new AsyncCallback.ResultCallback<DevResponse, Integer>() {
                        @Override
                        public void onSuccess(DevResponse response) {
                            hideLoading();
                            // A reply Result of 1 means the device accepted the change; 2 shows
                            // the old-password error, and any other value shows the generic
                            // failure.
                            int result = JSON.parseObject(response.responseJson, DevPasswordReq.class).Result;
                            // The account's stored password is updated only after the device
                            // accepts the change, and the device list is reloaded only after that
                            // update succeeds. A failure at any step shows the failure toast and
                            // keeps the screen open.
                            if (result == 1 && DeviceSdkClient.getInstance().modifyDevicePassword(getIntent().getStringExtra("nodeId"),
                                    request.Value.New_Pwd) == DeviceSdkClient.OK && app.loadDevices()) {
                                showToastRes(R.string.ts0723_modify_password_success);
                                finish();
                            } else {
                                showToastRes(result == 2 ? R.string.ts0723_old_password_error : R.string.ts0723_operation_failed);
                            }
                        }

                        @Override
                        public void onFailure(Integer code) {
                            hideLoading();
                            showToastRes(R.string.ts0723_operation_failed);
                        }
                    });
        }
    }
}
