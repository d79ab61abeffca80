/*
 * Lists share records, one per row, showing the recipient and the shared device's node name. Taps
 * on the delete icon go to the adapter's child-click listener.
 */
package com.RenleBex.app.adapter;

import com.Player.web.response.ShareDeviceBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ts.tseye.R;

public class MyShareAdapter extends BaseQuickAdapter<ShareDeviceBean, BaseViewHolder> {

    public MyShareAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, ShareDeviceBean item) {
        helper.setText(R.id.tv_to_user, item.share_to)
                .setText(R.id.tv_dev_name, item.node_name)
                .addOnClickListener(R.id.iv_delete_share);
    }
}
