// Stand-in for the camera vendor SDK's video view callback.
package app.media.view;

public interface ViewCallback {
    void onVideoSize(int videoWidth, int videoHeight);

    void onStart();
}
