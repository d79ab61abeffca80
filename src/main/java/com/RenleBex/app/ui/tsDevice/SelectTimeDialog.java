/*
 * Fills the SelectTimeBinding view from a slot's week flags and its start and end seconds. On
 * confirm it turns the checkboxes and pickers back into flags and seconds for the listener. Cancel
 * and a refused time both leave the caller's slot untouched, since the listener is not called.
 */
package com.RenleBex.app.ui.tsDevice;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.ts.tseye.R;

import app.ui.binding.SelectTimeBinding;

/**
 * The SelectTimeBinding dialog: the days of a time slot (none shown for a null week) and its
 * start and end, in seconds of the day; an end not after the start is refused.
 */
public class SelectTimeDialog {

    public interface Listener {
        /**
         * week is seven 0/1 flags, or null when the slot has none; start and end are seconds of
         * the day.
         */
        void onPicked(int[] week, int start, int end);
    }

    public static void show(Activity activity, int[] week, int start, int end, Listener listener) {
        SelectTimeBinding binding = SelectTimeBinding.inflate(activity.getLayoutInflater());
        // Box i matches week[i], so a week that is not null needs at least seven entries.
        CheckBox[] days = {binding.ckWeek0, binding.ckWeek1, binding.ckWeek2, binding.ckWeek3, binding.ckWeek4, binding.ckWeek5, binding.ckWeek6};
        binding.rgWeek.setVisibility(week == null ? View.GONE : View.VISIBLE);
        for (int i = 0; week != null && i < days.length; i++) {
            days[i].setChecked(week[i] == 1);
        }
        // An end of 86400, a slot that runs to midnight, would set hour 24; clamped to 86399 it
        // shows 23:59.
        end = Math.min(end, 86399);
        binding.ts0723TpStart.setIs24HourView(true);
        binding.ts0723TpEnd.setIs24HourView(true);
        // Seconds are split into hour and minute: 30600 gives 8 and 30. Leftover seconds are
        // dropped, so a confirmed time is always a whole minute.
        binding.ts0723TpStart.setHour(start / 3600);
        binding.ts0723TpStart.setMinute(start % 3600 / 60);
        binding.ts0723TpEnd.setHour(end / 3600);
        binding.ts0723TpEnd.setMinute(end % 3600 / 60);
        new AlertDialog.Builder(activity).setView(binding.getRoot()).setNegativeButton(R.string.stringts0723__cancel, null)
                .setPositiveButton(R.string.confirmts0723_, (dialog, which) -> {
                    int[] picked = new int[days.length];
                    for (int i = 0; i < days.length; i++) {
                        picked[i] = days[i].isChecked() ? 1 : 0;
                    }
                    int from = binding.ts0723TpStart.getHour() * 3600 + binding.ts0723TpStart.getMinute() * 60;
                    int to = binding.ts0723TpEnd.getHour() * 3600 + binding.ts0723TpEnd.getMinute() * 60;
                    // Equal times are refused too; a refusal only toasts, and the dialog closes
                    // without calling the listener.
                    if (to <= from) {
                        Toast.makeText(activity, R.string.ts0723_time_error, Toast.LENGTH_SHORT).show();
                    } else {
                        // A null week stays null, so a slot without days is not given any.
                        listener.onPicked(week == null ? null : picked, from, to);
                    }
                }).show();
    }
}
