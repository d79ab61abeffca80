/*
 * Reads the ONVIF and NVR-link switches and ports from the device on opening and writes all four
 * values together on save, after checking both ports. Each reply, read or write, refills the
 * fields, and a write's reply also toasts that it was saved.
 */
package com.RenleBex.app.ui.tsDevice;

import android.view.View;

import com.RenleBex.app.ui.Ac0723WithBackActivity;
import com.alibaba.fastjson.JSONObject;
import com.ts.tseye.R;

import app.ui.binding.DevLocalServicesSettingBinding;

/**
 * The device's local services: ONVIF and NVR link, each with its switch and port, saved to the
 * device; a port outside 1-65535 is refused.
 */
public class Ac0723DevLocalServicesActivity extends Ac0723WithBackActivity {

    private DevLocalServicesSettingBinding binding;

    @Override
    public View createContentView() {
        binding = DevLocalServicesSettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViews() {
        binding.ts0723Title.setText(R.string.ts0723_local_services);
        binding.ts0723SeversSave.setOnClickListener(v -> {
            int onvif = port(binding.onvifPort.getText().toString());
            int nvrLink = port(binding.nvrLinkPort.getText().toString());
            // port returns 0 for any bad input, so 0 marks a refusal; a typed 0 is refused as
            // well.
            if (onvif == 0 || nvrLink == 0) {
                showToastRes(R.string.ts0723_port_error);
                return;
            }
            send(1, new JSONObject().fluentPut("Onvif_Enable", binding.scOnvifPort.isChecked() ? 1 : 0).fluentPut("Onvif_Port", onvif)
                    .fluentPut("NvrLink_Enable", binding.scNvrLinkPorte.isChecked() ? 1 : 0).fluentPut("NvrLink_Port", nvrLink));
        });
        send(0, null);
    }

    /** The port typed, or 0 when it is not one of 1-65535. */
    private static int port(String text) {
        // At most five digits, so parseInt cannot overflow: "70000" parses and the range check
        // then turns it to 0, "8080" passes, and "" or "80a" give 0 at once.
        int port = text.matches("\\d{1,5}") ? Integer.parseInt(text) : 0;
        return port <= 65535 ? port : 0;
    }

    private void send(int requestType, JSONObject value) {
        DevCommand.send(this, getIntent().getStringExtra("currentId"), DevCommand.request(124, requestType, value), reply -> {
            binding.scOnvifPort.setChecked(reply.getIntValue("Onvif_Enable") == 1);
            binding.onvifPort.setText(reply.getString("Onvif_Port"));
            binding.scNvrLinkPorte.setChecked(reply.getIntValue("NvrLink_Enable") == 1);
            binding.nvrLinkPort.setText(reply.getString("NvrLink_Port"));
            // Only a write's reply is toasted; the first read refills the fields silently.
            if (requestType == 1) {
                showToastRes(R.string.ts0723_saved);
            }
        });
    }
}
