/*
 * Builds the region list from two parallel string arrays and hands it to the picker view. A pick
 * returns the chosen SelectModel as the result and closes the screen.
 */
package com.RenleBex.app.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.RenleBex.app.ui.Ac0723WithBackActivity;
import com.cretin.tools.select.model.SelectModel;
import com.ts.tseye.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.SelectCountryBinding;

/**
 * The server region picker. The picked region goes back as the extra "model": its name and, as
 * extra, its server code.
 */
public class SelectCountryActivity extends Ac0723WithBackActivity {

    private SelectCountryBinding binding;

    /**
     * launchForResult makes exactly this call under another name.
     */
    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, SelectCountryActivity.class), requestCode);
    }

    public static void launchForResult(Activity activity, int requestCode) {
        startForResult(activity, requestCode);
    }

    @Override
    public View createContentView() {
        binding = SelectCountryBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        super.initData();
        String[] names = getResources().getStringArray(R.array.ts0723_region_names);
        String[] codes = getResources().getStringArray(R.array.ts0723_region_codes);
        List<SelectModel> regions = new ArrayList<>();
        // Names and codes are paired by index, so the two arrays must list the regions in the same
        // order; for example, the third name goes with the third code. A codes array shorter than
        // names throws here.
        for (int i = 0; i < names.length; i++) {
            regions.add(new SelectModel(names[i], codes[i]));
        }
        binding.cityView.setData(regions, model -> {
            // RESULT_OK is set only when a region is picked. Leaving by back keeps the activity's
            // default cancelled result, with no extra.
            setResult(RESULT_OK, new Intent().putExtra("model", model));
            finish();
        });
    }
}
