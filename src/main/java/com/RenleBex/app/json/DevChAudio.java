/*
 * Command model for a device channel audio exchange, with Operation 133 and Request_Type 1 preset.
 * Its ValueBean carries the channel, encode mode, supported encodes and input and output volume.
 * AudioMode turns mode numbers into display strings from the audio_support_mode string array,
 * either for one mode or for a whole array such as sup_encodes.
 */
package com.RenleBex.app.json;

import android.content.Context;

import com.RenleBex.app.json.baseCommand.Ac0723BaseCommandModel;
import com.ts.tseye.R;

import java.io.Serializable;

public class DevChAudio extends Ac0723BaseCommandModel {
    /**
     * Operation : 133
     * Request_Type : 1
     * Result : 1
     * Value : {"channel":0,"encode_mode":1,"sup_encodes":[1,2],"volume_in":60,"volume_out":60}
     */

    private int Operation = 133;
    private int Request_Type = 1;
    /**
     * Result has no preset value, so it stays 0 until it is set or filled from a reply.
     */
    private int Result;
    private ValueBean Value;

    public int getOperation() {
        return Operation;
    }

    public int getRequest_Type() {
        return Request_Type;
    }

    public int getResult() {
        return Result;
    }

    public ValueBean getValue() {
        return Value;
    }

    public void setOperation(int Operation) {
        this.Operation = Operation;
    }

    public void setRequest_Type(int Request_Type) {
        this.Request_Type = Request_Type;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    public void setValue(ValueBean Value) {
        this.Value = Value;
    }

    public static class ValueBean implements Serializable {
        /**
         * channel : 0
         * encode_mode : 1
         * sup_encodes : [1,2]
         * volume_in : 60
         * volume_out : 60
         */

        public int channel;
        public int encode_mode;
        public int volume_in;
        public int volume_out;
        public int[] sup_encodes;

    }

    public enum AudioMode{
        Mode1(0x1),
        Mode2(0x2),
        Mode3(0x3),
        Mode4(0x4);

        public int value;
        AudioMode(int value) {
            this.value = value;
        }

        /**
         * Finds the constant whose value equals mode and returns the string at that constant's
         * index. If the string array length differs from the number of constants, or no constant
         * matches, it returns the first string; for example, mode 9 gives audioModes[0]. An empty
         * string array makes that fallback throw.
         */
        public static String getAudioMode(Context context, int mode) {
            String[] audioModes = context.getResources().getStringArray(R.array.audio_support_mode);
            if (audioModes.length == values().length) {
                for (int i = 0; i < values().length; i++) {
                    if (mode == values()[i].value) {
                        return audioModes[i];
                    }
                }
            }
            return audioModes[0];
        }

        /**
         * Maps modes by position, so mode m takes audioModes[m-1]; for example, [1,2] gives the
         * first two strings. A mode outside 1 to the array length leaves null in its slot, and a
         * null input returns null.
         */
        public static String[] getAudioMode(Context context, int[] mode) {
            if (mode != null) {
                String[] audioModes = context.getResources().getStringArray(R.array.audio_support_mode);
                String[] resultStrList = new String[mode.length];
                // The inner loop is the unbraced body of this loop, and break ends only the inner
                // search.
                for (int k = 0; k < mode.length; k++)
                for (int i = 0; i < audioModes.length; i++) {
                    if (mode[k] - 1 == i) {
                        resultStrList[k] = audioModes[i];
                        break;
                    }
                }
                return resultStrList;
            }
            return null;
        }
    }
}
