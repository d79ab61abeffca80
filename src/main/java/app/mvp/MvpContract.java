/*
 * Defines both sides of a view–presenter pairing. The view shows messages, hides progress and
 * receives its presenter; the presenter has start and destroy.
 */
package app.mvp;

import androidx.annotation.StringRes;

public interface MvpContract {

    /**
     * 定义一个View回调接口，通用方法
     */
    interface MvpView<T extends Presenter> {
        /**
         * 显示信息
         *
         * @param messageRes 信息，如资源异常
         */
        void showMessage(@StringRes int messageRes);

        void hideProgress();

        /**
         * 设置Presenter
         *
         * @param presenter 与View相关联的Presenter
         */
        void setPresenter(T presenter);
    }

    /**
     * 定义一个Presenter接口，提供通用的View管理方法
     */
    interface Presenter {

        /**
         * 与View的onDestroy生命周期一致
         * 可在该方法中回收列表以及View引用
         */
        void destroy();

        /**
         * WeakPresenter implements this as empty for subclasses to override.
         */
        void start();
    }
}
