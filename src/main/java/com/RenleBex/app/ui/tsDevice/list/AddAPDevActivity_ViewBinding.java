/*
 * Binds the add-device screen's name box and suggestion grid into the activity's fields, and sends
 * debounced clicks on the add button to its no-argument onViewClicked. The button view is kept so
 * unbind can detach its listener. Unbind clears the target first, so a second call throws
 * IllegalStateException.
 */
package com.RenleBex.app.ui.tsDevice.list;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ts.tseye.R;

public class AddAPDevActivity_ViewBinding implements Unbinder {
  private AddAPDevActivity target;

  private View addButtonView;

  @UiThread
  public AddAPDevActivity_ViewBinding(AddAPDevActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAPDevActivity_ViewBinding(final AddAPDevActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    addButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAPDevActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.recyclerView = null;

    addButtonView.setOnClickListener(null);
    addButtonView = null;
  }
}
