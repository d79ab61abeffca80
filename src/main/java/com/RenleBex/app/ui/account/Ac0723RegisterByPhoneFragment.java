package com.RenleBex.app.ui.account;

import com.ts.tseye.R;

/**
 * The register page of the register screen that signs up with a phone number. It is shown on
 * mainland devices only, so the number goes to the login page with the area code 86.
 */
public class Ac0723RegisterByPhoneFragment extends Ac0723RegisterByAccountFragment {

    @Override
    public int getUserHint() {
        return R.string.ts0723_input_phone;
    }

    @Override
    public String getAreaCode() {
        return "86";
    }
}
