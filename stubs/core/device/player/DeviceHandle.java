package core.device.player;

import com.Player.Core.CoustomFun.Entity.DevResponse;

/**
 * Stand-in for the camera vendor SDK's blocking command channel to one device, answered by the
 * in-process cloud-and-camera stand-in.
 */
public class DeviceHandle {

    /** Sends a JSON custom command to the device; null or ret -1 on failure. */
    public DevResponse sendCustomCommand(String connParams, int msgType, byte[] jsonPayload) {
        throw new UnsupportedOperationException("not yet");
    }

    public void release() {
        throw new UnsupportedOperationException("not yet");
    }
}
