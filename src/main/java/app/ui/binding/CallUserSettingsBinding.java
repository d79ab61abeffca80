/*
 * Gives typed access to the views of the ac_call_user_settings layout. Both inflate methods end in
 * bind, and bind can also be called on a root inflated elsewhere. bind resolves the five child
 * views once and passes them to the private constructor, so an instance exists only when every
 * field is set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.RenleBex.app.widget.base.BaseAc0723RelativeLayout;
import com.RenleBex.app.widget.base.BaseAc0723TextView;
import com.ts.tseye.R;

public final class CallUserSettingsBinding implements ViewBinding {
  /**
   * Holds the same object bind received, which bind casts to LinearLayout, so the layout's root
   * must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSetUser;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ImageButton ts0723BackBtn;

  @NonNull
  public final BaseAc0723TextView ts0723Title;

  @NonNull
  public final BaseAc0723RelativeLayout ts0723TitleLayout;

  /**
   * Private, so bind is the only way in and no field can be null.
   */
  private CallUserSettingsBinding(@NonNull LinearLayout rootView, @NonNull Button btnSetUser,
      @NonNull RecyclerView listView, @NonNull ImageButton ts0723BackBtn,
      @NonNull BaseAc0723TextView ts0723Title, @NonNull BaseAc0723RelativeLayout ts0723TitleLayout) {
    this.rootView = rootView;
    this.btnSetUser = btnSetUser;
    this.listView = listView;
    this.ts0723BackBtn = ts0723BackBtn;
    this.ts0723Title = ts0723Title;
    this.ts0723TitleLayout = ts0723TitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallUserSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters derived from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallUserSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so a given parent only supplies layout parameters. With attach
    // true, the inflater would return the parent, and bind would search the wrong root.
    View root = inflater.inflate(R.layout.ac_call_user_settings, parent, false);
    // attachToParent true with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallUserSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported below.
    int id;
    missingId: {
      id = R.id.btnSetUser;
      Button btnSetUser = rootView.findViewById(id);
      if (btnSetUser == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ts0723_back_btn;
      ImageButton ts0723BackBtn = rootView.findViewById(id);
      if (ts0723BackBtn == null) {
        break missingId;
      }

      id = R.id.ts0723_title;
      BaseAc0723TextView ts0723Title = rootView.findViewById(id);
      if (ts0723Title == null) {
        break missingId;
      }

      id = R.id.ts0723_title_layout;
      BaseAc0723RelativeLayout ts0723TitleLayout = rootView.findViewById(id);
      if (ts0723TitleLayout == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here, not the missing-view error.
      return new CallUserSettingsBinding((LinearLayout) rootView, btnSetUser, listView, ts0723BackBtn,
          ts0723Title, ts0723TitleLayout);
    }
    // id still holds the last ID tried, so the name is that of the absent view, in
    // package:id/entry form. If only the list is absent, the name ends in id/listView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
