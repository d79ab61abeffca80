package com.RenleBex.app.ui.tsDevice;

import com.RenleBex.app.ui.Ac0723WithBackActivity;
import com.ZenvoBex.play.DevWifiList;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The Wi-Fi networks that a device sees, and joining one of them.
 */
public class AcApWifiList extends Ac0723WithBackActivity {

    @Override
    public int getLayoutId() {
        throw new UnsupportedOperationException("not yet");
    }

    /**
     * The rows of the device's Wi-Fi scan; the network the device is on is marked.
     */
    public static class DevNameAdapter extends BaseQuickAdapter<DevWifiList.WifiInfo, BaseViewHolder> {

        public DevNameAdapter() {
            super(0);
            throw new UnsupportedOperationException("not yet");
        }

        @Override
        protected void convert(BaseViewHolder helper, DevWifiList.WifiInfo item) {
            throw new UnsupportedOperationException("not yet");
        }
    }
}
