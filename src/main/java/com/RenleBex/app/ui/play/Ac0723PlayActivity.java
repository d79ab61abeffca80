package com.RenleBex.app.ui.play;

import android.app.Activity;
import android.content.Intent;

import com.RenleBex.app.ui.Ac0723WithBackActivity;
import com.ZenvoBex.play.Ac0723PlayNode;

import java.util.ArrayList;

/**
 * Live view of the given nodes.
 */
public class Ac0723PlayActivity extends Ac0723WithBackActivity {

    public static void start(Activity activity, ArrayList<Ac0723PlayNode> nodes, boolean isWifiConnect) {
        Intent intent = new Intent(activity, Ac0723PlayActivity.class);
        intent.putExtra("nodes", nodes);
        intent.putExtra("isWifiConnect", isWifiConnect);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        throw new UnsupportedOperationException("not yet");
    }
}
