/*
 * Defines a listener that returns data or a string resource id for an error, plus cancellation
 * through dispose.
 */
package app.mvp;

import androidx.annotation.StringRes;

public interface Disposable {
    interface ResultListener<T> {
        void onSuccess(T data);
        void onError(@StringRes int messageRes);
    }

    void dispose();
}
