/*
 * Binds the device storage playback fragment's views. It fills six layout and tab fields by id and
 * wires the fast, add and sub buttons to the fragment's zoom method, passing the clicked view.
 * Only the fast button is also stored as a field; add and sub exist just as click sources. The
 * three clickable views are held privately so unbind can remove their listeners after clearing the
 * fragment's fields.
 */
package com.RenleBex.app.ui.play;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.ts.tseye.R;

public class Ac0723RemotePlayFragment_ViewBinding implements Unbinder {
  private Ac0723RemotePlayFragment target;

  private View fastButtonView;

  private View addButtonView;

  private View subButtonView;

  @UiThread
  public Ac0723RemotePlayFragment_ViewBinding(
      final Ac0723RemotePlayFragment target, View source) {
    this.target = target;

    View view;
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.id__title_layout, "field 'title_layout'", RelativeLayout.class);
    target.bottom_view = Utils.findRequiredViewAsType(source, R.id.id__bottom_view, "field 'bottom_view'", LinearLayout.class);
    target.tabDate = Utils.findRequiredViewAsType(source, R.id.tab_date, "field 'tabDate'", CommonTabLayout.class);
    target.tab_HorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.tab_HorizontalScrollView, "field 'tab_HorizontalScrollView'", HorizontalScrollView.class);
    // The date picker and channel button are field-only here, and this binding attaches no
    // listener to either.
    target.tv_date_select = Utils.findRequiredViewAsType(source, R.id.img_date_select, "field 'tv_date_select'", ImageView.class);
    target.btn_select_ch = Utils.findRequiredViewAsType(source, R.id.id__btn_select_ch, "field 'btn_select_ch'", Button.class);
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view is not an ImageButton, so layout and field types must stay in step.
    view = Utils.findRequiredView(source, R.id.id__btn_fast, "field 'btnFast' and method 'zoom'");
    target.btnFast = Utils.castView(view, R.id.id__btn_fast, "field 'btnFast'", ImageButton.class);
    fastButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.zoom(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'zoom'");
    addButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.zoom(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sub, "method 'zoom'");
    subButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.zoom(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac0723RemotePlayFragment target = this.target;
    // A cleared target means unbind already ran; failing loudly stops the fields from being nulled
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_layout = null;
    target.bottom_view = null;
    target.tabDate = null;
    target.tab_HorizontalScrollView = null;
    target.tv_date_select = null;
    target.btn_select_ch = null;
    target.btnFast = null;

    // Listeners capture the fragment, so they are removed before the view references are dropped.
    fastButtonView.setOnClickListener(null);
    fastButtonView = null;
    addButtonView.setOnClickListener(null);
    addButtonView = null;
    subButtonView.setOnClickListener(null);
    subButtonView = null;
  }
}
