/*
 * Gives typed access to the ten required views of the lay_ts0723activity_modify_pwd layout, whose
 * root must be a LinearLayout: three EditText fields, three CheckBoxes, a Button, an ImageButton,
 * a BaseAc0723TextView and a BaseAc0723RelativeLayout. inflate creates the tree and delegates to
 * bind. bind resolves each id in turn and either builds the binding from all ten views or throws,
 * naming the first absent one. An instance holds no state beyond these final references, so it
 * reflects the views found when bind ran.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.RenleBex.app.widget.base.BaseAc0723RelativeLayout;
import com.RenleBex.app.widget.base.BaseAc0723TextView;
import com.ts.tseye.R;

public final class ModifyPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ts0723BackBtn;

  @NonNull
  public final Button ts0723BtnSubmit;

  @NonNull
  public final CheckBox ts0723CbEye;

  @NonNull
  public final CheckBox ts0723CbEye1;

  @NonNull
  public final CheckBox ts0723CbEye2;

  /**
   * The three EditText fields are declared as plain EditText, so any EditText subclass placed in
   * the layout passes the cast in bind.
   */
  @NonNull
  public final EditText ts0723EtNewConpwd;

  @NonNull
  public final EditText ts0723EtNewPwd;

  @NonNull
  public final EditText ts0723EtOldPwd;

  @NonNull
  public final BaseAc0723TextView ts0723Title;

  @NonNull
  public final BaseAc0723RelativeLayout ts0723TitleLayout;

  /**
   * Only bind calls this, after each argument has been checked for null.
   */
  private ModifyPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ts0723BackBtn, @NonNull Button ts0723BtnSubmit,
      @NonNull CheckBox ts0723CbEye, @NonNull CheckBox ts0723CbEye1, @NonNull CheckBox ts0723CbEye2,
      @NonNull EditText ts0723EtNewConpwd, @NonNull EditText ts0723EtNewPwd,
      @NonNull EditText ts0723EtOldPwd, @NonNull BaseAc0723TextView ts0723Title,
      @NonNull BaseAc0723RelativeLayout ts0723TitleLayout) {
    this.rootView = rootView;
    this.ts0723BackBtn = ts0723BackBtn;
    this.ts0723BtnSubmit = ts0723BtnSubmit;
    this.ts0723CbEye = ts0723CbEye;
    this.ts0723CbEye1 = ts0723CbEye1;
    this.ts0723CbEye2 = ts0723CbEye2;
    this.ts0723EtNewConpwd = ts0723EtNewConpwd;
    this.ts0723EtNewPwd = ts0723EtNewPwd;
    this.ts0723EtOldPwd = ts0723EtOldPwd;
    this.ts0723Title = ts0723Title;
    this.ts0723TitleLayout = ts0723TitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that place the root themselves: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so that root is the layout's own top view. Attaching through
    // inflate would return parent instead.
    View root = inflater.inflate(R.layout.lay_ts0723activity_modify_pwd, parent, false);
    // addView happens before bind, so if a view is missing, the root stays attached to parent even
    // though an exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyPasswordBinding bind(@NonNull View rootView) {
    // Any failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // id is written before every lookup, so on a break it names the lookup that failed.
      // ts0723_back_btn comes first: if both it and ts0723_et_old_pwd were missing, only
      // ts0723_back_btn would be reported.
      id = R.id.ts0723_back_btn;
      ImageButton ts0723BackBtn = (ImageButton) rootView.findViewById(id);
      if (ts0723BackBtn == null) {
        break missingId;
      }

      id = R.id.ts0723_btn_submit;
      Button ts0723BtnSubmit = (Button) rootView.findViewById(id);
      if (ts0723BtnSubmit == null) {
        break missingId;
      }

      id = R.id.ts0723_cb_eye;
      CheckBox ts0723CbEye = (CheckBox) rootView.findViewById(id);
      if (ts0723CbEye == null) {
        break missingId;
      }

      id = R.id.ts0723_cb_eye1;
      CheckBox ts0723CbEye1 = (CheckBox) rootView.findViewById(id);
      if (ts0723CbEye1 == null) {
        break missingId;
      }

      id = R.id.ts0723_cb_eye2;
      CheckBox ts0723CbEye2 = (CheckBox) rootView.findViewById(id);
      if (ts0723CbEye2 == null) {
        break missingId;
      }

      id = R.id.ts0723_et_new_conpwd;
      EditText ts0723EtNewConpwd = (EditText) rootView.findViewById(id);
      if (ts0723EtNewConpwd == null) {
        break missingId;
      }

      id = R.id.ts0723_et_new_pwd;
      EditText ts0723EtNewPwd = (EditText) rootView.findViewById(id);
      if (ts0723EtNewPwd == null) {
        break missingId;
      }

      id = R.id.ts0723_et_old_pwd;
      EditText ts0723EtOldPwd = (EditText) rootView.findViewById(id);
      if (ts0723EtOldPwd == null) {
        break missingId;
      }

      id = R.id.ts0723_title;
      BaseAc0723TextView ts0723Title = (BaseAc0723TextView) rootView.findViewById(id);
      if (ts0723Title == null) {
        break missingId;
      }

      id = R.id.ts0723_title_layout;
      BaseAc0723RelativeLayout ts0723TitleLayout = (BaseAc0723RelativeLayout) rootView.findViewById(id);
      if (ts0723TitleLayout == null) {
        break missingId;
      }

      // All ten lookups succeeded. Casting the root to LinearLayout is the last check.
      return new ModifyPasswordBinding((LinearLayout) rootView, ts0723BackBtn, ts0723BtnSubmit,
          ts0723CbEye, ts0723CbEye1, ts0723CbEye2, ts0723EtNewConpwd, ts0723EtNewPwd,
          ts0723EtOldPwd, ts0723Title, ts0723TitleLayout);
    }
    // Converts the integer id into its resource name for a readable message. Every missing id
    // leads to the same exception type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
