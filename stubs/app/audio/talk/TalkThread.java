// Stand-in for the camera vendor SDK's talk audio pump: while the session talks, it reads the
// phone's microphone (8 kHz mono PCM) and sends each 40 ms block over the session.
package app.audio.talk;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import app.sdk.player.NetSession;

public class TalkThread extends Thread {

    private final NetSession session;

    public TalkThread(NetSession session) {
        this.session = session;
    }

    @Override
    public void run() {
        byte[] block = new byte[640];
        AudioRecord mic = new AudioRecord(MediaRecorder.AudioSource.MIC, 8000, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, 4 * block.length);
        mic.startRecording();
        try {
            while (session.talking) {
                session.sendTalkData(block, mic.read(block, 0, block.length));
                Thread.sleep(40);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        mic.release();
    }
}
