/*
 * Pairs a fragment with a presenter. onAttach asks the subclass to create one, mPresenter is
 * filled only through setPresenter, and onDestroy calls the presenter's destroy. Messages appear
 * as short toasts from string resources.
 */
package app.mvp;

import android.content.Context;
import android.widget.Toast;

import common.ui.base.BaseFragment;

/**
 * Mvp Fragment基类
 *
 * @param <T> Presenter类，实现MvpContract.Presenter接口
 */
public abstract class BaseMvpFragment<T extends MvpContract.Presenter>
        extends BaseFragment implements MvpContract.MvpView<T> {

    public T mPresenter;

    @Override
    public void showMessage(int stringRes) {
        Toast.makeText(getActivity(), stringRes, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideProgress() {}

    /**
     * 创建Presenter，提供给子类实现
     *
     * @return 与View关联的业务类实例
     */
    public abstract T createPresenter();

    @Override
    public void setPresenter(T presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void onAttach(Context context) {
    	super.onAttach(context);
        // The return value is dropped. A WeakPresenter built with this fragment fills mPresenter
        // through setPresenter in its constructor.
        createPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }

}
