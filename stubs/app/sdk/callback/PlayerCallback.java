// Stand-in for the camera vendor SDK's audio/talk result callback.
package app.sdk.callback;

public interface PlayerCallback {
    boolean onResult(int result);
}
