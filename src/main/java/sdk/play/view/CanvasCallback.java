package sdk.play.view;

/**
 * Told when a canvas is ready.
 */
public interface CanvasCallback<T> {
    void onResult(T canvas);
}
