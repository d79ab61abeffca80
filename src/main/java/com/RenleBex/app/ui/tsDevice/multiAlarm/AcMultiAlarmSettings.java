/*
 * Shows and edits every alarm type that one channel's device reports over Operation 130. The
 * parallel arrays TYPES, TIMERS, boxes, switches and levels tie each type to its row, switch,
 * level label and timer row. Every change goes through save or send, and each reply replaces alarm
 * and redraws all rows. A timer row or the picture frame row opens a child screen for the same
 * channel, and onRestart reads the device again when that screen returns. AlarmAudio is created on
 * first use and kept for the custom alarm sound.
 */
package com.RenleBex.app.ui.tsDevice.multiAlarm;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.RenleBex.app.Ac0723MyApplication;
import com.RenleBex.app.ui.Ac0723WithBackActivity;
import com.RenleBex.app.ui.tsDevice.DevCommand;
import com.ZenvoBex.play.Ac0723PlayNode;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ts.tseye.R;

import app.ui.binding.AcMultiAlarmBinding;

/**
 * The channel's alarms per type of MultiChannelAlarm (Operation 130): each type that the device
 * has, with its switch, sensitivity, voice/light/relay options and timer; the notify switch; the
 * custom alarm sound; each change saved to the device.
 */
public class AcMultiAlarmSettings extends Ac0723WithBackActivity {

    /** The alarm types, in the order of the rows below. */
    private static final String[] TYPES = {"VideoLose", "VideoBlind", "Motion", "Human", "Flame", "Helmet", "Ebike", "FaceCapture", "Vehicle", "SmartTrack", "TripWire"};
    /**
     * Holds each type's timer row id, by TYPES index. A 0 means the type has no timer row:
     * VideoLose, Vehicle and SmartTrack.
     */
    private static final int[] TIMERS = {0, R.id.ll_video_hide_timer, R.id.ll_motion_timer, R.id.ll_human_motion_timer, R.id.ll_flame_timer,
            R.id.ll_helmet_timer, R.id.ll_ebike_timer, R.id.ll_face_detect_timer, 0, 0, R.id.ll_TripWire_timer};

    private AcMultiAlarmBinding binding;
    private JSONObject alarm;
    private int channel;
    private AlarmAudio audio;
    /**
     * boxes, switches and levels follow the TYPES order. levels holds null for types without a
     * sensitivity row.
     */
    private View[] boxes;
    private SwitchCompat[] switches;
    private TextView[] levels;

    @Override
    public View createContentView() {
        binding = AcMultiAlarmBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViews() {
        binding.title.setText(getIntent().getStringExtra("deviceName"));
        // The channel is the dev_ch_no of the node whose id equals the "dwNodeId" extra. If
        // several match, the last one wins, and if none match it stays 0.
        for (Ac0723PlayNode node : ((Ac0723MyApplication) getApplication()).getNodeList()) {
            channel = node.getNodeId().equals(getIntent().getStringExtra("dwNodeId")) ? node.dev_ch_no : channel;
        }
        boxes = new View[]{binding.rlVideoLoss, binding.clVideoHide, binding.clMotion, binding.clHumanMotion, binding.clFlame, binding.clHelmet,
                binding.clEbike, binding.clFaceDetect, binding.clVehicle, binding.rlSmartTrack, binding.clTripWire};
        switches = new SwitchCompat[]{binding.toggleVideoLoseSwitch, binding.toggleVideoHideSwitch, binding.toggleActionSwitch, binding.toggleHumanMotionSwitch,
                binding.toggleFlameSwitch, binding.toggleHelmetSwitch, binding.toggleEbikeSwitch, binding.toggleFaceDetectSwitch, binding.toggleVehicle,
                binding.toggleSmartTrackSwitch, binding.toggleTripWire};
        levels = new TextView[]{null, binding.tvVideoHideLevel, binding.tvMotionLevel, binding.tvHumanMotionLevel, binding.tvFlameLevel, binding.tvHelmetLevel,
                binding.tvEbikeLevel, binding.tvFaceDetectLevel, null, null, binding.tvTripWireLevel};
        for (int i = 0; i < TYPES.length; i++) {
            // The type is copied into a local, so each row's listeners keep their own type.
            String type = TYPES[i];
            switches[i].setOnClickListener(v -> save(type, "Enable", ((SwitchCompat) v).isChecked() ? 1 : 0));
            if (levels[i] != null) {
                ((View) levels[i].getParent()).setOnClickListener(v -> new AlertDialog.Builder(this).setSingleChoiceItems(R.array.ts0723_alarm_levels,
                        alarm.getJSONObject(type).getIntValue("Level") - 1, (dialog, which) -> {
                            dialog.dismiss();
                            save(type, "Level", which + 1);
                        }).show());
            }
        }
        binding.toggleHumanMotionVoice.setOnClickListener(v -> save("Human", "Voice", binding.toggleHumanMotionVoice.isChecked() ? 1 : 0));
        binding.toggleHumanMotionLight.setOnClickListener(v -> save("Human", "light_redblue", binding.toggleHumanMotionLight.isChecked() ? 1 : 0));
        binding.togglePictureFrame.setOnClickListener(v -> {
            // The Enable flag is set inside the cached PicFrame, and then the whole PicFrame is
            // written as the TripWire's value.
            alarm.getJSONObject("TripWire").getJSONObject("PicFrame").put("Enable", binding.togglePictureFrame.isChecked() ? 1 : 0);
            save("TripWire", "PicFrame", alarm.getJSONObject("TripWire").getJSONObject("PicFrame"));
        });
        binding.llPictureFrame.setOnClickListener(v -> startActivity(alarmIntent(AcDrawLines.class)));
        // Notify is a top-level field, so it is sent without a type wrapper.
        binding.toggleNotify.setOnClickListener(v -> send(1, new JSONObject().fluentPut("Notify", binding.toggleNotify.isChecked() ? 1 : 0)));
        send(0, new JSONObject());
    }

    /** Back from a timer or the trip wire, the device's alarms are read again. */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Child screens save straight to the device, so the cached alarm would be stale without
        // this read.
        send(0, new JSONObject());
    }

