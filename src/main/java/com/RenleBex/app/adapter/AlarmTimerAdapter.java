/*
 * Shows one weekly alarm time plan per row: the weekday name, then four time slots, each with its
 * start and end as hours and minutes and a switch for its enable flag. Flipping a switch writes 1
 * for on or 2 for off straight into the bound slot object, so the adapter's data holds the edits.
 * Taps on a slot's container go to the child-click listener.
 */
package com.RenleBex.app.adapter;

import android.content.Context;

import androidx.appcompat.widget.SwitchCompat;

import com.RenleBex.app.json.MultiChannelAlarm;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ts.tseye.R;

public class AlarmTimerAdapter extends BaseQuickAdapter<MultiChannelAlarm.TimePlan, BaseViewHolder> {

    /**
     * Read once from the weeks array resource. convert indexes it directly with the plan's week
     * value, so that value must be a valid index.
     */
    public String[] weekNames;
    public AlarmTimerAdapter(Context context) {
        super(R.layout.layout_alarm_timer_item);
        weekNames = context.getResources().getStringArray(R.array.weeks);
    }
    @Override
    public void convert(BaseViewHolder helper, MultiChannelAlarm.TimePlan item) {
        helper.setText(R.id.tvWeek, weekNames[item.getWeek()]);
        // Assumes at least four slots, since a shorter array throws
        // ArrayIndexOutOfBoundsException. The end is
        // changed in the item itself, so after binding the stored plan also holds 86399.
        MultiChannelAlarm.TimeSlot[] times = item.getTime();

        // an end of 24:00 is shown as 23:59:59
        if (times[0].getEnd() == 86400){
            times[0].setEnd(86399);
        }
        if (times[1].getEnd() == 86400){
            times[1].setEnd(86399);
        }
        if (times[2].getEnd() == 86400){
            times[2].setEnd(86399);
        }
        if (times[3].getEnd() == 86400){
            times[3].setEnd(86399);
        }

        // After the clamp, the end shows as 23:59, because formatTime drops the seconds: 86399 /
        // 3600 = 23 and 86399 % 3600 / 60 = 59.
        helper.setText(R.id.tv_start00, formatTime(times[0].getStart()));
        helper.setText(R.id.tv_end00, formatTime(times[0].getEnd()));
        SwitchCompat switchCompat = helper.getView(R.id.ts0723_toggle_action_switch00);
        // A recycled row still holds the listeners of the plan it showed before, so they are
        // dropped before setChecked.
        switchCompat.setOnCheckedChangeListener(null);
        // Only an enable value of 1 turns the switch on; 2 or any other value leaves it off.
        switchCompat.setChecked(times[0].getEnable() == 1);
        // The lambda writes into the slot array of the plan bound now. Rebinding the row to
        // another plan replaces this listener.
        switchCompat.setOnCheckedChangeListener((compoundButton, b) -> times[0].setEnable(b ? 1 : 2));

        helper.setText(R.id.tv_start01, formatTime(times[1].getStart()));
        helper.setText(R.id.tv_end01, formatTime(times[1].getEnd()));
        SwitchCompat switchCompat1 = helper.getView(R.id.ts0723_toggle_action_switch01);
        switchCompat1.setOnCheckedChangeListener(null);
        switchCompat1.setChecked(times[1].getEnable() == 1);
        switchCompat1.setOnCheckedChangeListener((compoundButton, b) -> times[1].setEnable(b ? 1 : 2));

        helper.setText(R.id.tv_start02, formatTime(times[2].getStart()));
        helper.setText(R.id.tv_end02, formatTime(times[2].getEnd()));
        SwitchCompat switchCompat2 = helper.getView(R.id.ts0723_toggle_action_switch02);
        switchCompat2.setOnCheckedChangeListener(null);
        switchCompat2.setChecked(times[2].getEnable() == 1);
        switchCompat2.setOnCheckedChangeListener((compoundButton, b) -> times[2].setEnable(b ? 1 : 2));

        helper.setText(R.id.tv_start03, formatTime(times[3].getStart()));
        helper.setText(R.id.tv_end03, formatTime(times[3].getEnd()));
        SwitchCompat switchCompat3 = helper.getView(R.id.ts0723_toggle_action_switch03);
        switchCompat3.setOnCheckedChangeListener(null);
        switchCompat3.setChecked(times[3].getEnable() == 1);
        switchCompat3.setOnCheckedChangeListener((compoundButton, b) -> times[3].setEnable(b ? 1 : 2));

        // The four slot containers report clicks through the child-click listener, which can tell
        // the slots apart by view id.
        helper.addOnClickListener(R.id.ll00);
        helper.addOnClickListener(R.id.ll01);
        helper.addOnClickListener(R.id.ll02);
        helper.addOnClickListener(R.id.ll03);
    }

    /**
     * Converts seconds since midnight to HH:mm and drops any leftover seconds; 3725 gives 01:02.
     * Values of 86400 or more would give an hour of 24 or higher.
     */
    public  String formatTime(int s) {
        int h = s / 3600;
        int m = s % 3600 / 60;
        return String.format("%02d:%02d", h, m);
    }
}
