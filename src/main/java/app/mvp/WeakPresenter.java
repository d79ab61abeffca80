/*
 * Holds its view through a WeakReference, so the presenter does not keep the view alive, and
 * registers itself with the view on construction. getView returns null once the view is collected
 * or destroy has run, so callers must check it. destroy unlinks both sides: it clears the view's
 * presenter, then drops the reference.
 */
package app.mvp;

import java.lang.ref.WeakReference;

/**
 * 提供View的弱引用
 *
 * @param <T> View类，继承MvpView接口
 */
public class WeakPresenter<T extends MvpContract.MvpView> implements MvpContract.Presenter {
    private WeakReference<T> viewRef;

    /**
     * 构造函数
     * 初始化View，并设置该Presenter
     *
     * @param presenterView T类型的View
     */
    public WeakPresenter(T presenterView) {
        attachView(presenterView);
    }

    /**
     * 绑定View与该Presenter
     * @param presenterView T类型的View
     */
    private void attachView(T presenterView) {
        viewRef = new WeakReference<>(presenterView);
        // Runs inside the constructor, before any subclass field initializers, so the view
        // receives this presenter while the presenter is only partly built.
        presenterView.setPresenter(this);
    }

    /**
     * 返回与该Presenter绑定的View
     *
     * @return T 该Presenter绑定的View
     */
    public final T getView() {
        if (viewRef != null) {
            return viewRef.get();
        }

        return null;
    }

    /**
     * 回收该Presenter，清除与View的引用关系
     */
    @Override
    public void destroy() {
    	if (viewRef != null) {
    		if (viewRef.get() != null) {
    			MvpContract.MvpView view = viewRef.get();
    			if (view != null) {
    				view.setPresenter(null);
    			}
    			
    			viewRef.clear();
    			viewRef = null;
    		}
    	}
    }

    /**
     * Presenter初始化，子类可能重写该方法做额外初始化操作
     */
    @Override
    public void start() { }
}
