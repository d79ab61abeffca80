/*
 * Binds the eleven required views of the lay_ts0723ac_dev_set_password layout, whose root must be
 * a LinearLayout: three EditText inputs, four BaseAc0723TextViews, two BaseAc0723RelativeLayouts,
 * a Button and an ImageButton. Both inflate overloads inflate that layout and pass its root to
 * bind, which is also the entry point for a tree that is already inflated. bind checks each id in
 * a fixed sequence and constructs the binding only when all eleven are present. Otherwise it
 * throws a NullPointerException carrying the first missing id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.RenleBex.app.widget.base.BaseAc0723RelativeLayout;
import com.RenleBex.app.widget.base.BaseAc0723TextView;
import com.ts.tseye.R;

public final class PasswordSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * rlOldPassword is required just like the title layout, so bind fails unless the layout provides
   * a view with this id.
   */
  @NonNull
  public final BaseAc0723RelativeLayout rlOldPassword;

  @NonNull
  public final EditText ts0723AgainPassword;

  @NonNull
  public final ImageButton ts0723BackBtn;

  @NonNull
  public final Button ts0723BtnSave;

  /**
   * ts0723Et1 to ts0723Et3 are typed BaseAc0723TextView, not EditText, so their ids must resolve
   * to that class or a subclass.
   */
  @NonNull
  public final BaseAc0723TextView ts0723Et1;

  @NonNull
  public final BaseAc0723TextView ts0723Et2;

  @NonNull
  public final BaseAc0723TextView ts0723Et3;

  @NonNull
  public final EditText ts0723NewPassword;

  @NonNull
  public final EditText ts0723OldPassword;

  @NonNull
  public final BaseAc0723TextView ts0723Title;

  @NonNull
  public final BaseAc0723RelativeLayout ts0723TitleLayout;

  /**
   * Private: instances come only from bind, after each reference has passed its null check.
   */
  private PasswordSetBinding(@NonNull LinearLayout rootView,
      @NonNull BaseAc0723RelativeLayout rlOldPassword, @NonNull EditText ts0723AgainPassword,
      @NonNull ImageButton ts0723BackBtn, @NonNull Button ts0723BtnSave,
      @NonNull BaseAc0723TextView ts0723Et1, @NonNull BaseAc0723TextView ts0723Et2,
      @NonNull BaseAc0723TextView ts0723Et3, @NonNull EditText ts0723NewPassword,
      @NonNull EditText ts0723OldPassword, @NonNull BaseAc0723TextView ts0723Title,
      @NonNull BaseAc0723RelativeLayout ts0723TitleLayout) {
    this.rootView = rootView;
    this.rlOldPassword = rlOldPassword;
    this.ts0723AgainPassword = ts0723AgainPassword;
    this.ts0723BackBtn = ts0723BackBtn;
    this.ts0723BtnSave = ts0723BtnSave;
    this.ts0723Et1 = ts0723Et1;
    this.ts0723Et2 = ts0723Et2;
    this.ts0723Et3 = ts0723Et3;
    this.ts0723NewPassword = ts0723NewPassword;
    this.ts0723OldPassword = ts0723OldPassword;
    this.ts0723Title = ts0723Title;
    this.ts0723TitleLayout = ts0723TitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned unattached and its XML layout parameters are not
    // applied by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false in every case. A true value would make inflate return
    // parent, and bind would then search the parent's subtree and cast the parent itself.
    View root = inflater.inflate(R.layout.lay_ts0723ac_dev_set_password, parent, false);
    // A null parent with attachToParent true throws at addView before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordSetBinding bind(@NonNull View rootView) {
    // Any failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Lookups start with rl_old_password and end with ts0723_title_layout. Because id is set
      // before each one, a layout missing both ts0723_et2 and ts0723_title reports only
      // ts0723_et2.
      id = R.id.rl_old_password;
      BaseAc0723RelativeLayout rlOldPassword = (BaseAc0723RelativeLayout) rootView.findViewById(id);
      if (rlOldPassword == null) {
        break missingId;
      }

      id = R.id.ts0723_again_password;
      EditText ts0723AgainPassword = (EditText) rootView.findViewById(id);
      if (ts0723AgainPassword == null) {
        break missingId;
      }

      id = R.id.ts0723_back_btn;
      ImageButton ts0723BackBtn = (ImageButton) rootView.findViewById(id);
      if (ts0723BackBtn == null) {
        break missingId;
      }

      id = R.id.ts0723_btnSave;
      Button ts0723BtnSave = (Button) rootView.findViewById(id);
      if (ts0723BtnSave == null) {
        break missingId;
      }

      id = R.id.ts0723_et1;
      BaseAc0723TextView ts0723Et1 = (BaseAc0723TextView) rootView.findViewById(id);
      if (ts0723Et1 == null) {
        break missingId;
      }

      id = R.id.ts0723_et2;
      BaseAc0723TextView ts0723Et2 = (BaseAc0723TextView) rootView.findViewById(id);
      if (ts0723Et2 == null) {
        break missingId;
      }

      id = R.id.ts0723_et3;
      BaseAc0723TextView ts0723Et3 = (BaseAc0723TextView) rootView.findViewById(id);
      if (ts0723Et3 == null) {
        break missingId;
      }

      id = R.id.ts0723_new_password;
      EditText ts0723NewPassword = (EditText) rootView.findViewById(id);
      if (ts0723NewPassword == null) {
        break missingId;
      }

      id = R.id.ts0723_old_password;
      EditText ts0723OldPassword = (EditText) rootView.findViewById(id);
      if (ts0723OldPassword == null) {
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

      // All eleven views were found non-null. The cast of the root to LinearLayout is the final
      // requirement.
      return new PasswordSetBinding((LinearLayout) rootView, rlOldPassword, ts0723AgainPassword,
          ts0723BackBtn, ts0723BtnSave, ts0723Et1, ts0723Et2, ts0723Et3, ts0723NewPassword,
          ts0723OldPassword, ts0723Title, ts0723TitleLayout);
    }
    // Builds the message from the resource name of the id that caused the break, so the error
    // points at the absent view rather than at a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
