// Stand-in for the camera vendor SDK's snapshot-written callback.
package app.sdk.callback;

import android.graphics.Bitmap;

public interface FrameCallback {
    void onFrame(boolean isSuccess, String message, Bitmap bitmap);
}
