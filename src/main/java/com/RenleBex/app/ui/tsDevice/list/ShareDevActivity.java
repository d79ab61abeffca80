/*
 * Lists the users a device is shared with and lets the owner add or remove them. The device node
 * comes from the launch intent. The list is fetched from CloudApi on every onResume, so returning
 * from AccountShareActivity shows new shares. Tapping a child view of a row asks for confirmation,
 * then deletes that share remotely and removes the matching row locally.
 */
package com.RenleBex.app.ui.tsDevice.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Player.web.response.DevShareInfo;
import com.RenleBex.app.adapter.ShareAdapter;
import com.RenleBex.app.ui.Ac0723WithBackActivity;
import com.RenleBex.app.ui.tsDevice.AccountShareActivity;
import com.ZenvoBex.play.Ac0723PlayNode;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ts.tseye.R;

import core.cloud.api.CloudApi;
import core.cloud.api.AsyncCallback;

import java.util.ArrayList;
import java.util.List;

public class ShareDevActivity extends Ac0723WithBackActivity {
	@BindView(R.id.recyclerView)
	public RecyclerView recyclerView;

	private Ac0723PlayNode devNode;

	private ShareAdapter adapter;

	public static void open(Context context, Ac0723PlayNode playNode) {
		Intent intent = new Intent(context, ShareDevActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("node", playNode);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	@Override
	public boolean readIntentExtras(Intent intent) {
		devNode = (Ac0723PlayNode) intent.getSerializableExtra("node");
		return super.readIntentExtras(intent);
	}

	@Override
	public void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		adapter = new ShareAdapter(R.layout.item_share);
		adapter.bindToRecyclerView(recyclerView);
		// Any child click in a row is treated as a delete request, and the position indexes the
		// adapter's current data.
		adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				showDeleteConfirmDialog(ShareDevActivity.this.adapter.getData().get(position));
			}
		});

	}

	@OnClick({R.id.btn_addShare})
	public void onViewClicked() {
		// New shares are not added here; the list picks them up when onResume reloads it.
		AccountShareActivity.open(this, devNode);
	}

	@Override
	public void onResume() {
		super.onResume();
		loadShareList();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_share_dev;
	}

	private void loadShareList() {
		showLoading();
		// A successful result replaces the whole list rather than merging into it.
		CloudApi.getShareList(devNode.getDevId(), new AsyncCallback.ResultCallback<List<DevShareInfo>, Integer>() {
			@Override
			public void onFailure(Integer e) {
				hideLoadingDialog();
				showErrorCode(e);
			}

			@Override
			public void onSuccess(List<DevShareInfo> result) {
				hideLoadingDialog();
				adapter.replaceData(result);
			}
		});
	}

	/**
	 * Only the positive button deletes. The negative callback does nothing, and the dialog can
	 * also be dismissed by back or by tapping outside.
	 */
	private void showDeleteConfirmDialog(DevShareInfo info) {
		new MaterialDialog.Builder(this)
				.content(R.string.delete_visitor_prompt)
				.cancelable(true)
				.positiveText(R.string.confirmts0723_)
				.negativeText(R.string.ts0723_cancel)
				.onPositive(new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
						deleteShare(info);
					}
				})
				.onNegative(new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

					}
				})
				.build()
				.show();
	}

	private void deleteShare(DevShareInfo info) {
		showLoading();
		// The API takes a list of node ids, and here it always holds one.
		ArrayList<String> nodeIds = new ArrayList<>();
		nodeIds.add(info.node_id);
		CloudApi.deleteShares(nodeIds, info.to_userid, new AsyncCallback.ResultCallback<Integer, Integer>() {


			@Override
			public void onFailure(Integer e) {
				hideLoadingDialog();
				showErrorCode(e);
			}

			@Override
			public void onSuccess(Integer result) {
				hideLoadingDialog();
				// The success value is passed to showErrorCode as a status code.
				showErrorCode(result);

				// Removes the first row whose recipient matches, found by to_userid rather than
				// node id, so if two rows share a user only the first goes. If a reload has
				// already dropped the row, index stays -1 and nothing is removed.
				int index = -1;
				for (int i = 0; i < adapter.getData().size(); i++) {
					if (info.to_userid.equals(adapter.getData().get(i).to_userid)) {
						index = i;
						break;
					}
				}
				if (index >= 0) {
					adapter.remove(index);
				}
			}
		});
	}
}
