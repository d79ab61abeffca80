/*
 * Lists selectable names. A selected entry's name takes the highlight color and shows the check
 * icon, while the others take the plain text color.
 */
package com.RenleBex.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ts.tseye.R;

import common.data.bean.select.SelectItem;

public class Ac0723SelectDevAdapter extends BaseQuickAdapter<SelectItem, BaseViewHolder> {

    public Ac0723SelectDevAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, SelectItem item) {
        // setVisible makes an unselected row's icon invisible rather than gone, so its space is
        // kept and the names stay aligned.
        helper.setText(R.id.ts0723_tv_name, item.getName())
            .setTextColor(R.id.ts0723_tv_name, item.isSelected()? mContext.getResources().getColor(R.color.color_ts0723_color_circle_blue)
                    :mContext.getResources().getColor(R.color.color_ts0723_color_text_color_black))
            .setVisible(R.id.ts0723_iv_select, item.isSelected());
    }
}
