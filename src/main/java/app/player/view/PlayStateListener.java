/*
 * The play layout reports to this interface one canvas at a time: every method takes the canvas's
 * index first and that canvas's new value after it.
 */
package app.player.view;

import com.ZenvoBex.entity.SupportStreamType;

/**
 * Told about the state of the play layout's canvases.
 */
public interface PlayStateListener {
    void onMSwitchChanged(int index, boolean on);

    void onPrivacyChanged(int index, boolean enabled);

    void onDetectorChanged(int index, boolean on);

    void onDevType8Changed(int index, boolean isDevType8);

    void onStreamSupportChanged(int index, SupportStreamType streamSupport);

    /**
     * The only callback that carries more than one value: a state code together with a stats text,
     * source url and onePageNums.
     */
    void onStateChanged(int index, int state, String statsText, String sourceUrl, int onePageNums);

    void onSelectToggled(int index, boolean selected);

    void onRecordingChanged(int index, boolean recording);

    void onConnectedChanged(int index, boolean connected);

    void onRecordingRefreshed(int index, boolean recording);

    void onStoppedChanged(int index, boolean stopped);

    void onStreamTypeChanged(int index, int streamType);
}
