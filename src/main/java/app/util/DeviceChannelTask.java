/*
 * Checks that a device is reachable before playback, on an AsyncTask. doInBackground asks
 * DeviceHandle for the channel count and device info. For devices reporting version 535 or higher,
 * it also sends custom command 66051 for stream abilities, channel names and hardware model. The
 * answers are written onto the channel nodes the application keeps for playNode. onPreExecute
 * shows a progress dialog that onPostExecute dismisses. onPostExecute turns the returned number
 * into one of several outcomes: a call to the callback, a weak-password prompt, an error dialog,
 * or a data-flow check for dev_type 2 nodes. The callback's onPassed is the only signal that the
 * caller may go on.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Source.DevInfo;
import com.RenleBex.app.Ac0723MyApplication;
import com.RenleBex.app.db.IgnoreDevice;
import com.RenleBex.app.ui.cloudStorage.Ac0723PayYunServiceActivity;
import com.ZenvoBex.entity.Ac0723DevHardInfoRet;
import com.ZenvoBex.entity.FlowInfo;
import com.ZenvoBex.entity.SupportStreamType;
import com.ZenvoBex.play.Ac0723DevAbilityLevel;
import com.ZenvoBex.play.Ac0723PlayNode;
import com.ZenvoBex.play.Ac0723ReqDevAbilityLevel;
import com.ZenvoBex.play.RepDevAttribute;
import com.ZenvoBex.play.ReqDevAttribute;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.ts.tseye.R;

import core.cloud.api.AsyncCallback;
import lib.common.config.AudioConstants;
import app.db.DbHelper;
import app.db.model.IgnoreDeviceAdapter;
import core.device.player.DeviceHandle;
import app.dialog.ProgressDialog;
import lib.core.log.AppLog;
import app.player.view.ToastUtil;
import app.widget.AlertDialogBuilder;

import java.util.ArrayList;

public class DeviceChannelTask extends AsyncTask<Void, Void, Integer> {
    /**
     * Used both as the owner of every dialog and to reach the application object, which holds the
     * channel node lists.
     */
    public  Activity activity;
    public  String umid;
    private String deviceName;
    public int channelNo;
    private String remark;
    private int streamType;
    private int index;
    private boolean useExtra;
    private String password;
    private String devName;
    /**
     * Called from onPostExecute only when the device may be opened. Every other outcome ends in a
     * dialog or a toast without calling it.
     */
    public PasswordCheckListener callback;
    private Ac0723PlayNode playNode;
    private ProgressDialog progressDialog;
    public interface PasswordCheckListener {
        void onPassed();
    }


    /**
     * Takes the password from the node itself. umid, channelNo and deviceName keep their default
     * values.
     */
    public DeviceChannelTask(Activity activity, Ac0723PlayNode playNode, PasswordCheckListener callback) {
        this.playNode = playNode;
        this.activity = activity;
        password = playNode.getDev_passaword();
        this.callback = callback;
    }


    public DeviceChannelTask(Activity activity, Ac0723PlayNode playNode, String umid, String remark, int streamType, int index, String deviceName, String password, int channelNo, PasswordCheckListener callback) {
        this.activity = activity;
        this.umid = umid;
        this.deviceName = deviceName;
        this.password = password;
        this.channelNo = channelNo;
        this.remark = remark;
        this.streamType = streamType;
        this.index = index;
        useExtra = true;
        this.playNode = playNode;
        this.callback = callback;
    }


    /**
     * The remark argument is stored in devName, and streamType and index are left at zero.
     */
    public DeviceChannelTask(Activity activity, Ac0723PlayNode playNode,String umid,String remark, String deviceName, String password, int channelNo, PasswordCheckListener callback) {
        this.activity = activity;
        this.umid = umid;
        this.deviceName = deviceName;
        this.password = password;
        this.channelNo = channelNo;
        useExtra = false;
        devName = remark;
        this.playNode = playNode;
        this.callback = callback;
    }

    @Override
    public Integer doInBackground(Void... voids) {
        DeviceHandle deviceHandle = new DeviceHandle();
        int channelNum = deviceHandle.getChannelCount(playNode.getConnParams());
        DevInfo devInfo = new DevInfo();
        int ret = deviceHandle.getDevInfo(playNode.getConnParams(), devInfo);
        // The extra queries run only when getDevInfo returns 0 and the reported version is at
        // least 535. Older or unreachable devices get only the count.
        if(ret==0) {
            if(devInfo.usDevVerNo>=535) {
                Ac0723DevAbilityLevel.ValueBean valueBean = fetchAbilityLevel(deviceHandle);
                // fetchAbilityLevel falls back to a new ValueBean instead of null, so this call
                // needs no null check.
                if (valueBean.getAggregate() == 1) {
                    fetchChannelNames(deviceHandle);
                }
                fetchDevHardInfo(deviceHandle);
            }
        }
        return channelNum;
    }


    /**
     * Sends operation 109 with request type 0 and parses the JSON reply. A null response or ret of
     * -1 counts as failure. Entry i of stream_support is paired with channel node i, and extra
     * entries are ignored. For example, four entries against two nodes update only nodes 0 and 1.
     * A JSONException is printed and an empty ValueBean is returned.
     */
    private Ac0723DevAbilityLevel.ValueBean fetchAbilityLevel(DeviceHandle deviceHandle){
        try {
            Ac0723ReqDevAbilityLevel reqDevAbilityLevel = new Ac0723ReqDevAbilityLevel();
            reqDevAbilityLevel.setOperation(109);
            reqDevAbilityLevel.setRequest_Type(0);
            DevResponse devResponse = deviceHandle.sendCustomCommand(playNode.getConnParams(),
                    66051,reqDevAbilityLevel.toBytes() );
            if (devResponse != null && devResponse.ret != -1) {
                Ac0723DevAbilityLevel devAbilityLevel = JSON.parseObject(devResponse.responseJson, Ac0723DevAbilityLevel.class);
                if (devAbilityLevel != null && devAbilityLevel.getValue() != null) {
                    int[] supportStream = devAbilityLevel.getValue().getStream_support();
                    if (supportStream != null && supportStream.length > 0) {
                        ArrayList<Ac0723PlayNode> lists = ((Ac0723MyApplication)activity.getApplicationContext()).getDeviceChannels(playNode);
                        for (int i = 0; i < supportStream.length; i++) {
                            if (lists.size() > i) {
                                lists.get(i).setSupportStream(SupportStreamType.getType(supportStream[i]));
                            }
                        }
                    }
                    return devAbilityLevel.getValue();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new Ac0723DevAbilityLevel.ValueBean();
    }


    /**
     * Sends operation 7 as JSON text and acts only when Result is 1 and Value is present. A model
     * starting with "WKS" or "WIF" sets isWKSDeviceType to 1 on every channel node, and any other
     * non-empty model sets it to 0. For example, "WIF-200" gives 1 and "IPC" gives 0. An empty
     * model leaves the nodes unchanged.
     */
    private void fetchDevHardInfo(DeviceHandle deviceHandle){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Operation", 7);
            jsonObject.put("Request_Type", 0);

            String reqDevHardInfo = jsonObject.toString();
            DevResponse devResponse = deviceHandle.sendCustomCommand(playNode.getConnParams(),
                    66051,reqDevHardInfo.getBytes() );
            if (devResponse != null && devResponse.ret != -1){
                Ac0723DevHardInfoRet devHardInfoRet = JSON.parseObject(devResponse.responseJson, Ac0723DevHardInfoRet.class);
                if (devHardInfoRet != null){
                    if (devHardInfoRet.Result == 1){
                        if (devHardInfoRet.Value != null){
                            String devModel = devHardInfoRet.Value.Dev_Model;
                            AppLog.debug("devHardInfoRet", "devHardInfoRet Dev_Model:"+devModel);
                            if (!TextUtils.isEmpty(devModel)){
                                int isWKSDeviceType = devModel.startsWith("WKS") || devModel.startsWith("WIF")?1:0;
                                ArrayList<Ac0723PlayNode> lists = ((Ac0723MyApplication) activity.getApplicationContext()).getDeviceChannels(playNode);
                                for (int i = 0;i<lists.size();i++){
                                    lists.get(i).isWKSDeviceType = isWKSDeviceType;
                                }
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Setting chs_name to 1 asks for the channel names of the node's dev_ch_no. Only the parsing
     * step sits inside the try, so an exception from sendCustomCommand reaches doInBackground.
     */
    public void fetchChannelNames(DeviceHandle deviceHandle){
        ReqDevAttribute reqDevAttribute = new ReqDevAttribute();
        ReqDevAttribute.ValueBean reqDevAttributeValue = new ReqDevAttribute.ValueBean();

        reqDevAttributeValue.chs_name = 1;
        reqDevAttributeValue.channel = playNode.dev_ch_no;
        reqDevAttribute.setValue(reqDevAttributeValue);
        DevResponse devResponse = null;

        devResponse = deviceHandle.sendCustomCommand(playNode.getConnParams(),
                66051,reqDevAttribute.toBytes() );

        if (devResponse != null && devResponse.ret != -1){
            AppLog.debug("getDeviceAttribute", "reqDevAttribute:"+devResponse.responseJson);
            try{
                RepDevAttribute repDevAttribute = JSON.parseObject(devResponse.responseJson, RepDevAttribute.class);
                if(repDevAttribute != null && repDevAttribute.getValue() != null &&
                        repDevAttribute.getValue().chs_name != null){
                    String[] deviceAttributes = repDevAttribute.getValue().chs_name;
                    ArrayList<Ac0723PlayNode> lists = ((Ac0723MyApplication)activity.getApplicationContext()).getDeviceChannels(playNode);
                    // Names are paired with channel nodes by index. Extra names are dropped, and
                    // an empty name leaves that node's current name in place.
                    for (int i = 0 ; i<deviceAttributes.length ;i++){
                        if(lists.size()>i){
                            if(!TextUtils.isEmpty(deviceAttributes[i])){
                                lists.get(i).setName(deviceAttributes[i]);
                            }
                        }
                    }
                }
            }catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPostExecute(Integer integer) {
        // progressDialog is created in onPreExecute, which AsyncTask always runs before this
        // method.
        progressDialog.dismiss();
        if (integer > 0) {
            // If the password is one of the three listed weak values, the safety prompt runs
            // instead of the callback. A null password matches none of them and goes straight to
            // onPassed.
            if ("admin123".equals(password) || "".equals(password)||("123456".equals(password))) {
                showSafeTipsDialog(activity.getString(R.string.safe_tips),activity.getString(R.string.safe_tips1));
            } else {
                if (callback != null) callback.onPassed();
            }
        } else if (integer == -102) {
            showErrorDialog(activity.getString(R.string.error_ts0723_promot), activity.getString(R.string.password_ts0723_error3));
        }  else if (integer == -101) {
            showErrorDialog(activity.getString(R.string.error_ts0723_promot), activity.getString(R.string.Invaled_ts0723_UserName));
        } else if (integer == -10002) {//ID使用受限
            showErrorDialog(activity.getString(R.string.error_ts0723_promot), activity.getString(R.string._the_ID_connection_is_restricted_please_contact_your_administrator));
        } else {
            // Every result not handled above reaches this branch, including 0 and any other
            // negative code. The toast is shown first, then dev_type 2 nodes get a flow check. On
            // that path onPassed is never called.
            ToastUtil.show(activity, R.string.ts0723_alarminfo_equipment);
            if (playNode.dev_type == 2) {
                AudioConstants.queryFlowInfo(null, playNode.umid, new AsyncCallback.ResultCallback<FlowInfo, Integer>() {
                    @Override
                    public void onSuccess(FlowInfo result) {
                        // The remaining flow arrives as a string. An empty string is treated as 0,
                        // which then triggers the run-out prompt.
                        double surplusFlow = 0;//剩余流量
                        if (!TextUtils.isEmpty(result.getSurplus_flow())) {
                            surplusFlow = Double.parseDouble(result.getSurplus_flow());
                        }
                        long gmt_expiry = result.getGmt_expiry();
                        // gmt_expiry is compared in seconds, so the millisecond clock is divided
                        // by 1000.
                        long nowTime = System.currentTimeMillis() / 1000;
                        /**提示逻辑
                         * 1.剩余流量大于0，小于等于100，弹出流量不足提示
                         * 2.剩余流量为0，或者有效期小于现在的时间，弹出流量用完提示
                         * */
                        if (surplusFlow > 0 && surplusFlow <= 100) {
                            // For example, "50" gives the low-flow prompt. "0" gives the run-out
                            // prompt, and so does "500" with a gmt_expiry in the past. "500" with
                            // a later gmt_expiry shows nothing.
                            showFlowDialog(activity, result, R.string.flow_run_out);
                        } else if (surplusFlow == 0 || gmt_expiry < nowTime) {
                            showFlowDialog(activity, result, R.string.flow_run_out1);
                        }
                    }

                    @Override
                    public void onFailure(Integer error) {

                    }
                });
            } else {
                if (callback != null) callback.onPassed();
            }
        }
        super.onPostExecute(integer);
    }

    /*错误提示对话框*/
    public void showErrorDialog(String title, String content) {
        new AlertDialogBuilder(activity)
                .setContent(content)
                .setTitle(title)
                .setPositiveButton(R.string.confirmts0723_, (dialog, which) -> {
                    dialog.dismiss();
                }).show();
    }


    /*弹出提醒修改密码dialog*/
    public void showSafeTipsDialog(String title, String content) {
        // Looks for an IgnoreDevice row for this node. If one is found, the prompt is skipped and
        // onPassed runs.
        Object object = DbHelper.select().from(IgnoreDevice.class).where(IgnoreDeviceAdapter.DW_NODE_ID_PROPERTY.eq(playNode.getNodeId())).querySingle();
        if (object == null) {
            // The dialog's only button records the node as ignored, so later checks skip the
            // prompt. This branch does not call onPassed, so the user has to connect again to go
            // on.
            new AlertDialogBuilder(activity)
                    .setContent(content)
                    .setTitle(title)
                    .setNegativeButton(R.string.confirmts0723_, (dialog, which) -> {
                        saveIgnoredDevice(dialog, which);
                    }).show();
        } else {
            if (callback != null) callback.onPassed();
        }
    }
    private void saveIgnoredDevice(DialogInterface dialog, int which) {
        // Saves the node id with the flag set to true. The query in showSafeTipsDialog then finds
        // this row on later runs.
        IgnoreDevice ignoredDevice = new IgnoreDevice(playNode.getNodeId(), true);
        FlowManager.getModelAdapter(IgnoreDevice.class).insert(ignoredDevice);
        dialog.dismiss();
    }
    /**
     * 充值提示
     */
    public void showFlowDialog(Activity activity, FlowInfo flowInfo, int content) {
        new AlertDialog.Builder(activity)
                .setMessage(content)
                .setPositiveButton(R.string.recharge, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(activity, Ac0723PayYunServiceActivity.class);
                        intent.putExtra("name", "");
                        intent.putExtra("umid", flowInfo.getUid());
                        intent.putExtra("pt", 105);
                        intent.putExtra("iccid", flowInfo.getIcc_id());
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton(R.string.ts0723_cancel, null)
                .show();
    }


    @Override
    public void onPreExecute() {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessageRes(R.string.preconnect_ts0723_monitor);
        progressDialog.show();
        super.onPreExecute();
    }


}
