/*
 * Holds typed references to the views of the activity_dev_advance_setting layout, whose root must
 * be a LinearLayout: a SwitchCompat, an ImageButton, three LinearLayouts, two BaseAc0723TextViews
 * and a BaseAc0723RelativeLayout. The inflate overloads produce the view tree and pass it to bind.
 * bind looks up eight ids in a fixed order and either wraps every found view in a new instance or
 * throws a NullPointerException naming the first absent id. Because the constructor is private and
 * all fields are final, a binding always reflects the views found at the moment bind ran.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.RenleBex.app.widget.base.BaseAc0723RelativeLayout;
import com.RenleBex.app.widget.base.BaseAc0723TextView;
import com.ts.tseye.R;

public final class DevAdvanceSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat scSilentMode;

  @NonNull
  public final ImageButton ts0723BackBtn;

  @NonNull
  public final LinearLayout ts0723LlLocalSevers;

  @NonNull
  public final LinearLayout ts0723LlSilentMode;

  @NonNull
  public final LinearLayout ts0723LlVideoStandard;

  @NonNull
  public final BaseAc0723TextView ts0723Title;

  @NonNull
  public final BaseAc0723RelativeLayout ts0723TitleLayout;

  @NonNull
  public final BaseAc0723TextView tvStandard;

  private DevAdvanceSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat scSilentMode, @NonNull ImageButton ts0723BackBtn,
      @NonNull LinearLayout ts0723LlLocalSevers, @NonNull LinearLayout ts0723LlSilentMode,
      @NonNull LinearLayout ts0723LlVideoStandard, @NonNull BaseAc0723TextView ts0723Title,
      @NonNull BaseAc0723RelativeLayout ts0723TitleLayout, @NonNull BaseAc0723TextView tvStandard) {
    this.rootView = rootView;
    this.scSilentMode = scSilentMode;
    this.ts0723BackBtn = ts0723BackBtn;
    this.ts0723LlLocalSevers = ts0723LlLocalSevers;
    this.ts0723LlSilentMode = ts0723LlSilentMode;
    this.ts0723LlVideoStandard = ts0723LlVideoStandard;
    this.ts0723Title = ts0723Title;
    this.ts0723TitleLayout = ts0723TitleLayout;
    this.tvStandard = tvStandard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevAdvanceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent is given, so the root's XML layout parameters are not turned
    // into LayoutParams and the root is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevAdvanceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done separately below, so that root is the
    // inflated layout itself, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_dev_advance_setting, parent, false);
    // Calling with attachToParent true and a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevAdvanceSettingBinding bind(@NonNull View rootView) {
    // Any failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so on a break id still names the failing view.
      // scSilentMode is checked first, so a layout missing both it and tv_standard reports the
      // scSilentMode id.
      id = R.id.scSilentMode;
      SwitchCompat scSilentMode = (SwitchCompat) rootView.findViewById(id);
      if (scSilentMode == null) {
        break missingId;
      }

      // ts0723_back_btn, ts0723_title and ts0723_title_layout also appear in the other bindings of
      // this package. The search is confined to rootView's subtree, so the same id in another
      // layout does not interfere.
      id = R.id.ts0723_back_btn;
      ImageButton ts0723BackBtn = (ImageButton) rootView.findViewById(id);
      if (ts0723BackBtn == null) {
        break missingId;
      }

      id = R.id.ts0723_ll_local_severs;
      LinearLayout ts0723LlLocalSevers = (LinearLayout) rootView.findViewById(id);
      if (ts0723LlLocalSevers == null) {
        break missingId;
      }

      id = R.id.ts0723_llSilent_mode;
      LinearLayout ts0723LlSilentMode = (LinearLayout) rootView.findViewById(id);
      if (ts0723LlSilentMode == null) {
        break missingId;
      }

      id = R.id.ts0723_ll_video_standard;
      LinearLayout ts0723LlVideoStandard = (LinearLayout) rootView.findViewById(id);
      if (ts0723LlVideoStandard == null) {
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

      id = R.id.tv_standard;
      BaseAc0723TextView tvStandard = (BaseAc0723TextView) rootView.findViewById(id);
      if (tvStandard == null) {
        break missingId;
      }

      // All eight views were found. This final cast requires the root itself to be a LinearLayout.
      return new DevAdvanceSettingBinding((LinearLayout) rootView, scSilentMode, ts0723BackBtn,
          ts0723LlLocalSevers, ts0723LlSilentMode, ts0723LlVideoStandard, ts0723Title,
          ts0723TitleLayout, tvStandard);
    }
    // The message carries the resource name rather than the bare integer, so the missing view can
    // be identified from the exception text alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
