/*
 * Lists every time zone id that java.util.TimeZone reports, one row per id. The activity is opened
 * through startForResult, and the tapped row's SelectModel goes back to the caller under RESULT_OK
 * before the screen closes. No row is preselected, and leaving with back sets no result here.
 */
package com.RenleBex.app.ui.tsDevice;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.RenleBex.app.ui.Ac0723WithBackActivity;
import com.cretin.tools.select.model.SelectModel;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import app.ui.binding.SelectCountryBinding;

/**
 * The time zone picker. The picked zone goes back as the extra "model": its name and, as extra,
 * its zone id.
 */
public class SelectTimeZoneActivity extends Ac0723WithBackActivity {

    private SelectCountryBinding binding;

    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, SelectTimeZoneActivity.class), requestCode);
    }

    @Override
    public View createContentView() {
        binding = SelectCountryBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        super.initData();
        List<SelectModel> zones = new ArrayList<>();
        for (String id : TimeZone.getAvailableIDs()) {
            // Each label is the zone's long display name, a line break, then the id, so every row
            // shows two lines. The bare id is passed as the model's second value.
            zones.add(new SelectModel(TimeZone.getTimeZone(id).getDisplayName() + "\n" + id, id));
        }
        binding.cityView.setData(zones, model -> {
            setResult(RESULT_OK, new Intent().putExtra("model", model));
            finish();
        });
    }
}
