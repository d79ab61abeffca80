/*
 * Gives typed access to the views of the layout_video_call layout, including a CameraX
 * PreviewView, a play layout inside a frame, call control buttons and a title bar. The inflate
 * methods build the hierarchy and call bind. bind resolves all eleven children once, in a fixed
 * order, and stops at the first absent one with a NullPointerException naming its ID. A
 * constructed instance therefore has no null fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

import com.RenleBex.app.widget.base.BaseAc0723RelativeLayout;
import com.RenleBex.app.widget.base.BaseAc0723TextView;
import com.ZenvoBex.play.Ac0723PlayLayout;
import com.ts.tseye.R;

public final class VideoCallBinding implements ViewBinding {
  /**
   * The layout root as passed to bind, cast to LinearLayout. getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnHangup;

  @NonNull
  public final ImageButton btnOpenCamera;

  @NonNull
  public final ImageButton btnOpenSound;

  @NonNull
  public final ImageButton btnOpenTalk;

  @NonNull
  public final ImageButton btnSwitchCamera;

  /**
   * Bound from fl_play_view. ts0723PlayLayout is bound separately from ts0723_playLayout, so the
   * two fields refer to different views unless the layout gives one view both IDs.
   */
  @NonNull
  public final FrameLayout flPlayView;

  @NonNull
  public final ImageButton ts0723BackBtn;

  /**
   * Found by ID like the others. A view under ts0723_playLayout that is not an Ac0723PlayLayout
   * fails with ClassCastException at its assignment in bind.
   */
  @NonNull
  public final Ac0723PlayLayout ts0723PlayLayout;

  @NonNull
  public final BaseAc0723TextView ts0723Title;

  @NonNull
  public final BaseAc0723RelativeLayout ts0723TitleLayout;

  /**
   * The CameraX PreviewView from view_finder, looked up last. Any earlier missing view is reported
   * before this one.
   */
  @NonNull
  public final PreviewView viewFinder;

  private VideoCallBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnHangup,
      @NonNull ImageButton btnOpenCamera, @NonNull ImageButton btnOpenSound,
      @NonNull ImageButton btnOpenTalk, @NonNull ImageButton btnSwitchCamera,
      @NonNull FrameLayout flPlayView, @NonNull ImageButton ts0723BackBtn,
      @NonNull Ac0723PlayLayout ts0723PlayLayout, @NonNull BaseAc0723TextView ts0723Title,
      @NonNull BaseAc0723RelativeLayout ts0723TitleLayout, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.btnHangup = btnHangup;
    this.btnOpenCamera = btnOpenCamera;
    this.btnOpenSound = btnOpenSound;
    this.btnOpenTalk = btnOpenTalk;
    this.btnSwitchCamera = btnSwitchCamera;
    this.flPlayView = flPlayView;
    this.ts0723BackBtn = ts0723BackBtn;
    this.ts0723PlayLayout = ts0723PlayLayout;
    this.ts0723Title = ts0723Title;
    this.ts0723TitleLayout = ts0723TitleLayout;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root, not the parent. A non-null parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_video_call, parent, false);
    // A true flag requires a non-null parent, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCallBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported below.
    int id;
    missingId: {
      // Lookups run in declaration order. If btnHangup and view_finder are both absent, the error
      // names btnHangup.
      id = R.id.btnHangup;
      ImageButton btnHangup = rootView.findViewById(id);
      if (btnHangup == null) {
        break missingId;
      }

      id = R.id.btnOpenCamera;
      ImageButton btnOpenCamera = rootView.findViewById(id);
      if (btnOpenCamera == null) {
        break missingId;
      }

      id = R.id.btnOpenSound;
      ImageButton btnOpenSound = rootView.findViewById(id);
      if (btnOpenSound == null) {
        break missingId;
      }

      id = R.id.btnOpenTalk;
      ImageButton btnOpenTalk = rootView.findViewById(id);
      if (btnOpenTalk == null) {
        break missingId;
      }

      id = R.id.btnSwitchCamera;
      ImageButton btnSwitchCamera = rootView.findViewById(id);
      if (btnSwitchCamera == null) {
        break missingId;
      }

      id = R.id.fl_play_view;
      FrameLayout flPlayView = rootView.findViewById(id);
      if (flPlayView == null) {
        break missingId;
      }

      id = R.id.ts0723_back_btn;
      ImageButton ts0723BackBtn = rootView.findViewById(id);
      if (ts0723BackBtn == null) {
        break missingId;
      }

      id = R.id.ts0723_playLayout;
      Ac0723PlayLayout ts0723PlayLayout = rootView.findViewById(id);
      if (ts0723PlayLayout == null) {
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

      id = R.id.view_finder;
      PreviewView viewFinder = rootView.findViewById(id);
      if (viewFinder == null) {
        break missingId;
      }

      // Runs only when all eleven lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view error.
      return new VideoCallBinding((LinearLayout) rootView, btnHangup, btnOpenCamera, btnOpenSound,
          btnOpenTalk, btnSwitchCamera, flPlayView, ts0723BackBtn, ts0723PlayLayout, ts0723Title,
          ts0723TitleLayout, viewFinder);
    }
    // id kept the ID of the failed lookup, so the message names it in package:id/entry form, such
    // as one ending in id/btnOpenTalk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
