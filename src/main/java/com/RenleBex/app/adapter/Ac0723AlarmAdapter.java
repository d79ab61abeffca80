/*
 * Binds one alarm record to each list row: a date text, a description joined from the item's name
 * and alarm type, a selection icon, and a thumbnail that Glide loads from the item's image URL.
 * The caller passes the row layout to the constructor, and the library calls convert for each row
 * it shows. The selection icon and the date color both follow the item's select flag.
 */
package com.RenleBex.app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.RenleBex.app.bean.Ac0723AlarmBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ts.tseye.R;

import lib.common.util.DebugLog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class Ac0723AlarmAdapter extends BaseQuickAdapter<Ac0723AlarmBean, BaseViewHolder> {

    public Ac0723AlarmAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, Ac0723AlarmBean item) {
        TextView tvDate = helper.getView(R.id.ts0723_tv_date);
        TextView tvDesc = helper.getView(R.id.ts0723_tv_desc);
        ImageView ivVideo = helper.getView(R.id.ts0723_iv_video);
        ImageView ivSelect = helper.getView(R.id.ts0723_iv_select);
        // Both branches set the icon and the text color, so a recycled row never keeps the look of
        // the alarm it showed before.
        if (item.isSelect()){
            ivSelect.setImageResource(R.drawable.ic_ts0723shape_defence_message_select);
            tvDate.setTextColor(mContext.getResources().getColor(R.color.color_ts0723_smart_defence_selected));
        }else {
            ivSelect.setImageResource(R.drawable.ic_ts0723shape_defence_message_read);
            tvDate.setTextColor(mContext.getResources().getColor(R.color.color_ts0723_color_text));
        }
        tvDate.setText(item.getAlarmInfo().alarm_time);
        tvDesc.setText(item.getName()+"  "+item.getAlarmType());

        DebugLog.log(item.getAlarmInfo().alarm_time + " alarm_small_img: " + item.getImgUrl());
        // With a URL, the thumbnail shows the placeholder while it loads and again if the load
        // fails. With a null or empty URL, the view is hidden instead.
        if (!TextUtils.isEmpty(item.getImgUrl())){
            ivVideo.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(item.getImgUrl())
                    .apply(new RequestOptions().centerCrop().placeholder(R.drawable.ic_ts0723alarm_item_placeholder)
                            .error( R.drawable.ic_ts0723alarm_item_placeholder))
                    .into(ivVideo);
        }else {
                ivVideo.setVisibility(View.GONE);
                // Setting the placeholder here replaces any image left in this recycled view by an
                // earlier binding.
                ivVideo.setImageResource(R.drawable.ic_ts0723alarm_item_placeholder);
        }
    }

}
