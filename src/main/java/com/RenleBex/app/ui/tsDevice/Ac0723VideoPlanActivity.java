/*
 * Reads the recording plan of the channel given by iChNo, or 0 when that extra is absent, and
 * lists its schedule slots. The list holds the same slot objects as plan, so toggles and dialog
 * edits change plan directly. Save serializes the whole plan back. Each reply, read or write,
 * replaces plan and the list.
 */
package com.RenleBex.app.ui.tsDevice;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.RenleBex.app.adapter.Ac0723VideoPlanAdapter;
import com.RenleBex.app.json.Ac0723VideoPlanInfo;
import com.RenleBex.app.ui.Ac0723WithBackActivity;
import com.alibaba.fastjson.JSONObject;
import com.ts.tseye.R;

/**
 * A channel's weekly recording plan: its slots with their four trigger boxes, each slot's days
 * and times edited in the SelectTimeBinding dialog; saved to the device.
 */
public class Ac0723VideoPlanActivity extends Ac0723WithBackActivity {

    private final Ac0723VideoPlanAdapter adapter = new Ac0723VideoPlanAdapter(R.layout.lay_ts0723item_video_plan);
    /**
     * The last reply's Value; null until the first read answers.
     */
    private Ac0723VideoPlanInfo.ValueBean plan;

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723activity_video_plan;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.ts0723_title)).setText(R.string.ts0723_video_plan);
        RecyclerView list = findViewById(R.id.ts0723_rv_plan);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(list);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            Ac0723VideoPlanInfo.ValueBean.PlanBean.WeekSectBean.ScheduleBean slot = adapter.getData().get(position);
            int id = view.getId();
            // The time row opens the dialog on the slot's own week and seconds; only a confirmed
            // pick is stored and the row redrawn.
            if (id == R.id.ts0723_ll_time) {
                SelectTimeDialog.show(this, slot.week, slot.start_time, slot.end_time, (week, start, end) -> {
                    slot.week = week;
                    slot.start_time = start;
                    slot.end_time = end;
                    adapter.notifyItemChanged(position);
                });
            } else if (id == R.id.ts0723_cb_general) {
                // Flips a 0/1 flag: 0 becomes 1 and 1 becomes 0.
                slot.ena_general = 1 - slot.ena_general;
            } else if (id == R.id.ts0723_cb_alarm) {
                slot.ena_inputalarm = 1 - slot.ena_inputalarm;
            } else if (id == R.id.ts0723_cb_motion) {
                slot.ena_motion = 1 - slot.ena_motion;
            } else {
                slot.ena_analyalarm = 1 - slot.ena_analyalarm;
            }
        });
        findViewById(R.id.ts0723_btn_save).setOnClickListener(v -> send(1, JSONObject.toJSON(plan)));
        // The first read names only the channel.
        send(0, new JSONObject().fluentPut("channel", getIntent().getIntExtra("iChNo", 0)));
    }

    private void send(int requestType, Object value) {
        DevCommand.send(this, getIntent().getStringExtra("currentId"), DevCommand.request(126, requestType, value), reply -> {
            plan = reply.toJavaObject(Ac0723VideoPlanInfo.ValueBean.class);
            adapter.replaceData(plan.plan.week_sect.schedule);
            if (requestType == 1) {
                showToastRes(R.string.ts0723_saved);
            }
        });
    }
}
