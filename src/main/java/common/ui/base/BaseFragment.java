/*
 * Base class for the home tabs. onCreateView inflates the subclass's layout, binds its ButterKnife
 * fields, then calls initView and initData in that order, so both hooks can use bound views.
 * onResume calls refreshUserInfo every time the tab comes back. onDestroyView hides the loading
 * dialog and unbinds before the view goes away.
 */
package common.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.dialog.ProgressDialog;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the home tabs. It inflates getLayoutId(), binds the ButterKnife views, then runs
 * initView and initData; refreshUserInfo runs on every resume.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while a view
     * exists.
     */
    private Unbinder unbinder;
    /**
     * Created on the first showLoading and reused after that; it is tied to the activity that was
     * current at that first call.
     */
    private ProgressDialog loadingDialog;

    public abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUserInfo();
    }

    @Override
    public void onDestroyView() {
        // The dialog is dismissed first so it does not stay on screen after the view it belongs to
        // is gone.
        hideLoading();
        // The null check keeps a second onDestroyView call, or one without a bind, from unbinding
        // twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    public void initView(View view) {
    }

    public void initData() {
    }

    public void refreshUserInfo() {
    }

    public void showLoading() {
        if (loadingDialog == null) {
            // requireActivity throws IllegalStateException if the fragment is not attached.
            loadingDialog = new ProgressDialog(requireActivity());
        }
        loadingDialog.setMessage(null);
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(int resId) {
        Toast.makeText(requireContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
