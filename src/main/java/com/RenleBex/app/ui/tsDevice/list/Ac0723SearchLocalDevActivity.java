/*
 * Runs a LAN search through SearchSession and lists each camera it finds, marking those whose uid
 * already matches a device of the account. A pull-to-refresh or the search button restarts the
 * search from an empty list. Tapping a row's child view hands its uid to addDevice, which asks the
 * cloud for the camera's token before opening the add screen. The search is stopped again in
 * onDestroy.
 */
package com.RenleBex.app.ui.tsDevice.list;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.RenleBex.app.Ac0723MyApplication;
import com.RenleBex.app.adapter.Ac0723LocalDevAdapter;
import com.RenleBex.app.ui.Ac0723WithBackActivity;
import com.ZenvoBex.play.Ac0723LocalDevBean;
import com.ZenvoBex.play.Ac0723PlayNode;
import com.ZenvoBex.play.QueryToken;
import com.ts.tseye.R;

import common.sdk.session.SearchSession;
import core.cloud.api.AsyncCallback;
import core.cloud.api.CloudApi;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the phone's network for cameras (pull or the search button to search again); a camera
 * that is not one of the account's devices yet can be added.
 */
public class Ac0723SearchLocalDevActivity extends Ac0723WithBackActivity {

    public RecyclerView ts0723mRecyclerView;
    public SwipeRefreshLayout ts0723srl;
    private final Ac0723LocalDevAdapter adapter = new Ac0723LocalDevAdapter(R.layout.lay_ts0723item_local_dev);
    private SearchSession searchSession;

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723activity_search_local_dev;
    }

    @Override
    public void initViews() {
        super.initViews();
        ts0723mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(ts0723mRecyclerView);
        // The row's bean provides the uid handed to addDevice.
        adapter.setOnItemChildClickListener((a, view, position) -> addDevice(this, adapter.getData().get(position).getsDevId()));
        ts0723srl.setOnRefreshListener(this::search);
        // The session must exist before search(), because search() first stops it.
        searchSession = new SearchSession(this);
        search();
    }

    public void onViewClicked(View view) {
        search();
    }

    private void search() {
        // A running search is stopped first, so results of an earlier search cannot land in the
        // freshly emptied list.
        searchSession.stopLanSearch();
        adapter.replaceData(new ArrayList<>());
        findViewById(R.id.ts0723_tv_no_found).setVisibility(View.GONE);
        // The spinner stays on until onSearchFinished turns it off.
        ts0723srl.setRefreshing(true);
        searchSession.startLanSearch(new SearchSession.LanSearchListener() {
            @Override
            public void onDeviceFound(SearchSession.LanDevice device) {
                // Each hit is appended with whether its uid is already one of the account's
                // devices. The adapter is then handed its own list back to redraw.
                adapter.getData().add(new Ac0723LocalDevBean(device.uid, device.ip, device.model, isAdded(device.uid)));
                adapter.replaceData(adapter.getData());
            }

            @Override
            public void onSearchFinished() {
                ts0723srl.setRefreshing(false);
                // The "not found" text appears only when the finished search added no rows.
                findViewById(R.id.ts0723_tv_no_found).setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    private boolean isAdded(String uid) {
        List<Ac0723PlayNode> devices = ((Ac0723MyApplication) getApplication()).getDeviceList();
        // A null device list counts as not added. Otherwise the uid must equal some node's device
        // id.
        return devices != null && devices.stream().anyMatch(node -> uid.equals(node.getDevId()));
    }

    /** Fetches the camera's token from the cloud and goes on to name and add it (also after a QR scan). */
    public static void addDevice(Activity activity, String uid) {
        CloudApi.queryToken(uid, null, new AsyncCallback.ResultCallback<QueryToken, Integer>() {
            @Override
            public void onSuccess(QueryToken queryToken) {
                // The token from the cloud is passed on with mode 1. The same path serves the QR
                // scan.
                AddAPDevActivity.launch(activity, queryToken, 1);
            }

            @Override
            public void onFailure(Integer error) {
                // On failure a toast is shown and no screen is opened.
                Toast.makeText(activity, R.string.ts0723_get_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onDestroy() {
        // The search is stopped before the activity goes away, so its listener stops touching this
        // screen's views.
        searchSession.stopLanSearch();
        super.onDestroy();
    }
}
