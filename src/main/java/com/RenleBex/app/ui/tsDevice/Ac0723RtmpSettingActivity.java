/*
 * Reads the RTMP setting on opening and writes enable, address, channel and stream together on
 * save. channel and stream are indexes into the chs_name array from the intent and into
 * ts0723_streams. The pickers preselect and update them, and every reply overwrites them with the
 * device's values, so an unsaved pick lasts only until the next reply.
 */
package com.RenleBex.app.ui.tsDevice;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.RenleBex.app.ui.Ac0723WithBackActivity;
import com.alibaba.fastjson.JSONObject;
import com.ts.tseye.R;

import app.ui.binding.RtmpSettingBinding;

/**
 * RTMP streaming of the device: on or off, the server address, the channel and the stream sent;
 * saved to the device. Turned on, it needs an address.
 */
public class Ac0723RtmpSettingActivity extends Ac0723WithBackActivity {

    private RtmpSettingBinding binding;
    /**
     * Index into the chs_name names, sent as Channel; 0 until the first reply.
     */
    private int channel;
    /**
     * Index into ts0723_streams, sent as Stream; 0 until the first reply.
     */
    private int stream;

    @Override
    public View createContentView() {
        binding = RtmpSettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViews() {
        binding.ts0723Title.setText(R.string.ts0723_rtmp);
        // The layout's count and calibration rows are not used on this screen.
        binding.ts0723llNum.setVisibility(View.GONE);
        binding.ts0723llCalibration.setVisibility(View.GONE);
        String[] channels = getIntent().getStringArrayExtra("chs_name");
        binding.ts0723llChannel.setOnClickListener(v -> new AlertDialog.Builder(this).setSingleChoiceItems(channels, channel, (dialog, which) -> {
            dialog.dismiss();
            channel = which;
            binding.tvChannel.setText(channels[which]);
        }).show());
        binding.ts0723llStream.setOnClickListener(v -> new AlertDialog.Builder(this).setSingleChoiceItems(R.array.ts0723_streams, stream, (dialog, which) -> {
            dialog.dismiss();
            stream = which;
            binding.tvStream.setText(getResources().getStringArray(R.array.ts0723_streams)[which]);
        }).show());
        binding.btnSave.setOnClickListener(v -> {
            String address = binding.etAddress.getText().toString().trim();
            // A disabled stream may be saved with an empty address; only an enabled one needs it.
            // The address is trimmed before both the check and the send.
            if (binding.scRtmpEnable.isChecked() && TextUtils.isEmpty(address)) {
                showToastRes(R.string.ts0723_rtmp_address_empty);
                return;
            }
            send(1, new JSONObject().fluentPut("Enable", binding.scRtmpEnable.isChecked() ? 1 : 0).fluentPut("Url", address)
                    .fluentPut("Channel", channel).fluentPut("Stream", stream));
        });
        send(0, null);
    }

    private void send(int requestType, JSONObject value) {
        DevCommand.send(this, getIntent().getStringExtra("currentId"), DevCommand.request(125, requestType, value), reply -> {
            channel = reply.getIntValue("Channel");
            stream = reply.getIntValue("Stream");
            binding.scRtmpEnable.setChecked(reply.getIntValue("Enable") == 1);
            binding.etAddress.setText(reply.getString("Url"));
            // Channel and Stream from the device are used directly as array indexes, so they must
            // fall within chs_name and ts0723_streams.
            binding.tvChannel.setText(getIntent().getStringArrayExtra("chs_name")[channel]);
            binding.tvStream.setText(getResources().getStringArray(R.array.ts0723_streams)[stream]);
            if (requestType == 1) {
                showToastRes(R.string.ts0723_saved);
            }
        });
    }
}
