/*
 * The base screen gets the view from createContentView and then runs initViews and initListeners,
 * which both use the binding that createContentView stores. Clicking the update row sends the
 * installed version name to the cloud's version query. The reply is handled on the main thread and
 * ends in one of three ways: an error toast, an up-to-date toast, or a dialog for the first listed
 * release.
 */
package com.RenleBex.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.Player.web.response.ResponseNewBaseDictionary;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ts.tseye.R;

import app.dialog.ConfirmDialogFragment;
import app.ui.binding.AboutBinding;
import lib.common.config.AudioConstants;
import lib.device.client.core.DeviceSdkClient;
import lib.util.helper.AppInfo;

/**
 * The about screen: the app version and the server region, the update check that the home screen
 * runs once a day, and the user agreement and privacy policy.
 */
public class Ac0723AboutVersionActivity extends Ac0723WithBackActivity {

    /**
     * Null until createContentView runs, so the init methods must come after it.
     */
    private AboutBinding binding;

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, Ac0723AboutVersionActivity.class));
    }

    @Override
    public View createContentView() {
        binding = AboutBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViews() {
        super.initViews();
        binding.ts0723Title.setText(R.string.ts0723_mine_about);
        // The version name fills the format argument of the version string.
        binding.ts0723Version.setText(getString(R.string.ts0723_about_version, AppInfo.getVersionName(this)));
        // The server text reads the static server name at the time the screen opens.
        binding.ts0723Server.setText(getString(R.string.ts0723_about_server, AudioConstants.serverName));
    }

    @Override
    public void initListeners() {
        super.initListeners();
        binding.ts0723TvUpdate.setOnClickListener(v -> checkUpdate());
        binding.ts0723TvShowpro.setOnClickListener(v -> Ac0723PrivacyPolicyActivity.showProtocol(this,
                Ac0723PrivacyPolicyActivity.ProtocolType.UserAgreement));
    }

    /** The newest release, in the dialog of the home screen's check (no cancel when forced). */
    private void checkUpdate() {
        // The request body is the single field version, for example {"version":"1.2.0"}.
        JSONObject json = new JSONObject();
        json.put("version", AppInfo.getVersionName(this));
        // A handler on the main looper delivers the reply on the UI thread, where toasts and
        // dialogs are allowed.
        DeviceSdkClient.getInstance().sendCloudRequest("1.0.1", "/ota/app/ver/query", json.toJSONString(),
                new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        ResponseNewBaseDictionary res = (ResponseNewBaseDictionary) msg.obj;
                        // No reply, a code other than 200 or empty data all count as a network
                        // error.
                        if (res == null || res.code != 200 || res.data == null) {
                            showToastRes(R.string.ts0723_net_ts0723_error);
                            return;
                        }
                        // data is read as an array of releases, so an empty array means the
                        // installed version is current.
                        JSONArray releases = JSON.parseArray(res.data.toString());
                        if (releases.isEmpty()) {
                            showToastRes(R.string.ts0723_about_up_to_date);
                            return;
                        }
                        // Only the first release and its first details entry are shown; the title
                        // and content fill the dialog.
                        JSONObject details = releases.getJSONObject(0).getJSONArray("details").getJSONObject(0);
                        showConfirmDialog(details.getString("title"), details.getString("content"),
                                releases.getJSONObject(0).getIntValue("force") != 1, new ConfirmDialogFragment.ConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Confirming opens the release's url from details in
                                        // whatever app handles ACTION_VIEW.
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(details.getString("url"))));
                                    }

                                    // Cancelling only closes the dialog; the installed version
                                    // stays as it is.
                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    }
                });
    }
}
