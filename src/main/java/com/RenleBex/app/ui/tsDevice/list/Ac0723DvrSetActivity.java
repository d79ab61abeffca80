/*
 * Runs the settings screen for one device and its channels. A caller opens it through start or
 * startWithWifi with a serialized node. initIntent reads that node, and initView builds
 * channelList from the application's node list, picks selectNode and calls loadDevice. loadDevice
 * starts a chain that alternates between worker and UI threads: getDevInfo, then a version check,
 * then an ability-level command, then an optional attribute command. Each reply shows or hides
 * rows. Row clicks open other screens with the connection params, the node and the parsed
 * abilityLevel as extras. The application's device handle is reset at each load and released in
 * onDestroy.
 */
package com.RenleBex.app.ui.tsDevice.list;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Source.DevInfo;
import com.Player.web.response.ResponseNewBaseDictionary;
import com.Player.web.response.UserInfo;
import com.RenleBex.app.Ac0723MyApplication;
import com.RenleBex.app.ui.Ac0723WithBackActivity;
import com.RenleBex.app.ui.cloudStorage.Ac0723PayYunServiceActivity;
import com.RenleBex.app.ui.tsDevice.Ac0723AcDevImageControl;
import com.RenleBex.app.ui.tsDevice.Ac0723AcDevInfoNew;
import com.RenleBex.app.ui.tsDevice.Ac0723AcDevSetPassword;
import com.RenleBex.app.ui.tsDevice.Ac0723AcDevTime;
import com.RenleBex.app.ui.tsDevice.Ac0723AcDevTimeNew;
import com.RenleBex.app.ui.tsDevice.Ac0723ChAdvanceSettings;
import com.RenleBex.app.ui.tsDevice.Ac0723DevAdvanceSettings;
import com.RenleBex.app.ui.tsDevice.Ac0723VideoPlanActivity;
import com.RenleBex.app.ui.tsDevice.AcApWifiList;
import com.RenleBex.app.ui.tsDevice.AcCallSettings;
import com.RenleBex.app.ui.tsDevice.AcCloseScreenSettings;
import com.RenleBex.app.ui.tsDevice.AcNetConfig;
import com.RenleBex.app.ui.tsDevice.AcRecordStorageManage;
import com.RenleBex.app.ui.tsDevice.multiAlarm.Ac0723AcAlertSettings;
import com.RenleBex.app.ui.tsDevice.multiAlarm.AcMultiAlarmSettings;
import com.ZenvoBex.play.Ac0723DevAbilityLevel;
import com.ZenvoBex.play.Ac0723PlayNode;
import com.ZenvoBex.play.Ac0723ReqDevAbilityLevel;
import com.ZenvoBex.play.QueryUidInfo;
import com.ZenvoBex.play.RepDevAttribute;
import com.ZenvoBex.play.ReqDevAttribute;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.ts.tseye.R;

import core.device.player.DeviceHandle;
import core.device.player.log.SdkLog;
import lib.core.log.AppLog;
import lib.device.client.core.DeviceSdkClient;
import core.bus.event.device.DeviceNodeChangedEvent;
import core.cloud.api.AsyncCallback;
import app.player.util.BackgroundExecutor;
import lib.common.util.DebugLog;
import app.player.view.ChannelNameRequest;
import app.player.view.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 多通道设置页面
 */
public class Ac0723DvrSetActivity extends Ac0723WithBackActivity {

    /**
     * Shows "CH" plus a one-based channel number. initView derives it from the node's channel
     * number, and onChannelPicked derives it from the list position.
     */
    @BindView(R.id.tv_channel)
    public  TextView tv_channel;

    @BindView(R.id.tv_channel_name)
    public  TextView tv_channel_name;


    @BindView(R.id.ts0723_title)
    public TextView ts0723title;
    @BindView(R.id.ts0723_ll_ch_advance_setting)
    public LinearLayout ts0723_ll_ch_advance_setting;
    @BindView(R.id.ts0723_ll_pwd_manager)
    public LinearLayout ts0723_ll_pwd_manager;
    @BindView(R.id.ts0723_ll_record_storage)
    public LinearLayout ts0723_ll_record_storage;
    @BindView(R.id.ts0723_ll_dev_advance_setting)
    public LinearLayout ts0723_ll_dev_advance_setting;

    @BindView(R.id.ts0723_ll_4g_recharge)
    public LinearLayout ts0723_ll_4g_recharge;
    /**
     * Read from the "isWifiConnect" extra and false when the extra is absent. When true, initView
     * hides the password row and the channel section, and the flag is forwarded to the network
     * config screen.
     */
    public boolean isWifiConnect;

