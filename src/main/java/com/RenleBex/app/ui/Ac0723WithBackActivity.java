package com.RenleBex.app.ui;

import android.os.Bundle;
import android.view.View;

import com.ZenvoBex.base.Ac0723CommonActivity;
import com.ts.tseye.R;

/**
 * Base of the screens with the shared title bar: its back button closes the screen.
 */
public class Ac0723WithBackActivity extends Ac0723CommonActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        View back = findViewById(R.id.ts0723_back_btn);
        if (back != null) {
            back.setOnClickListener(v -> onBackPressed());
        }
    }
}
