/*
 * Like Disposable, except that the listener's error type is generic rather than a string resource
 * id.
 */
package app.mvp;

public interface Subscription {
    /**
     * 返回两种结果的事件监听器
     */
    interface PairListener<T, K> {
        void onSuccess(T t);
        void onError(K k);
    }

    void dispose();
}
