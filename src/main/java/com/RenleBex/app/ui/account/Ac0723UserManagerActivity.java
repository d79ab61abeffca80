/*
 * Shows account management for the signed-in user: a logout button, plus rows to delete the
 * account or change the password unless the SDK reports a local login. Logout calls the device SDK
 * and does all cleanup in the handler that receives the reply. It then restarts at the login
 * screen in a fresh task.
 */
package com.RenleBex.app.ui.account;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.Player.web.response.ResponseCommon;
import com.Player.web.response.UserInfo;
import com.RenleBex.app.ui.Ac0723WithBackActivity;
import com.ts.tseye.R;

import lib.device.client.core.DeviceSdkClient;
import lib.common.config.AudioConstants;
import lib.common.session.SessionCache;

public class Ac0723UserManagerActivity extends Ac0723WithBackActivity {

    @BindView(R.id.ts0723_btn_logout)
    public Button btnLogout;
    @BindView(R.id.ts0723_ll_delete_account)
    public LinearLayout ts0723_ll_delete_account;
    @BindView(R.id.ts0723_ll_modify_psw)
    public LinearLayout ts0723_ll_modify_psw;

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723activity_user_manager;
    }

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        // Under a local login the delete-account and modify-password rows are set to GONE, so
        // onViewClicked receives no clicks from them.
        if (DeviceSdkClient.getInstance().isLocalLogin()){
            ts0723_ll_delete_account.setVisibility(View.GONE);
            ts0723_ll_modify_psw.setVisibility(View.GONE);
        }

    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, Ac0723UserManagerActivity.class));
    }

    @SuppressLint("HandlerLeak")
    @OnClick(R.id.ts0723_btn_logout)
    public void logOut() {
        showLoading();
        int type = 1;
        // The Handler is created on the calling UI thread, so the reply runs there and can dismiss
        // the loading indicator, show toasts and start activities.
        DeviceSdkClient.getInstance().logout(type, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                dismissLoading();
                ResponseCommon response = (ResponseCommon) msg.obj;
                // A null reply, a missing header or a header code other than 200 all show the same
                // network-error toast; code 200 shows nothing.
                if (response != null) {
                    if (response.h != null) {
                        if (response.h.e == 200) {
                        } else {
                            Toast.makeText(getActivity(), R.string.ts0723_net_ts0723_error, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), R.string.ts0723_net_ts0723_error, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), R.string.ts0723_net_ts0723_error, Toast.LENGTH_SHORT).show();
                }
                //退出登录后，清除通知
                NotificationManager nm = (NotificationManager)getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                // getSystemService can return null, hence the check before cancelling every
                // notification this app has shown.
                if (nm!=null)
                    nm.cancelAll();

                // These resets run whatever the reply was. The account name, login flag, stored
                // login state, session cache and saved user info are all cleared, so the device
                // ends up signed out even when the server call failed.
                AudioConstants.currentAccount = "";
                AudioConstants.loggedIn = false;
                AudioConstants.clearLoginState(getActivity());

                SessionCache.getInstance().clear();

                UserInfo.setUserInfo(Ac0723UserManagerActivity.this, null);

                Intent intent = new Intent(getActivity(), Ac0723UserLoginActivity.class);
                // NEW_TASK with CLEAR_TASK removes the existing activities, so pressing Back on
                // the login screen cannot return to this or any earlier screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

            }
        });
    }

    @OnClick({R.id.ts0723_ll_delete_account, R.id.ts0723_ll_modify_psw})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; only the two row ids are registered for this
        // method, so the default branch does nothing.
        switch (view.getId()) {
            case R.id.ts0723_ll_delete_account:
                startActivity(new Intent(getActivity(), Ac0723UnRegisterActivity.class));
                break;
            case R.id.ts0723_ll_modify_psw:
                startActivity(new Intent(getActivity(), Ac0723ModifyPwdActivity.class));
                break;
            default:
                break;
        }
    }
}
