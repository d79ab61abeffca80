/*
 * Binds the registration screen's pager, two tab labels and server button to
 * Ac0723UserRegisterActivity. Clicks from the three clickable views are forwarded to
 * onViewClicked. The pager is a plain field. The labels and the button are each looked up, cast,
 * stored in a private field and given a debouncing listener. unbind nulls the activity's fields
 * and then removes these listeners.
 */
package com.RenleBex.app.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ts.tseye.R;

public class Ac0723UserRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind relies on this to reject a second
   * call.
   */
  private Ac0723UserRegisterActivity activity;

  private View view_phoneTab;

  private View view_emailTab;

  private View view_serverButton;

  @UiThread
  public Ac0723UserRegisterActivity_ViewBinding(Ac0723UserRegisterActivity target) {
    // Defaults the lookup root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac0723UserRegisterActivity_ViewBinding(final Ac0723UserRegisterActivity target,
      View source) {
    this.activity = target;

    View view;
    // A missing id, or a view that is not a ViewPager, throws here with the field's name before
    // any listener is attached.
    target.ts0723mViewPager = Utils.findRequiredViewAsType(source, R.id.ts0723_viewPager, "field 'ts0723mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ts0723_tv_phone, "field 'ts0723tv_phone' and method 'onViewClicked'");
    target.ts0723tv_phone = Utils.castView(view, R.id.ts0723_tv_phone, "field 'ts0723tv_phone'", TextView.class);
    view_phoneTab = view;
    // All three listeners pass the clicked view, so onViewClicked can switch on its id; repeated
    // taps are debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ts0723_tv_email, "field 'ts0723tv_email' and method 'onViewClicked'");
    target.ts0723tv_email = Utils.castView(view, R.id.ts0723_tv_email, "field 'ts0723tv_email'", TextView.class);
    view_emailTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ts0723_server_btn, "field 'ts0723_server_btn' and method 'onViewClicked'");
    target.ts0723_server_btn = Utils.castView(view, R.id.ts0723_server_btn, "field 'ts0723_server_btn'", Button.class);
    view_serverButton = view;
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
    Ac0723UserRegisterActivity target = activity;
    // Throws on a second call, when activity is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.ts0723mViewPager = null;
    target.ts0723tv_phone = null;
    target.ts0723tv_email = null;
    target.ts0723_server_btn = null;

    // Detaching each listener drops its captured target, so the views stop keeping the activity
    // reachable.
    view_phoneTab.setOnClickListener(null);
    view_phoneTab = null;
    view_emailTab.setOnClickListener(null);
    view_emailTab = null;
    view_serverButton.setOnClickListener(null);
    view_serverButton = null;
  }
}
