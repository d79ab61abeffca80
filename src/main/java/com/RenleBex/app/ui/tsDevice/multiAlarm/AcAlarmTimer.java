/*
 * Edits the weekly schedule of one alarm type of one channel over Operation 130. The first read
 * pulls the type's Timer.TimePlan into plans. When every day has four slots, the schedule is shown
 * in the list adapter; otherwise it is shown in the per-day old view with one slot each. Both
 * views edit the same TimeSlot objects in place. setDeviceAlarm writes plans back into the alarm
 * object and sends it, and the write's reply closes the screen.
 */
package com.RenleBex.app.ui.tsDevice.multiAlarm;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.RenleBex.app.adapter.AlarmTimerAdapter;
import com.RenleBex.app.json.MultiChannelAlarm;
import com.RenleBex.app.ui.Ac0723WithBackActivity;
import com.RenleBex.app.ui.tsDevice.DevCommand;
import com.RenleBex.app.ui.tsDevice.SelectTimeDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.ts.tseye.R;

import java.util.Arrays;

/**
 * The weekly schedule of one alarm type ("type"): per day four time slots with their switches
 * (AlarmTimerAdapter), or one slot per day on devices that keep only one (the old view); saved
 * into the type's Timer with setDeviceAlarm.
 */
public class AcAlarmTimer extends Ac0723WithBackActivity {

    public NestedScrollView old_view;
    public RecyclerView rvTimer;
    /**
     * These three arrays are indexed by week day as given by TimePlan.getWeek, both when shown and
     * when looked up by daySlot.
     */
    public TextView[] tvStarts;
    public TextView[] tvEnds;
    public SwitchCompat[] scEnables;
    /**
     * This is the type's object from the device reply. It is kept so the write sends every other
     * field back unchanged.
     */
    private JSONObject alarm;
    private MultiChannelAlarm.TimePlan[] plans;
    private AlarmTimerAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723activity_alarm_timer;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.ts0723_title)).setText(R.string.ts0723_alarm_schedule);
        adapter = new AlarmTimerAdapter(this);
        rvTimer.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(rvTimer);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // The clicked view's id picks the slot. For example, a tap on ll02 edits slot 2 of
            // that day.
            int slot = Arrays.asList(R.id.ll00, R.id.ll01, R.id.ll02, R.id.ll03).indexOf(view.getId());
            pick(adapter.getData().get(position).getTime()[slot]);
        });
        send(0, new JSONObject());
    }

    private void send(int requestType, JSONObject value) {
        // Every request carries the channel from the intent, 0 if absent.
        value.put("Channel", getIntent().getIntExtra("channel", 0));
        DevCommand.send(this, getIntent().getStringExtra("currentId"), DevCommand.request(130, requestType, value), reply -> {
            // A write's reply only confirms the save. The screen closes without parsing it.
            if (requestType == 1) {
                showToastRes(R.string.ts0723_saved);
                finish();
                return;
            }
            alarm = reply.getJSONObject(getIntent().getStringExtra("type"));
            plans = new Gson().fromJson(alarm.getJSONObject("Timer").getJSONArray("TimePlan").toJSONString(), MultiChannelAlarm.TimePlan[].class);
            // The list is used only if every day has exactly four slots. A single shorter day
            // switches to the old view.
            boolean slots = Arrays.stream(plans).allMatch(plan -> plan.getTime().length == 4);
            old_view.setVisibility(slots ? View.GONE : View.VISIBLE);
            rvTimer.setVisibility(slots ? View.VISIBLE : View.GONE);
            if (slots) {
                // Arrays.asList is backed by plans, so slot edits made through the adapter also
                // change what setDeviceAlarm sends.
                adapter.replaceData(Arrays.asList(plans));
            } else {
                showDays();
            }
        });
    }

    /** The old view: each day's one slot. */
    private void showDays() {
        for (MultiChannelAlarm.TimePlan plan : plans) {
            MultiChannelAlarm.TimeSlot slot = plan.getTime()[0];
            tvStarts[plan.getWeek()].setText(adapter.formatTime(slot.getStart()));
            // The end is shown at most 86399, the last second of a day. For example, an end of
            // 86400 displays as 86399, while the stored value keeps 86400.
            tvEnds[plan.getWeek()].setText(adapter.formatTime(Math.min(slot.getEnd(), 86399)));
            scEnables[plan.getWeek()].setChecked(slot.getEnable() == 1);
        }
    }

    private void pick(MultiChannelAlarm.TimeSlot slot) {
        // The dialog's week value is ignored. The slot is edited in place, and both views are
        // refreshed because either one may be showing.
        SelectTimeDialog.show(this, null, slot.getStart(), slot.getEnd(), (week, start, end) -> {
            slot.setStart(start);
            slot.setEnd(end);
            adapter.notifyDataSetChanged();
            showDays();
        });
    }

    private MultiChannelAlarm.TimeSlot daySlot(View view, View[] row) {
        // The tapped view's index in its row is taken as the day. For example, the third start
        // field gives day 2, and the plan with week 2 provides its first slot.
        int day = Arrays.asList(row).indexOf(view);
        return Arrays.stream(plans).filter(plan -> plan.getWeek() == day).findFirst().get().getTime()[0];
    }

    public void setStartTime(View view) {
        pick(daySlot(view, tvStarts));
    }

    public void setEndTime(View view) {
        pick(daySlot(view, tvEnds));
    }

    public void setEnable(SwitchCompat view) {
        // The device expects 1 for on and 2 for off.
        daySlot(view, scEnables).setEnable(view.isChecked() ? 1 : 2);
    }

    public void setDeviceAlarm() {
        // plans is serialized with Gson into the Timer's TimePlan, so every edited slot is
        // included.
        alarm.getJSONObject("Timer").put("TimePlan", JSON.parseArray(new Gson().toJson(plans)));
        send(1, new JSONObject().fluentPut(getIntent().getStringExtra("type"), alarm));
    }
}
