/*
 * Shows the back camera in a preview view and passes frames from a second, analysis use case to an
 * H264 encoder at a requested size of 240x320. After the camera permission check in initView,
 * requestCameraProvider waits for the camera provider, and bindUseCases then binds the preview and
 * analysis use cases to this activity's lifecycle. Frames run on one analysis thread, where
 * encodeFrame converts each to NV21, creates the encoder and its output buffer on first use, and
 * encodes the frame. onDestroy unbinds the camera and queues the encoder release on that same
 * thread, so it runs after any frame in progress. The static helpers flatten a frame's YUV planes
 * into single byte arrays.
 */
package com.RenleBex.app.camerax;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Size;
import android.view.Surface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.core.internal.utils.ImageUtil;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.Player.TFrameInfo;
import com.RenleBex.app.ui.Ac0723WithBackActivity;
import com.google.common.util.concurrent.ListenableFuture;
import com.ts.tseye.R;
import com.video.h264.H264VideoEncode;

import app.list.ListObserverAdapter;
import shared.ui.databinding.CameraPreviewBinding;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CameraXPreview extends Ac0723WithBackActivity {

    /**
     * Stays null until the first frame reaches encodeFrame, where it is created on the analysis
     * thread. It is released on that thread in onDestroy, and the release checks for null because
     * no frame may have arrived.
     */
    public H264VideoEncode encoder;
    /**
     * Allocated together with the encoder and reused for every frame. Its backing array is passed
     * straight to encode as the output area.
     */
    private ByteBuffer encodeBuffer;
    public CameraPreviewBinding binding;
    /**
     * Uses one thread, so encodeFrame calls run one at a time and in order. After creation, the
     * encoder and buffer are used only from this thread, and onDestroy relies on that ordering for
     * the release.
     */
    public ExecutorService analysisExecutor = Executors.newSingleThreadExecutor();

    /**
     * 请求相机访问
     */
    @SuppressLint("RestrictedApi")
    private void requestCameraProvider(Context context, PreviewView mPreviewView) {
        // getInstance returns a future. The listener runs bindUseCases on the main thread once the
        // future completes, so the get() call inside it returns without waiting.
        ListenableFuture<ProcessCameraProvider> cameraFuture =
                ProcessCameraProvider.getInstance(context);
        cameraFuture.addListener(() ->
                        bindUseCases(cameraFuture, mPreviewView),
                ContextCompat.getMainExecutor(this));

    }

    /**
     * The size arguments matter only on the first call, because the encoder and buffer are built
     * then. Later calls with a different size keep the first size. The frame is closed at the end
     * so the analyzer can receive the next one.
     */
    private void encodeFrame(int videoW, int videoH, ImageProxy image) {
        // Image -> NV21
        byte[] nv21Bytes = ImageUtil.yuv_420_888toNv21(image);
        // 初始化编码器
        if (encoder == null) {
            encoder = new H264VideoEncode();

            // The buffer holds two bytes per pixel. For 240x320 that is 240*320*2 = 153600 bytes,
            // and this capacity is what encode is told it may write.
            encodeBuffer = ByteBuffer.allocate(videoW * videoH * 2);
            // The encoder is initialised with the requested size and FPS (15) before start.
            encoder.init(videoW, videoH, FPS);
            encoder.start();
        }
        // clear resets the position and limit before each reuse, because encode writes into the
        // backing array directly rather than through the buffer's position.
        encodeBuffer.clear();
        TFrameInfo frameInfo = new TFrameInfo();
        // 调用编码库的VideoEncodeInput函数编码
        int ret = encoder.encode(nv21Bytes, nv21Bytes.length, encodeBuffer.array(), encodeBuffer.capacity(), frameInfo);

        // A positive return is treated as the count of encoded bytes at the start of the buffer.
        // Those bytes are copied into an array of exactly ret bytes.
        if (ret > 0) {
            encodeBuffer.position(0);
            byte[] h264Bytes = new byte[ret];
            encodeBuffer.get(h264Bytes, 0, ret);
        }
        // CameraX sends no further frame to this analyzer until this one is closed. With
        // KEEP_ONLY_LATEST, only the newest frame produced in the meantime is kept.
        image.close();
    }

    // 将预览和图像分析绑定到生命周期
    private void bindUseCases(ListenableFuture<ProcessCameraProvider> cameraFuture, PreviewView mPreviewView) {
        try {
            // The future has already completed when the listener calls this, so get() returns at
            // once. Failures arrive as ExecutionException and are rethrown as RuntimeException.
            ProcessCameraProvider mCameraProvider = cameraFuture.get();

            // Both use cases use a fixed ROTATION_0 rather than the current display rotation.
            int surfaceRotation = Surface.ROTATION_0;

            // setTargetResolution is only a request, which CameraX matches to a size the camera
            // supports.
            Preview preview = new Preview.Builder()
                    .setTargetRotation(surfaceRotation)
                    .setTargetResolution(new Size(1080,1820))
                    .build();

            // With output rotation enabled, frames reach the analyzer already rotated to the
            // target rotation. Frames are requested as YUV_420_888 at the same 240x320 that is
            // passed to encodeFrame.
            ImageAnalysis imageAnalysis =
                    new ImageAnalysis.Builder()
                            .setOutputImageRotationEnabled(true)
                            .setTargetRotation(surfaceRotation)
                            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                            .setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_YUV_420_888) // 输出帧为yuv格式
                            .setTargetResolution(new Size(VIDEO_WIDTH, VIDEO_HEIGHT)).build();
            // The analyzer runs on the single analysis thread, never on the main thread.
            imageAnalysis.setAnalyzer(analysisExecutor, (ImageProxy image) -> {
                encodeFrame(VIDEO_WIDTH, VIDEO_HEIGHT, image);
            });

            // Binding fails with an exception if the device has no back camera.
            CameraSelector cameraSelector = new CameraSelector.Builder()
                    .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                    .build();
            // 重新绑定之前先进行解绑
            mCameraProvider.unbindAll();
            // Binding to this activity makes CameraX start and stop the camera as the activity's
            // lifecycle changes.
            mCameraProvider.bindToLifecycle(CameraXPreview.this, cameraSelector, preview,imageAnalysis);

            // COMPATIBLE mode makes PreviewView draw through a TextureView rather than a
            // SurfaceView.
            mPreviewView.setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE);
            // Preview frames start to appear only once this surface provider is attached.
            preview.setSurfaceProvider(mPreviewView.getSurfaceProvider());

        } catch (ExecutionException | InterruptedException e) {
            // The checked exception is wrapped, so a provider failure crashes on the main thread
            // instead of being ignored.
            throw new RuntimeException(e);
        }

    }

    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, CameraXPreview.class);
        context.startActivity(intent);
    }


    /**
     * The requested analysis size and the frame rate. The encoder takes its size and frame rate
     * from these at the first frame.
     */
    private static final int VIDEO_WIDTH = 240;
    private static final int VIDEO_HEIGHT = 320;
    private static final int FPS = 15;

    // 将YUV_420_888数据拼接为一个字节数组
    public static byte[] concatPlanes(ImageProxy image) {
        // Copies the Y, U and V buffers end to end, each in full from its current position. Row
        // and pixel strides are not applied, so any padding bytes are copied as well.
        int width = image.getWidth();
        int height = image.getHeight();
        ImageProxy.PlaneProxy[] planes = image.getPlanes();
        ByteBuffer yBuffer = planes[0].getBuffer();

        // The array length is the sum of the three buffer capacities.
        byte[] nv21t = new byte[yBuffer.capacity() + planes[1].getBuffer().capacity() + planes[2].getBuffer().capacity()];

        // Each get reads capacity bytes from the current position and throws
        // BufferUnderflowException if fewer remain, so the buffers must not have been read before.
        yBuffer.get(nv21t, 0, yBuffer.capacity());
        planes[1].getBuffer().get(nv21t, yBuffer.capacity(), planes[1].getBuffer().capacity());
        planes[2].getBuffer().get(nv21t, yBuffer.capacity() + planes[1].getBuffer().capacity(), planes[2].getBuffer().capacity());
        return nv21t;
    }

    /**
     * Copies the Y rows without their padding. Then, for each chroma row, it writes chromaWidth U
     * samples followed by chromaWidth V samples, stepping through each plane by its pixel stride.
     */
    public static byte[] toNv21(@NonNull ImageProxy image) {
        ImageProxy.PlaneProxy yPlane = image.getPlanes()[0];
        ImageProxy.PlaneProxy uPlane = image.getPlanes()[1];
        ImageProxy.PlaneProxy vPlane = image.getPlanes()[2];
        ByteBuffer yBuffer = yPlane.getBuffer();
        ByteBuffer uBuffer = uPlane.getBuffer();
        ByteBuffer vBuffer = vPlane.getBuffer();
        // Rewinding makes a buffer that was read earlier start again from its first byte.
        yBuffer.rewind();
        uBuffer.rewind();
        vBuffer.rewind();
        int ySize = yBuffer.remaining();
        int position = 0;
        // TODO optimize copy. if necessary
        byte[] nv21 = new byte[ySize + image.getWidth() * image.getHeight() / 2];
        for (int row = 0; row < image.getHeight(); row++) {
            // Copies width bytes, then moves back by width and forward by one row stride, which
            // skips the padding at the end of the row. For example, width 240 with row stride 256
            // moves the position from 240 to 256. The min with ySize keeps the position valid
            // after the last row, which can be shorter than a full stride.
            yBuffer.get(nv21, position, image.getWidth());
            position += image.getWidth();
            yBuffer.position(Math.min(ySize, yBuffer.position() - image.getWidth() + yPlane.getRowStride()));
        }
        int chromaHeight = image.getHeight() / 2;
        int chromaWidth = image.getWidth() / 2;
        int vRowStride = vPlane.getRowStride();
        int uRowStride = uPlane.getRowStride();
        int vPixelStride = vPlane.getPixelStride();
        int uPixelStride = uPlane.getPixelStride();
        // Scratch arrays each hold one chroma row of the plane's row stride.
        byte[] vRowByte = new byte[vRowStride];
        byte[] uRowByte = new byte[uRowStride];
        for (int row = 0; row < chromaHeight; row++) {
            // The last chroma row can be shorter than the row stride, so no more than the
            // remaining bytes are read.
            vBuffer.get(vRowByte, 0, Math.min(vRowStride, vBuffer.remaining()));
            uBuffer.get(uRowByte, 0, Math.min(uRowStride, uBuffer.remaining()));
            // 每行先写U再写V
            int uIndex = 0;
            // Takes every pixelStride-th byte of the row. With a pixel stride of 2 it takes bytes
            // 0, 2, 4 and so on.
            for (int col = 0; col < chromaWidth; col++) {
                nv21[position++] = uRowByte[uIndex];
                uIndex += uPixelStride;
            }
            int vIndex = 0;
            for (int col = 0; col < chromaWidth; col++) {
                nv21[position++] = vRowByte[vIndex];
                vIndex += vPixelStride;
            }
        }
        return nv21;
    }

    /**
     * Copies the Y rows in the same way as toNv21. The chroma is written as one V,U pair per
     * sample instead of as separate U and V runs.
     */
    public static byte[] toI420(@NonNull ImageProxy image) {
        ImageProxy.PlaneProxy yPlane = image.getPlanes()[0];
        ImageProxy.PlaneProxy uPlane = image.getPlanes()[1];
        ImageProxy.PlaneProxy vPlane = image.getPlanes()[2];
        ByteBuffer yBuffer = yPlane.getBuffer();
        ByteBuffer uBuffer = uPlane.getBuffer();
        ByteBuffer vBuffer = vPlane.getBuffer();
        yBuffer.rewind();
        uBuffer.rewind();
        vBuffer.rewind();
        int ySize = yBuffer.remaining();
        int position = 0;
        // TODO optimize copy. if necessary
        byte[] i420 = new byte[ySize + image.getWidth() * image.getHeight() / 2];
        for (int row = 0; row < image.getHeight(); row++) {
            yBuffer.get(i420, position, image.getWidth());
            position += image.getWidth();
            yBuffer.position(Math.min(ySize, yBuffer.position() - image.getWidth() + yPlane.getRowStride()));
        }
        int chromaHeight = image.getHeight() / 2;
        int chromaWidth = image.getWidth() / 2;
        int vRowStride = vPlane.getRowStride();
        int uRowStride = uPlane.getRowStride();
        int vPixelStride = vPlane.getPixelStride();
        int uPixelStride = uPlane.getPixelStride();
        byte[] vRowByte = new byte[vRowStride];
        byte[] uRowByte = new byte[uRowStride];
        for (int row = 0; row < chromaHeight; row++) {
            vBuffer.get(vRowByte, 0, Math.min(vRowStride, vBuffer.remaining()));
            uBuffer.get(uRowByte, 0, Math.min(uRowStride, uBuffer.remaining()));
            int vIndex = 0;
            int uIndex = 0;
            // Each sample writes V and then U, so a 120-sample chroma row yields 240 bytes.
            for (int col = 0; col < chromaWidth; col++) {
                i420[position++] = vRowByte[vIndex];
                i420[position++] = uRowByte[uIndex];
                vIndex += vPixelStride;
                uIndex += uPixelStride;
            }
        }
        return i420;
    }

    @Override
    public int getLayoutId() {
        // Returns 0, and createContentView supplies the view from view binding.
        return 0;
    }

    @Override
    public View createContentView() {
        // The binding is kept in a field because initView reads binding.previewView from it.
        binding = CameraPreviewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Unbinding all use cases stops the preview and analysis before the analysis executor
            // is shut down.
            ProcessCameraProvider mCameraProvider = ProcessCameraProvider.getInstance(this).get();

            mCameraProvider.unbindAll();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
        // The encoder is released on the analysis thread, after any frame in progress, which then
        // ends.
        analysisExecutor.execute(() -> {
            if (encoder != null) {
                encoder.release();
            }
        });
        // shutdown still runs the release task queued above but accepts no new tasks.
        analysisExecutor.shutdown();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);


        // Asks for the CAMERA permission with request code 100. If checkPermissions returns true,
        // the provider is requested at once. Otherwise the listener handles the result:
        // onItemsAdded shows the camera permission message, and onItemsRemoved requests the
        // provider.
        if (checkPermissions(R.string.permissions_ts0723_desc, 100,
                new ListObserverAdapter(){
                    @Override
                    public void onItemsAdded(int requestCode, List<String> items) {
                        showMessage(getString(R.string.permission_ts0723_camrea));
                    }

                    @Override
                    public void onItemsRemoved(int requestCode, List<String> items) {
                        requestCameraProvider(getActivity(), binding.previewView);

                    }
                }, Manifest.permission.CAMERA)) {
            requestCameraProvider(getActivity(), binding.previewView);

        }
    }

}
