/*
 * Gives typed access to the views of the dialog_select_time layout: seven check boxes, their
 * container, and start and end time pickers. inflate builds the hierarchy and passes the root to
 * bind. bind resolves each view once into final fields, or throws naming the first one absent.
 * After construction the instance only holds these references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ts.tseye.R;

public final class SelectTimeBinding implements ViewBinding {
  /**
   * The root cast to LinearLayout in bind; getRoot hands it back, for example as a dialog's
   * content.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of seven check boxes, ckWeek0 to ckWeek6, each bound from the matching ck_week ID. Code
   * that indexes them must keep the same 0 to 6 order.
   */
  @NonNull
  public final CheckBox ckWeek0;

  @NonNull
  public final CheckBox ckWeek1;

  @NonNull
  public final CheckBox ckWeek2;

  @NonNull
  public final CheckBox ckWeek3;

  @NonNull
  public final CheckBox ckWeek4;

  @NonNull
  public final CheckBox ckWeek5;

  @NonNull
  public final CheckBox ckWeek6;

  /**
   * Bound as a plain LinearLayout that holds the check boxes. A view of another class under
   * rg_week fails with ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout rgWeek;

  @NonNull
  public final TimePicker ts0723TpEnd;

  @NonNull
  public final TimePicker ts0723TpStart;

  private SelectTimeBinding(@NonNull LinearLayout rootView, @NonNull CheckBox ckWeek0,
      @NonNull CheckBox ckWeek1, @NonNull CheckBox ckWeek2, @NonNull CheckBox ckWeek3,
      @NonNull CheckBox ckWeek4, @NonNull CheckBox ckWeek5, @NonNull CheckBox ckWeek6,
      @NonNull LinearLayout rgWeek, @NonNull TimePicker ts0723TpEnd,
      @NonNull TimePicker ts0723TpStart) {
    this.rootView = rootView;
    this.ckWeek0 = ckWeek0;
    this.ckWeek1 = ckWeek1;
    this.ckWeek2 = ckWeek2;
    this.ckWeek3 = ckWeek3;
    this.ckWeek4 = ckWeek4;
    this.ckWeek5 = ckWeek5;
    this.ckWeek6 = ckWeek6;
    this.rgWeek = rgWeek;
    this.ts0723TpEnd = ts0723TpEnd;
    this.ts0723TpStart = ts0723TpStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no parent layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the return value stays the layout root, which bind needs. A non-null
    // parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.dialog_select_time, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTimeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported below.
    int id;
    missingId: {
      // The check boxes are checked in index order, so when several are absent, the
      // lowest-numbered ck_week ID is the one reported.
      id = R.id.ck_week0;
      CheckBox ckWeek0 = rootView.findViewById(id);
      if (ckWeek0 == null) {
        break missingId;
      }

      id = R.id.ck_week1;
      CheckBox ckWeek1 = rootView.findViewById(id);
      if (ckWeek1 == null) {
        break missingId;
      }

      id = R.id.ck_week2;
      CheckBox ckWeek2 = rootView.findViewById(id);
      if (ckWeek2 == null) {
        break missingId;
      }

      id = R.id.ck_week3;
      CheckBox ckWeek3 = rootView.findViewById(id);
      if (ckWeek3 == null) {
        break missingId;
      }

      id = R.id.ck_week4;
      CheckBox ckWeek4 = rootView.findViewById(id);
      if (ckWeek4 == null) {
        break missingId;
      }

      id = R.id.ck_week5;
      CheckBox ckWeek5 = rootView.findViewById(id);
      if (ckWeek5 == null) {
        break missingId;
      }

      id = R.id.ck_week6;
      CheckBox ckWeek6 = rootView.findViewById(id);
      if (ckWeek6 == null) {
        break missingId;
      }

      id = R.id.rg_week;
      LinearLayout rgWeek = rootView.findViewById(id);
      if (rgWeek == null) {
        break missingId;
      }

      id = R.id.ts0723_tp_end;
      TimePicker ts0723TpEnd = rootView.findViewById(id);
      if (ts0723TpEnd == null) {
        break missingId;
      }

      id = R.id.ts0723_tp_start;
      TimePicker ts0723TpStart = rootView.findViewById(id);
      if (ts0723TpStart == null) {
        break missingId;
      }

      // Only reached after all ten lookups pass. A root that is not a LinearLayout throws
      // ClassCastException here instead.
      return new SelectTimeBinding((LinearLayout) rootView, ckWeek0, ckWeek1, ckWeek2, ckWeek3,
          ckWeek4, ckWeek5, ckWeek6, rgWeek, ts0723TpEnd, ts0723TpStart);
    }
    // id still holds the failed lookup's ID; getResourceName gives its package:id/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
