/*
 * Fills each row with a device's id, IP address field and model, and shows either an add button or
 * an already-added label, chosen by the item's add flag.
 */
package com.RenleBex.app.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ZenvoBex.play.Ac0723LocalDevBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ts.tseye.R;

public class Ac0723LocalDevAdapter extends BaseQuickAdapter<Ac0723LocalDevBean, BaseViewHolder> {

    public Ac0723LocalDevAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, Ac0723LocalDevBean item) {
        helper.setText(R.id.ts0723_tv_uid, item.getsDevId());
        helper.setText(R.id.ts0723_tv_ip, item.getsIpaddr_1());
        helper.setText(R.id.ts0723_tv_dev_name, item.getsDevModel());
        // Taps on the add button go to the adapter's child-click listener. The button is gone once
        // the item is marked added, so only devices not yet added offer it.
        helper.addOnClickListener(R.id.ts0723_ib_add);
        TextView tvAdd = helper.getView(R.id.ts0723_tv_already_add);
        ImageButton ibAdd = helper.getView(R.id.ts0723_ib_add);
        if (item.isAdd()){
            tvAdd.setVisibility(View.VISIBLE);
            ibAdd.setVisibility(View.GONE);
        }else {
            tvAdd.setVisibility(View.GONE);
            ibAdd.setVisibility(View.VISIBLE);
        }
    }
}
