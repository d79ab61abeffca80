package app.player.view;

/**
 * Told when the device hangs up a video call.
 */
public interface CallHangUpListener {
    void onHangUp();
}
