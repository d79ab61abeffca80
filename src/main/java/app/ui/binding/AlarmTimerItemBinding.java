/*
 * Binds the views of the layout_alarm_timer_item layout to typed fields. These are a week label
 * plus four indexed groups, each made of a LinearLayout, a SwitchCompat, and start and end text
 * views that share a suffix from 00 to 03. inflate builds the tree and hands it to bind. bind
 * looks up all seventeen child views in a fixed order and passes them, with the ConstraintLayout
 * root, to the private constructor. Any absent view ends binding with an exception, so a returned
 * binding never has a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.RenleBex.app.widget.base.BaseAc0723TextView;
import com.ts.tseye.R;

public final class AlarmTimerItemBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as ConstraintLayout to match the cast in bind.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * The binding does not link fields that share a suffix. Any pairing of row00 with switch00,
   * start00 and end00 is left to the code that uses these fields.
   */
  @NonNull
  public final LinearLayout row00;

  @NonNull
  public final LinearLayout row01;

  @NonNull
  public final LinearLayout row02;

  @NonNull
  public final LinearLayout row03;

  @NonNull
  public final SwitchCompat switch00;

  @NonNull
  public final SwitchCompat switch01;

  @NonNull
  public final SwitchCompat switch02;

  @NonNull
  public final SwitchCompat switch03;

  @NonNull
  public final BaseAc0723TextView end00;

  @NonNull
  public final BaseAc0723TextView end01;

  @NonNull
  public final BaseAc0723TextView end02;

  @NonNull
  public final BaseAc0723TextView end03;

  @NonNull
  public final BaseAc0723TextView start00;

  @NonNull
  public final BaseAc0723TextView start01;

  @NonNull
  public final BaseAc0723TextView start02;

  @NonNull
  public final BaseAc0723TextView start03;

  @NonNull
  public final BaseAc0723TextView weekText;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private AlarmTimerItemBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout row00,
      @NonNull LinearLayout row01, @NonNull LinearLayout row02, @NonNull LinearLayout row03,
      @NonNull SwitchCompat switch00, @NonNull SwitchCompat switch01,
      @NonNull SwitchCompat switch02, @NonNull SwitchCompat switch03,
      @NonNull BaseAc0723TextView end00, @NonNull BaseAc0723TextView end01,
      @NonNull BaseAc0723TextView end02, @NonNull BaseAc0723TextView end03,
      @NonNull BaseAc0723TextView start00, @NonNull BaseAc0723TextView start01,
      @NonNull BaseAc0723TextView start02, @NonNull BaseAc0723TextView start03,
      @NonNull BaseAc0723TextView weekText) {
    this.root = root;
    this.row00 = row00;
    this.row01 = row01;
    this.row02 = row02;
    this.row03 = row03;
    this.switch00 = switch00;
    this.switch01 = switch01;
    this.switch02 = switch02;
    this.switch03 = switch03;
    this.end00 = end00;
    this.end01 = end01;
    this.end02 = end02;
    this.end03 = end03;
    this.start00 = start00;
    this.start01 = start01;
    this.start02 = start02;
    this.start03 = start03;
    this.weekText = weekText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AlarmTimerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmTimerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent's layout params without attaching the
    // view; attachment happens below. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.layout_alarm_timer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmTimerItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so after a break it names the first view that was not
    // found. For example, if all rows, all switches, end00 and end01 are present but tv_end02 is
    // not, id is R.id.tv_end02 when findViewById returns null. The break then skips the remaining
    // lookups for end03, the four start views and tvWeek.
    missingId: {
      id = R.id.ll00;
      LinearLayout row00 = rootView.findViewById(id);
      if (row00 == null) {
        break missingId;
      }

      id = R.id.ll01;
      LinearLayout row01 = rootView.findViewById(id);
      if (row01 == null) {
        break missingId;
      }

      id = R.id.ll02;
      LinearLayout row02 = rootView.findViewById(id);
      if (row02 == null) {
        break missingId;
      }

      id = R.id.ll03;
      LinearLayout row03 = rootView.findViewById(id);
      if (row03 == null) {
        break missingId;
      }

      id = R.id.ts0723_toggle_action_switch00;
      SwitchCompat switch00 = rootView.findViewById(id);
      if (switch00 == null) {
        break missingId;
      }

      id = R.id.ts0723_toggle_action_switch01;
      SwitchCompat switch01 = rootView.findViewById(id);
      if (switch01 == null) {
        break missingId;
      }

      id = R.id.ts0723_toggle_action_switch02;
      SwitchCompat switch02 = rootView.findViewById(id);
      if (switch02 == null) {
        break missingId;
      }

      id = R.id.ts0723_toggle_action_switch03;
      SwitchCompat switch03 = rootView.findViewById(id);
      if (switch03 == null) {
        break missingId;
      }

      id = R.id.tv_end00;
      BaseAc0723TextView end00 = rootView.findViewById(id);
      if (end00 == null) {
        break missingId;
      }

      id = R.id.tv_end01;
      BaseAc0723TextView end01 = rootView.findViewById(id);
      if (end01 == null) {
        break missingId;
      }

      id = R.id.tv_end02;
      BaseAc0723TextView end02 = rootView.findViewById(id);
      if (end02 == null) {
        break missingId;
      }

      id = R.id.tv_end03;
      BaseAc0723TextView end03 = rootView.findViewById(id);
      if (end03 == null) {
        break missingId;
      }

      id = R.id.tv_start00;
      BaseAc0723TextView start00 = rootView.findViewById(id);
      if (start00 == null) {
        break missingId;
      }

      id = R.id.tv_start01;
      BaseAc0723TextView start01 = rootView.findViewById(id);
      if (start01 == null) {
        break missingId;
      }

      id = R.id.tv_start02;
      BaseAc0723TextView start02 = rootView.findViewById(id);
      if (start02 == null) {
        break missingId;
      }

      id = R.id.tv_start03;
      BaseAc0723TextView start03 = rootView.findViewById(id);
      if (start03 == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      BaseAc0723TextView weekText = rootView.findViewById(id);
      if (weekText == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new AlarmTimerItemBinding((ConstraintLayout) rootView, row00, row01, row02, row03,
          switch00, switch01, switch02, switch03, end00, end01, end02, end03, start00, start01,
          start02, start03, weekText);
    }
    // getResourceName gives the package:type/name form of the failed ID, so the message identifies
    // the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
