/*
 * Fills each menu row with the item's icon resource and name, and sets the icon's selected state
 * from the item's flag. Taps on the row container go to the adapter's child-click listener.
 */
package com.RenleBex.app.adapter;

import android.widget.ImageView;

import com.ZenvoBex.play.Ac0723MenuBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ts.tseye.R;

public class Ac0723MenuAdapter extends BaseQuickAdapter<Ac0723MenuBean, BaseViewHolder> {

    public Ac0723MenuAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, Ac0723MenuBean item) {
        helper.addOnClickListener(R.id.ts0723_ll_wnd1);
        ImageView ivBtn = helper.getView(R.id.btn);
        ivBtn.setImageResource(item.iconRes);
        ivBtn.setSelected(item.isSelected());
        helper.setText(R.id.ts0723_tv_name, item.name);
    }
}
