/*
 * Device list tab. On every resume, showDevices fills the adapter from the application's device
 * list and toggles the empty text. A pull-to-refresh first calls app().loadDevices and shows a
 * toast when that returns false. Tapping a row runs DeviceChannelTask and, when it finishes, opens
 * live view with that device alone. Each row's icons open settings or today's playback, and the
 * add button offers hotspot setup, local search or a QR scan whose uid is added in
 * onActivityResult.
 */
package lib.ui.common.home.device;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.RenleBex.app.Ac0723MyApplication;
import com.Player.Source.TDateTime;
import com.RenleBex.app.json.QrInfo;
import com.RenleBex.app.ui.Ac0723CustomCaptureActivity;
import com.RenleBex.app.ui.play.Ac0723PlayActivity;
import com.RenleBex.app.ui.play.Ac0723PlayBackActivity;
import com.RenleBex.app.ui.tsDevice.list.Ac0723DvrSetActivity;
import com.RenleBex.app.ui.tsDevice.list.Ac0723SearchLocalDevActivity;
import com.RenleBex.app.ui.tsDevice.netconfig.Ac0723APSet1Activity;
import com.ZenvoBex.play.Ac0723PlayBackLayout;
import com.ZenvoBex.play.Ac0723PlayNode;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.ts.tseye.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.DeviceChannelTask;
import common.ui.base.BaseFragment;

/**
 * The device list tab of the home screen: the account's devices, pulled again from the cloud on a
 * pull-to-refresh. A row opens the device's live view; the add button offers the ways to add one.
 */
public class DeviceListFragment extends BaseFragment {

    private SwipeRefreshLayout refreshLayout;
    private TextView emptyText;
    private BaseQuickAdapter<Ac0723PlayNode, BaseViewHolder> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723fragment_device_list;
    }

    /**
     * requireActivity throws when the fragment is detached; the cast requires the application
     * class to be Ac0723MyApplication.
     */
    private Ac0723MyApplication app() {
        return (Ac0723MyApplication) requireActivity().getApplication();
    }

    @Override
    public void initView(View view) {
        refreshLayout = view.findViewById(R.id.ts0723_srl_dev);
        emptyText = view.findViewById(R.id.ts0723_tv_no_dev);
        RecyclerView list = view.findViewById(R.id.ts0723_rv_dev_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<Ac0723PlayNode, BaseViewHolder>(R.layout.lay_ts0723item_device) {
            @Override
            public void convert(BaseViewHolder helper, Ac0723PlayNode item) {
                // The channel count chooses the plural form and also fills its number; for example
                // 1 gives the singular text and 4 the plural.
                int channels = app().getDeviceChannels(item).size();
                helper.setText(R.id.ts0723_tv_dev_name, item.getName())
                        .setText(R.id.ts0723_tv_dev_channels,
                                getResources().getQuantityString(R.plurals.ts0723_dev_channels, channels, channels));
                // The listeners are set again on every bind because rows are recycled, so each
                // click acts on the row's current item.
                helper.getView(R.id.ts0723_iv_dev_set).setOnClickListener(v -> Ac0723DvrSetActivity.start(requireActivity(), item));
                helper.getView(R.id.ts0723_iv_dev_playback).setOnClickListener(v -> openPlayback(requireActivity(), item));
            }
        };
        adapter.bindToRecyclerView(list);
        // The play list is a new one-element ArrayList that holds only the tapped device.
        adapter.setOnItemClickListener((a, v, position) -> new DeviceChannelTask(requireActivity(), adapter.getData().get(position),
                () -> Ac0723PlayActivity.start(requireActivity(), new ArrayList<>(Collections.singletonList(adapter.getData().get(position))), false)).execute());
        refreshLayout.setOnRefreshListener(this::refresh);
        view.findViewById(R.id.ts0723_btn_add_dev).setOnClickListener(v -> showAddWays());
    }

    /** The device's recordings of today, from 00:00 to now. */
    public static void openPlayback(Activity activity, Ac0723PlayNode device) {
        // Two separate TDateTime objects are built from the current second, so zeroing the time
        // fields of today leaves now unchanged; at 14:05:30 the range is 00:00:00 to 14:05:30.
        TDateTime now = Ac0723PlayBackLayout.toDateTime(System.currentTimeMillis() / 1000), today = Ac0723PlayBackLayout.toDateTime(System.currentTimeMillis() / 1000);
        today.iHour = today.iMinute = today.iSecond = 0;
        Ac0723PlayBackActivity.start(activity, device, today, now);
    }

    @Override
    public void refreshUserInfo() {
        // Called on every resume; it redraws from the list the application already holds and does
        // not reload.
        showDevices();
    }

    private void refresh() {
        // On failure the toast is shown, but the spinner still stops and the list is redrawn from
        // whatever the application holds.
        if (!app().loadDevices()) {
            showToast(R.string.ts0723_net_ts0723_error);
        }
        refreshLayout.setRefreshing(false);
        showDevices();
    }

    private void showDevices() {
        List<Ac0723PlayNode> devices = app().getDeviceList();
        // A null device list is shown as an empty list.
        adapter.replaceData(devices == null ? new ArrayList<>() : devices);
        emptyText.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** A scanned device QR code: that device is named and added. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // parseActivityResult returns null for requests that are not a scan, and getContents is
        // null when the scan was cancelled, so both cases are ignored.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null && result.getContents() != null) {
            Ac0723SearchLocalDevActivity.addDevice(requireActivity(), QrInfo.parseQrCode(result.getContents()).uid);
        }
    }

    /** The device's hotspot setup, the search of the phone's network, or a device's QR code. */
    private void showAddWays() {
        new AlertDialog.Builder(requireActivity())
                .setItems(R.array.ts0723_add_dev_ways, (dialog, which) -> {
                    // The indexes must match the order of ts0723_add_dev_ways: 0 is hotspot setup
                    // with argument 1, 2 is the QR scan, and any other index opens the local
                    // search.
                    if (which == 0) {
                        Ac0723APSet1Activity.start(requireActivity(), 1);
                    } else if (which == 2) {
                        // forSupportFragment sends the scan result back to this fragment's
                        // onActivityResult rather than to the activity's.
                        IntentIntegrator.forSupportFragment(this).setCaptureActivity(Ac0723CustomCaptureActivity.class).initiateScan();
                    } else {
                        startActivity(new Intent(requireActivity(), Ac0723SearchLocalDevActivity.class));
                    }
                })
                .show();
    }
}
