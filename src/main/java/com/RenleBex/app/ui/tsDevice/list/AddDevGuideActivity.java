/*
 * Final step after adding a device. It shows the phone's current time zone, lets the user pick
 * another through SelectTimeZoneActivity, and on finish sends the chosen zone id to the device
 * identified by the connect-param string. The send runs on a background executor, then returns to
 * the UI thread to go home whatever the device answered. Skip goes home without sending.
 */
package com.RenleBex.app.ui.tsDevice.list;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.RenleBex.app.Ac0723MyApplication;
import com.RenleBex.app.ui.Ac0723MainHomeActivity;
import com.RenleBex.app.ui.Ac0723WithBackActivity;
import com.RenleBex.app.ui.tsDevice.SelectTimeZoneActivity;
import com.ZenvoBex.play.RepDevAttribute;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.cretin.tools.select.model.SelectModel;
import com.ts.tseye.R;

import core.device.player.DeviceHandle;
import lib.core.log.AppLog;
import app.player.util.BackgroundExecutor;

import java.util.TimeZone;

public class AddDevGuideActivity extends Ac0723WithBackActivity {
    @BindView(R.id.tv_city_zone)
    public TextView tv_city_zone;

    public Ac0723MyApplication myApplication;
    public String zoneId;
    /**
     * Set by startWithConnectParam and used as the device identifier in the custom command; it is
     * null if the activity was opened without it.
     */
    public String connectParam;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        myApplication = (Ac0723MyApplication) getApplicationContext();
        connectParam = getIntent().getStringExtra("connectParam");
        // The label shows both the display name and the id, but zoneId keeps only the id, which is
        // what gets sent.
        TimeZone timeZone = TimeZone.getDefault();
        zoneId = timeZone.getID();
        tv_city_zone.setText(timeZone.getDisplayName() + "\n" + timeZone.getID());
    }


    public static void startWithConnectParam(Context context, String param) {
        Intent intent = new Intent(context, AddDevGuideActivity.class);
        intent.putExtra("connectParam", param);
        context.startActivity(intent);
    }

    @OnClick({R.id.btn_skip, R.id.ll_city_zone, R.id.btn_finish})
    @SuppressLint({"SimpleDateFormat", "HandlerLeak"})
    public void updateTimeZone(View view) {
        switch (view.getId()) {

            case R.id.btn_skip:
                startActivity(new Intent(getHostActivity(), Ac0723MainHomeActivity.class));
                finish();
                break;

            case R.id.ll_city_zone://选择时区
                // Request code 1 must match the check in onActivityResult.
                SelectTimeZoneActivity.startForResult(this, 1);
                break;

            case R.id.btn_finish:

                showLoading();
                // The device call runs off the main thread. The loading dialog shown here is
                // hidden only by finishSetup.
                BackgroundExecutor.execute(() -> {
                    submitTimeZone();
                });
                break;

        }
    }

    private void submitTimeZone() {
		uploadZoneInfo(connectParam, zoneId);
    }


    /**
     * This must run on the UI thread, and uploadZoneInfo posts it there.
     */
    private void finishSetup() {
		hideLoadingDialog();
		startActivity(new Intent(getHostActivity(), Ac0723MainHomeActivity.class));
		finish();

    }

	/**
	 * Builds a request-type-1 attribute that carries only the time zone, sends it as a custom
	 * command with code 66051, and releases the handle right after. A null response or a ret of -1
	 * only skips logging and parsing; the screen moves on either way.
	 */
	private void uploadZoneInfo(String deviceId, String zone_info) {
		DeviceHandle sdkHandle = new DeviceHandle();
		RepDevAttribute reqDevAttribute = new RepDevAttribute();
		reqDevAttribute.setRequest_Type(1);
		RepDevAttribute.ValueBean valueBean = new RepDevAttribute.ValueBean();
		RepDevAttribute.TimeZone timeZone = new RepDevAttribute.TimeZone();
		timeZone.zone_info = zone_info;
		valueBean.time = timeZone;
		reqDevAttribute.setValue(valueBean);
		DevResponse response = sdkHandle.sendCustomCommand(deviceId,
				66051, reqDevAttribute.toBytes());
		sdkHandle.release();
		if (response != null && response.ret != -1) {
			AppLog.log("setDeviceAttribute", "RepDevAttribute:" + response.responseJson);
			try {
				RepDevAttribute repDevAttribute = JSON.parseObject(response.responseJson,
						RepDevAttribute.class);
				repDevAttribute.getResult();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

        runOnUiThread(() -> {
            finishSetup();
        });
	}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a missing model leaves the current zone in place. The picker's
        // extra holds the zone id, and its name is only displayed.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            SelectModel model = (SelectModel) data.getSerializableExtra("model");
            if (model != null) {
                zoneId = (String) model.getExtra();
                tv_city_zone.setText(model.getName());
            }
        }
    }

    @Override
    public void resetState() {
        super.resetState();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_layout_add_dev_guide;
    }

}
