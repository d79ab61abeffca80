/*
 * Gives typed access to the six child views of the lay_ts0723activity_apset_wait layout, whose
 * root is a BaseAc0723RelativeLayout. inflate builds the tree without attaching it, adds it to
 * parent only on request, then delegates to bind. bind resolves every child by id in a fixed order
 * and either builds the binding or throws, so a returned binding never holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.RenleBex.app.widget.base.BaseAc0723RelativeLayout;
import com.RenleBex.app.widget.base.BaseAc0723TextView;
import com.ts.tseye.R;

public final class ApSetWaitBinding implements ViewBinding {
  @NonNull
  private final BaseAc0723RelativeLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button setSucceedButton;

  @NonNull
  public final BaseAc0723TextView titleText;

  @NonNull
  public final BaseAc0723RelativeLayout titleLayout;

  @NonNull
  public final BaseAc0723TextView listenFailText;

  @NonNull
  public final BaseAc0723TextView progressText;

  private ApSetWaitBinding(@NonNull BaseAc0723RelativeLayout rootView,
      @NonNull ImageButton backButton, @NonNull Button setSucceedButton,
      @NonNull BaseAc0723TextView titleText, @NonNull BaseAc0723RelativeLayout titleLayout,
      @NonNull BaseAc0723TextView listenFailText, @NonNull BaseAc0723TextView progressText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.setSucceedButton = setSucceedButton;
    this.titleText = titleText;
    this.titleLayout = titleLayout;
    this.listenFailText = listenFailText;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public BaseAc0723RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApSetWaitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and is never attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApSetWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attachToParent is honoured by the addView call
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_ts0723activity_apset_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApSetWaitBinding bind(@NonNull View rootView) {
    int id;
    // ts0723_back_btn, ts0723_title and ts0723_title_layout are also looked up by
    // ChannelInfoBinding and SelectChannelBinding, so the same ids are used in those layouts too.
    missingId: {
      id = R.id.ts0723_back_btn;
      ImageButton backButton = (ImageButton) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ts0723_bt_AP_set_succeed;
      // Cast to Button, so the view with this id must be a Button or a subclass, or bind fails
      // with a ClassCastException instead of the missing-view message.
      Button setSucceedButton = (Button) rootView.findViewById(id);
      if (setSucceedButton == null) {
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

      id = R.id.ts0723_tv_listen_fail;
      BaseAc0723TextView listenFailText = (BaseAc0723TextView) rootView.findViewById(id);
      if (listenFailText == null) {
        break missingId;
      }

      // Unlike the other five ids here this one has no ts0723_ prefix; renaming it in the layout
      // needs the same change here.
      id = R.id.tv_show_progress;
      BaseAc0723TextView progressText = (BaseAc0723TextView) rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      return new ApSetWaitBinding((BaseAc0723RelativeLayout) rootView, backButton, setSucceedButton,
          titleText, titleLayout, listenFailText, progressText);
    }
    // Only reached through a break, with id naming the missing view; getResourceName turns it into
    // a full resource name such as one ending in id/tv_show_progress, which goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
