/*
 * Each row shows an option name and a checkbox that is checked from the item's flag. Checkbox taps
 * go to the adapter's child-click listener. The box only mirrors the flag when the row is bound.
 */
package com.RenleBex.app.adapter;

import com.RenleBex.app.bean.Ac0723MultipleSelectBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ts.tseye.R;

public class Ac0723MultipleSelectAdapter extends BaseQuickAdapter<Ac0723MultipleSelectBean, BaseViewHolder> {

    public Ac0723MultipleSelectAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, Ac0723MultipleSelectBean item) {
        helper.setText(R.id.ts0723_textView, item.getName())
                .addOnClickListener(R.id.ts0723_checkBox)
                .setChecked(R.id.ts0723_checkBox, item.isChecked());
    }
}