    /** The intent of a screen of this channel's alarm. */
    private Intent alarmIntent(Class<?> screen) {
        // The child screens read "currentId" and "channel" from these extras.
        return new Intent(this, screen).putExtra("currentId", getIntent().getStringExtra("currentId")).putExtra("channel", channel);
    }

    /** Writes one field of one alarm type; the device's answer is shown. */
    private void save(String type, String key, Object value) {
        // fluentPut changes the cached type object and returns it. The whole type object, with the
        // new field, is sent under its type key.
        send(1, new JSONObject().fluentPut(type, alarm.getJSONObject(type).fluentPut(key, value)));
    }

    private void send(int requestType, JSONObject value) {
        // The channel is added to every request, reads and writes alike.
        DevCommand.send(this, getIntent().getStringExtra("currentId"), DevCommand.request(130, requestType, value.fluentPut("Channel", channel)), reply -> {
            // Each reply becomes the new cache, so later edits start from the device's answer.
            alarm = reply;
            binding.toggleNotify.setChecked(reply.getIntValue("Notify") == 1);
            for (int i = 0; i < TYPES.length; i++) {
                JSONObject type = reply.getJSONObject(TYPES[i]);
                // Types absent from the reply hide their row, and their switch is shown off.
                boxes[i].setVisibility(type != null ? View.VISIBLE : View.GONE);
                switches[i].setChecked(type != null && type.getIntValue("Enable") == 1);
                if (type != null && levels[i] != null) {
                    // Math.max keeps a Level of 0 or a missing Level at index 0, the same as level
                    // 1.
                    levels[i].setText(getResources().getStringArray(R.array.ts0723_alarm_levels)[Math.max(type.getIntValue("Level"), 1) - 1]);
                }
                if (type != null && TIMERS[i] != 0) {
                    // A timer row appears only when that type has a Timer object.
                    findViewById(TIMERS[i]).setVisibility(type.containsKey("Timer") ? View.VISIBLE : View.GONE);
                }
            }
            JSONObject human = reply.getJSONObject("Human");
            if (human != null) {
                binding.toggleHumanMotionVoice.setChecked(human.getIntValue("Voice") == 1);
                binding.toggleHumanMotionLight.setChecked(human.getIntValue("light_redblue") == 1);
                // The relay row shows only when the human alarm has a Repeater array.
                binding.llHumanMotionRelay.setVisibility(human.containsKey("Repeater") ? View.VISIBLE : View.GONE);
            }
            JSONObject tripWire = reply.getJSONObject("TripWire");
            binding.llPictureFrame.setVisibility(tripWire != null && tripWire.containsKey("PicFrame") ? View.VISIBLE : View.GONE);
            // The picture frame row and its switch need both a TripWire type and its PicFrame.
            binding.togglePictureFrame.setChecked(tripWire != null && tripWire.containsKey("PicFrame") && tripWire.getJSONObject("PicFrame").getIntValue("Enable") == 1);
        });
    }

    /** The custom alarm sound row and the relays of the human alarm. */
    public void setClick(View view) {
        if (view.getId() == R.id.ll_define_audio) {
            // One AlarmAudio is kept, so the second tap stops the same recorder that the first tap
            // started.
            if (audio == null) {
                audio = new AlarmAudio(this, getIntent().getStringExtra("currentId"), channel);
            }
            audio.show();
            return;
        }
        // The dialog edits the cached Repeater array in place. Confirm writes that array as the
        // human alarm's Repeater.
        JSONArray relays = alarm.getJSONObject("Human").getJSONArray("Repeater");
        String[] names = new String[relays.size()];
        boolean[] on = new boolean[relays.size()];
        for (int i = 0; i < names.length; i++) {
            // Relay names count from 1, while relay indexes count from 0.
            names[i] = getString(R.string.ts0723_alarm_relay_n, i + 1);
            on[i] = relays.getIntValue(i) == 1;
        }
        new AlertDialog.Builder(this).setMultiChoiceItems(names, on, (dialog, which, checked) -> relays.set(which, checked ? 1 : 0))
                .setPositiveButton(R.string.confirmts0723_, (dialog, which) -> save("Human", "Repeater", relays)).show();
    }

    /** A timer row opens the weekly schedule of its alarm type. */
    public void setTimer(View view) {
        // The tapped row's id is looked up in TIMERS. The type at the matching index goes to the
        // schedule screen.
        for (int i = 0; i < TIMERS.length; i++) {
            if (TIMERS[i] == view.getId()) {
                startActivity(alarmIntent(AcAlarmTimer.class).putExtra("type", TYPES[i]));
            }
        }
    }
}
