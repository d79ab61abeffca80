/*
 * Binds a layout whose only exposed view is its root. inflate passes that root to bind, which does
 * no child lookup and stores the same view as both rootView and contentView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ts.tseye.R;

public final class LineBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View contentView;

    private LineBinding(@NonNull View rootView, @NonNull View contentView) {
        this.rootView = rootView;
        this.contentView = contentView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lay_ts0723line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LineBinding bind(@NonNull View rootView) {
        // The annotation is not enforced at run time, so this explicit check makes a null argument
        // fail here with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        View view;
        view = rootView;
        // No cast is made, so bind accepts any View type, and contentView is the very same object
        // as the root.
        return new LineBinding(view, view);
    }
}
