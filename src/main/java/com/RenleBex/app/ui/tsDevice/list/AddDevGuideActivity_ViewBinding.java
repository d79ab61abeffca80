/*
 * Binds the guide screen's time-zone label. Clicks on the zone row, the skip button and the finish
 * button all go to one updateTimeZone(View) handler, which switches on the view id. Each clicked
 * view is kept so unbind can clear its listener. Unbind nulls the target first, so calling it
 * twice throws IllegalStateException.
 */
package com.RenleBex.app.ui.tsDevice.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ts.tseye.R;

public class AddDevGuideActivity_ViewBinding implements Unbinder {
  private AddDevGuideActivity target;

  private View cityZoneView;

  private View skipView;

  private View finishView;

  @UiThread
  public AddDevGuideActivity_ViewBinding(AddDevGuideActivity target) {
    // The decor view is the lookup root, so the content view must have been set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDevGuideActivity_ViewBinding(final AddDevGuideActivity target, View source) {
    this.target = target;

    View view;
    target.tv_city_zone = Utils.findRequiredViewAsType(source, R.id.tv_city_zone, "field 'tv_city_zone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_city_zone, "method 'updateTimeZone'");
    cityZoneView = view;
    // All three listeners forward the clicked view unchanged, so the handler's switch sees the
    // real id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateTimeZone(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_skip, "method 'updateTimeZone'");
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateTimeZone(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'updateTimeZone'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateTimeZone(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDevGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the field and the listeners are cleared; the views themselves stay in the layout.
    target.tv_city_zone = null;

    cityZoneView.setOnClickListener(null);
    cityZoneView = null;
    skipView.setOnClickListener(null);
    skipView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
