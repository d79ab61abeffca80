/*
 * Binds the cloud storage playback fragment's views and clicks. The constructor looks up the
 * player, the date tab strip, its scroll container, the empty-file panel and three image controls
 * by id and stores them in the fragment's fields. It routes clicks on the date picker, audio,
 * record, snapshot and channel-select controls to the fragment's Onclick. Each clickable view is
 * also kept in a private field so unbind can detach its listener. The source must be a layout
 * containing every id or the lookups throw, and unbind releases everything, so a second call
 * throws.
 */
package com.RenleBex.app.ui.play;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.RenleBex.app.widget.VideoLayout;
import com.flyco.tablayout.CommonTabLayout;
import com.ts.tseye.R;

public class Ac0723CloudStoragePLayFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private Ac0723CloudStoragePLayFragment target;

  private View dateSelectView;

  private View audioButtonView;

  private View recordButtonView;

  private View snapButtonView;

  private View selectChannelView;

  @UiThread
  public Ac0723CloudStoragePLayFragment_ViewBinding(
      final Ac0723CloudStoragePLayFragment target, View source) {
    this.target = target;

    View view;
    target.player = Utils.findRequiredViewAsType(source, R.id.id__player, "field 'player'", VideoLayout.class);
    target.tabDate = Utils.findRequiredViewAsType(source, R.id.tab_date, "field 'tabDate'", CommonTabLayout.class);
    target.tab_HorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.tab_HorizontalScrollView, "field 'tab_HorizontalScrollView'", HorizontalScrollView.class);
    target.ll_no_file = Utils.findRequiredViewAsType(source, R.id.ll_no_file, "field 'll_no_file'", LinearLayout.class);
    // The date picker is both stored as a field and wired for clicks, so one lookup serves both;
    // castView fails if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.img_date_select, "field 'tv_date_select' and method 'Onclick'");
    target.tv_date_select = Utils.castView(view, R.id.img_date_select, "field 'tv_date_select'", ImageView.class);
    dateSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__btn_audio, "field 'btnAudio' and method 'Onclick'");
    target.btnAudio = Utils.castView(view, R.id.id__btn_audio, "field 'btnAudio'", ImageButton.class);
    audioButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__id__btn_record, "field 'btnRecord' and method 'Onclick'");
    target.btnRecord = Utils.castView(view, R.id.id__id__btn_record, "field 'btnRecord'", ImageButton.class);
    recordButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    // Snapshot and channel-select are wired for clicks only and get no field in the fragment, so
    // Onclick sees them only as the clicked view passed in.
    view = Utils.findRequiredView(source, R.id.id__id__btn_snap, "method 'Onclick'");
    snapButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id__btn_select_ch, "method 'Onclick'");
    selectChannelView = view;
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
    Ac0723CloudStoragePLayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later call hit the check above instead of nulling the
    // fields twice.
    this.target = null;

    target.player = null;
    target.tabDate = null;
    target.tab_HorizontalScrollView = null;
    target.ll_no_file = null;
    target.tv_date_select = null;
    target.btnAudio = null;
    target.btnRecord = null;

    // Each listener holds the fragment through its anonymous class, so removing it drops the
    // views' reference back to the fragment.
    dateSelectView.setOnClickListener(null);
    dateSelectView = null;
    audioButtonView.setOnClickListener(null);
    audioButtonView = null;
    recordButtonView.setOnClickListener(null);
    recordButtonView = null;
    snapButtonView.setOnClickListener(null);
    snapButtonView = null;
    selectChannelView.setOnClickListener(null);
    selectChannelView = null;
  }
}
