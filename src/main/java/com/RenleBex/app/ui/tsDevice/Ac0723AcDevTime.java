package com.RenleBex.app.ui.tsDevice;

import android.view.View;

import com.ts.tseye.R;

/**
 * The clock of a device of the old protocol, which has no time zone setting.
 */
public class Ac0723AcDevTime extends Ac0723AcDevTimeNew {

    @Override
    public void initViews() {
        super.initViews();
        findViewById(R.id.ts0723_ll_time_zone).setVisibility(View.GONE);
    }
}
