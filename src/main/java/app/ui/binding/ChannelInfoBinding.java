/*
 * Wraps the ac_channel_info layout, a LinearLayout root with a back ImageButton, a title bar and
 * five BaseAc0723EditText fields, in a binding whose nine final fields are set once. Data moves
 * one way: inflate produces the view tree, bind looks up the eight children in a fixed order, and
 * the private constructor stores them. A caller that already holds the inflated view can skip
 * inflate and call bind directly. The binding keeps no other state and adds no behaviour to the
 * views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.RenleBex.app.widget.base.BaseAc0723EditText;
import com.RenleBex.app.widget.base.BaseAc0723RelativeLayout;
import com.RenleBex.app.widget.base.BaseAc0723TextView;
import com.ts.tseye.R;

public final class ChannelInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final BaseAc0723TextView titleText;

  @NonNull
  public final BaseAc0723RelativeLayout titleLayout;

  /**
   * The five edit fields match ids tv_info1 through tv_info5 in order; despite the tv_ prefix of
   * those ids, each lookup is cast to BaseAc0723EditText, so the layout must declare them with
   * that type.
   */
  @NonNull
  public final BaseAc0723EditText info1Edit;

  @NonNull
  public final BaseAc0723EditText info2Edit;

  @NonNull
  public final BaseAc0723EditText info3Edit;

  @NonNull
  public final BaseAc0723EditText info4Edit;

  @NonNull
  public final BaseAc0723EditText info5Edit;

  private ChannelInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton,
      @NonNull BaseAc0723TextView titleText, @NonNull BaseAc0723RelativeLayout titleLayout,
      @NonNull BaseAc0723EditText info1Edit, @NonNull BaseAc0723EditText info2Edit,
      @NonNull BaseAc0723EditText info3Edit, @NonNull BaseAc0723EditText info4Edit,
      @NonNull BaseAc0723EditText info5Edit) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.titleLayout = titleLayout;
    this.info1Edit = info1Edit;
    this.info2Edit = info2Edit;
    this.info3Edit = info3Edit;
    this.info4Edit = info4Edit;
    this.info5Edit = info5Edit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller is responsible for placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params; attaching happens through addView,
    // which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.ac_channel_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out with id still set; if tv_info3 is missing, tv_info1 and tv_info2
    // have already been found, id holds tv_info3, the exception names it, and tv_info4 and
    // tv_info5 are never looked up.
    missingId: {
      id = R.id.ts0723_back_btn;
      ImageButton backButton = (ImageButton) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ts0723_title;
      BaseAc0723TextView titleText = (BaseAc0723TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.ts0723_title_layout;
      BaseAc0723RelativeLayout titleLayout = (BaseAc0723RelativeLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_info1;
      BaseAc0723EditText info1Edit = (BaseAc0723EditText) rootView.findViewById(id);
      if (info1Edit == null) {
        break missingId;
      }

      id = R.id.tv_info2;
      BaseAc0723EditText info2Edit = (BaseAc0723EditText) rootView.findViewById(id);
      if (info2Edit == null) {
        break missingId;
      }

      id = R.id.tv_info3;
      BaseAc0723EditText info3Edit = (BaseAc0723EditText) rootView.findViewById(id);
      if (info3Edit == null) {
        break missingId;
      }

      id = R.id.tv_info4;
      BaseAc0723EditText info4Edit = (BaseAc0723EditText) rootView.findViewById(id);
      if (info4Edit == null) {
        break missingId;
      }

      id = R.id.tv_info5;
      BaseAc0723EditText info5Edit = (BaseAc0723EditText) rootView.findViewById(id);
      if (info5Edit == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw after all eight
      // children have been resolved.
      return new ChannelInfoBinding((LinearLayout) rootView, backButton, titleText, titleLayout,
          info1Edit, info2Edit, info3Edit, info4Edit, info5Edit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
