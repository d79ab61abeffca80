/*
 * Binds Ac0723APSet2Activity's current-Wi-Fi label into its field and sends clicks on the
 * set-Wi-Fi and QR buttons to onViewClicked, which tells them apart by view id. Both buttons are
 * kept so that unbind can remove their listeners. unbind also nulls the label field and throws if
 * called a second time.
 */
package com.RenleBex.app.ui.tsDevice.netconfig;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ts.tseye.R;

public class Ac0723APSet2Activity_ViewBinding implements Unbinder {
  private Ac0723APSet2Activity target;

  private View viewSetWifi;

  private View viewQrcode;

  @UiThread
  public Ac0723APSet2Activity_ViewBinding(Ac0723APSet2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac0723APSet2Activity_ViewBinding(final Ac0723APSet2Activity target, View source) {
    this.target = target;

    View view;
    // A TextView with this id must exist, or the constructor throws; the poll loop writes the
    // current SSID into it through showCurrentWifi.
    target.tv_current_wifits0723 = Utils.findRequiredViewAsType(source, R.id.ts0723_tv_current_wifi, "field 'tv_current_wifits0723'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ts0723_bt_set_wifi, "method 'onViewClicked'");
    viewSetWifi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ts0723_bt_qrcode, "method 'onViewClicked'");
    viewQrcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied locally before the field is cleared, so the label field can still be nulled.
    Ac0723APSet2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_current_wifits0723 = null;

    viewSetWifi.setOnClickListener(null);
    viewSetWifi = null;
    viewQrcode.setOnClickListener(null);
    viewQrcode = null;
  }
}