    @BindView(R.id.ts0723_ll_wifi)
    public LinearLayout ts0723_ll_wifi;
    @BindView(R.id.ts0723_ll_net)
    public LinearLayout ts0723_ll_net;
    @BindView(R.id.ts0723_ll_call)
    public LinearLayout ts0723_ll_call;
    @BindView(R.id.ts0723_ll_close_screen)
    public LinearLayout ts0723_ll_close_screen;
    @BindView(R.id.ts0723_ll_video_image_control)
    public LinearLayout ts0723ll_video_image_control;
    /**
     * The node passed in through the "node" extra, never reassigned here. It is the target for
     * device-level rows such as time, password, info, Wi-Fi and sharing.
     */
    private Ac0723PlayNode devNode;
    private Ac0723MyApplication app;
    /**
     * The channel that channel-level rows act on. initView sets it to the first child of a DVR or
     * to the node itself for a camera. It stays null when a DVR has no children or the node is
     * neither a DVR nor a camera. onChannelPicked replaces it.
     */
    private Ac0723PlayNode selectNode;
    /**
     * Order matters: the picker labels entries by list position, and applyChannelAttribute assigns
     * device channel names by the same index.
     */
    public List<Ac0723PlayNode> channelList;
    /**
     * Static, so every instance of this screen shares it. loadDevice clears it, a worker thread in
     * fetchChannelAttribute fills it, and applyChannelAttribute reads it later on the UI thread.
     */
    public static RepDevAttribute channelAttribute;
    /**
     * Parsed from the ability-level reply on a worker thread. It is null until the first
     * successful reply, and loadDevice does not clear it, so it holds the last parsed reply until
     * a new one replaces it.
     */
    public Ac0723DevAbilityLevel abilityLevel;

    /**
     * A new instance is made per load and filled by getDevInfo. It is set to null when that query
     * fails.
     */
    private DevInfo devInfo;
    /**
     * Set from the device version once getDevInfo succeeds and false before that. It picks the old
     * or new time screen, blocks the video plan row, and is passed to the device info screen.
     */
    private boolean isOldDev;


    /**
     * Decides whether the channel advanced-settings row appears. A dev_type of 8 always qualifies.
     * Any other type needs at least one of four flags set to 1: Lamp_Light for the whole device,
     * or the Light_Conf, Ch_info or Ch_audio_encode entry at selectNode's channel number. Each
     * per-channel array is checked for length first. For example, on channel 2 a Light_Conf of
     * [0,0,1] has size 3 > 2 and entry 1, so the result is true; a Light_Conf of size 2 is
     * skipped.
     */
    public boolean hasChannelAdvanceSettings(Ac0723DevAbilityLevel.ValueBean value) {
        if (selectNode.dev_type != 8) {
            if (value.getLamp_Light() == 1) {
                //红外灯
                return true;
            }
            List<Integer> lightConf = value.getLight_Conf();
            if (lightConf != null && lightConf.size() > selectNode.getDev_ch_no() && lightConf.get(selectNode.getDev_ch_no()) == 1) {
                //关灯
                return true;
            }
            if (value.getCh_info() != null && value.getCh_info().length > selectNode.getDev_ch_no() && value.getCh_info()[selectNode.getDev_ch_no()] == 1) {
                //通道图像
                return true;
            }
            if (value.getCh_audio_encode()!=null && value.getCh_audio_encode().length>selectNode.getDev_ch_no()
                    && value.getCh_audio_encode()[selectNode.getDev_ch_no()]==1){
                return true;

            }
            return false;
        }
        return true;
    }

    /**
     * Scans the ability properties for the key "chs_name" and returns false when abilityLevel, its
     * value or its property array is null or empty. saveChannelName uses the result to choose
     * between renaming on the device and renaming through a request.
     */
    public boolean hasChsNameProperty(){
        if(abilityLevel != null && abilityLevel.getValue() !=null){
            Ac0723DevAbilityLevel.Property[] properties = abilityLevel.getValue().getProperties();
            if (properties != null && properties.length > 0) {
                for (int i = 0; i < properties.length; i++) {
                    if ("chs_name".equals(properties[i].k))
                        return true;
                }
            }

        }
        return false;
    }

