/*
 * Reads the device's attributes once on opening and shows the silent-mode and video-standard rows
 * only when the reply carries them. Each change is written back through DevCommand with
 * Request_Type 1. Every reply, from a read or a write, refreshes those rows and replaces the
 * stored attributes. The RTMP row depends on the service list of the ability level passed in the
 * intent. Both sub-screens get the same currentId, and the RTMP screen also gets the channel names
 * from the stored attributes.
 */
package com.RenleBex.app.ui.tsDevice;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.RenleBex.app.ui.Ac0723WithBackActivity;
import com.ZenvoBex.play.Ac0723DevAbilityLevel;
import com.alibaba.fastjson.JSONObject;
import com.ts.tseye.R;

import java.util.Arrays;

import app.ui.binding.DevAdvanceSettingBinding;

/**
 * The device's advanced settings from its attributes: silent mode and video standard (each shown
 * when the device has it), the local services (ONVIF, NVR link) and, where the device offers the
 * "rtmp" service, RTMP streaming.
 */
public class Ac0723DevAdvanceSettings extends Ac0723WithBackActivity {

    private DevAdvanceSettingBinding binding;
    /**
     * The Value of the latest reply, read or write; the video-standard dialog and the RTMP row
     * read from it, so they rely on a reply having arrived.
     */
    private JSONObject attributes;

    @Override
    public View createContentView() {
        binding = DevAdvanceSettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViews() {
        binding.ts0723Title.setText(getIntent().getStringExtra("deviceName"));
        // Checked sends silent_mode 1 and unchecked sends 2; a 0 in a reply means the device lacks
        // the setting.
        binding.scSilentMode.setOnClickListener(v -> send(1, new JSONObject().fluentPut("silent_mode", binding.scSilentMode.isChecked() ? 1 : 2)));
        // standard_base is a 1-based index into ts0723_video_standards: a stored 2 preselects item
        // 1, and picking item 0 sends 1. The stream object of attributes is changed in place and
        // sent whole, so its other fields go back as they were.
        binding.ts0723LlVideoStandard.setOnClickListener(v -> new AlertDialog.Builder(this).setSingleChoiceItems(R.array.ts0723_video_standards,
                attributes.getJSONObject("stream").getIntValue("standard_base") - 1, (dialog, which) -> {
                    dialog.dismiss();
                    send(1, new JSONObject().fluentPut("stream", attributes.getJSONObject("stream").fluentPut("standard_base", which + 1)));
                }).show());
        binding.ts0723LlLocalSevers.setOnClickListener(v -> startActivity(new Intent(this, Ac0723DevLocalServicesActivity.class)
                .putExtra("currentId", getIntent().getStringExtra("currentId"))));
        Ac0723DevAbilityLevel.Service[] services = ((Ac0723DevAbilityLevel) getIntent().getSerializableExtra("devAbilityLevel")).getValue().getServices();
        View rtmp = findViewById(R.id.ts0723_ll_rtmp);
        // Shown only when some service has k equal to "rtmp"; a null service list hides the row.
        rtmp.setVisibility(services != null && Arrays.stream(services).anyMatch(s -> "rtmp".equals(s.k)) ? View.VISIBLE : View.GONE);
        rtmp.setOnClickListener(v -> startActivity(new Intent(this, Ac0723RtmpSettingActivity.class)
                .putExtra("currentId", getIntent().getStringExtra("currentId"))
                .putExtra("chs_name", attributes.getJSONArray("chs_name").toArray(new String[0]))));
        send(0, new JSONObject());
    }

    private void send(int requestType, JSONObject value) {
        DevCommand.send(this, getIntent().getStringExtra("currentId"), DevCommand.request(0, requestType, value), reply -> {
            attributes = reply;
            // silent_mode 0 hides the row; 1 checks the switch, and any other value leaves it off.
            binding.ts0723LlSilentMode.setVisibility(reply.getIntValue("silent_mode") != 0 ? View.VISIBLE : View.GONE);
            binding.scSilentMode.setChecked(reply.getIntValue("silent_mode") == 1);
            // A missing stream object counts as 0, which hides the row and keeps the array from
            // being indexed at -1.
            int standard = reply.getJSONObject("stream") == null ? 0 : reply.getJSONObject("stream").getIntValue("standard_base");
            binding.ts0723LlVideoStandard.setVisibility(standard != 0 ? View.VISIBLE : View.GONE);
            binding.tvStandard.setText(standard != 0 ? getResources().getStringArray(R.array.ts0723_video_standards)[standard - 1] : "");
        });
    }
}
