/*
 * Wires clicks in AcMultiAlarmSettings' layout. Two rows send their clicks to setClick and eight
 * timer rows send theirs to setTimer, each through a debouncing listener. No activity fields are
 * assigned; the binding only keeps each row view so unbind can remove its listener. Every id is
 * required, so the constructor throws if the layout lacks any of the ten rows. unbind clears the
 * target and all ten listeners and may run only once.
 */
package com.RenleBex.app.ui.tsDevice.multiAlarm;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ts.tseye.R;

public class AcMultiAlarmSettings_ViewBinding implements Unbinder {
  private AcMultiAlarmSettings target;

  private View viewDefineAudio;

  private View viewHumanMotionRelay;

  private View viewVideoHideTimer;

  private View viewHumanMotionTimer;

  private View viewMotionTimer;

  private View viewHelmetTimer;

  private View viewFlameTimer;

  private View viewEbikeTimer;

  private View viewTripWireTimer;

  private View viewFaceDetectTimer;

  /**
   * Searches from the window's decor view, so the activity's content must be set before this
   * constructor runs.
   */
  @UiThread
  public AcMultiAlarmSettings_ViewBinding(AcMultiAlarmSettings target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcMultiAlarmSettings_ViewBinding(final AcMultiAlarmSettings target, View source) {
    this.target = target;

    View view;
    // The two rows handled by setClick come first; that shared handler tells them apart by the
    // view passed in.
    view = Utils.findRequiredView(source, R.id.ll_define_audio, "method 'setClick'");
    viewDefineAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_human_motion_relay, "method 'setClick'");
    viewHumanMotionRelay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setClick(v);
      }
    });
    // From here on every row is a timer row; all eight share setTimer, which receives the clicked
    // view and can identify the row by its id.
    view = Utils.findRequiredView(source, R.id.ll_video_hide_timer, "method 'setTimer'");
    viewVideoHideTimer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTimer(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_human_motion_timer, "method 'setTimer'");
    viewHumanMotionTimer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTimer(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_motion_timer, "method 'setTimer'");
    viewMotionTimer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTimer(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_helmet_timer, "method 'setTimer'");
    viewHelmetTimer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTimer(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_flame_timer, "method 'setTimer'");
    viewFlameTimer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTimer(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ebike_timer, "method 'setTimer'");
    viewEbikeTimer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTimer(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_TripWire_timer, "method 'setTimer'");
    viewTripWireTimer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTimer(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_face_detect_timer, "method 'setTimer'");
    viewFaceDetectTimer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTimer(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // There are no activity fields to null in this binding, so only the target reference and the
    // listeners are cleared; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener stops further clicks from reaching the activity after unbinding; the
    // stored views are then released.
    viewDefineAudio.setOnClickListener(null);
    viewDefineAudio = null;
    viewHumanMotionRelay.setOnClickListener(null);
    viewHumanMotionRelay = null;
    viewVideoHideTimer.setOnClickListener(null);
    viewVideoHideTimer = null;
    viewHumanMotionTimer.setOnClickListener(null);
    viewHumanMotionTimer = null;
    viewMotionTimer.setOnClickListener(null);
    viewMotionTimer = null;
    viewHelmetTimer.setOnClickListener(null);
    viewHelmetTimer = null;
    viewFlameTimer.setOnClickListener(null);
    viewFlameTimer = null;
    viewEbikeTimer.setOnClickListener(null);
    viewEbikeTimer = null;
    viewTripWireTimer.setOnClickListener(null);
    viewTripWireTimer = null;
    viewFaceDetectTimer.setOnClickListener(null);
    viewFaceDetectTimer = null;
  }
}
