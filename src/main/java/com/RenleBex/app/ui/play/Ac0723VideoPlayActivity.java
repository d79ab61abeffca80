/*
 * Plays one local video file on a SurfaceView, with a play/pause button, a draggable SeekBar and a
 * time label. launch puts the camera name and file path in the intent, initData reads them back,
 * and onCreate wires a MediaPlayer to the views. Each time the surface is created, the file is
 * reopened, prepared, moved to savedPosition and started, and a ProgressThread is launched. That
 * thread posts to progressHandler every 100 ms, and the handler moves the bar and the time text on
 * the main thread. Destroying the surface saves the position and stops both the player and the
 * thread's loop, and orientation changes resize the surface.
 */
package com.RenleBex.app.ui.play;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.RenleBex.app.ui.Ac0723WithBackActivity;
import com.ts.tseye.R;

/**
 *
 * 本地回放
 *
 */
public class Ac0723VideoPlayActivity extends Ac0723WithBackActivity {

    /**
     * Owned by this activity: created in onCreate, released and set to null in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    private String fileName;
    private SurfaceView surfaceView;
    public FrameLayout playView;
    /**
     * Last surface size reported by surfaceChanged, handed on to updateVideoSize.
     */
    private int surfaceWidth, surfaceHeight;
    private SeekBar seekBar;
    private TextView timeText;
    private ImageButton playButton;
    @BindView(R.id.ts0723_title_layout)
    public RelativeLayout title_layout;
    private boolean paused = false; // 临时暂停,需要看完某个片段后,接着播放时,使用
    /**
     * Position in ms captured in surfaceDestroyed and restored by seekTo after the next prepare.
     * It starts at 0, so the first open plays from the beginning.
     */
    private int savedPosition;
    private boolean playing = true; // 标示,进度刷新线程是否继续运行
    private boolean looping = false; // 是否循环播放
    private boolean seeking = false; // 标示,是否正在拖动SeekBar,这时候不再继续更新SeekBar
    private String cameraName;

