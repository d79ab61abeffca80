/*
 * Lists the sleep choices of ts0723_close_screen_times, reads the device's Close_Time on opening
 * and writes the matching seconds when a choice is tapped. Each reply, read or write, shows the
 * choice whose seconds equal the device's value.
 */
package com.RenleBex.app.ui.tsDevice;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.RenleBex.app.adapter.Ac0723SingleSelectAdapter;
import com.RenleBex.app.bean.Ac0723SingleSelectBean;
import com.RenleBex.app.ui.Ac0723WithBackActivity;
import com.alibaba.fastjson.JSONObject;
import com.ts.tseye.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The device screen's sleep setting: off, or off after a time; read from the device and written
 * when one is picked.
 */
public class AcCloseScreenSettings extends Ac0723WithBackActivity {

    /** The seconds of each choice of R.array.ts0723_close_screen_times; 0 is off. */
    private static final int[] SECONDS = {0, 30, 60, 300};

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723activity_close_screen;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.ts0723_title)).setText(R.string.ts0723_close_screen);
        List<Ac0723SingleSelectBean> choices = new ArrayList<>();
        for (String name : getResources().getStringArray(R.array.ts0723_close_screen_times)) {
            choices.add(new Ac0723SingleSelectBean(name));
        }
        Ac0723SingleSelectAdapter adapter = new Ac0723SingleSelectAdapter(R.layout.lay_ts0723item_single_select);
        RecyclerView list = findViewById(R.id.ts0723_rv_close_screen);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(list);
        adapter.replaceData(choices);
        // The position maps straight to SECONDS, so the string array must keep the same order and
        // length: tapping the third choice sends 60.
        adapter.setOnItemClickListener((a, view, position) -> send(1, SECONDS[position]));
        // A read still puts Close_Time in its value, as null.
        send(0, null);
    }

    private void send(int requestType, Integer seconds) {
        DevCommand.send(this, getIntent().getStringExtra("currentId"),
                DevCommand.request(121, requestType, new JSONObject().fluentPut("Close_Time", seconds)), value -> {
                    // Picks the choice whose seconds match, the last match if there are several; a
                    // value not in SECONDS shows the first choice. For Close_Time 300, i reaches 3
                    // and the label is the fourth string.
                    int index = 0;
                    for (int i = 0; i < SECONDS.length; i++) {
                        index = SECONDS[i] == value.getIntValue("Close_Time") ? i : index;
                    }
                    ((TextView) findViewById(R.id.ts0723_tv_close_screen)).setText(getResources().getStringArray(R.array.ts0723_close_screen_times)[index]);
                });
    }
}
