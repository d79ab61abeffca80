package com.RenleBex.app.ui.tsDevice.netconfig;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.RenleBex.app.ui.Ac0723WithBackActivity;

import app.ui.binding.QrSetBinding;

/**
 * Asks the user to get the device ready for its setup; next goes on to the hotspot setup with the
 * entered home Wi-Fi.
 */
public class Ac0723DevPrepareActivity extends Ac0723WithBackActivity {

    public static void start(Context context, String action, String wifiSSid, String wifiPwd, int devType) {
        context.startActivity(new Intent(context, Ac0723DevPrepareActivity.class).setAction(action)
                .putExtra("wifiSSid", wifiSSid).putExtra("wifiPwd", wifiPwd).putExtra("devType", devType));
    }

    @Override
    public View createContentView() {
        return QrSetBinding.inflate(getLayoutInflater()).getRoot();
    }

    /** The next button (android:onClick in the layout). */
    public void onNext(View view) {
        Intent intent = getIntent();
        Ac0723APSet2Activity.startWithWifi(this, intent.getStringExtra("wifiSSid"), intent.getStringExtra("wifiPwd"), intent.getIntExtra("devType", 1));
        finish();
    }
}
