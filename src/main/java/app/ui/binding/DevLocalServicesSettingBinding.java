/*
 * Collects typed references to the twelve required views of the
 * activity_dev_local_services_setting layout, rooted in a LinearLayout: two BaseAc0723EditText
 * inputs, two SwitchCompat toggles, four LinearLayout containers, a Button, an ImageButton, a
 * BaseAc0723TextView and a BaseAc0723RelativeLayout. Construction always goes through bind, called
 * either directly on an existing tree or via an inflate overload, which inflates the layout first.
 * bind stops at the first id that has no view and throws with that id's resource name. An existing
 * binding therefore always holds all twelve views.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.RenleBex.app.widget.base.BaseAc0723EditText;
import com.RenleBex.app.widget.base.BaseAc0723RelativeLayout;
import com.RenleBex.app.widget.base.BaseAc0723TextView;
import com.ts.tseye.R;

public final class DevLocalServicesSettingBinding implements ViewBinding {
  /**
   * The root is stored as the LinearLayout it was cast to in bind, so getRoot needs no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * nvrLinkPort and onvifPort are typed BaseAc0723EditText, so bind requires those ids to resolve
   * to that class or a subclass. Any other view with that id makes the cast fail.
   */
  @NonNull
  public final BaseAc0723EditText nvrLinkPort;

  @NonNull
  public final BaseAc0723EditText onvifPort;

  @NonNull
  public final SwitchCompat scNvrLinkPorte;

  @NonNull
  public final SwitchCompat scOnvifPort;

  @NonNull
  public final ImageButton ts0723BackBtn;

  @NonNull
  public final LinearLayout ts0723LlNvrLinkPorte;

  @NonNull
  public final LinearLayout ts0723LlNvrLinkSetting;

  @NonNull
  public final LinearLayout ts0723LlOnvifPort;

  @NonNull
  public final LinearLayout ts0723LlOnvifSetting;

  @NonNull
  public final Button ts0723SeversSave;

  @NonNull
  public final BaseAc0723TextView ts0723Title;

  @NonNull
  public final BaseAc0723RelativeLayout ts0723TitleLayout;

  /**
   * Only stores the references. Every null check has already happened in bind, which is the sole
   * caller.
   */
  private DevLocalServicesSettingBinding(@NonNull LinearLayout rootView,
      @NonNull BaseAc0723EditText nvrLinkPort, @NonNull BaseAc0723EditText onvifPort,
      @NonNull SwitchCompat scNvrLinkPorte, @NonNull SwitchCompat scOnvifPort,
      @NonNull ImageButton ts0723BackBtn, @NonNull LinearLayout ts0723LlNvrLinkPorte,
      @NonNull LinearLayout ts0723LlNvrLinkSetting, @NonNull LinearLayout ts0723LlOnvifPort,
      @NonNull LinearLayout ts0723LlOnvifSetting, @NonNull Button ts0723SeversSave,
      @NonNull BaseAc0723TextView ts0723Title,
      @NonNull BaseAc0723RelativeLayout ts0723TitleLayout) {
    this.rootView = rootView;
    this.nvrLinkPort = nvrLinkPort;
    this.onvifPort = onvifPort;
    this.scNvrLinkPorte = scNvrLinkPorte;
    this.scOnvifPort = scOnvifPort;
    this.ts0723BackBtn = ts0723BackBtn;
    this.ts0723LlNvrLinkPorte = ts0723LlNvrLinkPorte;
    this.ts0723LlNvrLinkSetting = ts0723LlNvrLinkSetting;
    this.ts0723LlOnvifPort = ts0723LlOnvifPort;
    this.ts0723LlOnvifSetting = ts0723LlOnvifSetting;
    this.ts0723SeversSave = ts0723SeversSave;
    this.ts0723Title = ts0723Title;
    this.ts0723TitleLayout = ts0723TitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevLocalServicesSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the returned root has no parent and no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevLocalServicesSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never inflated with attachToRoot true. If it were, inflate would return
    // parent, and bind would search the parent's whole subtree and cast the parent to
    // LinearLayout.
    View root = inflater.inflate(R.layout.activity_dev_local_services_setting, parent, false);
    // A true attachToParent requires a non-null parent. addView runs before bind, so a failing
    // lookup still leaves the root added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevLocalServicesSettingBinding bind(@NonNull View rootView) {
    // Any failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Lookups follow the same order as the fields, starting with nvr_link_port. A layout lacking
      // only ts0723_title_layout passes eleven lookups before the break reports that id.
      id = R.id.nvr_link_port;
      BaseAc0723EditText nvrLinkPort = (BaseAc0723EditText) rootView.findViewById(id);
      if (nvrLinkPort == null) {
        break missingId;
      }

      id = R.id.onvif_port;
      BaseAc0723EditText onvifPort = (BaseAc0723EditText) rootView.findViewById(id);
      if (onvifPort == null) {
        break missingId;
      }

      id = R.id.sc_nvr_link_porte;
      SwitchCompat scNvrLinkPorte = (SwitchCompat) rootView.findViewById(id);
      if (scNvrLinkPorte == null) {
        break missingId;
      }

      id = R.id.sc_onvif_port;
      SwitchCompat scOnvifPort = (SwitchCompat) rootView.findViewById(id);
      if (scOnvifPort == null) {
        break missingId;
      }

      // ts0723_back_btn is looked up inside rootView only, so the same id used by the other
      // bindings here does not clash.
      id = R.id.ts0723_back_btn;
      ImageButton ts0723BackBtn = (ImageButton) rootView.findViewById(id);
      if (ts0723BackBtn == null) {
        break missingId;
      }

      id = R.id.ts0723_ll_nvr_link_porte;
      LinearLayout ts0723LlNvrLinkPorte = (LinearLayout) rootView.findViewById(id);
      if (ts0723LlNvrLinkPorte == null) {
        break missingId;
      }

      id = R.id.ts0723_ll_nvr_link_setting;
      LinearLayout ts0723LlNvrLinkSetting = (LinearLayout) rootView.findViewById(id);
      if (ts0723LlNvrLinkSetting == null) {
        break missingId;
      }

      id = R.id.ts0723_ll_onvif_port;
      LinearLayout ts0723LlOnvifPort = (LinearLayout) rootView.findViewById(id);
      if (ts0723LlOnvifPort == null) {
        break missingId;
      }

      id = R.id.ts0723_ll_onvif_setting;
      LinearLayout ts0723LlOnvifSetting = (LinearLayout) rootView.findViewById(id);
      if (ts0723LlOnvifSetting == null) {
        break missingId;
      }

      id = R.id.ts0723_severs_save;
      Button ts0723SeversSave = (Button) rootView.findViewById(id);
      if (ts0723SeversSave == null) {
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

      // Reached only when every id resolved. If rootView is not a LinearLayout, this cast throws
      // ClassCastException rather than the missing-view error.
      return new DevLocalServicesSettingBinding((LinearLayout) rootView, nvrLinkPort, onvifPort,
          scNvrLinkPorte, scOnvifPort, ts0723BackBtn, ts0723LlNvrLinkPorte, ts0723LlNvrLinkSetting,
          ts0723LlOnvifPort, ts0723LlOnvifSetting, ts0723SeversSave, ts0723Title, ts0723TitleLayout);
    }
    // id still holds the value assigned just before the lookup that returned null. getResourceName
    // yields the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers need no throws clause and a binding
    // is never returned half-built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
