package com.RenleBex.app.ui.tsDevice.multiAlarm;

import android.Manifest;
import android.content.pm.PackageManager;
import android.util.Base64;

import androidx.core.content.ContextCompat;

import com.RenleBex.app.json.DevSetAlarmAudio;
import com.RenleBex.app.ui.tsDevice.DevCommand;
import com.ZenvoBex.base.Ac0723CommonActivity;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.ts.tseye.R;

import java.nio.file.Files;

import app.player.util.BackgroundExecutor;
import app.util.PcmAudioRecorder;

/**
 * The device's custom alarm sound: the first tap records from the phone's microphone
 * (PcmAudioRecorder, 8 kHz 16-bit mono PCM), the second stops and sends the recording to the
 * device (DevSetAlarmAudio, Operation 116), its data inline as a data URL.
 */
class AlarmAudio {

    private final Ac0723CommonActivity screen;
    private final String connParams;
    private final int channel;
    private final PcmAudioRecorder recorder;

    AlarmAudio(Ac0723CommonActivity screen, String connParams, int channel) {
        this.screen = screen;
        this.connParams = connParams;
        this.channel = channel;
        recorder = new PcmAudioRecorder(screen);
    }

    void show() {
        if (!recorder.recording) {
            recorder.startRecord();
            // without the microphone permission startRecord only asks for it
            if (ContextCompat.checkSelfPermission(screen, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                screen.showToastRes(R.string.ts0723_alarm_audio_recording);
            }
            return;
        }
        recorder.stopRecord();
        screen.showLoading();
        BackgroundExecutor.execute(() -> {
            try {
                // the recording thread ends its last read and closes the file
                Thread.sleep(300);
                byte[] pcm = Files.readAllBytes(recorder.getPcmFile().toPath());
                DevSetAlarmAudio.ValueBean value = new DevSetAlarmAudio.ValueBean();
                value.setChannel(channel);
                value.setDefault_type(1);
                value.setAlarm_audio(new DevSetAlarmAudio.AlarmAudio());
                value.getAlarm_audio().audio_bit = 1;
                value.getAlarm_audio().audio_code = 7;
                value.getAlarm_audio().audio_sample = 6;
                value.setFile_len(pcm.length);
                value.setUrl(JSON.toJSONString("data:audio/pcm;base64," + Base64.encodeToString(pcm, Base64.NO_WRAP)));
                screen.runOnUiThread(() -> DevCommand.send(screen, connParams,
                        DevCommand.request(116, 1, JSON.parseObject(JSON.toJSONString(value, new SerializeConfig(true)))),
                        reply -> screen.showToastRes(R.string.ts0723_saved)));
            } catch (Exception e) {
                screen.runOnUiThread(() -> {
                    screen.hideLoading();
                    screen.showToastRes(R.string.ts0723_get_failed);
                });
            }
        });
    }
}
