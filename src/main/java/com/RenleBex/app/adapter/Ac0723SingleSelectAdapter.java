/*
 * Binds only each option's name into its row. No child views get click listeners, and nothing in
 * the row shows which option is chosen.
 */
package com.RenleBex.app.adapter;

import com.RenleBex.app.bean.Ac0723SingleSelectBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ts.tseye.R;

public class Ac0723SingleSelectAdapter extends BaseQuickAdapter<Ac0723SingleSelectBean, BaseViewHolder> {

    public Ac0723SingleSelectAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, Ac0723SingleSelectBean item) {
        helper.setText(R.id.ts0723_textView, item.getName());
    }
}
