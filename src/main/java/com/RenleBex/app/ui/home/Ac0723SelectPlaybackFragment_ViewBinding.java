/*
 * ButterKnife binding for the playback selection fragment. The constructor assigns nine of the
 * fragment's view fields from the layout, typed as time picker, checkboxes, radio groups, swipe
 * layout, list and button, with no click listeners. Calling unbind nulls the same nine fields and
 * may run only once.
 */
package com.RenleBex.app.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RenleBex.app.widget.Ac0723SimpleSwipeRefreshLayout;
import com.RenleBex.app.widget.Ac0723TimePickerView;
import com.ts.tseye.R;

public class Ac0723SelectPlaybackFragment_ViewBinding implements Unbinder {
  private Ac0723SelectPlaybackFragment target;

  @UiThread
  public Ac0723SelectPlaybackFragment_ViewBinding(Ac0723SelectPlaybackFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, and the string names the field in that error.
    target.ts0723timePickerView = Utils.findRequiredViewAsType(source, R.id.ts0723_time_picker, "field 'ts0723timePickerView'", Ac0723TimePickerView.class);
    target.ts0723cbox_time_start = Utils.findRequiredViewAsType(source, R.id.ts0723_cbox_time_start, "field 'ts0723cbox_time_start'", CheckBox.class);
    target.ts0723cbox_time_end = Utils.findRequiredViewAsType(source, R.id.ts0723_cbox_time_end, "field 'ts0723cbox_time_end'", CheckBox.class);
    target.ts0723rg_stream_no = Utils.findRequiredViewAsType(source, R.id.rgts0723_pb_steam_no, "field 'ts0723rg_stream_no'", RadioGroup.class);
    target.ts0723swipeLayout = Utils.findRequiredViewAsType(source, R.id.ts0723_swipe_container, "field 'ts0723swipeLayout'", Ac0723SimpleSwipeRefreshLayout.class);
    target.ts0723listView = Utils.findRequiredViewAsType(source, R.id.ts0723_lvLive, "field 'ts0723listView'", ListView.class);
    target.ts0723btnAdd = Utils.findRequiredViewAsType(source, R.id.ts0723_start_liveview, "field 'ts0723btnAdd'", Button.class);
    target.ts0723rg_playback = Utils.findRequiredViewAsType(source, R.id.rgts0723_rg_playback, "field 'ts0723rg_playback'", RadioGroup.class);
    // Bound as a plain View with no cast, so any view type in the layout is accepted for this
    // field.
    target.ts0723LayoutStream = Utils.findRequiredView(source, R.id.lats0723_pb_stream_no_checker, "field 'ts0723LayoutStream'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac0723SelectPlaybackFragment target = this.target;
    // Clearing target first makes a second call throw instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be collected after the fragment's view is destroyed, and
    // any use after this finds null.
    target.ts0723timePickerView = null;
    target.ts0723cbox_time_start = null;
    target.ts0723cbox_time_end = null;
    target.ts0723rg_stream_no = null;
    target.ts0723swipeLayout = null;
    target.ts0723listView = null;
    target.ts0723btnAdd = null;
    target.ts0723rg_playback = null;
    target.ts0723LayoutStream = null;
  }
}
