/*
 * Binds one schedule section per row: a plan number, a start-end range formatted by TimeUtil, and
 * four checkboxes for the general, input alarm, motion and analysis enable flags. A flag of -1
 * hides its checkbox, a flag of 1 checks it, and any other value leaves it visible but unchecked.
 * Taps on the four checkboxes and on the time area go to the adapter's child-click listener.
 */
package com.RenleBex.app.adapter;

import com.RenleBex.app.json.Ac0723VideoPlanInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ts.tseye.R;

import sdk.common.util.TimeUtil;

public class Ac0723VideoPlanAdapter extends BaseQuickAdapter<Ac0723VideoPlanInfo.ValueBean.PlanBean.WeekSectBean.ScheduleBean, BaseViewHolder> {

    public Ac0723VideoPlanAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, Ac0723VideoPlanInfo.ValueBean.PlanBean.WeekSectBean.ScheduleBean item) {
        // The +1 is applied before the empty string is appended, because evaluation runs left to
        // right, so position 0 is shown as "1".
        helper.setText(R.id.ts0723_tv_plan, helper.getAdapterPosition()+1 + "")
                .setText(R.id.ts0723_tv_time, TimeUtil.formatTime(item.getStart_time()) + "-" + TimeUtil.formatTime(item.getEnd_time()))
                .setGone(R.id.ts0723_cb_general, item.getEna_general()!=-1)
                .setGone(R.id.ts0723_cb_alarm, item.getEna_inputalarm()!=-1)
                .setGone(R.id.ts0723_cb_motion, item.getEna_motion()!=-1)
                .setGone(R.id.ts0723_cb_analy, item.getEna_analyalarm()!=-1)
                .setChecked(R.id.ts0723_cb_general, item.getEna_general() == 1) //1：使能
                .setChecked(R.id.ts0723_cb_alarm, item.getEna_inputalarm() == 1)
                .setChecked(R.id.ts0723_cb_motion, item.getEna_motion() == 1)
                .setChecked(R.id.ts0723_cb_analy, item.getEna_analyalarm() == 1)
                .addOnClickListener(R.id.ts0723_cb_general)
                .addOnClickListener(R.id.ts0723_cb_alarm)
                .addOnClickListener(R.id.ts0723_cb_motion)
                .addOnClickListener(R.id.ts0723_cb_analy)
                .addOnClickListener(R.id.ts0723_ll_time)
        ;
    }

}
