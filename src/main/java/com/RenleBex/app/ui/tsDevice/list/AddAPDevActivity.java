/*
 * Names and registers a device whose details arrive as a serialized query token in the launch
 * intent. readIntentExtras caches the token's uid, decoded password and channel count. The add
 * button builds a channel-name request from them plus values parsed from the token's JSON, and
 * sends it through CloudApi. On success it posts a DeviceAddedEvent and opens either the time-zone
 * guide or the home screen. Both system back and the back button ask before leaving.
 */
package com.RenleBex.app.ui.tsDevice.list;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Player.web.response.DevItemInfo;
import com.RenleBex.app.ui.Ac0723MainHomeActivity;
import com.RenleBex.app.ui.Ac0723WithBackActivity;
import com.ZenvoBex.play.Ac0723PlayNode;
import com.ZenvoBex.play.Capacity;
import com.ZenvoBex.play.QueryToken;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ts.tseye.R;

import core.common.base.event.DeviceAddedEvent;
import core.common.base.util.PasswordCodec;
import core.cloud.api.CloudApi;
import core.cloud.api.AsyncCallback;
import app.player.view.ChannelNameRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddAPDevActivity extends Ac0723WithBackActivity {
    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    private DevNameAdapter devNameAdapter;
    public QueryToken queryToken;
    private String uid;
    private String password;
    private int chNum;
    public AlertDialog.Builder dialogBuilder;

    /**
     * These are the rooms offered as name suggestions. loadRoomNames fills the list once, before
     * the adapter receives it.
     */
    private List<String> roomNames = new ArrayList<>();


    public int devType;


    /**
     * Keeps each room name from the array that equals no linked node's name (case-sensitive). With
     * a null or empty node list, all names are kept. Example: rooms [A, B, C] and a node named B
     * leave [A, C]. It appends without clearing.
     */
    private void loadRoomNames() {
        String[] roomNamesArray = getResources().getStringArray(R.array.room);
        List<Ac0723PlayNode> linkedNodes = CloudApi.getPlayNodes();
        if (linkedNodes != null && linkedNodes.size() > 0) {
            for (String name : roomNamesArray) {
                boolean isEqual = false;//name是否和房间数据相同
                for (Ac0723PlayNode node : linkedNodes) {
                    if (name.equals(node.getName())) {
                        isEqual = true;
                        break;
                    }
                }
                if (!isEqual) {
                    roomNames.add(name);
                }
            }
        } else {
            roomNames.addAll(Arrays.asList(roomNamesArray));
        }

    }

    public static void launch(Context context, QueryToken queryToken, int devType) {
        Intent intent = new Intent(context, AddAPDevActivity.class);
        intent.putExtra("queryToken", queryToken);
        intent.putExtra("devType", devType);
        context.startActivity(intent);
    }

    @OnClick(R.id.btn_add)
	
    public void onViewClicked() {

		// Without a token nothing is sent, and the user only sees the auth-failed toast.
		if (queryToken != null) {

			showLoading();

			ChannelNameRequest request = new ChannelNameRequest();
			request.setPk(queryToken.pk);
			// The same chNum fills both count arguments, and uid, password and chNum are the
			// values cached by readIntentExtras.
			request.setDeviceInfo(etName.getText().toString(), queryToken.user_id, password, uid, chNum, chNum, 1);
			// eyes, when present, decides the displayed device type

			int eyes = 0;
			// attr is optional JSON. If the string is malformed, it is logged and skipped, which
			// leaves eyes at 0 and aggregate unset, so the type falls through to the token and
			// intent rules below.
			if (!TextUtils.isEmpty(queryToken.attr)) {
				try {
					JSONObject jsonObject = JSON.parseObject(queryToken.attr);
					if (jsonObject != null && jsonObject.containsKey("eyes")) {
						eyes = jsonObject.getInteger("eyes");
					}
					if (jsonObject != null && jsonObject.containsKey("aggregate")) {
						request.setAggregate(jsonObject.getInteger("aggregate"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			// Type precedence: eyes 1 or 2 map to 7 or 8. Otherwise, category or dev_type 11
			// forces 11. Otherwise, the intent's devType is used, with a default of 1. Example:
			// attr {"eyes":2} gives 8 even when dev_type is 11.
			if (eyes == 1) {
				request.setDevType(7);
			} else if (eyes == 2) {
				request.setDevType(8);
			} else {
				if (queryToken.category == 11 || queryToken.dev_type == 11) {
					request.setDevType(11);
				} else {
					request.setDevType(getIntent().getIntExtra("devType", 1));
				}
			}

			// modify_pwd is reduced to two values. Exactly 1 gives 1. Any other value, a missing
			// capacity, or unparsable JSON gives 2.
			if (TextUtils.isEmpty(queryToken.capacity)) {
				request.setModifyPwd(2);
			} else {
				try {
					request.setModifyPwd(JSON.parseObject(queryToken.capacity, Capacity.class).modify_pwd ==
							1 ? 1 : 2);
				} catch (JSONException e) {
					request.setModifyPwd(2);
				}
			}

			CloudApi.addDevice(this, request, new AsyncCallback.ResultCallback<AsyncCallback.Result, Integer>() {
				@Override
				public void onFailure(Integer e) {
					hideLoadingDialog();
					showErrorCode(e);
				}

				@Override
				public void onSuccess(AsyncCallback.Result result) {
					hideLoadingDialog();
					showErrorCode(result.code);
					org.greenrobot.eventbus.EventBus.getDefault().post(new DeviceAddedEvent());

					// Connect type 1 packs the request's fields into a connect-param string for
					// the guide screen; any other type goes straight to home. Either way, this
					// screen finishes.
					if (request.getConnectType() == 1) {
						String param = DevItemInfo.toConnectParams(request.getName(), request.getUid(), request.getUserId(), request.getPassword(),
								request.getChannelCount(), request.getDevType(), request.getAggregate(), request.getModifyPwd(), request.getPk());
						AddDevGuideActivity.startWithConnectParam(AddAPDevActivity.this, param);
						finish();
					} else {
						startActivity(new Intent(getHostActivity(), Ac0723MainHomeActivity.class));
						finish();
					}
				}
			});
		} else {
			showToast(getString(R.string.device_auth_failed));
		}
    }
    @Override
	public boolean readIntentExtras(Intent intent) {
		// If the token is missing, a non-cancelable dialog finishes the activity, and uid,
		// password and chNum stay unset.
		queryToken = (QueryToken) intent.getSerializableExtra("queryToken");
		devType = getIntent().getIntExtra("devType", 1);
		if (queryToken == null) {
            new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setMessage(R.string.ts0723_get_failed)
                    .setPositiveButton(R.string.confirmts0723_, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            finish();
                        }
                    })
                    .show();
            return super.readIntentExtras(intent);
		}
		uid = queryToken.uid;
		password = PasswordCodec.decode(queryToken.user_password, PasswordCodec.KEY);
		chNum = queryToken.ch_num;
		return super.readIntentExtras(intent);
	}

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Room names must be loaded before replaceData hands them to the adapter.
        loadRoomNames();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        devNameAdapter = new DevNameAdapter();
        recyclerView.setAdapter(devNameAdapter);
        devNameAdapter.replaceData(roomNames);
        devNameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                etName.setText(devNameAdapter.getData().get(position));

            }
        });


        // If the layout has no back view, findViewById returns null, and the resulting exception
        // is swallowed so setup continues.
        try {
            // the layout may not contain a back button
            findViewById(R.id.ts0723_back_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showExitConfirm();
                }
            });
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onBackPressed() {
        showExitConfirm();
    }

    /**
     * Only the confirm button finishes the activity. Cancel just closes the dialog, and the dialog
     * cannot be dismissed by back or by tapping outside.
     */
    public void showExitConfirm() {
        new AlertDialog.Builder(AddAPDevActivity.this)
                .setCancelable(false)
                .setMessage(R.string.device_not_save_tips)
                .setPositiveButton(R.string.confirmts0723_, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AddAPDevActivity.this.finish();
                    }
                })
                .setNegativeButton(R.string.ts0723_cancel, null)
                .show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_dev;
    }


    /**
     * Shows each suggestion string in the item's text view; the data is the room list set in
     * initViews.
     */
    public class DevNameAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public DevNameAdapter() {
            super(R.layout.item_dev_name);
        }

        @Override
        public void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_name, item);
        }

    }

}
