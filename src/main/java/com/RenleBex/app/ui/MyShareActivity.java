/*
 * Lists this account's outgoing device shares from the cloud and lets the user end one. A load
 * fills the adapter and shows the empty-state text when nothing comes back. A row's child click
 * asks for confirmation, and a confirmed delete calls the cloud and then reloads the whole list
 * instead of removing the row locally, so the list shows what the server holds after each change.
 * Both cloud calls show the loading indicator, and each failure callback hides it and shows the
 * returned error code.
 */
package com.RenleBex.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Player.web.response.ShareDeviceBean;
import com.RenleBex.app.adapter.MyShareAdapter;
import com.ts.tseye.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.dialog.ConfirmDialogFragment;
import core.cloud.api.AsyncCallback;
import core.cloud.api.CloudApi;

/**
 * The devices this account has shared with others, one row per device and recipient. A row's
 * delete icon ends that share after a confirmation.
 */
public class MyShareActivity extends Ac0723WithBackActivity {

    /**
     * Set up in initViews; the load callback and the row click handler both use it.
     */
    private MyShareAdapter adapter;

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, MyShareActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723activity_my_share;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyShareAdapter(R.layout.item_my_share);
        adapter.bindToRecyclerView(list);
        // The position indexes the adapter's current data, so the confirmation is for the row
        // whose child view was tapped.
        adapter.setOnItemChildClickListener((a, view, position) -> confirmDelete(adapter.getData().get(position)));
    }

    @Override
    public void initData() {
        super.initData();
        loadShares();
    }

    private void loadShares() {
        showLoading();
        CloudApi.getMyShareList(new AsyncCallback.ResultCallback<List<ShareDeviceBean>, Integer>() {
            @Override
            public void onSuccess(List<ShareDeviceBean> shares) {
                hideLoading();
                adapter.replaceData(shares);
                // An empty list arrives through onSuccess, not onFailure, so "no shares" is shown
                // here rather than as an error.
                findViewById(R.id.tv_no_share).setVisibility(shares.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Integer code) {
                hideLoading();
                showErrorCode(code);
            }
        });
    }

    private void confirmDelete(ShareDeviceBean share) {
        // The prompt names both the device and the recipient, taken from node_name and share_to.
        showConfirmDialog(null, getString(R.string.ts0723_delete_share_prompt, share.node_name, share.share_to), true,
                new ConfirmDialogFragment.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        deleteShare(share);
                    }

                    @Override
                    public void onCancel() {
                        // the share stays
                    }
                });
    }

    private void deleteShare(ShareDeviceBean share) {
        showLoading();
        // deleteShares takes a list of node ids plus one recipient. Here the list holds only this
        // row's device, so only the share of that device with that person ends.
        CloudApi.deleteShares(new ArrayList<>(Collections.singletonList(share.node_id)), share.share_to,
                new AsyncCallback.ResultCallback<Integer, Integer>() {
                    @Override
                    public void onSuccess(Integer code) {
                        // The loading indicator is left up on purpose: loadShares shows it again
                        // and its callback hides it once the fresh list has arrived.
                        loadShares();
                    }

                    @Override
                    public void onFailure(Integer code) {
                        hideLoading();
                        showErrorCode(code);
                    }
                });
    }
}
