/*
 * Builds its view through a binding, wires three show/hide toggles and a submit button, and calls
 * the device SDK only after the local checks pass. On success the screen closes. A wrong old
 * password and any other failure each get their own toast.
 */
package com.RenleBex.app.ui.account;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.RenleBex.app.ui.Ac0723WithBackActivity;
import com.ts.tseye.R;

import app.ui.binding.ModifyPasswordBinding;
import lib.device.client.core.DeviceSdkClient;

/**
 * Changes the password of the logged-in account: the old one is checked by the cloud, the new one
 * is typed twice. Each eye shows or hides its field.
 */
public class Ac0723ModifyPwdActivity extends Ac0723WithBackActivity {

    /**
     * Inflated in createContentView; every listener set up afterwards reads its fields through it.
     */
    private ModifyPasswordBinding binding;

    @Override
    public View createContentView() {
        binding = ModifyPasswordBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        showPasswordWhenChecked(binding.ts0723CbEye, binding.ts0723EtOldPwd);
        showPasswordWhenChecked(binding.ts0723CbEye1, binding.ts0723EtNewPwd);
        showPasswordWhenChecked(binding.ts0723CbEye2, binding.ts0723EtNewConpwd);
        binding.ts0723BtnSubmit.setOnClickListener(v -> modifyPassword());
    }

    private static void showPasswordWhenChecked(CheckBox eye, EditText field) {
        eye.setOnCheckedChangeListener((button, checked) -> {
            // The end of the selection is saved before the transformation is swapped and put back
            // after it, so the cursor stays where the user left it.
            int selection = field.getSelectionEnd();
            // Checked shows the text in plain form; unchecked masks it again.
            field.setTransformationMethod(checked ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance());
            field.setSelection(selection);
        });
    }

    private void modifyPassword() {
        String oldPwd = binding.ts0723EtOldPwd.getText().toString();
        String newPwd = binding.ts0723EtNewPwd.getText().toString();
        // Either field being empty gives the same prompt. The confirmation field is not tested for
        // emptiness itself, but with a non-empty new password an empty confirmation fails the
        // equality check below.
        if (TextUtils.isEmpty(oldPwd) || TextUtils.isEmpty(newPwd)) {
            showToastRes(R.string.please_input_ts0723_pwd);
            return;
        }
        if (!newPwd.equals(binding.ts0723EtNewConpwd.getText().toString())) {
            showToastRes(R.string.ts0723_password_mismatch);
            return;
        }
        // The status code comes back directly from the SDK, as in the other account screens, and
        // decides which toast is shown.
        int code = DeviceSdkClient.getInstance().modifyPassword(oldPwd, newPwd);
        if (code == DeviceSdkClient.OK) {
            showToastRes(R.string.ts0723_modify_password_success);
            // On success the screen only closes; no new login is done here.
            finish();
        } else if (code == DeviceSdkClient.WRONG_PASSWORD) {
            showToastRes(R.string.ts0723_old_password_error);
        } else {
            showToastRes(R.string.ts0723_net_ts0723_error);
        }
    }
}
