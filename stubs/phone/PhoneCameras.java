// Stand-in for the phone's own cameras under CameraX, which Robolectric lacks: the default
// CameraXConfig provider (named by the manifest's MetadataHolderService, as camera-camera2 names its
// own) with a back camera "0" and a front camera "1". While use cases are attached to a camera, it
// writes 15 frames a second into the image readers behind their surfaces: a plain YUV 420 image, mid
// grey from the back lens and light grey from the front one. A preview surface that its view never
// provides (Robolectric draws no TextureView) gets nothing.
package phone;

import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.util.Range;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.CameraIdentifier;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraXConfig;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.ImmutableImageInfo;
import androidx.camera.core.UseCase;
import androidx.camera.core.concurrent.CameraCoordinator;
import androidx.camera.core.impl.CameraControlInternal;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;
import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.EncoderProfilesProvider;
import androidx.camera.core.impl.ImageAnalysisConfig;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.Timebase;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public class PhoneCameras implements CameraXConfig.Provider {

    private static final Size[] SIZES = {new Size(640, 480), new Size(320, 240), new Size(176, 144)};
    private static final Object NONE = new Object();

    /** The members a stand-in answers; NONE leaves a member to its default or an empty value. */
    private interface Answers {
        Object answer(String name, Object[] args) throws Exception;
    }

    @Override
    public CameraXConfig getCameraXConfig() {
        Map<String, CameraInternal> cameras = new LinkedHashMap<>();
        cameras.put("0", camera("0", CameraSelector.LENS_FACING_BACK, (byte) 128));
        cameras.put("1", camera("1", CameraSelector.LENS_FACING_FRONT, (byte) 200));
        List<CameraIdentifier> ids = Arrays.asList(CameraIdentifier.create("0"), CameraIdentifier.create("1"));
        Observable<?> presence = proxy(Observable.class, (name, args) -> {
            if (name.equals("addObserver")) {
                ((Executor) args[0]).execute(() -> ((Observable.Observer<Object>) args[1]).onNewData(ids));
            }
            return name.equals("fetchData") ? Futures.immediateFuture(ids) : NONE;
        });
        CameraFactory factory = proxy(CameraFactory.class, (name, args) -> name.equals("getAvailableCameraIds") ? cameras.keySet()
                : name.equals("getCamera") ? cameras.get(args[0])
                : name.equals("getCameraCoordinator") ? proxy(CameraCoordinator.class, (n, a) -> NONE)
                : name.equals("getCameraPresenceSource") ? presence : NONE);
        CameraDeviceSurfaceManager surfaces = proxy(CameraDeviceSurfaceManager.class, (name, args) -> {
            if (name.equals("transformSurfaceConfig")) {
                // Every surface is rated PREVIEW size, whatever size it asks for, where
                // camera-camera2 rates it by that size.
                return SurfaceConfig.create(SurfaceConfig.getConfigType((int) args[2]), SurfaceConfig.ConfigSize.PREVIEW);
            }
            if (!name.equals("getSuggestedStreamSpecs")) {
                return NONE;
            }
            Map<UseCaseConfig<?>, StreamSpec> specs = new HashMap<>();
            ((Map<UseCaseConfig<?>, List<Size>>) args[3]).forEach((config, sizes) -> specs.put(config, StreamSpec.builder(sizes.get(0)).build()));
            return new SurfaceStreamSpecQueryResult(specs, Collections.emptyMap(), 30);
        });
        MutableOptionsBundle defaults = MutableOptionsBundle.create();
        defaults.insertOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, (size, config, builder) -> builder.setTemplateType(1));
        defaults.insertOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, (config, builder) -> builder.setTemplateType(1));
        // The reader gets the requested height as its width and the width as its height. A 640×480
        // request gives 480×640 frames, already upright for the 90° sensor, where a real image
        // reader keeps the requested size.
        defaults.insertOption(ImageAnalysisConfig.OPTION_IMAGE_READER_PROXY_PROVIDER, (width, height, format, depth, usage) -> new Reader(height, width, format, depth));
        return new CameraXConfig.Builder()
                .setCameraFactoryProvider((context, threads, limiter, timeout, config, calculator) -> factory)
                .setDeviceSurfaceManagerProvider((context, manager, cameraIds) -> surfaces)
                .setUseCaseConfigFactoryProvider(context -> (type, mode) -> defaults)
                .build();
    }

    private static CameraInternal camera(String id, int facing, byte luma) {
        CameraInfoInternal info = proxy(CameraInfoInternal.class, (name, args) -> {
            switch (name) {
                case "getCameraId": return id;
                case "getLensFacing": return facing;
                case "getCameraQuirks": return new Quirks(new ArrayList<>());
                case "getEncoderProfilesProvider": return EncoderProfilesProvider.EMPTY;
                case "getTimebase": return Timebase.UPTIME;
                case "getSupportedOutputFormats": return new HashSet<>(Arrays.asList(ImageFormat.YUV_420_888, ImageFormat.PRIVATE, ImageFormat.JPEG));
                case "getSupportedResolutions": return Arrays.asList(SIZES);
                case "getSensorRect": return new Rect(0, 0, 640, 480);
                // The sensor is turned 90° (the front one 270°), so CameraX ranks the sizes for a turned
                // target. Its readers get the frames upright already (CameraX's own turn is native
                // code, which Robolectric lacks), so they need no further turn.
                case "getSensorRotationDegrees": return args == null ? (facing == CameraSelector.LENS_FACING_BACK ? 90 : 270) : 0;
                case "getSupportedDynamicRanges": return Collections.singleton(DynamicRange.SDR);
                case "querySupportedDynamicRanges": return args[0];
                case "getSupportedFrameRateRanges": return Collections.singleton(new Range<>(15, 30));
                case "getIntrinsicZoomRatio": return 1f;
                case "getImplementationType": return "phone";
                default: return NONE;
            }
        });
        CameraControlInternal control = proxy(CameraControlInternal.class, (name, args) -> name.equals("getSessionConfig")
                ? SessionConfig.defaultEmptySessionConfig() : name.equals("getInteropConfig") ? OptionsBundle.emptyBundle() : NONE);
        LiveDataObservable<CameraInternal.State> state = new LiveDataObservable<>();
        state.postValue(CameraInternal.State.CLOSED);
        List<UseCase> attached = new CopyOnWriteArrayList<>();
        return proxy(CameraInternal.class, (name, args) -> {
            switch (name) {
                case "getCameraInfoInternal": return info;
                case "getCameraControlInternal": return control;
                case "getCameraState": return state;
                case "release": return Futures.immediateFuture(null);
                case "attachUseCases":
                    if (attached.isEmpty()) {
                        state.postValue(CameraInternal.State.OPEN);
                        new Thread(() -> stream(attached, luma)).start();
                    }
                    attached.addAll((Collection<UseCase>) args[0]);
                    return null;
                case "detachUseCases":
                    attached.removeAll((Collection<UseCase>) args[0]);
                    if (attached.isEmpty()) {
                        state.postValue(CameraInternal.State.CLOSED);
                    }
                    return null;
                default: return NONE;
            }
        });
    }

    /** The camera's sensor: a frame into each use case's reader every 1/15 s while any is attached. */
    private static void stream(List<UseCase> attached, byte luma) {
        try {
            do {
                Thread.sleep(1000 / 15);
                for (UseCase useCase : attached) {
                    for (DeferrableSurface surface : useCase.getSessionConfig().getSurfaces()) {
                        ListenableFuture<Surface> provided = surface.getSurface();
                        Reader reader = provided.isDone() ? Reader.BY_SURFACE.get(provided.get()) : null;
                        if (reader != null) {
                            reader.write(luma);
                        }
                    }
                }
            } while (!attached.isEmpty());
        } catch (Exception e) {
            // the camera stops streaming
        }
    }

    /** The image reader of an ImageAnalysis, written by the camera that its surface is attached to. */
    static class Reader implements ImageReaderProxy {
        static final Map<Surface, Reader> BY_SURFACE = new ConcurrentHashMap<>();
        final int width;
        final int height;
        final int format;
        final int maxImages;
        final Surface surface = new Surface(new SurfaceTexture(0));
        final ArrayDeque<ImageProxy> queue = new ArrayDeque<>();
        int acquired;
        OnImageAvailableListener listener;
        Executor executor;

        Reader(int width, int height, int format, int maxImages) {
            this.width = width;
            this.height = height;
            this.format = format;
            this.maxImages = maxImages;
            BY_SURFACE.put(surface, this);
        }

        /** A frame arrives; it is dropped while all of the reader's images are in use. */
        void write(byte luma) {
            OnImageAvailableListener to;
            synchronized (this) {
                if (queue.size() + acquired >= maxImages) {
                    return;
                }
                queue.add(frame(luma));
                to = listener;
            }
            if (to != null) {
                executor.execute(() -> to.onImageAvailable(this));
            }
        }

        private ImageProxy frame(byte luma) {
            ImageProxy.PlaneProxy[] planes = {plane(width, width * height, luma), plane(width / 2, width * height / 4, (byte) 128),
                    plane(width / 2, width * height / 4, (byte) 128)};
            Rect[] crop = {new Rect(0, 0, width, height)};
            long time = System.nanoTime();
            return proxy(ImageProxy.class, (name, args) -> {
                switch (name) {
                    case "close":
                        synchronized (this) {
                            acquired--;
                        }
                        return null;
                    case "getCropRect": return crop[0];
                    case "setCropRect": crop[0] = (Rect) args[0]; return null;
                    case "getFormat": return format;
                    case "getWidth": return width;
                    case "getHeight": return height;
                    case "getPlanes": return planes;
                    // Every frame reports rotation 0 and an identity matrix, so no consumer turns
                    // it further.
                    case "getImageInfo": return ImmutableImageInfo.create(TagBundle.emptyBundle(), time, 0, new Matrix(), 0);
                    default: return NONE;
                }
            });
        }

        private static ImageProxy.PlaneProxy plane(int rowStride, int size, byte value) {
            byte[] bytes = new byte[size];
            Arrays.fill(bytes, value);
            return proxy(ImageProxy.PlaneProxy.class, (name, args) -> name.equals("getRowStride") ? rowStride
                    : name.equals("getPixelStride") ? 1 : name.equals("getBuffer") ? ByteBuffer.wrap(bytes) : NONE);
        }

        @Override
        public synchronized ImageProxy acquireLatestImage() {
            while (queue.size() > 1) {
                // Older frames are dropped without ever being acquired, so they never count toward
                // acquired.
                queue.poll();
            }
            return acquireNextImage();
        }

        @Override
        public synchronized ImageProxy acquireNextImage() {
            ImageProxy image = queue.poll();
            acquired += image == null ? 0 : 1;
            return image;
        }

        @Override
        public void close() {
            // Closing only unregisters the surface, so stream stops writing to this reader. Its
            // queue and listener stay, unlike a real image reader, which releases its surface and
            // images.
            BY_SURFACE.remove(surface);
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getImageFormat() {
            return format;
        }

        @Override
        public int getMaxImages() {
            return maxImages;
        }

        @Override
        public Surface getSurface() {
            return surface;
        }

        @Override
        public synchronized void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor) {
            this.listener = listener;
            this.executor = executor;
        }

        @Override
        public synchronized void clearOnImageAvailableListener() {
            listener = null;
        }
    }

    /** An object of the interface answering what the answers give, else its default or an empty value. */
    private static <T> T proxy(Class<T> type, Answers answers) {
        InvocationHandler handler = (self, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? self == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(self) : type.getSimpleName();
            }
            Object answer = answers.answer(method.getName(), args);
            return answer != NONE ? answer : method.isDefault() ? InvocationHandler.invokeDefault(self, method, args) : empty(method);
        };
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler));
    }

    private static Object empty(Method method) {
        Class<?> type = method.getReturnType();
        return type == boolean.class ? false : type == int.class ? 0 : type == long.class ? 0L : type == float.class ? 0f
                : type == List.class ? Collections.emptyList() : type == java.util.Set.class ? Collections.emptySet()
                : type == ListenableFuture.class ? Futures.immediateFuture(null)
                : androidx.lifecycle.LiveData.class.isAssignableFrom(type) ? new MutableLiveData<>() : null;
    }
}
