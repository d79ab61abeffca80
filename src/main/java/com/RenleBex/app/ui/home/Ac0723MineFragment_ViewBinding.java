/*
 * ButterKnife binding for the profile fragment. The constructor looks up each required view,
 * stores the two fields the fragment uses, and gives five rows a debouncing click listener that
 * calls onViewClicked. It keeps its own reference to each clicked view so that unbind can remove
 * the listeners and null every reference.
 */
package com.RenleBex.app.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ts.tseye.R;

public class Ac0723MineFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and the next unbind call checks for this.
   */
  private Ac0723MineFragment target;

  private View viewAbout;

  private View viewFeedback;

  private View viewSettings;

  private View viewPersonalCenter;

  private View viewMyShare;

  @UiThread
  public Ac0723MineFragment_ViewBinding(final Ac0723MineFragment target, View source) {
    this.target = target;

    View view;
    target.ts0723tvPersonalCenter = Utils.findRequiredViewAsType(source, R.id.ts0723_tv_personal_center, "field 'ts0723tvPersonalCenter'", TextView.class);
    // The share row is both a fragment field and a click target, so it is found once and then cast
    // to LinearLayout.
    view = Utils.findRequiredView(source, R.id.rl_my_share, "field 'rl_my_share' and method 'onViewClicked'");
    target.rl_my_share = Utils.castView(view, R.id.rl_my_share, "field 'rl_my_share'", LinearLayout.class);
    viewMyShare = view;
    // DebouncingOnClickListener drops further clicks that arrive while one is being handled, so a
    // double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four rows are only click targets. The fragment holds no field for them, and only this
    // binding keeps a reference.
    view = Utils.findRequiredView(source, R.id.ts0723_rl_personal_center, "method 'onViewClicked'");
    viewPersonalCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ts0723_ll_settings, "method 'onViewClicked'");
    viewSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ts0723_ll_feedback, "method 'onViewClicked'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ts0723_ll_about, "method 'onViewClicked'");
    viewAbout = view;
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
    Ac0723MineFragment target = this.target;
    // A second unbind fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ts0723tvPersonalCenter = null;
    target.rl_my_share = null;

    // Removing each listener releases the anonymous class, which still refers to the fragment
    // through the captured target.
    viewMyShare.setOnClickListener(null);
    viewMyShare = null;
    viewPersonalCenter.setOnClickListener(null);
    viewPersonalCenter = null;
    viewSettings.setOnClickListener(null);
    viewSettings = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
  }
}
