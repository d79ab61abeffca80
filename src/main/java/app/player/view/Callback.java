package app.player.view;

/**
 * Told when DevicePlayView.stopAsync has stopped the canvas.
 */
public interface Callback {
    void onStopped(DevicePlayView view);
}
