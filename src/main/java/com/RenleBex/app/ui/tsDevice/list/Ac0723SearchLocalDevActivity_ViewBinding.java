/*
 * Looks up the device-search screen's list and pull-to-refresh views in the given source view and
 * stores them in the activity's fields. Clicks on the search-again button and on the not-found
 * text both go to the activity's single onViewClicked(View) handler through debouncing listeners.
 * The two clicked views are kept here so unbind can detach their listeners. Unbind clears the
 * target first, so a second call throws.
 */
package com.RenleBex.app.ui.tsDevice.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ts.tseye.R;

public class Ac0723SearchLocalDevActivity_ViewBinding implements Unbinder {
  private Ac0723SearchLocalDevActivity target;

  private View searchAgainView;

  private View noFoundView;

  @UiThread
  public Ac0723SearchLocalDevActivity_ViewBinding(Ac0723SearchLocalDevActivity target) {
    // Searching from the window's decor view means the activity's content view must already be
    // set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac0723SearchLocalDevActivity_ViewBinding(final Ac0723SearchLocalDevActivity target,
      View source) {
    this.target = target;

    View view;
    target.ts0723mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ts0723_rv_dev, "field 'ts0723mRecyclerView'", RecyclerView.class);
    target.ts0723srl = Utils.findRequiredViewAsType(source, R.id.ts0723_srl, "field 'ts0723srl'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_search_again, "method 'onViewClicked'");
    searchAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The clicked view is passed along unchanged, so the shared handler can tell this source from
    // the search-again button by its id.
    view = Utils.findRequiredView(source, R.id.ts0723_tv_no_found, "method 'onViewClicked'");
    noFoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac0723SearchLocalDevActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ts0723mRecyclerView = null;
    target.ts0723srl = null;

    searchAgainView.setOnClickListener(null);
    searchAgainView = null;
    noFoundView.setOnClickListener(null);
    noFoundView = null;
  }
}
