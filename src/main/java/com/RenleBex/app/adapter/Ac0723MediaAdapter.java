/*
 * Lays out a gallery list that mixes media thumbnail rows with date header rows. The layout for
 * each row is picked from the item's type. The constructor maps each type to a layout, and convert
 * branches on the same type to fill the row.
 */
package com.RenleBex.app.adapter;

import android.widget.ImageView;

import com.ZenvoBex.play.Ac0723MultiMediaBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ts.tseye.R;

import lib.common.util.DebugLog;
import com.bumptech.glide.Glide;

import java.util.List;

public class Ac0723MediaAdapter extends BaseMultiItemQuickAdapter<Ac0723MultiMediaBean, BaseViewHolder> {
    /**
     * These are the values the bean's getItemType must return; each value is mapped to its layout
     * in the constructor.
     */
    public static final int TYPE_MEDIA = 1;
    public static final int TYPE_DATE_ALBUM = 2;

    public Ac0723MediaAdapter(List<Ac0723MultiMediaBean> data) {
        super(data); //添加两种类型布局
        addItemType(TYPE_MEDIA, R.layout.lay_ts0723item_multimedia);
        addItemType(TYPE_DATE_ALBUM, R.layout.lay_ts0723item_date_album);
    }

    @Override
    public void convert(BaseViewHolder helper, Ac0723MultiMediaBean item) {
        // Videos are loaded from the item's Uri and pictures from its file path. Both branches log
        // the path first.
        if (item.getItemType() == TYPE_MEDIA) {
            if (item.isVideo()){
                DebugLog.log("item.getPath(): "+item.getPath());
                Glide.with(mContext)
                    .load(item.getUri())
                    .into( (ImageView) helper.getView(R.id.ts0723_iv_image));
            }else {
                DebugLog.log("item.getPath(): "+item.getPath());
                Glide.with(mContext)
                        .load(item.getPath())
                        .into((ImageView) helper.getView(R.id.ts0723_iv_image));
            }
            // The library's setGone(id, true) leaves the view visible, so the checkbox appears
            // only in edit mode and the video badge only for videos. Checkbox taps go to the
            // child-click listener.
            helper.setGone(R.id.ts0723_checkBox, item.isEditMode()).setGone(R.id.ts0723_iv_video_logo, item.isVideo())
                    .setChecked(R.id.ts0723_checkBox, item.isSelected()).addOnClickListener(R.id.ts0723_checkBox);
        } else if (item.getItemType() == TYPE_DATE_ALBUM) {
            // Date header rows show only their date text.
            helper.setText(R.id.ts0723_tv_date, item.getDate());
        }
    }
}
