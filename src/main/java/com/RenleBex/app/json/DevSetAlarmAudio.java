/*
 * Command model for setting the device alarm audio, with Operation 116, Request_Type 1 and Result
 * 0 preset. Its ValueBean nests an AlarmAudio block of bit, code and sample numbers alongside the
 * channel, default type, file length and a file URL. fastjson writes file_url through
 * StringToJsonSerializer and leaves the getUrl accessor out of the output.
 */
package com.RenleBex.app.json;

import com.RenleBex.app.json.baseCommand.Ac0723BaseCommandModel;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * @ClassName DevSetAlarmAudio
 * @Description 设置报警音频码流
 */
public class DevSetAlarmAudio extends Ac0723BaseCommandModel {
    /**
     * Operation : 116
     * Request_Type : 1
     * Result : 0
     * Value : {"alarm_audio":{"audio_bit":1,"audio_code":7,"audio_sample":6},"channel":0,"default_type":0,"file_len":13330}
     */

    private int Operation = 116;
    private int Request_Type = 1;
    private int Result = 0;
    private ValueBean Value;

    public int getResult() {
        return Result;
    }

    public ValueBean getValue() {
        return Value;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    public void setValue(ValueBean Value) {
        this.Value = Value;
    }

    /**
     * Plain holder for the audio format numbers, serialized from its public fields.
     */
    public  static class AlarmAudio implements Serializable {
        /**
         * audio_bit : 1
         * audio_code : 7
         * audio_sample : 6
         */

        public int audio_bit;
        public int audio_code;
        public int audio_sample;
    }

    public static class ValueBean implements Serializable{
        /**
         * alarm_audio : {"audio_bit":1,"audio_code":7,"audio_sample":6}
         * channel : 0
         * default_type : 0
         * file_len : 13330
         */

        public AlarmAudio alarm_audio;
        public int channel;
        public int default_type;
        /**
         * file_len is a long, unlike the int fields, so lengths above Integer.MAX_VALUE still fit.
         */
        public long file_len;
        /**
         * The value is written through StringToJsonSerializer instead of fastjson's default string
         * handling.
         */
        @JSONField(serializeUsing = StringToJsonSerializer.class)
        public String file_url;

        public AlarmAudio getAlarm_audio() {
            return alarm_audio;
        }

        public int getChannel() {
            return channel;
        }

        public int getDefault_type() {
            return default_type;
        }

        public long getFile_len() {
            return file_len;
        }

        /**
         * The accessors use the name Url while the field is named file_url, which alone is
         * serialized.
         */
        @JSONField(serialize = false)
        public String getUrl() {
            return file_url;
        }

        public void setAlarm_audio(AlarmAudio alarm_audio) {
            this.alarm_audio = alarm_audio;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public void setDefault_type(int default_type) {
            this.default_type = default_type;
        }

        public void setFile_len(long file_len) {
            this.file_len = file_len;
        }

        /**
         * Stores into file_url, the field whose annotation controls how it is serialized.
         */
        public void setUrl(String file_url) {
            this.file_url = file_url;
        }
    }
}
