/*
 * Gives typed access to the views of the lay_ts0723login_page layout. inflate builds the hierarchy
 * and bind resolves every child once into final fields that callers read directly. Most views are
 * required and abort binding when absent. One lookup is optional and may be left null. The root
 * itself fills one field without a lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.RenleBex.app.widget.base.BaseAc0723RelativeLayout;
import com.RenleBex.app.widget.base.BaseAc0723TextView;
import com.ts.tseye.R;

public final class LoginPageBinding implements ViewBinding {
  /**
   * The root as bind received it, cast to BaseAc0723RelativeLayout. getRoot returns it for use as
   * a content view or dialog body.
   */
  @NonNull
  private final BaseAc0723RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox ckAgree;

  @NonNull
  public final TextView ckbServiceAgreement;

  @NonNull
  public final LinearLayout llProtocol;

  @NonNull
  public final TextView txtHyperlink1;

  @NonNull
  public final TextView txtHyperlink2;

  /**
   * The only field that may be null. bind looks this view up without a check, so a layout without
   * rl_login still binds, and callers must test it before use.
   */
  @Nullable
  public final BaseAc0723RelativeLayout layoutLogin;

  @NonNull
  public final CheckBox ts0723AutoLogin;

  @NonNull
  public final Button ts0723BtnLogin;

  @NonNull
  public final CheckBox ts0723CbEye;

  @NonNull
  public final ImageView ts0723FacebookLogin;

  @NonNull
  public final BaseAc0723TextView ts0723ForgetPassword;

  @NonNull
  public final ImageView ts0723GoogleLogin;

  @NonNull
  public final ImageView ts0723IvLoginType;

  @NonNull
  public final ImageView ts0723IvLogo;

  @NonNull
  public final ImageView ts0723IvWifi;

  /**
   * Always the same object as rootView, because bind assigns the root here instead of searching
   * for an ID.
   */
  @NonNull
  public final BaseAc0723RelativeLayout ts0723LoginPageLayout;

  @NonNull
  public final LinearLayout ts0723LlFacebookLogin;

  @NonNull
  public final LinearLayout ts0723LlGoogleLogin;

  @NonNull
  public final LinearLayout ts0723LlInputUserinformation;

  @NonNull
  public final LinearLayout ts0723LlLoginType;

  @NonNull
  public final LinearLayout ts0723LlOtherLoginWay;

  @NonNull
  public final LinearLayout ts0723LlWifi;

  @NonNull
  public final LinearLayout ts0723LlWechatLogin;

  @NonNull
  public final ImageView ts0723LocalLogin;

  @NonNull
  public final EditText ts0723LoginPassword;

  @NonNull
  public final EditText ts0723LoginUsername;

  @NonNull
  public final BaseAc0723TextView ts0723RegisterUser;

  @NonNull
  public final Button ts0723Server1Btn;

  @NonNull
  public final Button ts0723ServerBtn;

  @NonNull
  public final Spinner ts0723SpAreaCode;

  @NonNull
  public final BaseAc0723TextView ts0723TvLoginType;

  @NonNull
  public final BaseAc0723TextView ts0723TvWIFI;

  @NonNull
  public final ImageView ts0723WeixinLogin;

  /**
   * Takes the views in the order bind finds them. The layoutLogin argument is the only one allowed
   * to be null.
   */
  private LoginPageBinding(@NonNull BaseAc0723RelativeLayout rootView,
      @NonNull AppCompatCheckBox ckAgree, @NonNull TextView ckbServiceAgreement,
      @NonNull LinearLayout llProtocol, @NonNull TextView txtHyperlink1,
      @NonNull TextView txtHyperlink2, @Nullable BaseAc0723RelativeLayout layoutLogin,
      @NonNull CheckBox ts0723AutoLogin, @NonNull Button ts0723BtnLogin,
      @NonNull CheckBox ts0723CbEye, @NonNull ImageView ts0723FacebookLogin,
      @NonNull BaseAc0723TextView ts0723ForgetPassword, @NonNull ImageView ts0723GoogleLogin,
      @NonNull ImageView ts0723IvLoginType, @NonNull ImageView ts0723IvLogo,
      @NonNull ImageView ts0723IvWifi, @NonNull BaseAc0723RelativeLayout ts0723LoginPageLayout,
      @NonNull LinearLayout ts0723LlFacebookLogin, @NonNull LinearLayout ts0723LlGoogleLogin,
      @NonNull LinearLayout ts0723LlInputUserinformation, @NonNull LinearLayout ts0723LlLoginType,
      @NonNull LinearLayout ts0723LlOtherLoginWay, @NonNull LinearLayout ts0723LlWifi,
      @NonNull LinearLayout ts0723LlWechatLogin, @NonNull ImageView ts0723LocalLogin,
      @NonNull EditText ts0723LoginPassword, @NonNull EditText ts0723LoginUsername,
      @NonNull BaseAc0723TextView ts0723RegisterUser, @NonNull Button ts0723Server1Btn,
      @NonNull Button ts0723ServerBtn, @NonNull Spinner ts0723SpAreaCode,
      @NonNull BaseAc0723TextView ts0723TvLoginType, @NonNull BaseAc0723TextView ts0723TvWIFI,
      @NonNull ImageView ts0723WeixinLogin) {
    this.rootView = rootView;
    this.ckAgree = ckAgree;
    this.ckbServiceAgreement = ckbServiceAgreement;
    this.llProtocol = llProtocol;
    this.txtHyperlink1 = txtHyperlink1;
    this.txtHyperlink2 = txtHyperlink2;
    this.layoutLogin = layoutLogin;
    this.ts0723AutoLogin = ts0723AutoLogin;
    this.ts0723BtnLogin = ts0723BtnLogin;
    this.ts0723CbEye = ts0723CbEye;
    this.ts0723FacebookLogin = ts0723FacebookLogin;
    this.ts0723ForgetPassword = ts0723ForgetPassword;
    this.ts0723GoogleLogin = ts0723GoogleLogin;
    this.ts0723IvLoginType = ts0723IvLoginType;
    this.ts0723IvLogo = ts0723IvLogo;
    this.ts0723IvWifi = ts0723IvWifi;
    this.ts0723LoginPageLayout = ts0723LoginPageLayout;
    this.ts0723LlFacebookLogin = ts0723LlFacebookLogin;
    this.ts0723LlGoogleLogin = ts0723LlGoogleLogin;
    this.ts0723LlInputUserinformation = ts0723LlInputUserinformation;
    this.ts0723LlLoginType = ts0723LlLoginType;
    this.ts0723LlOtherLoginWay = ts0723LlOtherLoginWay;
    this.ts0723LlWifi = ts0723LlWifi;
    this.ts0723LlWechatLogin = ts0723LlWechatLogin;
    this.ts0723LocalLogin = ts0723LocalLogin;
    this.ts0723LoginPassword = ts0723LoginPassword;
    this.ts0723LoginUsername = ts0723LoginUsername;
    this.ts0723RegisterUser = ts0723RegisterUser;
    this.ts0723Server1Btn = ts0723Server1Btn;
    this.ts0723ServerBtn = ts0723ServerBtn;
    this.ts0723SpAreaCode = ts0723SpAreaCode;
    this.ts0723TvLoginType = ts0723TvLoginType;
    this.ts0723TvWIFI = ts0723TvWIFI;
    this.ts0723WeixinLogin = ts0723WeixinLogin;
  }

  @Override
  @NonNull
  public BaseAc0723RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The caller places the returned root wherever it
    // is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout parameters. Inflating detached keeps the
    // return value the layout's own root, which is what bind expects.
    View root = inflater.inflate(R.layout.lay_ts0723login_page, parent, false);
    // Adding the view by hand keeps the attach option. A true flag with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginPageBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported below.
    int id;
    // Breaking out of this block skips the constructor and lands on the error path, with id naming
    // the lookup that failed.
    missingId: {
      id = R.id.ck_agree;
      // findViewById is generic, so a view whose class differs from the declared type fails with
      // ClassCastException at this assignment, not with the missing-view error.
      AppCompatCheckBox ckAgree = rootView.findViewById(id);
      if (ckAgree == null) {
        break missingId;
      }

      // Lookup order decides what is reported. If both id__ckbServiceAgreement and ts0723_btnLogin
      // are absent, the error names id__ckbServiceAgreement, and nothing after it is checked.
      id = R.id.id__ckbServiceAgreement;
      TextView ckbServiceAgreement = rootView.findViewById(id);
      if (ckbServiceAgreement == null) {
        break missingId;
      }

      id = R.id.id__ll_protocol;
      LinearLayout llProtocol = rootView.findViewById(id);
      if (llProtocol == null) {
        break missingId;
      }

      id = R.id.id__txtHyperlink1;
      TextView txtHyperlink1 = rootView.findViewById(id);
      if (txtHyperlink1 == null) {
        break missingId;
      }

      id = R.id.id__txtHyperlink2;
      TextView txtHyperlink2 = rootView.findViewById(id);
      if (txtHyperlink2 == null) {
        break missingId;
      }

      // Leaves id unchanged. If the next required lookup fails, the error still names that one,
      // never rl_login.
      BaseAc0723RelativeLayout layoutLogin = rootView.findViewById(R.id.rl_login);

      id = R.id.ts0723_auto_login;
      CheckBox ts0723AutoLogin = rootView.findViewById(id);
      if (ts0723AutoLogin == null) {
        break missingId;
      }

      id = R.id.ts0723_btnLogin;
      Button ts0723BtnLogin = rootView.findViewById(id);
      if (ts0723BtnLogin == null) {
        break missingId;
      }

      id = R.id.ts0723_cb_eye;
      CheckBox ts0723CbEye = rootView.findViewById(id);
      if (ts0723CbEye == null) {
        break missingId;
      }

      id = R.id.ts0723_facebook_login;
      ImageView ts0723FacebookLogin = rootView.findViewById(id);
      if (ts0723FacebookLogin == null) {
        break missingId;
      }

      id = R.id.ts0723_forget_password;
      BaseAc0723TextView ts0723ForgetPassword = rootView.findViewById(id);
      if (ts0723ForgetPassword == null) {
        break missingId;
      }

      id = R.id.ts0723_google_login;
      ImageView ts0723GoogleLogin = rootView.findViewById(id);
      if (ts0723GoogleLogin == null) {
        break missingId;
      }

      id = R.id.ts0723_iv_login_type;
      ImageView ts0723IvLoginType = rootView.findViewById(id);
      if (ts0723IvLoginType == null) {
        break missingId;
      }

      id = R.id.ts0723_iv_logo;
      ImageView ts0723IvLogo = rootView.findViewById(id);
      if (ts0723IvLogo == null) {
        break missingId;
      }

      id = R.id.ts0723_iv_WIFI;
      ImageView ts0723IvWifi = rootView.findViewById(id);
      if (ts0723IvWifi == null) {
        break missingId;
      }

      // A cast, not a lookup, so it cannot break out. A root of another class throws
      // ClassCastException here, after the required lookups before it have already passed.
      BaseAc0723RelativeLayout ts0723LoginPageLayout = (BaseAc0723RelativeLayout) rootView;

      id = R.id.ts0723_ll_facebook_login;
      LinearLayout ts0723LlFacebookLogin = rootView.findViewById(id);
      if (ts0723LlFacebookLogin == null) {
        break missingId;
      }

      id = R.id.ts0723_ll_google_login;
      LinearLayout ts0723LlGoogleLogin = rootView.findViewById(id);
      if (ts0723LlGoogleLogin == null) {
        break missingId;
      }

      id = R.id.ts0723_ll_input_userinformation;
      LinearLayout ts0723LlInputUserinformation = rootView.findViewById(id);
      if (ts0723LlInputUserinformation == null) {
        break missingId;
      }

      id = R.id.ts0723_ll_login_type;
      LinearLayout ts0723LlLoginType = rootView.findViewById(id);
      if (ts0723LlLoginType == null) {
        break missingId;
      }

      id = R.id.ts0723_ll_other_login_way;
      LinearLayout ts0723LlOtherLoginWay = rootView.findViewById(id);
      if (ts0723LlOtherLoginWay == null) {
        break missingId;
      }

      id = R.id.ts0723_ll_WIFI;
      LinearLayout ts0723LlWifi = rootView.findViewById(id);
      if (ts0723LlWifi == null) {
        break missingId;
      }

      id = R.id.ts0723_ll_wechat_login;
      LinearLayout ts0723LlWechatLogin = rootView.findViewById(id);
      if (ts0723LlWechatLogin == null) {
        break missingId;
      }

      id = R.id.ts0723_Local_login;
      ImageView ts0723LocalLogin = rootView.findViewById(id);
      if (ts0723LocalLogin == null) {
        break missingId;
      }

      // Both text fields must exist before an instance is built. Code that reads the username and
      // password from the fields can rely on them without null checks.
      id = R.id.ts0723_login_password;
      EditText ts0723LoginPassword = rootView.findViewById(id);
      if (ts0723LoginPassword == null) {
        break missingId;
      }

      id = R.id.ts0723_login_username;
      EditText ts0723LoginUsername = rootView.findViewById(id);
      if (ts0723LoginUsername == null) {
        break missingId;
      }

      id = R.id.ts0723_register_user;
      BaseAc0723TextView ts0723RegisterUser = rootView.findViewById(id);
      if (ts0723RegisterUser == null) {
        break missingId;
      }

      id = R.id.ts0723_server1_btn;
      Button ts0723Server1Btn = rootView.findViewById(id);
      if (ts0723Server1Btn == null) {
        break missingId;
      }

      id = R.id.ts0723_server_btn;
      Button ts0723ServerBtn = rootView.findViewById(id);
      if (ts0723ServerBtn == null) {
        break missingId;
      }

      id = R.id.ts0723_sp_area_code;
      Spinner ts0723SpAreaCode = rootView.findViewById(id);
      if (ts0723SpAreaCode == null) {
        break missingId;
      }

      id = R.id.ts0723_tv_login_type;
      BaseAc0723TextView ts0723TvLoginType = rootView.findViewById(id);
      if (ts0723TvLoginType == null) {
        break missingId;
      }

      id = R.id.ts0723_tv_WIFI;
      BaseAc0723TextView ts0723TvWIFI = rootView.findViewById(id);
      if (ts0723TvWIFI == null) {
        break missingId;
      }

      id = R.id.ts0723_weixin_login;
      ImageView ts0723WeixinLogin = rootView.findViewById(id);
      if (ts0723WeixinLogin == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeds. Argument order must match the
      // constructor exactly, because several neighbouring parameters share a type, and a swap
      // would compile but bind the wrong views.
      return new LoginPageBinding((BaseAc0723RelativeLayout) rootView, ckAgree, ckbServiceAgreement,
          llProtocol, txtHyperlink1, txtHyperlink2, layoutLogin, ts0723AutoLogin, ts0723BtnLogin,
          ts0723CbEye, ts0723FacebookLogin, ts0723ForgetPassword, ts0723GoogleLogin, ts0723IvLoginType,
          ts0723IvLogo, ts0723IvWifi, ts0723LoginPageLayout, ts0723LlFacebookLogin, ts0723LlGoogleLogin,
          ts0723LlInputUserinformation, ts0723LlLoginType, ts0723LlOtherLoginWay, ts0723LlWifi,
          ts0723LlWechatLogin, ts0723LocalLogin, ts0723LoginPassword, ts0723LoginUsername,
          ts0723RegisterUser, ts0723Server1Btn, ts0723ServerBtn, ts0723SpAreaCode, ts0723TvLoginType,
          ts0723TvWIFI, ts0723WeixinLogin);
    }
    // getResourceName turns the stored ID into package:id/entry form. A layout missing
    // ts0723_sp_area_code gives a name ending in id/ts0723_sp_area_code.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is raised on purpose, so callers see a missing view at bind time
    // instead of a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
