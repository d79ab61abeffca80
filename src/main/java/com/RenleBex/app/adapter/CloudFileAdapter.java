/*
 * Binds one file query result per row: its start and end time strings, its alarm type text, and a
 * thumbnail that Glide loads from the result's thumbnail URL.
 */
package com.RenleBex.app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.RenleBex.app.json.Ac0723QueryFileResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ts.tseye.R;

import com.bumptech.glide.Glide;

public class CloudFileAdapter extends BaseQuickAdapter<Ac0723QueryFileResult, BaseViewHolder> {

    public CloudFileAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, Ac0723QueryFileResult item) {
        TextView tvStartTime = helper.getView(R.id.tv_date_start);
        TextView tvEndTime = helper.getView(R.id.tv_date_end);
        TextView tvDesc = helper.getView(R.id.ts0723_tv_desc);
        ImageView ivThumb = helper.getView(R.id.iv_video);

        tvStartTime.setText(item.start_time);
        tvEndTime.setText(item.end_time);
        tvDesc.setText(item.getAlarmType());
        // A null or empty URL hides the thumbnail view. Otherwise the image is loaded with no
        // placeholder or error drawable set.
        if (!TextUtils.isEmpty(item.thumb_url)){
            ivThumb.setVisibility(View.VISIBLE);
            Glide
                    .with(mContext)
                    .load(item.thumb_url)
                    .into(ivThumb);
        }else {
            ivThumb.setVisibility(View.GONE);
        }

    }
}
