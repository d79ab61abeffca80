/*
 * Reads from the device the accounts it may call, then fetches from the cloud the accounts the
 * device is shared with. It lists the owner (share_sou) followed by each share's to_userid, ticked
 * when the device's Users list holds the name. The cloud fetch starts only after the device
 * answers with Result 1, so a failed device read leaves the list empty. btnSetUser sends the names
 * of all ticked rows as the new Users list.
 */
package com.RenleBex.app.ui.tsDevice;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.Player.web.response.DevShareInfo;
import com.RenleBex.app.adapter.Ac0723MultipleSelectAdapter;
import com.RenleBex.app.bean.Ac0723MultipleSelectBean;
import com.RenleBex.app.ui.Ac0723WithBackActivity;
import com.ZenvoBex.play.Ac0723PlayNode;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ts.tseye.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.CallUserSettingsBinding;
import core.cloud.api.AsyncCallback;
import core.cloud.api.CloudApi;

/**
 * The accounts that the device's screen may call: the owner and the accounts the device is shared
 * with, those the device allows ticked; btnSetUser writes the ticked ones to the device.
 */
public class AcCallSettings extends Ac0723WithBackActivity {

    private CallUserSettingsBinding binding;
    /**
     * From the playNode extra; its connection parameters address the device, and its device id is
     * used for the share query.
     */
    private Ac0723PlayNode node;
    private final Ac0723MultipleSelectAdapter adapter = new Ac0723MultipleSelectAdapter(R.layout.lay_ts0723item_multiple_select);

    @Override
    public View createContentView() {
        binding = CallUserSettingsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViews() {
        node = (Ac0723PlayNode) getIntent().getSerializableExtra("playNode");
        binding.ts0723Title.setText(R.string.ts0723_call_users);
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(binding.listView);
        // Flips the bean's checked flag; save reads these flags.
        adapter.setOnItemChildClickListener((a, view, position) -> adapter.getData().get(position).setChecked(!adapter.getData().get(position).isChecked()));
        binding.btnSetUser.setOnClickListener(v -> {
            JSONArray users = new JSONArray();
            // Rows keep list order, so the owner, when ticked, comes first.
            adapter.getData().stream().filter(Ac0723MultipleSelectBean::isChecked).forEach(user -> users.add(user.getName()));
            DevCommand.send(this, node.getConnParams(), DevCommand.request(123, 1, new JSONObject().fluentPut("Users", users)),
                    value -> showToastRes(R.string.ts0723_saved));
        });
        DevCommand.send(this, node.getConnParams(), DevCommand.request(123, 0, null), value -> CloudApi.getShareList(node.getDevId(),
                new AsyncCallback.ResultCallback<List<DevShareInfo>, Integer>() {
                    @Override
                    public void onSuccess(List<DevShareInfo> shares) {
                        List<String> names = new ArrayList<>();
                        names.add(node.share_sou);
                        shares.forEach(share -> names.add(share.to_userid));
                        List<Ac0723MultipleSelectBean> rows = new ArrayList<>();
                        // value is the device's reply captured from the outer callback; membership
                        // in its Users array decides each tick.
                        names.forEach(name -> rows.add(new Ac0723MultipleSelectBean(name, value.getJSONArray("Users").contains(name))));
                        adapter.replaceData(rows);
                    }

                    @Override
                    public void onFailure(Integer code) {
                        showErrorCode(code);
                    }
                }));
    }
}
