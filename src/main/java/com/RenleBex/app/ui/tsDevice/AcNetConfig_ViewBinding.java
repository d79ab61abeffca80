/*
 * Butter Knife binding for AcNetConfig. The constructor finds each annotated view under the given
 * root, stores it in the activity's public fields, and routes clicks on the Save and refresh views
 * to onViewClicked. unbind reverses this by nulling those fields and detaching the listeners, and
 * it can run only once.
 */
package com.RenleBex.app.ui.tsDevice;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ts.tseye.R;

public class AcNetConfig_ViewBinding implements Unbinder {
    private AcNetConfig target;

    /**
     * Kept so that unbind can detach the click listeners from the same views.
     */
    private View viewSourcets0723_setting, viewSourcerefresh_wifi_list;

    @UiThread
    public AcNetConfig_ViewBinding(AcNetConfig target) {
        // Uses the activity's decor view as the root, so any id in its window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AcNetConfig_ViewBinding(final AcNetConfig target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // missing or the view has another type, so a layout change fails here at bind time rather
        // than later.
        target.tv_ip = Utils.findRequiredViewAsType(source, R.id.tv_ip, "field 'tv_ip'", EditText.class);
        target.tv_mask = Utils.findRequiredViewAsType(source, R.id.tv_mask, "field 'tv_mask'", EditText.class);
        target.tv_gate_way = Utils.findRequiredViewAsType(source, R.id.tv_gate_way, "field 'tv_gate_way'", EditText.class);
        target.tv_dns = Utils.findRequiredViewAsType(source, R.id.tv_dns, "field 'tv_dns'", EditText.class);
        target.tv_dns1 = Utils.findRequiredViewAsType(source, R.id.tv_dns1, "field 'tv_dns1'", EditText.class);
        target.tv_mac = Utils.findRequiredViewAsType(source, R.id.tv_mac, "field 'tv_mac'", TextView.class);
        target.tv_net_mode = Utils.findRequiredViewAsType(source, R.id.tv_net_mode, "field 'tv_net_mode'", TextView.class);
        target.sw_dhcp = Utils.findRequiredViewAsType(source, R.id.sw_dhcp, "field 'sw_dhcp'", SwitchCompat.class);
        target.rl_ap_list = Utils.findRequiredViewAsType(source, R.id.rl_ap_list, "field 'rl_ap_list'", RecyclerView.class);
        target.ts0723_ll_wifi = Utils.findRequiredViewAsType(source, R.id.ts0723_ll_wifi, "field 'ts0723_ll_wifi'", LinearLayout.class);
        target.ts0723_ll_wirenet = Utils.findRequiredViewAsType(source, R.id.ts0723_ll_wirenet, "field 'ts0723_ll_wirenet'", LinearLayout.class);
        target.ll_show_net_mode = Utils.findRequiredViewAsType(source, R.id.ll_show_net_mode, "field 'll_show_net_mode'", LinearLayout.class);
        // The view is looked up once and then serves both as the typed field and as the listener's
        // source.
        viewSourcets0723_setting = Utils.findRequiredView(source, R.id.ts0723_setting, "field 'ts0723_setting' and method 'onViewClicked'");
        target.ts0723_setting = Utils.castView(viewSourcets0723_setting, R.id.ts0723_setting, "field 'ts0723_setting'", Button.class);
        // DebouncingOnClickListener ignores further clicks until its re-enable runs on the main
        // thread, and that state is shared across all such listeners, so a double tap reaches
        // onViewClicked once.
        viewSourcets0723_setting.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewSourcerefresh_wifi_list = Utils.findRequiredView(source, R.id.refresh_wifi_list, "field 'refresh_wifi_list' and method 'onViewClicked'");
        target.refresh_wifi_list = Utils.castView(viewSourcerefresh_wifi_list, R.id.refresh_wifi_list, "field 'refresh_wifi_list'", ImageView.class);
        viewSourcerefresh_wifi_list.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AcNetConfig target = this.target;
        // A second call throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled so the activity drops its view references; code that runs
        // later, such as enableRefreshButton, has to check for null.
        target.tv_ip = null;
        target.tv_mask = null;
        target.tv_gate_way = null;
        target.tv_dns = null;
        target.tv_dns1 = null;
        target.tv_mac = null;
        target.tv_net_mode = null;
        target.sw_dhcp = null;
        target.rl_ap_list = null;
        target.ts0723_ll_wifi = null;
        target.ts0723_ll_wirenet = null;
        target.ll_show_net_mode = null;
        target.ts0723_setting = null;
        target.refresh_wifi_list = null;

        // Removing the listeners stops clicks from reaching the activity after unbinding.
        viewSourcets0723_setting.setOnClickListener(null);
        viewSourcets0723_setting = null;
        viewSourcerefresh_wifi_list.setOnClickListener(null);
        viewSourcerefresh_wifi_list = null;
    }
}
