// Stand-in for the camera vendor SDK's device data callback.
package sdk.net.util;

public interface NetDataCallback {
    void onDataReceived(long cameraHandle, int operation, byte[] data, int len);

    void onStatusChanged(long cameraHandle, int status, long value, int extra);
}