    /**
     * Releases the application-wide device handle that loadDevice and the worker steps use.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        app.getDeviceHandle().release();
    }

    /**
     * Handles device-level rows. Most cases build an intent that is started at the end. Sharing
     * and 4G recharge act directly and leave intent null, so nothing is started for them here.
     */
    @OnClick({R.id.ts0723_ll_time_set, R.id.ts0723_ll_pwd_manager, R.id.ts0723_ll_dev_info,
            R.id.ts0723_ll_dev_share, R.id.ts0723_ll_record_storage,R.id.ts0723_ll_4g_recharge,
            R.id.ts0723_ll_wifi,R.id.ts0723_ll_net,R.id.ts0723_ll_call,R.id.ts0723_ll_close_screen})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {

            case R.id.ts0723_ll_dev_info:
                intent = new Intent(this, Ac0723AcDevInfoNew.class);
                intent.putExtra("currentId", devNode.getConnParams());
                intent.putExtra("deviceName", devNode.getName());
                intent.putExtra("isOldDev", isOldDev);
                break;

            case R.id.ts0723_ll_record_storage:
                intent = new Intent(this, AcRecordStorageManage.class);
                intent.putExtra("DevAbilityLevel", abilityLevel);
                intent.putExtra("node", selectNode);
                intent.putExtra("currentId", devNode.getConnParams());
                break;

            // For a camera, the password is changed on its parent node. A full camera starts as
            // its own parent. Any node in the application list whose id equals devNode's parent id
            // replaces that choice, and the loop stops at the first match. If no parent is found,
            // intent stays null and no screen opens.
            case R.id.ts0723_ll_pwd_manager://修改密码
                if (devNode.isCamera()) {
                    Ac0723PlayNode parentNode = null;
                    if (devNode.isFullCamera()) {
                        parentNode = devNode;
                    }
                    List<Ac0723PlayNode> nodeList = app.getNodeList();
                    for (int position = 0; position < nodeList.size(); position++) {
                        Ac0723PlayNode node = nodeList.get(position);
                        if (node.node.dwNodeId.equals(devNode.getParentId())) {
                            parentNode = node;
                            break;
                        }
                    }
                    if (parentNode != null) {
                        intent = new Intent(this, Ac0723AcDevSetPassword.class);
                        intent.putExtra("currentId", parentNode.getConnParams());
                        intent.putExtra("devuser", parentNode.dev_user);
                        intent.putExtra("nodeId", parentNode.node.dwNodeId);
                        intent.putExtra("deviceName", parentNode.getName());
                    }

                } else {
                    intent = new Intent(this, Ac0723AcDevSetPassword.class);
                    intent.putExtra("currentId", devNode.getConnParams());
                    intent.putExtra("devuser", devNode.dev_user);
                    intent.putExtra("nodeId", devNode.node.dwNodeId);
                    intent.putExtra("deviceName", devNode.getName());
                }
                break;

            case R.id.ts0723_ll_dev_share:
                ShareDevActivity.open(this, devNode);
                break;

            // Uses the selected channel's UMID. Navigation happens later, in the cloud reply
            // handler of queryRechargeStatus.
            case R.id.ts0723_ll_4g_recharge:
                queryRechargeStatus(selectNode.getUmid());
                break;

            case R.id.ts0723_ll_net:
                intent = new Intent(this, AcNetConfig.class);
                intent.putExtra("currentId", devNode.getConnParams());
                intent.putExtra("DevAbilityLevel", abilityLevel);

                // The network config screen gets the Wi-Fi flag together with abilityLevel, which
                // is null if no ability reply has been parsed yet.
                intent.putExtra("isWifiConnect", isWifiConnect);
                break;

            case R.id.ts0723_ll_wifi:
                intent = new Intent(this, AcApWifiList.class);
                intent.putExtra("currentId", devNode.getConnParams());
                break;

            case R.id.ts0723_ll_call://屏幕对讲
                intent = new Intent(this, AcCallSettings.class);
                intent.putExtra("playNode", devNode);
                break;

            case R.id.ts0723_ll_close_screen:
                intent = new Intent(this, AcCloseScreenSettings.class);
                intent.putExtra("currentId", devNode.getConnParams());
                break;

            // Before the version reply arrives isOldDev is still false, so a tap at that point
            // opens the new time screen.
            case R.id.ts0723_ll_time_set:
                if (isOldDev) {
                    intent = new Intent(this, Ac0723AcDevTime.class);
                    intent.putExtra("currentId", devNode.getConnParams());
                    intent.putExtra("title", devNode.getName());
                } else {
                    intent = new Intent(this, Ac0723AcDevTimeNew.class);
                    intent.putExtra("currentId", devNode.getConnParams());
                    intent.putExtra("title", devNode.getName());
                }

                break;
            default:
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Asks the cloud whether the UID is registered and, if so, reads its iccid. The body is a
     * one-field JSON object holding the UID. The Handler is created on the calling UI thread, so
     * handleMessage runs there. A reply with code 200 and data is parsed as a list, and only the
     * first entry's attr JSON is read for "iccid". A non-empty iccid opens the payment screen.
     * Otherwise, including on a null reply, another code, a parse error or an empty list, a "not
     * 4G" toast is shown.
     */
    @SuppressLint("HandlerLeak")
    private void queryRechargeStatus(String uid) {
        final DeviceSdkClient tdm = DeviceSdkClient.getInstance();
        String ts0723cloudPath = "/iot/uid/reg/query";
        String sendCloudJsonStr = "{ \"uid\":\"" + uid + "\"}";
        DebugLog.log("queryImgByIds sendCloudJsonStr: " + sendCloudJsonStr);

        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // msg.obj carries the reply. A null bean skips parsing and falls through to the
                // toast.
                ResponseNewBaseDictionary bean = (ResponseNewBaseDictionary) msg.obj;

                String iccid = null;
                if (bean != null && bean.code == 200 && !TextUtils.isEmpty(bean.data.toString())) {
                    AppLog.info(ts0723cloudPath, bean.data.toString());
                    hideLoading();
                    // A malformed array or attr is logged and leaves iccid null, which leads to
                    // the toast below.
                    try {
                        List<QueryUidInfo> queryUidInfoList = JSON.parseArray(bean.data.toString(), QueryUidInfo.class);
                        if (queryUidInfoList != null && queryUidInfoList.size() > 0) {
                            QueryUidInfo queryUidInfo = queryUidInfoList.get(0);
                            JSONObject jsonObject = JSON.parseObject(queryUidInfo.attr);
                            if (jsonObject != null) {
                                iccid = jsonObject.getString("iccid");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppLog.error("QueryUidInfo", e.getMessage());
                    }
                }

                // TextUtils.isEmpty treats both null and "" as no iccid.
                if (!TextUtils.isEmpty(iccid)) {
                    Intent intent = new Intent(getActivity(), Ac0723PayYunServiceActivity.class);
                    intent.putExtra("name", "");
                    intent.putExtra("umid", uid);
                    intent.putExtra("pt", 105);
                    intent.putExtra("iccid", iccid);
                    startActivity(intent);
                } else {
                    showToast(getString(R.string.dev_not_4G));
                }
            }
        };
        //发送消息
        tdm.sendCloudRequest("1.0.1", ts0723cloudPath, sendCloudJsonStr, handler);

    }

    /**
     * Handles channel-level rows, which act on selectNode rather than devNode.
     */
    @OnClick({R.id.ts0723_ll_video_image_control,R.id.ts0723_ll_common_alarm, R.id.ts0723_ll_channel, R.id.ts0723_ll_modify_name, R.id.ts0723_ll_video_plan,R.id.ts0723_ll_dev_advance_setting, R.id.ts0723_ll_ch_advance_setting})
    public void onChannelSettingClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ts0723_ll_ch_advance_setting:
                intent = new Intent(this, Ac0723ChAdvanceSettings.class);
                intent.putExtra("currentId", selectNode.getConnParams());
                intent.putExtra("dev_ch_no", selectNode.dev_ch_no);
                intent.putExtra("deviceName", selectNode.getName());
                intent.putExtra("devAbilityLevel", abilityLevel);
                intent.putExtra("node", selectNode);
                break;
            case R.id.ts0723_ll_dev_advance_setting:
                intent = new Intent(this, Ac0723DevAdvanceSettings.class);
                intent.putExtra("currentId", selectNode.getConnParams());
                intent.putExtra("dev_ch_no", selectNode.dev_ch_no);
                intent.putExtra("deviceName", selectNode.getName());
                intent.putExtra("devAbilityLevel", abilityLevel);
                intent.putExtra("node", selectNode);
                break;
            // Shows a single-choice picker labelled CH1..CHn by list position, preselecting the
            // entry whose node id matches selectNode. With three channels and the second one
            // selected, the labels are CH1, CH2, CH3 and the preselected position is 1. An empty
            // list shows nothing.
            case R.id.ts0723_ll_channel:
                if (!channelList.isEmpty()) {
                    int position = 0;
                    String[] items = new String[channelList.size()];
                    for (int index = 0; index < channelList.size(); index++) {
                        items[index] = "CH" + (index + 1);
                        if (selectNode.getNodeId().equals(channelList.get(index).getNodeId())) {
                            position = index;
                        }
                    }
                    new AlertDialog.Builder(this).setTitle(R.string.select_channel).setSingleChoiceItems(items, position,
                            (dialog, which) -> onChannelPicked(dialog, which)).show();
                }
                break;

            // Only nodes with an empty share_to can be renamed; for shared nodes a toast is shown
            // instead.
            case R.id.ts0723_ll_modify_name:
                if (TextUtils.isEmpty(selectNode.share_to)) {
                    showRenameDialog();
                } else {
                    showToast(getString(R.string.not_support_modify));
                }
                break;


            // Old devices get a toast and the method returns before any screen starts.
            case R.id.ts0723_ll_video_plan:
                if (isOldDev) {
                    ToastUtil.show(Ac0723DvrSetActivity.this, R.string.dev_notts0723__support);
                    return;
                }
                intent = new Intent(this, Ac0723VideoPlanActivity.class);
                intent.putExtra("currentId", selectNode.getConnParams());
                // Passes the parent node id under the "dwNodeId" key together with the channel
                // number.
                intent.putExtra("dwNodeId", selectNode.node.dwParentNodeId);
                intent.putExtra("iChNo", selectNode.getDev_ch_no());
                break;

            case R.id.ts0723_ll_video_image_control:
                intent = new Intent(this, Ac0723AcDevImageControl.class);
                intent.putExtra("currentId", selectNode.getConnParams());
                // The inversion flag is added only once an ability value has been parsed;
                // otherwise the extra is left out.
                if(abilityLevel != null && abilityLevel.getValue() != null){
                    intent.putExtra("reversion", abilityLevel.getValue().getEnable_Inversion());
                }
                intent.putExtra("dev_ch_no", selectNode.dev_ch_no);
                intent.putExtra("deviceName", selectNode.getName());

                break;

            // An Enable_Milti_Alarm value of 1 picks the multi-alarm screen, which also receives
            // abilityLevel. Both screens then get the same four extras below.
            case R.id.ts0723_ll_common_alarm:
                if (abilityLevel != null && abilityLevel.getValue() != null && abilityLevel.getValue().getEnable_Milti_Alarm() == 1) {
                    intent = new Intent(this, AcMultiAlarmSettings.class);
                    intent.putExtra("DevAbilityLevel", abilityLevel);

                } else {
                    intent = new Intent(this, Ac0723AcAlertSettings.class);
                }
                intent.putExtra("currentId", selectNode.getConnParams());
                intent.putExtra("sDevId", selectNode.node.sDevId);
                intent.putExtra("dwNodeId", selectNode.node.dwNodeId);
                intent.putExtra("deviceName", selectNode.getName());
                break;
            default:
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * The input is prefilled with the current channel name, and its callback does nothing. The
     * text is read in onNameInputConfirmed from the dialog's EditText when the positive button is
     * pressed.
     */
    private void showRenameDialog() {
        new MaterialDialog.Builder(getActivity()).title(R.string.modify_ts0723_nickname).input("", selectNode.getName(),
                (dialog, input) -> {

                }).cancelable(true).positiveText(R.string.confirmts0723_)
                .negativeText(R.string.stringts0723__cancel).onPositive(this::onNameInputConfirmed)
                .onNegative((dialog, which) -> dialog.dismiss()).build().show();
    }

    /**
     * An empty name shows a hint toast and dismisses the dialog without saving. Any other text
     * goes to saveChannelName unchanged.
     */
    private void onNameInputConfirmed(MaterialDialog dialog, DialogAction which) {
        EditText editText = dialog.getInputEditText();
        String sName = editText.getText().toString();
        DebugLog.log("输入的内容=" + sName);
        if (TextUtils.isEmpty(sName)) {
            Toast.makeText(getActivity(), R.string.sensor_ts0723_inputname_hint, Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        } else {
            saveChannelName(sName);
        }
    }


    /**
     * Puts the node in a Bundle under "node". No Wi-Fi flag is added, so initIntent reads it as
     * false.
     */
    public static void start(Context context, Ac0723PlayNode node) {
        Intent intent = new Intent(context, Ac0723DvrSetActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", node);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Same as start, and also stores the Wi-Fi flag that initView and the network row use.
     */
    public static void startWithWifi(Context context, Ac0723PlayNode node,boolean isWifiConnect) {
        Intent intent = new Intent(context, Ac0723DvrSetActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", node);
        bundle.putBoolean("isWifiConnect", isWifiConnect);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Reads both extras before delegating. initView dereferences devNode, so the "node" extra must
     * be present.
     */
    @Override
    public boolean initIntent(Intent intent) {
        devNode = (Ac0723PlayNode) intent.getSerializableExtra("node");
        isWifiConnect = intent.getBooleanExtra("isWifiConnect",false);
        return super.initIntent(intent);
    }

    /**
     * Runs after initIntent and works in this order: it takes the application and its node list,
     * sets the title, hides rows, builds channelList, picks selectNode, fills the labels and
     * starts loadDevice.
     */
    @Override
    public void initView() {
        super.initView();
        app = (Ac0723MyApplication) getApplicationContext();
        List<Ac0723PlayNode> nodeList = app.getNodeList();
        ts0723title.setText(devNode.getName());
        // A changeDevicePwd value of 2 hides the password row.
        if (devNode.changeDevicePwd == 2) {
            ts0723_ll_pwd_manager.setVisibility(View.GONE);
        }
        if(isWifiConnect ){
            ts0723_ll_pwd_manager.setVisibility(View.GONE);
            findViewById(R.id.ts0723_ll_channel_content).setVisibility(View.GONE);
        }

        // Only dev_type 2 shows the 4G recharge row.
        if (devNode.dev_type==2) {
            ts0723_ll_4g_recharge.setVisibility(View.VISIBLE);
        } else {
            ts0723_ll_4g_recharge.setVisibility(View.GONE);
        }
        // Hidden at start. Later the ability reply (System_server) or the attribute reply
        // (standard_base or silent_mode) may show it.
        ts0723_ll_dev_advance_setting.setVisibility(View.GONE);


        channelList = new ArrayList<>();
        // A DVR's channels are the nodes whose parent id equals the DVR's own node id, in
        // application list order, and the first one is selected.
        if (devNode.isDvr()) {
            for (int i = 0; i < nodeList.size(); i++) {
                Ac0723PlayNode node = nodeList.get(i);
                if (node.getParentId().equals(devNode.getNode().dwNodeId)) {
                    channelList.add(node);
                }
            }
            if (channelList.size() > 0) {
                selectNode = channelList.get(0);
            }
        } else if (devNode.isCamera()) {
            // A full camera is its own only channel.
            if (devNode.isFullCamera()){
                channelList.add(devNode);
                selectNode = devNode;
            }else {
                // Any other camera lists every node that shares its parent, itself included, while
                // the selection stays on the camera itself.
                for (int i = 0; i < nodeList.size(); i++) {
                    Ac0723PlayNode node = nodeList.get(i);
                    if (node.getParentId().equals(devNode.getParentId())) {
                        channelList.add(node);
                    }
                }
                selectNode = devNode;
            }

        }
        // Nothing is loaded when no channel was found.
        if (channelList.size()>0){
            // A channel number of 0 shows as "CH1".
            tv_channel.setText("CH" + (selectNode.getDev_ch_no() + 1));
            tv_channel_name.setText(""+selectNode.getName());
            loadDevice(selectNode);
        }

    }

    /**
     * Hides the channel advanced row and clears devInfo and channelAttribute for the node passed
     * in, then shows loading and moves the version query to a worker thread. It runs at startup
     * and again after each channel pick.
     */
    private void loadDevice(Ac0723PlayNode selectNode) {
        ts0723_ll_ch_advance_setting.setVisibility(View.GONE);
        devInfo = new DevInfo();

        channelAttribute = null;
        DeviceHandle handle = app.getDeviceHandle();
        showLoading();
        BackgroundExecutor.execute(() -> loadDevInfoInBackground(handle, selectNode));
    }

    /**
     * Shows loading, then renames through one of two paths. Both paths hide loading when they
     * finish. Only a successful rename updates the node, the label and the event bus.
     */
    private void saveChannelName(String name) {
        showLoading();
        if (hasChsNameProperty()){
            // The device path sends the command on a worker thread and applies the response
            // through runOnUiThread.
            BackgroundExecutor.execute(() -> modifyChannelNameOnDevice(selectNode, name));
        }else {
            // The request path reports both failure and success through showResult. Only onSuccess
            // stores the name, updates the label and posts DeviceNodeChangedEvent so that EventBus
            // subscribers see the new name.
            ChannelNameRequest request = new ChannelNameRequest();
            request.setNode(selectNode);
            request.setName(name);
            core.common.task.RequestRunner.execute(request, new AsyncCallback.ResultCallback<Integer, Integer>() {
                @Override
                public void onFailure(Integer result) {
                    hideLoading();
                    showResult(result);
                }

                @Override
                public void onSuccess(Integer result) {
                    hideLoading();
                    showResult(result);
                    selectNode.setName(name);
                    tv_channel_name.setText(name);
                    EventBus.getDefault().post(new DeviceNodeChangedEvent(selectNode));

                }
            });
        }
    }

    /**
     * Dismisses the picker, switches selectNode, updates both labels and reloads device info and
     * abilities for the new channel.
     */
    private void onChannelPicked(DialogInterface dialog, int which) {
        dialog.dismiss();
        selectNode = channelList.get(which);
        tv_channel_name.setText(""+selectNode.getName());
        tv_channel.setText("CH"+(which+1));
        loadDevice(selectNode);
    }

    /**
     * Runs on a worker thread. The shared handle is reset before each query, getDevInfo fills
     * devInfo, and the result code is posted to the UI thread through mainHandler.
     */
    private void loadDevInfoInBackground(DeviceHandle handle, Ac0723PlayNode selectNode) {
        handle.reset();
        int result = handle.getDevInfo(selectNode.getConnParams(), devInfo);
        mainHandler.post(() -> onDeviceVersionFetched(result, handle, selectNode));
    }

    /**
     * A result of 0 means success. A version below 535 marks the device as old and skips the
     * ability fetch, so the rows keep their initView state. For example, 534 is old and 535 is
     * not. A failure sets devInfo to null, shows a toast and leaves isOldDev unchanged.
     */
    private void onDeviceVersionFetched(int result, DeviceHandle handle, Ac0723PlayNode selectNode) {
        hideLoading();
        if (result == 0) {
            SdkLog.log("devVersion: " + devInfo.usDevVerNo);
            if (devInfo.usDevVerNo < 535) {
                isOldDev = true;
            } else {
                isOldDev = false;
                BackgroundExecutor.execute(() -> {
                    fetchAbilityLevel(handle, selectNode);
                });
            }
        } else {
            devInfo = null;
            ToastUtil.show(getActivity(), R.string.get_dev_versionts0723__failed);
        }

    }

    /**
     * Runs on a worker thread. It sends an ability request (operation 109, request type 0) as a
     * custom command. A null reply or a ret of -1 leaves everything as it was. The ValueBean is
     * captured before posting, so the UI step gets this reply's value.
     */
    private void fetchAbilityLevel(DeviceHandle handle, Ac0723PlayNode selectNode) {

        Ac0723ReqDevAbilityLevel request = new Ac0723ReqDevAbilityLevel();
        request.setOperation(109);
        request.setRequest_Type(0);
        DevResponse response = handle.sendCustomCommand(selectNode.getConnParams(), 66051, request.toBytes());
        if (response != null && response.ret != -1) {
            AppLog.info("devAbilityLevel", "devAbilityLevel:" + response.responseJson);
            this.abilityLevel = JSON.parseObject(response.responseJson, Ac0723DevAbilityLevel.class);
            final Ac0723DevAbilityLevel.ValueBean value = this.abilityLevel == null ? null : this.abilityLevel.getValue();
            runOnUiThread(() -> {
                applyAbilityLevel(value, selectNode);
            });
        }
    }

    /**
     * Runs on the UI thread. Each flag equal to 1 shows its row and any other value hides it. A
     * null value changes nothing.
     */
    private void applyAbilityLevel(Ac0723DevAbilityLevel.ValueBean value, Ac0723PlayNode selectNode) {
        if(value != null){
            if(value.getEnable_Storage() == 1){
                ts0723_ll_record_storage.setVisibility(View.VISIBLE);
            }else{
                ts0723_ll_record_storage.setVisibility(View.GONE);
            }
            if(value.getPicture_Ctrl() == 1){
                ts0723ll_video_image_control.setVisibility(View.VISIBLE);
            }else{
                ts0723ll_video_image_control.setVisibility(View.GONE);
            }

            if (hasChannelAdvanceSettings(value)) {
                ts0723_ll_ch_advance_setting.setVisibility(View.VISIBLE);
            } else {
                ts0723_ll_ch_advance_setting.setVisibility(View.GONE);
            }

            // System_server decides the device advanced row. applyChannelAttribute may still show
            // that row afterwards.
            if(value.getSystem_server() == 1){
                ts0723_ll_dev_advance_setting.setVisibility(View.VISIBLE);
            }else{
                ts0723_ll_dev_advance_setting.setVisibility(View.GONE);
            }
            // The network row appears when any of wired, AP list or wireless support is 1.
            if(value.getEWireNet() == 1 || value.getEnable_ApList() == 1 || value.getEWireLessNet() == 1){
                ts0723_ll_net.setVisibility(View.VISIBLE);
            }else{
                ts0723_ll_net.setVisibility(View.GONE);
            }
            // Close-screen appears whenever screen talk is 1. The call row also needs a logged-in,
            // non-local user whose full name equals devNode's share_sou.
            if(value.getScreen_talk() == 1){

                UserInfo userInfo = UserInfo.getUserInfo(getActivity());
                if(userInfo != null && !userInfo.isLocalMode() && !TextUtils.isEmpty(userInfo.getFullName())){
                    AppLog.info("userInfo", "ts0723node.share_sou=" + devNode.share_sou + ",userInfo=" + userInfo.getFullName());
                    if(!TextUtils.isEmpty(devNode.share_sou) && devNode.share_sou.equals(userInfo.getFullName())){
                        ts0723_ll_call.setVisibility(View.VISIBLE);
                    }else{
                        ts0723_ll_call.setVisibility(View.GONE);
                    }

                }else{
                    ts0723_ll_call.setVisibility(View.GONE);
                }
                ts0723_ll_close_screen.setVisibility(View.VISIBLE);
            }else{
                ts0723_ll_call.setVisibility(View.GONE);
                ts0723_ll_close_screen.setVisibility(View.GONE);
            }

            // This runs on the UI thread through runOnUiThread, so the attribute command in
            // fetchChannelAttribute is issued from a worker thread.
            if(value.getAggregate()==1){
                // Only an aggregate value of 1 leads to the attribute query; other values keep the
                // rows as set above.
                BackgroundExecutor.execute(() -> fetchChannelAttribute(selectNode));

            }

        }
    }

    /**
     * Runs on a worker thread. It asks the device for stream, channel-name and silent-mode
     * attributes of the selected channel using the same custom command code as the ability query.
     * The parsed reply goes into the static channelAttribute. The UI step runs only when both the
     * reply and its value are non-null. A parse error is printed and nothing else happens.
     */
    private void fetchChannelAttribute(Ac0723PlayNode selectNode) {
        //请求通道相关参数配置
        DeviceHandle handle = app.getDeviceHandle();
        ReqDevAttribute devAttribute = new ReqDevAttribute();
        ReqDevAttribute.ValueBean valueBean = new ReqDevAttribute.ValueBean();
        valueBean.stream = 1;
        valueBean.chs_name = 1;
        valueBean.silent_mode = 1;
        valueBean.channel = selectNode.dev_ch_no;
        devAttribute.setValue(valueBean);
        DevResponse result = handle.sendCustomCommand(selectNode.getConnParams(), 66051, devAttribute.toBytes());
        if (null != result && result.ret != -1) {
            AppLog.info("getDeviceAttribute", "reqDevAttribute:" + result.responseJson);
            try {
                channelAttribute = JSON.parseObject(result.responseJson, RepDevAttribute.class);
                if (null != channelAttribute && null != channelAttribute.getValue()) {
                    runOnUiThread(this::applyChannelAttribute);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Can only show rows, never hide them, so it widens what applyAbilityLevel set. A non-zero
     * standard_base or silent_mode shows the device advanced row, and a non-zero standard_ch shows
     * the channel row. Names in chs_name are assigned by index: four names with two channels
     * rename the first two and ignore the rest.
     */
    private void applyChannelAttribute() {
        RepDevAttribute.VideoStream stream = channelAttribute.getValue().stream;
        if (stream!=null){
            if (stream.standard_base!=0)
                ts0723_ll_dev_advance_setting.setVisibility(View.VISIBLE);
            if (stream.standard_ch!=0)
                ts0723_ll_ch_advance_setting.setVisibility(View.VISIBLE);
        }
        if (channelAttribute.getValue().silent_mode!=0){
            ts0723_ll_dev_advance_setting.setVisibility(View.VISIBLE);

        }
        if (channelAttribute.getValue().chs_name!=null){
            String chs_name[] =  channelAttribute.getValue().chs_name;
            for (int i = 0; i < chs_name.length; i++) {
                if (channelList.size()>i)
                    channelList.get(i).setName(chs_name[i]);
            }
            // selectNode may be one of the renamed list entries, so its label is refreshed.
            tv_channel_name.setText(""+ selectNode.getName());
        }
    }

    /**
     * Runs on a worker thread. It sends a set request (Request_Type 1) carrying a one-element name
     * array and the channel number. The reply, which may be null, is handed to the UI thread.
     */
    private void modifyChannelNameOnDevice(Ac0723PlayNode selectNode, String sName) {
        DeviceHandle handle = app.getDeviceHandle();
        RepDevAttribute devAtt = new RepDevAttribute();
        devAtt.setRequest_Type(1);
        RepDevAttribute.ValueBean valueBean = new RepDevAttribute.ValueBean();
        valueBean.chs_name = new String[]{sName};
        valueBean.channel = selectNode.dev_ch_no;
        devAtt.setValue(valueBean);
        DevResponse responseSetAtt = handle.sendCustomCommand(selectNode.getConnParams(), 66051, devAtt.toBytes());
        runOnUiThread(() -> onChannelNameModified(responseSetAtt, sName));

    }

    /**
     * Loading is hidden first, so every outcome clears it. A null reply or a ret of -1 ends here
     * with no message, and a parse error is only printed.
     */
    private void onChannelNameModified(DevResponse result, String sName) {
        hideLoading();
        if (result != null && result.ret != -1) {
            AppLog.info("setDeviceAttribute", "ModifyChName:" + result.responseJson);
            try {
                RepDevAttribute attr = JSON.parseObject(result.responseJson, RepDevAttribute.class);
                // A result of 1 means the rename took effect, and 4 shows the unsupported dialog.
                // Any other result, or a reply without a body, leaves the name unchanged without
                // notice.
                if (attr != null && attr.getResult() == 1) {
                    selectNode.setName(sName);
                    tv_channel_name.setText(sName);
                    EventBus.getDefault().post(new DeviceNodeChangedEvent(selectNode));
                } else if (attr != null && attr.getResult() == 4){

                    // Tells the user the device does not support renaming channels; its only
                    // button dismisses the dialog.
                    new AlertDialog.Builder(getActivity()).setTitle(R.string.error_ts0723_promot).setMessage(R.string.unsupport_modify_ch_name).setPositiveButton(R.string.confirmts0723_, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int arg1) {
                            dialog.dismiss();

                        }
                    }).show();
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Adds nothing beyond the base class; all loading starts in initView.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723activity_dvr_set;
    }
}
