/*
 * Binds the activity_rtmp_setting layout: a LinearLayout root with thirteen child views. These are
 * a save button, an address field, an enable switch, a back button, four row layouts, a title, a
 * title layout and three value texts. Either inflate method inflates the layout detached, attaches
 * it if asked, and passes the root to bind. bind looks up each child by id and stops at the first
 * one not found, throwing a NullPointerException with that id's resource name. Otherwise it builds
 * the binding through the private constructor, so no field is left null.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.RenleBex.app.widget.base.BaseAc0723RelativeLayout;
import com.RenleBex.app.widget.base.BaseAc0723TextView;
import com.ts.tseye.R;

public final class RtmpSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etAddress;

  /**
   * findViewById casts to the declared type. A view under scRtmpEnable that is not a SwitchCompat
   * therefore throws ClassCastException during bind, not the missing-view message.
   */
  @NonNull
  public final SwitchCompat scRtmpEnable;

  @NonNull
  public final ImageButton ts0723BackBtn;

  @NonNull
  public final LinearLayout ts0723llCalibration;

  @NonNull
  public final LinearLayout ts0723llChannel;

  @NonNull
  public final LinearLayout ts0723llNum;

  @NonNull
  public final LinearLayout ts0723llStream;

  @NonNull
  public final BaseAc0723TextView ts0723Title;

  @NonNull
  public final BaseAc0723RelativeLayout ts0723TitleLayout;

  @NonNull
  public final BaseAc0723TextView tvChannel;

  @NonNull
  public final BaseAc0723TextView tvSerial;

  @NonNull
  public final BaseAc0723TextView tvStream;

  private RtmpSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText etAddress, @NonNull SwitchCompat scRtmpEnable,
      @NonNull ImageButton ts0723BackBtn, @NonNull LinearLayout ts0723llCalibration,
      @NonNull LinearLayout ts0723llChannel, @NonNull LinearLayout ts0723llNum,
      @NonNull LinearLayout ts0723llStream, @NonNull BaseAc0723TextView ts0723Title,
      @NonNull BaseAc0723RelativeLayout ts0723TitleLayout, @NonNull BaseAc0723TextView tvChannel,
      @NonNull BaseAc0723TextView tvSerial, @NonNull BaseAc0723TextView tvStream) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etAddress = etAddress;
    this.scRtmpEnable = scRtmpEnable;
    this.ts0723BackBtn = ts0723BackBtn;
    this.ts0723llCalibration = ts0723llCalibration;
    this.ts0723llChannel = ts0723llChannel;
    this.ts0723llNum = ts0723llNum;
    this.ts0723llStream = ts0723llStream;
    this.ts0723Title = ts0723Title;
    this.ts0723TitleLayout = ts0723TitleLayout;
    this.tvChannel = tvChannel;
    this.tvSerial = tvSerial;
    this.tvStream = tvStream;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RtmpSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout attributes are not turned into layout params until
    // it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RtmpSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root. Attaching happens in
    // the next step, and a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_rtmp_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RtmpSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step assigns id before its lookup, so when a check breaks out, id names the view that
      // was not found. The thirteen checks run in this order, so a missing btn_save is reported
      // before anything else.
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.scRtmpEnable;
      SwitchCompat scRtmpEnable = rootView.findViewById(id);
      if (scRtmpEnable == null) {
        break missingId;
      }

      id = R.id.ts0723_back_btn;
      ImageButton ts0723BackBtn = rootView.findViewById(id);
      if (ts0723BackBtn == null) {
        break missingId;
      }

      id = R.id.ts0723_ll_calibration;
      LinearLayout ts0723llCalibration = rootView.findViewById(id);
      if (ts0723llCalibration == null) {
        break missingId;
      }

      id = R.id.ts0723_ll_channel;
      LinearLayout ts0723llChannel = rootView.findViewById(id);
      if (ts0723llChannel == null) {
        break missingId;
      }

      id = R.id.ts0723_ll_num;
      LinearLayout ts0723llNum = rootView.findViewById(id);
      if (ts0723llNum == null) {
        break missingId;
      }

      id = R.id.ts0723_ll_stream;
      LinearLayout ts0723llStream = rootView.findViewById(id);
      if (ts0723llStream == null) {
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

      id = R.id.tv_channel;
      BaseAc0723TextView tvChannel = rootView.findViewById(id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tv_serial;
      BaseAc0723TextView tvSerial = rootView.findViewById(id);
      if (tvSerial == null) {
        break missingId;
      }

      id = R.id.tv_stream;
      BaseAc0723TextView tvStream = rootView.findViewById(id);
      if (tvStream == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all thirteen views are found, so a wrong root
      // type surfaces as ClassCastException rather than the missing-view message.
      return new RtmpSettingBinding((LinearLayout) rootView, btnSave, etAddress, scRtmpEnable,
          ts0723BackBtn, ts0723llCalibration, ts0723llChannel, ts0723llNum, ts0723llStream,
          ts0723Title, ts0723TitleLayout, tvChannel, tvSerial, tvStream);
    }
    // getResourceName gives the full package:type/entry form of the id, which the exception
    // message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
