/*
 * Wraps an inflated filter row and looks up its three filter TextViews once, so callers reach them
 * as fields. inflate builds the view tree and hands it to bind; bind either returns a complete
 * binding or throws, and never returns one with a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ts.tseye.R;

/**
 * Binds lay_ts0723layout_select_tab, the row of the time, device and alarm filters.
 */
public final class SelectTabBinding implements ViewBinding {
  /**
   * The inflated tree's top view, which getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ts0723TvFilteTime;

  @NonNull
  public final TextView ts0723TvFilteDevice;

  @NonNull
  public final TextView ts0723TvFilteAlarm;

  private SelectTabBinding(@NonNull LinearLayout rootView, @NonNull TextView ts0723TvFilteTime,
      @NonNull TextView ts0723TvFilteDevice, @NonNull TextView ts0723TvFilteAlarm) {
    this.rootView = rootView;
    this.ts0723TvFilteTime = ts0723TvFilteTime;
    this.ts0723TvFilteDevice = ts0723TvFilteDevice;
    this.ts0723TvFilteAlarm = ts0723TvFilteAlarm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row; the caller adds it to a parent later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated against parent, so it takes parent's layout params, but it is not
    // attached here; attaching happens in the next step.
    View root = inflater.inflate(R.layout.lay_ts0723layout_select_tab, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTabBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup, so that after a break it names the view that was missing.
    int id;
    // Leaving this block early with break means a lookup failed; reaching the return means all
    // three views were found.
    missingId: {
      id = R.id.ts0723_tv_filte_time;
      TextView ts0723TvFilteTime = rootView.findViewById(id);
      if (ts0723TvFilteTime == null) {
        break missingId;
      }

      id = R.id.ts0723_tv_filte_device;
      TextView ts0723TvFilteDevice = rootView.findViewById(id);
      if (ts0723TvFilteDevice == null) {
        break missingId;
      }

      id = R.id.ts0723_tv_filte_alarm;
      TextView ts0723TvFilteAlarm = rootView.findViewById(id);
      if (ts0723TvFilteAlarm == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new SelectTabBinding((LinearLayout) rootView, ts0723TvFilteTime, ts0723TvFilteDevice,
          ts0723TvFilteAlarm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error names the missing view's resource, for example the alarm filter's entry when only
    // that lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
