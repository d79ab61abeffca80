/*
 * Binds the playback activity's title bar and tab strip and routes clicks on the menu button and
 * the full-screen icon to the activity's Onclick, which picks the action by view id. Both
 * clickable views are kept so unbind can detach their listeners. unbind clears the target first,
 * so a second call throws.
 */
package com.RenleBex.app.ui.play;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.ts.tseye.R;

public class Ac0723PlayBackActivity_ViewBinding implements Unbinder {
  private Ac0723PlayBackActivity target;

  private View fullScreenView;

  private View menuButtonView;

  @UiThread
  public Ac0723PlayBackActivity_ViewBinding(Ac0723PlayBackActivity target) {
    // Looks views up in the whole window, so the activity's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac0723PlayBackActivity_ViewBinding(final Ac0723PlayBackActivity target, View source) {
    this.target = target;

    View view;
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.ts0723_title_layout, "field 'title_layout'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.id__tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    view = Utils.findRequiredView(source, R.id.ts0723_menu_btn1, "method 'Onclick'");
    menuButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ts0723_iv_full_screen, "method 'Onclick'");
    fullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac0723PlayBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_layout = null;
    target.tabLayout = null;

    // Removing each listener drops its captured reference to the activity.
    menuButtonView.setOnClickListener(null);
    menuButtonView = null;
    fullScreenView.setOnClickListener(null);
    fullScreenView = null;
  }
}
