/*
 * Opened through open with a play node, the screen reads the node from the intent and, on the
 * share button, checks the typed account and asks the cloud to share the node with it. Success
 * toasts and closes the screen. An unknown account has its own message, and other failures show
 * the error code.
 */
package com.RenleBex.app.ui.tsDevice;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.RenleBex.app.ui.Ac0723WithBackActivity;
import com.ZenvoBex.play.Ac0723PlayNode;
import com.ts.tseye.R;

import core.cloud.api.AsyncCallback;
import core.cloud.api.CloudApi;
import lib.device.client.core.DeviceSdkClient;

/**
 * Shares one device with another cloud account, named by the user, and closes.
 */
public class AccountShareActivity extends Ac0723WithBackActivity {

    private Ac0723PlayNode node;

    /**
     * The node travels as a serializable extra under "node".
     */
    public static void open(Activity activity, Ac0723PlayNode node) {
        activity.startActivity(new Intent(activity, AccountShareActivity.class).putExtra("node", node));
    }

    @Override
    public boolean readIntentExtras(Intent intent) {
        // The base class's answer is returned as it is, so reading node does not decide whether
        // the extras are accepted.
        node = (Ac0723PlayNode) intent.getSerializableExtra("node");
        return super.readIntentExtras(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723activity_account_share;
    }

    @Override
    public void initListeners() {
        // The account is trimmed, so spaces alone count as empty.
        findViewById(R.id.ts0723_btn_share).setOnClickListener(v -> share(((EditText) findViewById(R.id.ts0723_et_account)).getText().toString().trim()));
    }

    private void share(String account) {
        if (TextUtils.isEmpty(account)) {
            showToastRes(R.string.ts0723_share_account_hint);
        } else if (account.equals(DeviceSdkClient.getInstance().getCurrentUser().getFullName())) {
            showToastRes(R.string.ts0723_share_to_self);
        } else {
            showLoading();
            CloudApi.addShare(node.getNodeId(), account, new AsyncCallback.ResultCallback<Integer, Integer>() {
                @Override
                public void onSuccess(Integer code) {
                    hideLoading();
                    showToastRes(R.string.ts0723_share_success);
                    finish();
                }

                @Override
                public void onFailure(Integer code) {
                    hideLoading();
                    // Only the unknown-account failure gets its own message; after any failure the
                    // screen stays open.
                    if (code == DeviceSdkClient.UNKNOWN_ACCOUNT) {
                        showToastRes(R.string.ts0723_share_no_account);
                    } else {
                        showErrorCode(code);
                    }
                }
            });
        }
    }
}