    /**
     * 播放位置刷新线程
     *
     *
     */
    public class ProgressThread extends Thread {
        @Override
        public void run() {
            super.run();
            // The loop exits within about 100 ms of playing turning false. An interrupt is only
            // logged and the loop keeps polling. The thread never touches views itself; it only
            // posts message 0 to the handler.
            while (playing) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                progressHandler.sendEmptyMessage(0);
            }
        }
    }

    // 用于更新进度条的Handler
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // No view or player updates once the activity is finishing.
            if (isFinishing()) {
                return;
            }
            // While the user drags, or until the player reports the seek done, the thumb is not
            // pulled back to the old position.
            if (seeking) {
                return;
            }
            if (seekBar.getProgress() <= seekBar.getMax()) {
                // Progress is in ms, the same unit as the max set from getDuration in
                // surfaceCreated.
                int position = mediaPlayer.getCurrentPosition(); // 得到当前播放的位置
                int totalDuration = mediaPlayer.getDuration(); // 得到播放总时间
                seekBar.setProgress(position);
                timeText.setText(formatTime(position) + "/" + formatTime(totalDuration));
            }
        }
    };

    /**
     * Splits whole seconds off the millisecond value, so 125000 ms prints as "02:05" and 3725000
     * ms as "01:02:05". The hour field appears only when it is above zero.
     */
    public static String formatTime(long ms) {
        int seconds = (int) (ms / 1000);
        int second = seconds % 60;
        int minute = seconds / 60 % 60;
        int hour = seconds / 3600;
        if (hour > 0) {
            return String.format("%02d:%02d:%02d", hour, minute, second);
        } else {
            return String.format("%02d:%02d", minute, second);
        }
    }

    /**
     * The extra keys must match the ones read in initData.
     */
    public static void launch(Context context, String cameraName, String filename) {
        Intent intent = new Intent(context, Ac0723VideoPlayActivity.class);
        intent.putExtra("cameraName", cameraName);
        intent.putExtra("fileName", filename);
        context.startActivity(intent);
    }

    public void updateVideoSize(int surfaceWidth, int surfaceHeight) {
        // 调整宽高
        int mediaPlayer_videoWidth = mediaPlayer.getVideoWidth();
        int mediaPlayer_videoHeight = mediaPlayer.getVideoHeight();
        int mSurfaceViewWidth = playView.getMeasuredWidth();
        int mSurfaceViewHeight = playView.getMeasuredHeight();
        // 调整宽高
        int videoWidth;
        int videoHeight;
        // In portrait the video fills the container width at 16:9, e.g. a width of 1080 gives a
        // height of 607. In landscape it keeps the video's own aspect at full container height,
        // e.g. a 1280x720 video in a 1080-high container gives 1.777… × 1080 = 1920 wide.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            videoHeight = (int) (mSurfaceViewWidth * (9f / 16f));
            videoWidth = mSurfaceViewWidth;
        } else {
            videoWidth = (int) (((float) mediaPlayer_videoWidth / mediaPlayer_videoHeight) * mSurfaceViewHeight);
            videoHeight = mSurfaceViewHeight;
        }

        String layoutSizeInfo = " videoWidth:" + videoWidth + ",videoHeight:" + videoHeight + " mSurfaceViewWidth:"
                + mSurfaceViewWidth + ",mSurfaceViewHeight:" + mSurfaceViewHeight;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(videoWidth, videoHeight);
        // The resized surface is centered inside playView.
        params.gravity = Gravity.CENTER;
        surfaceView.setLayoutParams(params);

    }

    public void togglePlayPause() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playButton.setImageResource(android.R.drawable.ic_media_play);
            // Setting paused keeps the surface callback from auto-starting playback and the
            // progress thread after the surface is recreated.
            paused = true;
        } else {
            // A ProgressThread stopped by surfaceDestroyed is replaced before playback resumes, so
            // the bar moves again.
            if (!playing) {
                playing = true;
                new ProgressThread().start();
            }
            mediaPlayer.start();
            playButton.setImageResource(android.R.drawable.ic_media_pause);
            paused = false;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            title_layout.setVisibility(View.VISIBLE);
            exitFullScreen();
        } else {
            enterFullScreen();
            title_layout.setVisibility(View.GONE);
        }
        // The resize waits 200 ms so that playView's measured size reflects the new orientation
        // before updateVideoSize reads it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                updateVideoSize(surfaceWidth, surfaceHeight);
            }
        }, 200);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.ts0723_tv_name)).setText(cameraName);
        playView = findViewById(R.id.fl_play_view);
        playButton = findViewById(R.id.ts0723_iv_play);
        seekBar = findViewById(R.id.ts0723_seekBar);
        surfaceView = findViewById(R.id.ts0723_sv_main_surface);
        timeText = findViewById(R.id.ts0723_tv_time);

        // 创建MediaPlayer
        mediaPlayer = new MediaPlayer();
        // Playback starts automatically unless the user has paused.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (!paused) {
                    mediaPlayer.start();
                }
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning false lets MediaPlayer go on to call the completion listener, which
                // restores the play icon.
                return false;
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // When looping is set, playback restarts from 0. Otherwise playback stays stopped
                // at the end and the button shows the play icon.
                if (looping) {
                    mediaPlayer.seekTo(0);
                    mediaPlayer.start();

                } else {
                    playButton.setImageResource(android.R.drawable.ic_media_play);
                }
            }
        });
        mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                // Ends the drag state set in onStartTrackingTouch, so polling resumes only once
                // the player is at the new position.
                seeking = false;
            }
        });
        mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                updateVideoSize(surfaceWidth, surfaceHeight);
            }
        });
        // Audio goes to the music stream, so the media volume controls it.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);


        // 播放暂停
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlayPause();
            }
        });

        // 监听SurfaceView的大小改变
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                surfaceWidth = width;
                surfaceHeight = height;
            }

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // 设置显示
                mediaPlayer.setDisplay(surfaceView.getHolder());
                // surfaceDestroyed stops the player, so returning to the screen takes this branch.
                // reset brings the player back to the idle state, where setDataSource is allowed
                // again. prepare here is synchronous, so the duration is known right after.
                if (!mediaPlayer.isPlaying()) {
                    try {
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(fileName);
                        mediaPlayer.prepare();
                        mediaPlayer.seekTo(savedPosition);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A file that can't be opened or prepared is told to the user, and the
                        // player, now in its error state, is not read or polled.
                        showToast(R.string.no_video_ts0723_file);
                        return;
                    }

                    // 设置进度条的最大进度为视频流的最大播放时长
                    int totalDuration = mediaPlayer.getDuration();
                    seekBar.setMax(totalDuration);
                    // When the user had paused, the button and progress thread are left for
                    // togglePlayPause to start.
                    if (!paused) {
                        playButton.setImageResource(android.R.drawable.ic_media_pause);
                        playing = true;
                        new ProgressThread().start();
                    }
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (mediaPlayer != null) {
                    // 纪录下MediaPlayer的播放位置 (before stop, after which the player reports none)
                    savedPosition = mediaPlayer.getCurrentPosition();
                    mediaPlayer.stop();
                    // Ends the ProgressThread loop.
                    playing = false;
                }
            }
        });

        // SeekBar的拖动控制
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                final int position = seekBar.getProgress();
                // seeking stays true until onSeekComplete clears it.
                mediaPlayer.seekTo(position);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            // stop is guarded because it throws IllegalStateException in states such as after a
            // failed open. release and the null assignment still follow.
            try {
                mediaPlayer.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Ends any running ProgressThread loop.
        playing = false;
    }

    @Override
    public boolean initData(Intent intent) {
        // The keys are the ones written by launch.
        fileName = intent.getStringExtra("fileName");
        cameraName = intent.getStringExtra("cameraName");
        return super.initData(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723ac_videoview;
    }

}
