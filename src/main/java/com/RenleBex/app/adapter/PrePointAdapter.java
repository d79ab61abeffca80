/*
 * Shows preset points. Each row has a name, a snapshot that Glide loads from the point's image
 * path, an add icon when there is no snapshot, and a selection mark in edit mode.
 */
package com.RenleBex.app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ts.tseye.R;

import sdk.player.core.model.PresetPoint;
import com.bumptech.glide.Glide;

public class PrePointAdapter extends BaseQuickAdapter<PresetPoint, BaseViewHolder> {

    public PrePointAdapter() {
        super(R.layout.item_pre_point);
    }

    /**
     * For preset 5, the name is the preset string followed directly by 5, with no space. setGone
     * shows the add icon only when the image path is null or empty.
     */
    @Override
    public void convert(BaseViewHolder helper, PresetPoint item) {
        // preset number 99 is the guard point
        helper.setText(R.id.tv_name, item.getPresetNo() == 99  ? mContext.getString(R.string.guard_point) : mContext.getString(R.string.preset) + item.getPresetNo())
                .setGone(R.id.iv_add, TextUtils.isEmpty(item.getImagePath()));

        ImageView ivSelect =  helper.getView(R.id.iv_select);
        // The mark needs both edit mode and a snapshot, so a point without an image never shows
        // it, whatever its selected flag.
        if (!item.isEditMode() || TextUtils.isEmpty(item.getImagePath())){
            ivSelect.setVisibility(View.GONE);
        }else {
            ivSelect.setVisibility(View.VISIBLE);
            if (item.isSelected()){
                ivSelect.setBackgroundResource(R.drawable.ic_ts0723checkbox_checked);
            }else {
                ivSelect.setBackgroundResource(R.drawable.ic_ts0723icon_no_choose);
            }
        }

        // If the load fails, the gray color resource is shown in place of a snapshot.
        ImageView ivSnap = helper.getView(R.id.iv_snap);
        Glide
                .with(mContext)
                .load(item.getImagePath())
                .error(R.color.color_ts0723_color_gray1)
                .into(ivSnap);
    }
}
