/*
 * Binds the tab layout view of Ac0723MainHomeActivity. The one-argument constructor uses the
 * window's decor view as the search root; the two-argument one finds the required view by id,
 * casts it to Ac0723MyFragmentTabLayout and stores it in the activity field. unbind clears that
 * field and throws if called a second time.
 */
package com.RenleBex.app.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RenleBex.app.widget.tabHost.Ac0723MyFragmentTabLayout;
import com.ts.tseye.R;

public class Ac0723MainHomeActivity_ViewBinding implements Unbinder {
  private Ac0723MainHomeActivity activity;

  @UiThread
  public Ac0723MainHomeActivity_ViewBinding(Ac0723MainHomeActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public Ac0723MainHomeActivity_ViewBinding(Ac0723MainHomeActivity activity, View source) {
    this.activity = activity;

    activity.ts0723mMyFragmentTabLayout = Utils.findRequiredViewAsType(source, R.id.ts0723_tab_layout, "field 'ts0723mMyFragmentTabLayout'", Ac0723MyFragmentTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac0723MainHomeActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.ts0723mMyFragmentTabLayout = null;
  }
}
