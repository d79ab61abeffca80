/*
 * Connects AcDrawLines to its layout: the constructor looks up the drawing view, the background
 * image and five buttons under the given root view, stores the first three in the activity's
 * fields and routes every button click to the activity's onClick through Butter Knife's debouncing
 * listener. Each listened view is also kept in a private field so that unbind can later detach its
 * listener. Every id is required, so the constructor throws if the layout lacks one. unbind may
 * run only once, and afterwards the activity's bound fields are null.
 */
package com.RenleBex.app.ui.tsDevice.multiAlarm;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.RenleBex.app.widget.DrawLinesView;
import com.ts.tseye.R;

public class AcDrawLines_ViewBinding implements Unbinder {
  private AcDrawLines target;

  private View viewWireNum;

  private View viewDirection;

  private View viewRestore;

  private View viewRestore1;

  private View viewSave;

  /**
   * Uses the window's decor view as the search root, so the whole activity hierarchy is searched;
   * the content view must already be set.
   */
  @UiThread
  public AcDrawLines_ViewBinding(AcDrawLines target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcDrawLines_ViewBinding(final AcDrawLines target, View source) {
    this.target = target;

    View view;
    target.drawLinesView = Utils.findRequiredViewAsType(source, R.id.drawLines, "field 'drawLinesView'", DrawLinesView.class);
    target.drawAreaBackground = Utils.findRequiredViewAsType(source, R.id.drawAreaBackground, "field 'drawAreaBackground'", ImageView.class);
    // The wire-number button is both stored in btnNum and given a listener, hence one lookup
    // followed by a cast to Button; the other four buttons only get listeners.
    view = Utils.findRequiredView(source, R.id.ts0723_btn_wire_num, "field 'btnNum' and method 'onClick'");
    target.btnNum = Utils.castView(view, R.id.ts0723_btn_wire_num, "field 'btnNum'", Button.class);
    viewWireNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five buttons share onClick, which receives the clicked view and can tell them apart
        // by its id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ts0723_btn_direction, "method 'onClick'");
    viewDirection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ts0723_btn_restore, "method 'onClick'");
    viewRestore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ts0723_btn_restore1, "method 'onClick'");
    viewRestore1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ts0723_btn_save, "method 'onClick'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target locally before clearing the field, so the activity's views can still be
    // nulled below.
    AcDrawLines target = this.target;
    // Clearing target first makes a second call fail here instead of calling methods on listener
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawLinesView = null;
    target.drawAreaBackground = null;
    target.btnNum = null;

    viewWireNum.setOnClickListener(null);
    viewWireNum = null;
    viewDirection.setOnClickListener(null);
    viewDirection = null;
    viewRestore.setOnClickListener(null);
    viewRestore = null;
    viewRestore1.setOnClickListener(null);
    viewRestore1 = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
