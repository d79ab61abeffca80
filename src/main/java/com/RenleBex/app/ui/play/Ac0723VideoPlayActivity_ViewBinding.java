/*
 * ButterKnife binding for the video player screen. The constructor looks up title_layout in the
 * source view, which defaults to the window's decor view, and stores it on the activity. unbind
 * clears both the target and the field, and throws if it is called a second time.
 */
package com.RenleBex.app.ui.play;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ts.tseye.R;

public class Ac0723VideoPlayActivity_ViewBinding implements Unbinder {
    private Ac0723VideoPlayActivity target;

    @UiThread
    public Ac0723VideoPlayActivity_ViewBinding(Ac0723VideoPlayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Ac0723VideoPlayActivity_ViewBinding(Ac0723VideoPlayActivity target, View source) {
        this.target = target;

        target.title_layout = Utils.findRequiredViewAsType(source, R.id.ts0723_title_layout, "field 'title_layout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Ac0723VideoPlayActivity target = this.target;
        // A second unbind fails instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_layout = null;
    }
}
