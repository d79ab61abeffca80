package com.RenleBex.app.ui.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ts.tseye.R;

import lib.device.client.core.DeviceSdkClient;
import app.player.view.ToastUtil;

/**
 * The register page of the register screen that signs up with an account name. A new account is
 * handed to the login page with its name and password filled in.
 */
public class Ac0723RegisterByAccountFragment extends Fragment {

    private EditText userName;
    private EditText password;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lay_ts0723fragment_register, container, false);
        userName = view.findViewById(R.id.ts0723_et_username);
        password = view.findViewById(R.id.ts0723_et_password);
        userName.setHint(getUserHint());
        view.findViewById(R.id.ts0723_btn_register).setOnClickListener(v -> register());
        return view;
    }

    /** The hint of the name field, also shown when it is left empty. */
    public int getUserHint() {
        return R.string.input_ts0723_username;
    }

    /** The area code that goes with the name to the login page. */
    public String getAreaCode() {
        return "";
    }

    private void register() {
        String user = userName.getText().toString();
        String pwd = password.getText().toString();
        if (TextUtils.isEmpty(user)) {
            ToastUtil.showShort(requireActivity(), getUserHint());
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.showShort(requireActivity(), R.string.please_input_ts0723_pwd);
            return;
        }
        int code = DeviceSdkClient.getInstance().register(user, pwd);
        if (code == DeviceSdkClient.OK) {
            ToastUtil.showShort(requireActivity(), R.string.ts0723_register_success);
            Ac0723UserLoginActivity.startLoginActivity(requireActivity(), 2, user, pwd, getAreaCode());
        } else if (code == DeviceSdkClient.NAME_TAKEN) {
            ToastUtil.showShort(requireActivity(), R.string.ts0723_account_exists);
        } else {
            ToastUtil.showShort(requireActivity(), R.string.ts0723_net_ts0723_error);
        }
    }
}
