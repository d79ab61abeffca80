/*
 * Binds the login screen's views to fields of Ac0723UserLoginActivity, wires its clickable views
 * to the activity's handlers, and undoes both in unbind. The constructor looks up each view under
 * the given root. Plain views go into fields on the target. Every click-wired view is also kept in
 * a private field of its own. Eight click sources forward to onViewClicked, and the two hyperlink
 * views forward to onViewClicked0. unbind may run only once, after the constructor; it nulls the
 * target's fields before detaching each stored listener.
 */
package com.RenleBex.app.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ts.tseye.R;

public class Ac0723UserLoginActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. The constructor sets it and unbind nulls it, and unbind uses that null to
   * detect a second call.
   */
  private Ac0723UserLoginActivity activity;

  /**
   * Kept only so unbind can detach the click listener; the same view is also handed to the
   * activity as google_login.
   */
  private View view_google_login;

  private View view_loginButton;

  private View view_registerUser;

  private View view_forgetPassword;

  private View view_localLogin;

  private View view_weixinLogin;

  private View view_wifiView;

  private View view_hyperlink1;

  private View view_hyperlink2;

  /**
   * Click-only view: the activity gets no field for it, so this reference is the only handle
   * unbind has for removing its listener.
   */
  private View view_Ts0723loginTypeIcon;

  /**
   * Uses the window's decor view as the lookup root, so every id below must be somewhere in the
   * activity's view tree.
   */
  @UiThread
  public Ac0723UserLoginActivity_ViewBinding(Ac0723UserLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac0723UserLoginActivity_ViewBinding(final Ac0723UserLoginActivity target, View source) {
    this.activity = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing under the
    // root or the view has the wrong type. A layout mismatch therefore fails here, not as a later
    // null.
    target.ts0723loginUsername = Utils.findRequiredViewAsType(source, R.id.ts0723_login_username, "field 'ts0723loginUsername'", EditText.class);
    target.ts0723loginPassword = Utils.findRequiredViewAsType(source, R.id.ts0723_login_password, "field 'ts0723loginPassword'", EditText.class);
    target.ts0723cbEye = Utils.findRequiredViewAsType(source, R.id.ts0723_cb_eye, "field 'ts0723cbEye'", CheckBox.class);
    target.ts0723tv_login_type = Utils.findRequiredViewAsType(source, R.id.ts0723_tv_login_type, "field 'ts0723tv_login_type'", TextView.class);
    target.ts0723ll_login_type = Utils.findRequiredView(source, R.id.ts0723_ll_login_type, "field 'ts0723ll_login_type'");
    target.id__ll_protocol = Utils.findRequiredView(source, R.id.id__ll_protocol, "field 'id__ll_protocol'");
    target.ck_agree = Utils.findRequiredViewAsType(source, R.id.ck_agree, "field 'ck_agree'", AppCompatCheckBox.class);
    target.ts0723_server_btn = Utils.findRequiredViewAsType(source, R.id.ts0723_server_btn, "field 'ts0723_server_btn'", Button.class);
    // The description string names both the field and the method because this one view serves
    // both; castView then checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ts0723_ll_google_login, "field 'google_login' and method 'onViewClicked'");
    target.google_login = Utils.castView(view, R.id.ts0723_ll_google_login, "field 'google_login'", LinearLayout.class);
    view_google_login = view;
    // The debouncing listener drops rapid repeat taps and passes on the clicked view, so the
    // shared onViewClicked receives the view that was actually tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ts0723_iv_login_type, "method 'onViewClicked'");
    view_Ts0723loginTypeIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ts0723_btnLogin, "method 'onViewClicked'");
    view_loginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ts0723_register_user, "method 'onViewClicked'");
    view_registerUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ts0723_forget_password, "method 'onViewClicked'");
    view_forgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ts0723_Local_login, "method 'onViewClicked'");
    view_localLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ts0723_weixin_login, "method 'onViewClicked'");
    view_weixinLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ts0723_ll_WIFI, "method 'onViewClicked'");
    view_wifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two hyperlink views are the only ones routed to onViewClicked0 instead of onViewClicked.
    view = Utils.findRequiredView(source, R.id.id__txtHyperlink1, "method 'onViewClicked0'");
    view_hyperlink1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked0(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__txtHyperlink2, "method 'onViewClicked0'");
    view_hyperlink2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked0(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac0723UserLoginActivity target = activity;
    // A second unbind finds activity already null and throws rather than repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.ts0723loginUsername = null;
    target.ts0723loginPassword = null;
    target.ts0723cbEye = null;
    target.ts0723tv_login_type = null;
    target.ts0723ll_login_type = null;
    target.id__ll_protocol = null;
    target.ck_agree = null;
    target.ts0723_server_btn = null;
    target.google_login = null;

    // Each anonymous listener captures target. Removing it from the view drops the view's path
    // back to the activity, and the field is then nulled as well.
    view_google_login.setOnClickListener(null);
    view_google_login = null;
    view_Ts0723loginTypeIcon.setOnClickListener(null);
    view_Ts0723loginTypeIcon = null;
    view_loginButton.setOnClickListener(null);
    view_loginButton = null;
    view_registerUser.setOnClickListener(null);
    view_registerUser = null;
    view_forgetPassword.setOnClickListener(null);
    view_forgetPassword = null;
    view_localLogin.setOnClickListener(null);
    view_localLogin = null;
    view_weixinLogin.setOnClickListener(null);
    view_weixinLogin = null;
    view_wifiView.setOnClickListener(null);
    view_wifiView = null;
    view_hyperlink1.setOnClickListener(null);
    view_hyperlink1 = null;
    view_hyperlink2.setOnClickListener(null);
    view_hyperlink2 = null;
  }
}
