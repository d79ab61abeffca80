package com.RenleBex.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;

import com.ts.tseye.R;

import common.ui.util.AppConfig;
import lib.device.client.core.PrefsUtils;

/**
 * The app's own settings: whether the cloud alarm list shows thumbnails. The choice is kept and
 * applied again at each app start.
 */
public class Ac0723NativeSettingActivity extends Ac0723WithBackActivity {

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, Ac0723NativeSettingActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723activity_native_setting;
    }

    @Override
    public void initListeners() {
        super.initListeners();
        CompoundButton alarmImages = findViewById(R.id.ts0723_switch_alarm_images);
        alarmImages.setChecked(AppConfig.loadAlarmImages);
        alarmImages.setOnCheckedChangeListener((button, checked) -> {
            AppConfig.loadAlarmImages = checked;
            PrefsUtils.putBoolean(this, AppConfig.LOAD_ALARM_IMAGES_KEY, checked);
        });
    }
}
