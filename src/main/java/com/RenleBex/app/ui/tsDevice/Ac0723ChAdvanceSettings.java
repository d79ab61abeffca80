/*
 * Shows a channel's advanced settings, one row per feature the device reports in the
 * "devAbilityLevel" extra. Simple on/off settings use switchRow, each with its own operation and
 * key. Audio uses a DevChAudio object kept between calls, so each change is sent as the whole
 * settings object. The video standard is read and written as a "stream" object through operation
 * 0. Every row reads from the device when the screen opens, and replies update what is shown.
 */
package com.RenleBex.app.ui.tsDevice;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.RenleBex.app.json.DevChAudio;
import com.RenleBex.app.ui.Ac0723WithBackActivity;
import com.ZenvoBex.play.Ac0723DevAbilityLevel;
import com.alibaba.fastjson.JSONObject;
import com.ts.tseye.R;

import app.ui.binding.SeekViewBinding;

/**
 * A channel's advanced settings, each row shown only when the device has that ability: the IR
 * lamp, the lights, the channel info on the image, the audio encoding and volumes (DevChAudio) and
 * the channel's video standard.
 */
public class Ac0723ChAdvanceSettings extends Ac0723WithBackActivity {

    private int channel;
    private String connParams;
    private DevChAudio.ValueBean audio;
    /**
     * Both stay null until the device's first reply, so the audio and standard dialogs depend on
     * those reads having arrived.
     */
    private JSONObject stream;

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723activity_ch_advance;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.ts0723_title)).setText(getIntent().getStringExtra("deviceName"));
        channel = getIntent().getIntExtra("dev_ch_no", 0);
        connParams = getIntent().getStringExtra("currentId");
        Ac0723DevAbilityLevel.ValueBean ability = ((Ac0723DevAbilityLevel) getIntent().getSerializableExtra("devAbilityLevel")).getValue();
        switchRow(R.id.ts0723_sw_lamp, ability.getLamp_Light() == 1, 114, "LampState");
        // The size check keeps the per-channel list from being indexed past its end; for example,
        // a channel of 2 needs at least 3 entries.
        switchRow(R.id.ts0723_sw_light, ability.getLight_Conf() != null && ability.getLight_Conf().size() > channel && ability.getLight_Conf().get(channel) == 1, 128, "Enable");
        switchRow(R.id.ts0723_sw_ch_info, ability.getCh_info() != null && ability.getCh_info().length > channel && ability.getCh_info()[channel] == 1, 129, "Enable");
        if (ability.getCh_audio_encode() != null && ability.getCh_audio_encode().length > channel && ability.getCh_audio_encode()[channel] == 1) {
            findViewById(R.id.ts0723_ll_audio).setVisibility(View.VISIBLE);
            // The picker lists the device's supported encodings, and the chosen one is sent with
            // the rest of the audio settings.
            findViewById(R.id.ts0723_tv_audio_mode).setOnClickListener(v -> new AlertDialog.Builder(this)
                    .setItems(DevChAudio.AudioMode.getAudioMode(this, audio.sup_encodes), (dialog, which) -> {
                        audio.encode_mode = audio.sup_encodes[which];
                        sendAudio(1);
                    }).show());
            findViewById(R.id.ts0723_tv_volume_in).setOnClickListener(v -> volume(R.string.ts0723_volume_in, true));
            findViewById(R.id.ts0723_tv_volume_out).setOnClickListener(v -> volume(R.string.ts0723_volume_out, false));
            // The audio row reads its settings as soon as it is shown.
            sendAudio(0);
        }
        // standard_ch counts from 1 while the list counts from 0, so the checked item is one less.
        findViewById(R.id.ts0723_tv_standard).setOnClickListener(v -> new AlertDialog.Builder(this).setSingleChoiceItems(R.array.ts0723_video_standards,
                stream.getIntValue("standard_ch") - 1, (dialog, which) -> {
                    dialog.dismiss();
                    // Picking list item 1 writes standard_ch 2. The kept stream object is changed
                    // in place and sent whole.
                    sendStandard(1, new JSONObject().fluentPut("stream", stream.fluentPut("standard_ch", which + 1)));
                }).show());
        sendStandard(0, new JSONObject());
    }

    /** A switch row of one setting of the channel: read when shown, written when switched. */
    private void switchRow(int id, boolean shown, int operation, String key) {
        SwitchCompat row = findViewById(id);
        row.setVisibility(shown ? View.VISIBLE : View.GONE);
        if (shown) {
            // A tap sends the switch's new checked state, and the reply sets the switch to what
            // the device reports.
            row.setOnClickListener(v -> DevCommand.send(this, connParams, DevCommand.request(operation, 1,
                    new JSONObject().fluentPut("Channel", channel).fluentPut(key, row.isChecked() ? 1 : 0)), value -> row.setChecked(value.getIntValue(key) == 1)));
            DevCommand.send(this, connParams, DevCommand.request(operation, 0, new JSONObject().fluentPut("Channel", channel)),
                    value -> row.setChecked(value.getIntValue(key) == 1));
        }
    }

    private void sendAudio(int requestType) {
        DevChAudio request = new DevChAudio();
        request.setRequest_Type(requestType);
        // The audio object is created once, holding only the channel, for the first read; each
        // reply then replaces it.
        if (audio == null) {
            audio = new DevChAudio.ValueBean();
            audio.channel = channel;
        }
        request.setValue(audio);
        DevCommand.send(this, connParams, request.toBytes(), value -> {
            audio = value.toJavaObject(DevChAudio.ValueBean.class);
            ((TextView) findViewById(R.id.ts0723_tv_audio_mode)).setText(getString(R.string.ts0723_audio_mode, DevChAudio.AudioMode.getAudioMode(this, audio.encode_mode)));
            ((TextView) findViewById(R.id.ts0723_tv_volume_in)).setText(getString(R.string.ts0723_volume_in, audio.volume_in));
            ((TextView) findViewById(R.id.ts0723_tv_volume_out)).setText(getString(R.string.ts0723_volume_out, audio.volume_out));
        });
    }

    /** The SeekViewBinding dialog for a volume; OK writes it. */
    private void volume(int title, boolean in) {
        SeekViewBinding seek = SeekViewBinding.inflate(getLayoutInflater());
        // The title shows the current value, and the seek bar starts there.
        seek.dialogTitle.setText(getString(title, in ? audio.volume_in : audio.volume_out));
        seek.dialogSeek.setProgress(in ? audio.volume_in : audio.volume_out);
        new AlertDialog.Builder(this).setView(seek.getRoot()).setNegativeButton(R.string.stringts0723__cancel, null)
                .setPositiveButton(R.string.confirmts0723_, (dialog, which) -> {
                    if (in) {
                        audio.volume_in = seek.dialogSeek.getProgress();
                    } else {
                        audio.volume_out = seek.dialogSeek.getProgress();
                    }
                    sendAudio(1);
                }).show();
    }

    /** The channel's video standard, from the device's attributes; its row shows when it is set. */
    private void sendStandard(int requestType, JSONObject value) {
        // This request sends the channel under lowercase "channel", unlike switchRow's "Channel".
        DevCommand.send(this, connParams, DevCommand.request(0, requestType, value.fluentPut("channel", channel)), reply -> {
            stream = reply.getJSONObject("stream");
            // The row is hidden when the reply has no stream or its standard_ch is 0.
            boolean shown = stream != null && stream.getIntValue("standard_ch") != 0;
            findViewById(R.id.ts0723_tv_standard).setVisibility(shown ? View.VISIBLE : View.GONE);
            if (shown) {
                ((TextView) findViewById(R.id.ts0723_tv_standard)).setText(getString(R.string.ts0723_video_standard,
                        getResources().getStringArray(R.array.ts0723_video_standards)[stream.getIntValue("standard_ch") - 1]));
            }
        });
    }
}
