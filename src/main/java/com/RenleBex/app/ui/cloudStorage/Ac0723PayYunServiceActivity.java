/*
 * Loads the pay server's page in a WebView, passing the device's name, umid, package type and
 * ICCID from the launching intent as query parameters. "Check order" asks the cloud about the
 * order for the same umid and ICCID. The order reply is handled on the main looper, so its toasts
 * run on the UI thread.
 */
package com.RenleBex.app.ui.cloudStorage;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebViewClient;

import com.Player.web.response.ResponseNewBaseDictionary;
import com.RenleBex.app.ui.Ac0723WithBackActivity;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ts.tseye.R;

import app.ui.binding.PayYunServiceBinding;
import lib.device.client.core.DeviceSdkClient;
import lib.util.helper.ServerConfig;

/**
 * The payment page of a device's 4G data (pt 105) or cloud service: the pay server's web page for
 * the extras, and "check order" asks the cloud whether the order is paid.
 */
public class Ac0723PayYunServiceActivity extends Ac0723WithBackActivity {

    private PayYunServiceBinding binding;

    @Override
    public View createContentView() {
        binding = PayYunServiceBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initViews() {
        binding.titleText.setText(R.string.ts0723_4g_recharge);
        // JavaScript is switched on for the pay page. The plain WebViewClient keeps link loads
        // inside this view instead of passing them to an outside browser.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient());
        // Each extra becomes a query parameter. A missing pt extra is sent as "0".
        binding.webView.loadUrl(Uri.parse("http://" + ServerConfig.payAddress + "/pay").buildUpon()
                .appendQueryParameter("name", getIntent().getStringExtra("name"))
                .appendQueryParameter("umid", getIntent().getStringExtra("umid"))
                .appendQueryParameter("pt", String.valueOf(getIntent().getIntExtra("pt", 0)))
                .appendQueryParameter("iccid", getIntent().getStringExtra("iccid")).toString());
        binding.checkOrderText.setOnClickListener(v -> checkOrder());
    }

    private void checkOrder() {
        JSONObject order = new JSONObject().fluentPut("umid", getIntent().getStringExtra("umid"))
                .fluentPut("iccid", getIntent().getStringExtra("iccid"));
        // The reply arrives in msg.obj on a Handler bound to the main looper. Returning true marks
        // the message as handled.
        DeviceSdkClient.getInstance().sendCloudRequest("1.0.1", "/pay/order/query", order.toJSONString(), new Handler(Looper.getMainLooper(), msg -> {
            ResponseNewBaseDictionary reply = (ResponseNewBaseDictionary) msg.obj;
            // A null reply and any code other than 200 both count as a network error.
            if (reply == null || reply.code != 200) {
                showToastRes(R.string.ts0723_net_ts0723_error);
            } else {
                // The reply data is parsed as a JSON array: an empty array shows "unpaid", and any
                // element at all shows "paid".
                showToastRes(JSON.parseArray(reply.data.toString()).isEmpty() ? R.string.ts0723_order_unpaid : R.string.ts0723_order_paid);
            }
            return true;
        }));
    }
}
