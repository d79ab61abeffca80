/*
 * View binding for the camera_preview layout. inflate builds the FrameLayout root and looks up its
 * PreviewView, which callers then reach through the public field.
 */
package shared.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

import com.ts.tseye.R;

/** The views of camera_preview: the camera preview filling the screen. */
public final class CameraPreviewBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final PreviewView previewView;

    private CameraPreviewBinding(FrameLayout rootView, PreviewView previewView) {
        this.rootView = rootView;
        this.previewView = previewView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static CameraPreviewBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root comes back unattached, and the caller must add
        // getRoot() to its own view tree.
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.camera_preview, null, false);
        return new CameraPreviewBinding(root, root.findViewById(R.id.previewView));
    }
}
