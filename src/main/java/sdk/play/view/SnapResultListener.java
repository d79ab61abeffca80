package sdk.play.view;

import app.player.view.SnapCallback;

/**
 * The play layout's snapshot result, under its own method names.
 */
public interface SnapResultListener extends SnapCallback {
    void onSuccess(String path);

    void onError(Integer code);

    @Override
    default void onSaved(String path) {
        onSuccess(path);
    }

    @Override
    default void onFailed(int code) {
        onError(code);
    }
}
