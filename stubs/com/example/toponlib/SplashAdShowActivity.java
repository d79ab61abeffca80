package com.example.toponlib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the splash-ad SDK's ad screen: there is no ad to show, so it finishes at once and
 * hands back the placement it was asked for.
 */
public class SplashAdShowActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("placementId", getIntent().getStringExtra("placementId")));
        finish();
    }
}
