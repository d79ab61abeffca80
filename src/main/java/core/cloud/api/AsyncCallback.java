package core.cloud.api;

/**
 * The app's callback types for asynchronous SDK and cloud calls.
 */
public class AsyncCallback {

    /**
     * A success value or a failure code. Callers implement onFailure or onError; a failure reaches
     * whichever one is implemented.
     */
    public interface ResultCallback<A, B> {
        void onSuccess(A value);

        default void onFailure(B error) {
            onError(error);
        }

        default void onError(B error) {
        }
    }

    /** The result code of a cloud operation that succeeded. */
    public static class Result {
        public int code;

        public Result(int code) {
            this.code = code;
        }
    }
}
