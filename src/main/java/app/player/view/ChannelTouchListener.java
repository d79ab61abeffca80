package app.player.view;

/**
 * Told when a canvas of the play layout is touched.
 */
public interface ChannelTouchListener {
    void onChannelTouch(int index);
}
