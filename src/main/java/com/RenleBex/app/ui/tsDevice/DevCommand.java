/*
 * request builds the JSON bytes of a command with Operation, Request_Type and Value. send passes
 * them to the device through the custom-function call, with the loading view shown until the
 * device answers. Callbacks run on the main looper, so the consumer may touch views. Only the
 * reply's Value object reaches the consumer.
 */
package com.RenleBex.app.ui.tsDevice;

import android.os.Handler;
import android.os.Looper;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.RenleBex.app.Ac0723MyApplication;
import com.ZenvoBex.base.Ac0723CommonActivity;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ts.tseye.R;

import java.util.function.Consumer;

import app.player.util.BackgroundExecutor;
import core.cloud.api.AsyncCallback;

/**
 * One device setting read (Request_Type 0) or written (1) from a settings screen: the device's
 * Value reaches the screen when it answers Result 1; otherwise a toast says that the device lacks
 * the setting (Result 4) or that it failed.
 */
public class DevCommand {

    public static byte[] request(int operation, int requestType, Object value) {
        // Request_Type 0 reads and 1 writes, and Value carries the fields; the bytes use the
        // platform's default charset.
        return JSON.toJSONString(new JSONObject().fluentPut("Operation", operation).fluentPut("Request_Type", requestType).fluentPut("Value", value)).getBytes();
    }

    /**
     * connParams identifies the device; the screens pass their currentId extra or a node's
     * connection parameters.
     */
    public static void send(Ac0723CommonActivity screen, String connParams, byte[] payload, Consumer<JSONObject> onValue) {
        screen.showLoading();
        BackgroundExecutor.callCustomFuncAsync(((Ac0723MyApplication) screen.getApplication()).getDeviceHandle(), connParams, payload,
                new Handler(Looper.getMainLooper()), new AsyncCallback.ResultCallback<DevResponse, Integer>() {
                    @Override
                    public void onSuccess(DevResponse response) {
                        screen.hideLoading();
                        JSONObject reply = JSON.parseObject(response.responseJson);
                        // The consumer runs only on Result 1; it gets Value, which is null when
                        // the reply has none.
                        if (reply.getIntValue("Result") == 1) {
                            onValue.accept(reply.getJSONObject("Value"));
                        } else {
                            screen.showToastRes(reply.getIntValue("Result") == 4 ? R.string.dev_notts0723__support : R.string.ts0723_get_failed);
                        }
                    }

                    @Override
                    public void onFailure(Integer code) {
                        screen.hideLoading();
                        screen.showToastRes(R.string.ts0723_get_failed);
                    }
                });
    }
}
