package app.player.view;

/**
 * Result of a canvas snapshot: the saved path, or a string resource (or -1) on failure.
 */
public interface SnapCallback {
    void onSaved(String path);

    void onFailed(int code);
}
