/*
 * Binds the account management screen's logout button and its two option rows to
 * Ac0723UserManagerActivity, forwards their clicks, and releases both in unbind. Each of the three
 * views is both a field on the activity and a click source. Each one is therefore looked up once,
 * cast, stored privately and given a debouncing listener.
 */
package com.RenleBex.app.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ts.tseye.R;

public class Ac0723UserManagerActivity_ViewBinding implements Unbinder {
  private Ac0723UserManagerActivity activity;

  private View view_logoutButton;

  private View view_deleteAccount;

  private View view_modifyPassword;

  @UiThread
  public Ac0723UserManagerActivity_ViewBinding(Ac0723UserManagerActivity target) {
    // Uses the decor view as the lookup root, so all three ids must be inside the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac0723UserManagerActivity_ViewBinding(final Ac0723UserManagerActivity target,
      View source) {
    this.activity = target;

    View view;
    // The required lookup throws, naming the field and method, if the layout lacks this id;
    // castView then checks that the view is a Button.
    view = Utils.findRequiredView(source, R.id.ts0723_btn_logout, "field 'btnLogout' and method 'logOut'");
    target.btnLogout = Utils.castView(view, R.id.ts0723_btn_logout, "field 'btnLogout'", Button.class);
    view_logoutButton = view;
    // logOut takes no view argument, so this listener ignores v; the two rows below pass it on so
    // onViewClicked can switch on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.logOut();
      }
    });
    view = Utils.findRequiredView(source, R.id.ts0723_ll_delete_account, "field 'ts0723_ll_delete_account' and method 'onViewClicked'");
    target.ts0723_ll_delete_account = Utils.castView(view, R.id.ts0723_ll_delete_account, "field 'ts0723_ll_delete_account'", LinearLayout.class);
    view_deleteAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ts0723_ll_modify_psw, "field 'ts0723_ll_modify_psw' and method 'onViewClicked'");
    target.ts0723_ll_modify_psw = Utils.castView(view, R.id.ts0723_ll_modify_psw, "field 'ts0723_ll_modify_psw'", LinearLayout.class);
    view_modifyPassword = view;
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
    Ac0723UserManagerActivity target = activity;
    // Calling unbind twice throws, because activity was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.btnLogout = null;
    target.ts0723_ll_delete_account = null;
    target.ts0723_ll_modify_psw = null;

    // Removing each listener drops the captured target reference, so the views no longer keep the
    // activity reachable.
    view_logoutButton.setOnClickListener(null);
    view_logoutButton = null;
    view_deleteAccount.setOnClickListener(null);
    view_deleteAccount = null;
    view_modifyPassword.setOnClickListener(null);
    view_modifyPassword = null;
  }
}
