/*
 * Lists share records, one per row, with the recipient user id and the share time. Taps on the
 * delete icon go to the adapter's child-click listener.
 */
package com.RenleBex.app.adapter;

import com.Player.web.response.DevShareInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ts.tseye.R;

public class ShareAdapter extends BaseQuickAdapter<DevShareInfo, BaseViewHolder> {

    public ShareAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, DevShareInfo item) {
        helper.setText(R.id.tv_to_user, item.to_userid)
                .setText(R.id.tv_share_time, item.share_time)
                .addOnClickListener(R.id.iv_delete_share);
    }
}
