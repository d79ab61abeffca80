/*
 * Captures camera frames with CameraX, encodes them to H.264, and sends each encoded frame over a
 * NetSession and, when one is set, to an EncodedFrameListener. setMediaInfo must run before
 * startCamera, or startCamera returns without doing anything. startCamera waits for the camera
 * provider on the main thread, and bindCamera then attaches a preview and an analyzer that passes
 * every image to encodeFrame on the single-thread executor. The toggle methods report camera and
 * talk state to the peer through sendControl. release stops the session and frees the encoder on
 * that executor.
 */
package app.camera.stream;

import android.annotation.SuppressLint;
import android.util.Size;
import android.view.Surface;

import androidx.activity.ComponentActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.core.internal.utils.ImageUtil;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.Player.Source.MediaTalkInfo;
import com.Player.TFrameInfo;
import com.google.common.util.concurrent.ListenableFuture;
import com.video.h264.H264VideoEncode;

import app.audio.talk.TalkThread;
import app.media.frame.FrameData;
import lib.core.log.AppLog;
import app.net.base.Command;
import app.sdk.player.NetSession;

import java.nio.ByteBuffer;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VideoStreamer {
    public final String tag = getClass().getSimpleName();
    public ComponentActivity activity;
    public NetSession session;
    public H264VideoEncode encoder;
    public TFrameInfo frameInfo;
    public MediaTalkInfo mediaInfo;
    private ByteBuffer outBuffer;
    public ProcessCameraProvider cameraProvider;
    public PreviewView previewView;
    /**
     * This is the only thread for analyzer callbacks and for the encoder release task, so encoding
     * and release never overlap.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    public EncodedFrameListener frameListener;
    /**
     * Both flags start true and flip only in their toggle methods while the session is connected;
     * they are what the toggles return.
     */
    public boolean cameraOpen = true;
    public boolean talkOpen = true;
    /**
     * Lens used by the next bindCamera; switchLens flips it between front and back.
     */
    public int lensFacing = CameraSelector.LENS_FACING_FRONT;

    public VideoStreamer(ComponentActivity activity, NetSession session, PreviewView previewView) {
        this.activity = activity;
        this.session = session;
        this.previewView = previewView;
    }


    /**
     * Sets session.talking before starting a new TalkThread on that session; toggleTalk clears the
     * flag again to turn talk off.
     */
    public void startTalk() {
        session.talking = true;
        TalkThread talkThread = new TalkThread(session);
        talkThread.start();
    }

    @SuppressLint("RestrictedApi")
    public void startCamera() {
        // Without mediaInfo, bindCamera would have no target size or frame rate, so nothing is
        // bound.
        if (mediaInfo == null) return;
        if (previewView == null) return;
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(activity);
        // The listener runs on the main thread once the provider is ready; calling this again
        // rebinds, because bindCamera unbinds first.
        cameraProviderFuture.addListener(() -> bindCamera(cameraProviderFuture), ContextCompat.getMainExecutor(activity));
    }

    /**
     * 获取当前的摄像头面向
     */
    public int getLensFacing() {
        return lensFacing;
    }

    public MediaTalkInfo getMediaInfo() {
        return mediaInfo;
    }

    /**
     * 更新摄像头打开状态
     */
    public boolean toggleCamera() {
        // With no session, or a disconnected one, nothing is sent or changed and the current state
        // is returned.
        if (session != null && session.connected) {
            if (cameraOpen) {
                session.sendControl(0, 0);
                cameraOpen = false;
                if (cameraProvider != null) {
                    // Unbinding stops preview and analysis, so no further frames reach
                    // encodeFrame; the encoder itself is kept.
                    cameraProvider.unbindAll();
                }
            } else {
                session.sendControl(0, 1);
                cameraOpen = true;
                // Reopening rebinds through startCamera, which still needs mediaInfo and
                // previewView to be set.
                startCamera();
            }
            AppLog.log("setCameraOpen", ",isCameraOpen=" + cameraOpen);
        }
        return cameraOpen;
    }

    public void setMediaInfo(MediaTalkInfo mediaInfo) {
        this.mediaInfo = mediaInfo;
    }

    /**
     * 更新呼叫状态
     */
    public boolean toggleTalk() {
        if (session != null && session.connected) {
            if (talkOpen) {
                session.sendControl(1, 0);
                // Clearing the session's talking flag is the only local step that turns talk off;
                // this class keeps no reference to the TalkThread.
                session.talking = false;
                talkOpen = false;
            } else {
                session.sendControl(1, 1);
                startTalk();
                talkOpen = true;
            }
            AppLog.log("setTalkOpen", ",isTalkOpen=" + talkOpen);
        }
        return talkOpen;
    }

    public void setFrameListener(EncodedFrameListener listener) {
        this.frameListener = listener;
    }

    //发送命令给对端
    public void sendCommand(Command command) {
        if (session != null) {
            session.sendCommand(command);

        }
    }

    /**
     * 切换摄像头
     */
    public void switchLens() {
        if (lensFacing == CameraSelector.LENS_FACING_FRONT) {
            lensFacing = CameraSelector.LENS_FACING_BACK;
        } else {
            lensFacing = CameraSelector.LENS_FACING_FRONT;
        }
        // Rebinds at once with the new lens. The encoder built on the first frame is reused,
        // because its size comes from mediaInfo, not from the lens.
        startCamera();
    }

    //释放资源
    public void release() {
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        }
        if (session != null) {
            session.talking = false;
            session.stop();
        }
        // The encoder is released on the analyzer's thread, after the frame it may be encoding,
        // and the executor then ends; a second release finds it ended and has nothing to do.
        if (!executor.isShutdown()) {
            executor.execute(() -> {
                if (encoder != null) {
                    encoder.release();
                    encoder = null;
                }
            });
            executor.shutdown();
        }
    }

    /**
     * Time of the last frame sent to the session; 0 until the first one.
     */
    private long lastFrameTime = 0L;

    private void encodeFrame(int targetWidth, int targetHeight, int targetFps, ImageProxy imageProxy) {

        byte[] nv21 = ImageUtil.yuv_420_888toNv21(imageProxy);
        if (encoder == null) {
            encoder = new H264VideoEncode();
            frameInfo = new TFrameInfo();
            // The buffer is sized at ten bytes per pixel of the target size, so 640 x 480 gives
            // 3,072,000 bytes. The buffer and the encoder keep the size passed on the first frame,
            // even if a later bind passes another.
            outBuffer = ByteBuffer.allocate(targetWidth * targetHeight * 10);
            encoder.init(targetWidth, targetHeight, targetFps);
            encoder.start();
        }
        // clear resets position and limit, so the encoder may write into the whole backing array
        // on every frame.
        outBuffer.clear();
        int length = encoder.encode(nv21, nv21.length, outBuffer.array(), outBuffer.capacity(), frameInfo);

        // A length of 0 or less means there is no output for this frame; the image is still closed
        // below.
        if (length > 0) {
            // Position 0 makes the listener copy below start at the frame's first byte.
            outBuffer.position(0);

            if (session != null) {
                int frameType = 1;
                // Frame type 1 from the encoder is sent as 1; any other value is sent as 2.
                if (frameInfo.frameType != 1) {
                    frameType = 2;
                }
                if (lastFrameTime != 0) {
                    String text = "time cost =" + (System.currentTimeMillis() - lastFrameTime) + ",+ length=" + length;
                }
                lastFrameTime = System.currentTimeMillis();
                session.sendFrame(0, frameType, outBuffer, length);
            }
            if (frameListener != null) {
                // The listener gets its own copy, because outBuffer is overwritten by the next
                // frame.
                byte[] bytes = new byte[length];
                outBuffer.get(bytes, 0, length);
                FrameData data = new FrameData();
                data.setLength(length);
                data.setPayload(bytes);
                frameListener.onFrameEncoded(data);
            }

        }
        // Closing hands the image back to CameraX; the analyzer receives no newer image until this
        // is done.
        imageProxy.close();
    }

    private void bindCamera(ListenableFuture<ProcessCameraProvider> cameraProviderFuture) {
        try {
            // Read once, so the analyzer lambda keeps these values even if setMediaInfo is called
            // later.
            MediaTalkInfo mediaInfo = this.mediaInfo;
            int targetWidth = mediaInfo.iVideoWidth;
            int targetHeight = mediaInfo.iVideoHeight;
            int targetFps = mediaInfo.iVideoFrameRate;
            cameraProvider = cameraProviderFuture.get();
            Preview preview = new Preview.Builder().setTargetResolution(new Size(576, 720))
                    .setTargetRotation(Surface.ROTATION_0)
                    .build();

            // Output rotation is enabled so frames arrive rotated. KEEP_ONLY_LATEST drops images
            // that come in while encodeFrame is still busy.
            ImageAnalysis imageAnalysis = new ImageAnalysis.Builder()
                    .setTargetResolution(new Size(targetWidth, targetHeight))
                    .setTargetRotation(Surface.ROTATION_0)
                    .setOutputImageRotationEnabled(true)
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_YUV_420_888)
                    .build();
            imageAnalysis.setAnalyzer(executor, imageProxy -> encodeFrame(targetWidth, targetHeight, targetFps, imageProxy));
            CameraSelector cameraSelector = new CameraSelector.Builder()
                    .requireLensFacing(lensFacing)
                    .build();

            // Unbinding first lets repeated calls, such as after switchLens, replace the earlier
            // preview and analysis use cases.
            cameraProvider.unbindAll();
            cameraProvider.bindToLifecycle(activity, cameraSelector, preview, imageAnalysis);
            previewView.setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE);
            preview.setSurfaceProvider(previewView.getSurfaceProvider());
        } catch (ExecutionException | InterruptedException e) {
            // A failure to get the provider is rethrown unchecked on the main thread.
            throw new RuntimeException(e);
        }
    }
}
