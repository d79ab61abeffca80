/*
 * Records 16-bit mono microphone audio at 8000 Hz into one raw PCM file in the app's files
 * directory, running each buffer through WebRtc noise suppression, and plays that file back
 * through an AudioTrack. startRecord and playPcm each start their own thread. The recording loop
 * runs while the volatile recording flag is set, and stopRecord clears it. Both threads use the
 * same file path, so a new recording replaces the last one, and playback reads whatever was
 * written most recently. Samples are written with DataOutputStream and read back with
 * DataInputStream, so both sides use the same big-endian order.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.stream.WebRtcUtils;

import lib.core.log.AppLog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class PcmAudioRecorder {
    /**
     * Set by startRecord before the recording thread starts, so a stopRecord right after it is
     * not lost. stopRecord clears it, and the loop then ends after the current read returns.
     */
    public volatile boolean recording;
    // 采样率
    public int sampleRate = 8000;
    // 输入通道
    public int inChannelConfig = AudioFormat.CHANNEL_IN_MONO;
    // 输出通道
    public int outChannelConfig = AudioFormat.CHANNEL_OUT_MONO;
    // 一个采样点的位大小
    public int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * Kept between calls so playPcm can skip a second start while a clip is still playing, and can
     * release the old track before creating a new one.
     */
    public AudioTrack audioTrack;
    // 输出的文件
    public File pcmFile;
    /**
     * startRecord casts this to Activity when it has to ask for permission, so in that case it
     * must be an Activity.
     */
    public Context context;
    public PcmAudioRecorder(Context context) {
        this.context=context;
    }

    /**
     * Builds the same path that the threads assign to pcmFile on their own.
     */
    public File getPcmFile() {
        if (pcmFile == null)
            pcmFile = new File(context.getFilesDir(), "audioRecord.pcm");
        return pcmFile;
    }

    public void playPcm() {
        new Thread(){
            public void run() {
                try {
                    if (audioTrack==null||
                            audioTrack.getPlayState()!=AudioTrack.PLAYSTATE_PLAYING){
                        pcmFile = new File(context.getFilesDir(),"audioRecord.pcm");
                        if (!pcmFile.exists() || pcmFile.length() == 0) {
                            AppLog.log("play", "音频文件不存在或为空");
                            return;
                        }
                        // 以字节流 的形式,输入文件数据
                        int sumShort=(int)pcmFile.length()/2;
                        short[] shortData=new short[sumShort];
                        FileInputStream fis=new FileInputStream(pcmFile);
                        BufferedInputStream bis=new BufferedInputStream(fis);
                        DataInputStream dis=new DataInputStream(bis);
                        int readShort = 0;
                        while (dis.available()>0){
                            shortData[readShort]=dis.readShort();
                            readShort++;
                        }
                        dis.close();
                        bis.close();
                        fis.close();
                        if (audioTrack != null) {
                            audioTrack.release();
                        }
                        // The buffer is sized to the whole clip in bytes, so the single write
                        // below fits.
                        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,
                                sampleRate, outChannelConfig, audioFormat,sumShort*2,
                                AudioTrack.MODE_STREAM);
                        // In mono 16-bit audio one frame is one sample, so the marker falls on the
                        // last sample. onMarkerReached then stops the track.
                        audioTrack.setNotificationMarkerPosition(sumShort);
                        audioTrack.setPlaybackPositionUpdateListener(new AudioTrack.OnPlaybackPositionUpdateListener() {
                            @Override
                            public void onPeriodicNotification(AudioTrack track) {

                            }

                            @Override
                            public void onMarkerReached(AudioTrack track) {
                                audioTrack.stop();

                            }
                        });
                        audioTrack.play();
                        // The write comes after play and blocks this playback thread, not the
                        // caller.
                        audioTrack.write(shortData, 0, sumShort);
                    }else {
                        AppLog.log("play", "正在播放中");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            };
        }.start();
    }

    /**
     * 录音
     */
    public void startRecord() {
        // Without RECORD_AUDIO the method asks for it with request code 1 and returns without
        // recording. The caller has to call again once the permission is granted.
        if(ContextCompat.checkSelfPermission(context,android.Manifest.permission.RECORD_AUDIO)!= PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context,new String[]{android.Manifest.permission.RECORD_AUDIO},1);
            return;
        }
        recording = true;
        new Thread() {

            @Override
            public void run() {
                // Any earlier recording is deleted, so each session starts an empty file.
                pcmFile = new File(context.getFilesDir(),"audioRecord.pcm");
                if (pcmFile.exists())
                    pcmFile.delete();
                try {
                    pcmFile.createNewFile();// 创建文件
                    // 将录音写入数据流
                    FileOutputStream fos = new FileOutputStream(pcmFile);
                    BufferedOutputStream bos = new BufferedOutputStream(fos);
                    DataOutputStream dos = new DataOutputStream(bos);
                    // buffer size（录音工具类）
                    final int bufferSize = AudioRecord.getMinBufferSize(sampleRate,
                            inChannelConfig, audioFormat);

                    short[] buffer = new short[bufferSize];
                    final AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
                            sampleRate, inChannelConfig, audioFormat, bufferSize);
                    audioRecord.startRecording();
                    int readSize;
                    // The suppressor is set up with the same sample rate before the loop and freed
                    // after it. The array returned by each process call replaces buffer.
                    WebRtcUtils.webRtcNsInit(sampleRate);
                    while (recording) {
                        readSize = audioRecord.read(buffer, 0, bufferSize);
                        buffer = WebRtcUtils.webRtcNsProcess(sampleRate, readSize, buffer);
                        // 录制 数据
                        for (int i = 0; i < readSize; i++) {
                            dos.writeShort(buffer[i]);

                        }
                    }
                    WebRtcUtils.webRtcNsFree();
                    audioRecord.stop();// 停止录音
                    audioRecord.release();
                    // 关闭数据流
                    dos.close();
                    bos.close();
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }.start();
    }

    public void stopRecord() {
        // Returns at once. The file is finished and closed later, on the recording thread, after
        // its current read.
        recording = false;
    }
}
