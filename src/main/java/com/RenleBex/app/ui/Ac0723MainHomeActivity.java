/*
 * Hosts the main screen: a four-tab layout built from parallel arrays of fragment classes, titles
 * and icons, plus an update query to the cloud service at most once a day that can show an
 * optional or mandatory update dialog. initViews sets things up in order. It restarts the launch
 * screen when state is being restored, then builds the tabs, checks for updates, registers a
 * connectivity receiver and, on Android 13 and up, asks for notification permission. onDestroy
 * unregisters that receiver, and a configuration change rebuilds the tabs.
 */
package com.RenleBex.app.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.Player.web.response.ResponseNewBaseDictionary;
import com.RenleBex.app.ui.home.Ac0723AlbumFragment;
import com.RenleBex.app.ui.home.Ac0723CloudFragment;
import com.RenleBex.app.ui.home.Ac0723MineFragment;
import com.RenleBex.app.widget.tabHost.Ac0723MyFragmentTabLayout;
import com.ZenvoBex.base.Ac0723CommonActivity;
import com.ZenvoBex.utils.NetworkChangeBroadcast;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ts.tseye.R;

import lib.device.client.core.DeviceSdkClient;
import lib.device.client.core.PrefsUtils;
import lib.core.log.AppLog;
import lib.ui.common.home.device.DeviceListFragment;
import lib.ui.common.tab.adapter.TabAdapter;
import app.dialog.ConfirmDialogFragment;
import lib.util.helper.AppInfo;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public class Ac0723MainHomeActivity extends Ac0723CommonActivity{

    /**
     * Assigned by Ac0723MainHomeActivity_ViewBinding; setupTabs uses it, so it must be bound
     * first.
     */
    @BindView(R.id.ts0723_tab_layout)
    public Ac0723MyFragmentTabLayout ts0723mMyFragmentTabLayout;
    private TabAdapter tabAdapter;

    /**
     * Index i here, in tabTitles and in tabIcons describes the same tab, so all three arrays must
     * keep the same length and order.
     */
    private Class[] fragmentClasses=new Class[]{
            DeviceListFragment.class,
            Ac0723CloudFragment.class,
            Ac0723AlbumFragment.class,
            Ac0723MineFragment.class
    };

    /**
     * Stays null when initViews returns early for a restored state.
     */
    public NetworkChangeBroadcast networkReceiver;
    private String[]tabTitles;
    private Integer[]tabIcons;

    /**
     * Opens the link through an ACTION_VIEW intent; startActivity throws ActivityNotFoundException
     * if no app can handle the uri.
     */
    private void openUrl(String url) {
        Uri uri = Uri.parse(url); // 网址
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        this.startActivity(intent); // 启动浏览器
    }

    @Override
    public int getLayoutId(){
        return R.layout.lay_ts0723activity_main;
    }

    /**
     * Titles and icons are looked up in resources again on each call, which is what lets
     * onConfigurationChanged refresh them.
     */
    public void setupTabs(){
        tabTitles=new String[]{
                getString(R.string.tab_ts0723_dev),
                getString(R.string.tab_cloudts0723_),
                getString(R.string.tab_ts0723_album),
                getString(R.string.tab_ts0723_mine)
                };
        tabIcons=new Integer[]{
                R.drawable.ic_ts0723selector_tab_dev,
                R.drawable.ic_ts0723selector_tab_cloud,
                R.drawable.ic_ts0723selector_tab_album,
                R.drawable.ic_ts0723selector_tab_mine
        };
        tabAdapter=new TabAdapter(Arrays.asList(fragmentClasses),Arrays.asList(tabTitles),Arrays.asList(tabIcons)) {
            @Override
            public void onTabSelected(int pos){
                super.onTabSelected(pos);
            }
            @Override
            public View getTabView(int ts0723position){
                // Inflated with a null parent so the tab layout attaches the view itself; the
                // position indexes the icon and title arrays.
                View v = LayoutInflater.from(Ac0723MainHomeActivity.this).inflate(R.layout.lay_ts0723tab_item, null);
                ImageView img = v.findViewById(R.id.ts0723_img);
                img.setImageResource(tabIcons[ts0723position]);
                TextView txt = v.findViewById(R.id.ts0723_tab_text);
                txt.setText(tabTitles[ts0723position]);
                return v;
            }
        };
        ts0723mMyFragmentTabLayout.setFragmentManager(getSupportFragmentManager()).setAdapter(tabAdapter).build();

    }

    /**
     * hasNegative controls whether a cancel button is offered; confirm opens url in a browser and
     * cancel does nothing.
     */
    public void showUpdateDialog(String title, String message, final String url, boolean hasNegative){
        //显示应用更新的弹出框
        ConfirmDialogFragment dialog=new ConfirmDialogFragment.ConfirmBuilder()
                .setTitle(title).setMessage(message)
                .setShowNegative(hasNegative).setDismissible(false)
                .build();
        dialog.setListener(new ConfirmDialogFragment.ConfirmListener(){
            @Override
            public void onConfirm(){
                openUrl(url);
            }

            @Override
            public void onCancel(){
            }
        });
        dialog.show(getSupportFragmentManager(),
                Ac0723MainHomeActivity.class.getSimpleName());
    }

    @SuppressLint({ "SimpleDateFormat", "HandlerLeak" })
    public void checkUpdate(){
        // The last check day is stored as a yyyy-MM-dd string. A query is sent when that day is
        // missing, differs from today, or forceUpdate was set by an earlier mandatory update. For
        // example, yesterday's string differs from today's, so a query is sent; the same day with
        // forceUpdate false sends nothing.
        final String lastCheckDay= PrefsUtils.getString(this,
                "checkUpdateTime",null);
        boolean forceUpdate= PrefsUtils.getBoolean(this,
                "forceUpdate",false);
        Date now = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String strToday = formatter.format(now);

        if(TextUtils.isEmpty(lastCheckDay) ||
                (!strToday.equals(lastCheckDay)) || forceUpdate){
            JSONObject json=new JSONObject();
            json.put("version", AppInfo.getVersionName(this));
            String cloudJsonStr=json.toJSONString();
            AppLog.info("sendCloudJsonStr",cloudJsonStr+"");
            // Sends {"version": app version name} to the update endpoint; the handler casts
            // msg.obj to ResponseNewBaseDictionary.
            DeviceSdkClient.getInstance().sendCloudRequest(
                    "1.0.1",
                    "/ota/app/ver/query",
                    cloudJsonStr, new Handler(){
                        public void handleMessage(Message msg){
                            ResponseNewBaseDictionary res=(ResponseNewBaseDictionary)msg.obj;
                            if(res!=null){
                                // The day is saved before data is read, so a 200 reply with no
                                // update still stops further checks until tomorrow. Null replies
                                // and other codes save nothing, so the next launch tries again.
                                if (res.code==200) {
                                    //防止重复检查
                                    PrefsUtils.putString(Ac0723MainHomeActivity.this,
                                            "checkUpdateTime",strToday);

                                    if(res.data==null) return;

                                    // Only the first entry and the first element of its "details"
                                    // array are used.
                                    JSONArray arr=JSON.parseArray(res.data.toString());
                                    if(arr.size()> 0){
                                        JSONObject obj=arr.getJSONObject(0);
                                        int force=obj.getInteger("force");
                                        JSONObject detail=obj.getJSONArray("details").getJSONObject(0);
                                        String title=detail.getString("title");
                                        String content=detail.getString("content");
                                        String url=detail.getString("url");

                                        // force 2 shows a dialog with cancel. force 1 stores
                                        // forceUpdate, so later launches query even on the same
                                        // day, and shows the dialog without cancel. Other values
                                        // show nothing.
                                        switch(force){
                                            case 2:{
                                                showUpdateDialog(title,content,url,true);
                                            }break;
                                            case 1:{
                                                //要求下次是必须强制
                                                PrefsUtils.putBoolean(Ac0723MainHomeActivity.this, "forceUpdate", true);
                                                showUpdateDialog(title,content,url,false);
                                            }break;
                                        }
                                    }

                                }
                            }
                        }
                    });
    }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig){
        super.onConfigurationChanged(newConfig);
        // Rebuilds the whole tab set so titles and icons are reloaded for the new configuration.
        setupTabs();
    }

    @Override
    public void onDestroy(){
        // The receiver is registered only on the normal initViews path, so this check skips
        // unregistering one that was never registered.
        if(networkReceiver!=null){
            unregisterReceiver(networkReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void initData(){
        super.initData();
        setExitOnBackPress(true);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // A non-null state means the process was recreated, so the launch flow is started again
        // and this screen only finishes.
        if(savedInstanceState!=null){
            AppLog.warn("savedInstanceState", "APP 被回收后重启~~~~~~~~~~~~~~~~");
            startActivity(new Intent(this,Ac0723LaunchActivity.class));
            finish();
            return;
        }

        setupTabs();
        checkUpdate();

        // The connectivity broadcast reaches NetworkChangeBroadcast while this activity lives;
        // onDestroy unregisters it.
        networkReceiver = new NetworkChangeBroadcast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(networkReceiver, intentFilter);

        // Notification state is read from Android 7 on, but the runtime request, with code 11, is
        // made only from Android 13, where POST_NOTIFICATIONS exists. Below that, a disabled state
        // is left as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationManager manager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            boolean isOpened = manager.areNotificationsEnabled();
            if (!isOpened) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 11); // 适配安卓13
                }
            }
        }
    }
}
