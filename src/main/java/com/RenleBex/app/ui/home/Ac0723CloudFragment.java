/*
 * Lists cloud alarm records in a pull-to-refresh list and plays the clip tied to the chosen alarm.
 * Alarm pages come from AlarmApi into buildAlarmList, which keeps only alarms whose dev_id belongs
 * to the application's device list, labels each by its event code and adds it to one accumulated
 * list. applyFilters narrows that list by the device, day and type chosen in three drop-down
 * popups, fills the adapter and auto-plays the first match. Playing either fetches and caches a
 * cloud video URL for VideoLayout, or searches the device's recordings for the alarm's day on a
 * worker thread and seeks the playback layout to just before the alarm.
 */
package com.RenleBex.app.ui.home;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Player.Source.Date_Time;
import com.Player.Source.TDateTime;
import com.Player.Source.TVideoFile;
import com.Player.web.response.AlarmInfo;
import com.Player.web.response.ResponseNewBaseDictionary;
import com.RenleBex.app.Ac0723MyApplication;
import com.RenleBex.app.adapter.Ac0723AlarmAdapter;
import com.RenleBex.app.adapter.Ac0723SelectDevAdapter;
import com.RenleBex.app.bean.Ac0723AlarmBean;
import com.RenleBex.app.widget.VideoLayout;
import com.ZenvoBex.play.Ac0723PlayBackLayout;
import com.ZenvoBex.play.Ac0723PlayNode;
import com.ZenvoBex.play.Ac0723VideoListResult;
import com.ZenvoBex.play.QueryFileUrlRequest;
import com.ZenvoBex.play.QueryFileUrlResponse;
import com.ZenvoBex.play.QueryVideoUrlRequest;
import com.ZenvoBex.play.QueryVideoUrlResponse;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ts.tseye.R;

import common.data.bean.select.SelectItem;
import lib.device.client.core.DeviceSdkClient;
import lib.core.log.AppLog;
import app.sdk.player.NetSession;
import common.sdk.session.SearchSession;
import common.ui.base.BaseFragment;
import common.ui.net.AlarmApi;
import core.cloud.api.AsyncCallback;
import common.ui.util.AppConfig;
import common.ui.util.DateUtil;
import lib.common.util.DebugLog;
import common.ui.widget.PlayState;
import app.player.view.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The full accumulated list lives in alarms while the adapter holds only its filtered copy, so
 * every position passed to playAlarm and playPlayback indexes the adapter's data, not alarms.
 */
public class Ac0723CloudFragment extends BaseFragment {

    /**
     * ButterKnife fills these view fields; the load callbacks check ts0723srl for null before
     * touching any view, because a response can arrive after the view is gone.
     */
    @BindView(R.id.ts0723_tv_filte_time)
    public TextView ts0723tv_filte_time;
    @BindView(R.id.ts0723_tv_filte_device)
    public TextView ts0723tv_filte_device;
    @BindView(R.id.ts0723_tv_filte_alarm)
    public TextView ts0723tv_filte_alarm;
    @BindView(R.id.ts0723_recyclerView)
    public RecyclerView ts0723recyclerView;
    @BindView(R.id.ts0723_srl)
    public SmartRefreshLayout ts0723srl;
    @BindView(R.id.ts0723_select_tab)
    public LinearLayout ts0723select_tab;
    @BindView(R.id.ts0723_player)
    public VideoLayout player;

    /**
     * Built once each in initView and reused; onViewClicked shows them below the filter tab row,
     * so a click before initView has run would find them null.
     */
    private PopupWindow timePopup;
    private PopupWindow devicePopup;
    private PopupWindow alarmTypePopup;

    /**
     * Every alarm of a known device loaded since the last refresh, in load order. A refresh clears
     * and nulls it so the next page starts a fresh list, and applyFilters does nothing while it is
     * null or empty.
     */
    private List<Ac0723AlarmBean> alarms;
    private Ac0723PlayNode currentNode;

    private Ac0723AlarmAdapter alarmAdapter;
    /**
     * Set by item clicks and by the automatic selection in applyFilters and buildAlarmList.
     */
    private Ac0723AlarmBean selectedAlarm;

    /**
     * Current filter values as shown in the tab texts. Null, the "all" entry or the "no time
     * filter" text each mean that filter is off; selectedTime otherwise holds a day in yyyy-MM-dd
     * form.
     */
    private String selectedTime;
    private String selectedDevice;
    private String selectedAlarmType;
    private Ac0723MyApplication app;
    private List<Ac0723PlayNode> nodeList;
    private ArrayList<Ac0723PlayNode> nodes = new ArrayList<>();
    @BindView(R.id.ts0723_playlayout)
    public Ac0723PlayBackLayout playLayout;
    private Handler handler = new Handler();

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView(View view) {
        super.initView(view);
        // Cast to the app's own Application class because the device list used by the filters and
        // by buildAlarmList comes from it.
        app = (Ac0723MyApplication) getActivity().getApplication();
        alarmAdapter = new Ac0723AlarmAdapter(R.layout.lay_ts0723item_alarm);
        ts0723recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        alarmAdapter.bindToRecyclerView(ts0723recyclerView);
        // These are static fields on the header and footer classes, so the texts apply to every
        // such header and footer in the process, not only to ts0723srl.
        ClassicsHeader.REFRESH_HEADER_LASTTIME = "M-d HH:mm";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getString(R.string.freshingts0723_);
        ClassicsHeader.REFRESH_HEADER_PULLDOWN = getString(R.string.pull_down_ts0723_fresh);
        ClassicsHeader.REFRESH_HEADER_RELEASE = getString(R.string.smooth_ts0723_fresh);
        ClassicsHeader.REFRESH_HEADER_FINISH = getString(R.string.Searching2ts0723_);
        ClassicsFooter.REFRESH_FOOTER_LOADING = getString(R.string.Loading);
        ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.Loading_completed);
        // An item click selects the alarm and plays it with isClick set, which allows falling back
        // to device playback.
        alarmAdapter.setOnItemClickListener((adapter, view1, position) -> onAlarmItemClick(adapter, view1, position));
        ts0723srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at page 1 and drops the accumulated alarms so buildAlarmList
                // builds a new list instead of appending.
                pageIndex = 1;
                if (alarms != null) {
                    alarms.clear();
                    alarms = null;
                }
                loadAlarmPage();
            }
        });
        ts0723srl.setEnableLoadmore(true);
        // Load-more appends the next page to alarms; applyFilters then refills the adapter with
        // the whole filtered list and selects its first entry again.
        ts0723srl.setOnLoadmoreListener(refreshLayout -> onLoadMore(refreshLayout));
        // The device popup lists the devices known at this moment; devices added to the
        // application list later do not show until the view is rebuilt.
        showDeviceFilter();
        showTimeFilter();
        showAlarmTypeFilter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the cloud video player; the playback layout is only stopped in onPause.
        if (player != null) {
            player.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.pause();
        }
        if (playLayout != null) {
            // Stops device playback entirely when leaving, so it is not resumed in onResume; only
            // the cloud player is resumed.
            playLayout.stopPlay(true, 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only a player that onPause actually paused, so a stopped or idle player is left
        // alone.
        if (player != null && player.getStatus() == VideoLayout.STATUS_PAUSED) {
            player.resume();
        }
    }

    @OnClick({R.id.ts0723_tv_filte_time, R.id.ts0723_tv_filte_device, R.id.ts0723_tv_filte_alarm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ts0723_tv_filte_alarm:
                // Each popup drops down under the tab row rather than under the tapped text, so
                // all three open in the same place.
                alarmTypePopup.showAsDropDown(ts0723select_tab);
                break;

            case R.id.ts0723_tv_filte_device:
                devicePopup.showAsDropDown(ts0723select_tab);
                break;

            case R.id.ts0723_tv_filte_time:
                timePopup.showAsDropDown(ts0723select_tab);
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The loading indicator shown here is hidden by the first page's success or failure
        // callback.
        showLoading();
        loadAlarmPage();
        // showPlayer does nothing until helper is set, so cloud clips can only start after this
        // line has run.
        helper = new NetSession(getContext(), 2);
    }

    public NetSession helper;

    private void showDeviceFilter() {
        // The popup is focusable and touchable outside, so a tap outside dismisses it without
        // changing the filter.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.lay_ts0723layout_filte_dev, null);
        devicePopup = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        devicePopup.setOutsideTouchable(true);
        devicePopup.setFocusable(true);
        RecyclerView recyclerView = view.findViewById(R.id.ts0723_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        Ac0723SelectDevAdapter adapter = new Ac0723SelectDevAdapter(R.layout.lay_ts0723item_select_dev);
        adapter.bindToRecyclerView(recyclerView);
        // The lambda hands over the popup's own adapter so the selection loop can update its
        // items.
        adapter.setOnItemClickListener((adapter2, view1, position) -> onDeviceSelected(adapter, adapter2, view1, position));
        ArrayList<SelectItem> devNames = new ArrayList<>();
        // The "all devices" entry sits first and starts selected; picking it sets selectedDevice
        // to its text, which applyFilters treats as no filter.
        SelectItem selectItem = new SelectItem();
        selectItem.setName(getString(R.string.all_ts0723_devices));
        selectItem.setSelect(true);
        devNames.add(selectItem);
        // Device names are matched later against the names buildAlarmList copies from the same
        // device list, so two devices sharing a name filter together.
        if (app.getDeviceList() != null) {
            for (Ac0723PlayNode node : app.getDeviceList()) {
                selectItem = new SelectItem();
                selectItem.setName(node.getName());
                devNames.add(selectItem);
            }
        }
        adapter.replaceData(devNames);
    }

    private void showTimeFilter() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.lay_ts0723layout_filte_time, null);
        timePopup = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        timePopup.setOutsideTouchable(true);
        timePopup.setFocusable(true);
        MaterialCalendarView calendarView = view.findViewById(R.id.ts0723_calendarView);
        TextView tvNoFilteTime = view.findViewById(R.id.ts0723_tv_no_filte_time);
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                Date selectDate = date.getDate();
                // Stored as a yyyy-MM-dd day so applyFilters can match it as a substring of each
                // alarm_time; the tab shows a separate display format.
                selectedTime = DateUtil.format(selectDate, new SimpleDateFormat("yyyy-MM-dd"));
                ts0723tv_filte_time.setText(DateUtil.format(selectDate, DateUtil.DISPLAY_DATE_FORMAT));
                DebugLog.debug("selectDate: " + selectedTime);
                applyFilters();
                timePopup.dismiss();
            }
        });
        tvNoFilteTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the filter to the "no time filter" text, which applyFilters checks for to
                // skip the day filter, and clears the calendar so no day stays highlighted.
                selectedTime = getString(R.string.filter_time_ts0723_no);
                ts0723tv_filte_time.setText(selectedTime);
                calendarView.clearSelection();
                applyFilters();
                timePopup.dismiss();
            }
        });
    }

    private void showAlarmTypeFilter() {
        // Reuses the device filter layout and adapter type; only the entries differ.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.lay_ts0723layout_filte_dev, null);
        alarmTypePopup = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        alarmTypePopup.setOutsideTouchable(true);
        alarmTypePopup.setFocusable(true);
        RecyclerView recyclerView = view.findViewById(R.id.ts0723_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        Ac0723SelectDevAdapter adapter = new Ac0723SelectDevAdapter(R.layout.lay_ts0723item_select_dev);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener((adapter2, view1, position) -> onAlarmTypeSelected(adapter, adapter2, view1, position));
        ArrayList<SelectItem> typeNames = new ArrayList<>();
        SelectItem selectItem = new SelectItem();
        selectItem.setName(getString(R.string.all_ts0723_types));
        selectItem.setSelect(true);
        typeNames.add(selectItem);
        // Type names come from a string array and are matched by exact string equality against the
        // labels buildAlarmList assigns, so both must use the same texts.
        String[] alarmTypes = getResources().getStringArray(R.array.alarms);
        for (String s : alarmTypes) {
            selectItem = new SelectItem();
            selectItem.setName(s);
            typeNames.add(selectItem);
        }
        adapter.replaceData(typeNames);
    }

    private void onAlarmTypeSelected(Ac0723SelectDevAdapter adapter, BaseQuickAdapter adapter2, View view, int position) {
        // Single-select: the tapped row is marked and its name becomes the filter and the tab
        // text, every other row is unmarked, and each row is redrawn.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (i == position) {
                adapter.getData().get(i).setSelect(true);
                selectedAlarmType = adapter.getData().get(i).getName();
                ts0723tv_filte_alarm.setText(selectedAlarmType);
            } else {
                adapter.getData().get(i).setSelect(false);
            }
            adapter.notifyItemChanged(i);
        }
        applyFilters();
        alarmTypePopup.dismiss();
    }

    private void onDeviceSelected(Ac0723SelectDevAdapter adapter, BaseQuickAdapter adapter2, View view, int position) {
        // Same single-select as the type filter, but the whole list is redrawn once after the
        // loop.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (i == position) {
                adapter.getData().get(i).setSelect(true);
                selectedDevice = adapter.getData().get(i).getName();
                ts0723tv_filte_device.setText(selectedDevice);
            } else {
                adapter.getData().get(i).setSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
        applyFilters();
        devicePopup.dismiss();
    }

    private void onAlarmItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Marks only the tapped row as selected across the adapter's filtered data, then plays it
        // as a click.
        selectedAlarm = alarmAdapter.getData().get(position);
        for (int i = 0; i < alarmAdapter.getData().size(); i++) {
            if (i == position) {
                alarmAdapter.getData().get(i).setSelect(true);
            } else {
                alarmAdapter.getData().get(i).setSelect(false);
            }
            alarmAdapter.notifyItemChanged(i);
        }
        playAlarm(position, true);
    }

    private void applyFilters() {
        // Nothing is loaded yet, so the adapter keeps its current contents and no alarm is played.
        if (alarms == null || alarms.size() == 0) {
            return;
        }
        // Starts from a full copy and removes what fails each active filter, so the filters
        // combine as an AND and keep load order.
        ArrayList<Ac0723AlarmBean> newAlarms = new ArrayList<>(alarms);
        if (!TextUtils.isEmpty(selectedDevice) && !selectedDevice.equals(getString(R.string.all_ts0723_devices))) {
            for (Ac0723AlarmBean ac0723AlarmBean : alarms) {
                // Compares against the device name that buildAlarmList copied onto each alarm.
                if (!selectedDevice.equals(ac0723AlarmBean.getName())) {
                    newAlarms.remove(ac0723AlarmBean);
                }
            }
        }
        if (!TextUtils.isEmpty(selectedTime) && !selectedTime.equals(getString(R.string.filter_time_ts0723_no))) {
            for (Ac0723AlarmBean ac0723AlarmBean : alarms) {
                // Substring match: a yyyy-MM-dd day matches any alarm_time in "yyyy-MM-dd
                // HH:mm:ss" form that begins with that day.
                if (!ac0723AlarmBean.getAlarmInfo().alarm_time.contains(selectedTime)) {
                    newAlarms.remove(ac0723AlarmBean);
                }
            }
        }
        if (!TextUtils.isEmpty(selectedAlarmType) && !selectedAlarmType.equals(getString(R.string.all_ts0723_types))) {
            for (Ac0723AlarmBean ac0723AlarmBean : alarms) {
                // Compares against the label chosen in buildAlarmList from the alarm's event code.
                if (!selectedAlarmType.equals(ac0723AlarmBean.getAlarmType())) {
                    newAlarms.remove(ac0723AlarmBean);
                }
            }
        }
        // An empty result still replaces the adapter data, so the list shows nothing, and nothing
        // is played.
        alarmAdapter.replaceData(newAlarms);
        if (newAlarms.size() > 0) {
            // The first filtered alarm becomes selected and is auto-played without the device
            // playback fallback.
            selectedAlarm = newAlarms.get(0);
            for (int i = 0; i < alarmAdapter.getData().size(); i++) {
                if (i == 0) {
                    alarmAdapter.getData().get(i).setSelect(true);
                } else {
                    alarmAdapter.getData().get(i).setSelect(false);
                }
            }
            alarmAdapter.notifyDataSetChanged();
            playAlarm(0, false);
        }
    }

    @SuppressLint("HandlerLeak")
    private void playAlarm(int position, boolean isClick) {
        // Guards against a position into an empty adapter, as happens when filters left nothing.
        if (alarmAdapter.getData().size() == 0) {
            return;
        }
        Ac0723AlarmBean alarm = alarmAdapter.getData().get(position);
        // Without a linked video id there is no cloud clip; a click falls back to device playback,
        // while auto-play does nothing.
        if (alarm == null || alarm.getAlarmInfo() == null || TextUtils.isEmpty(alarm.getAlarmInfo().link_video_id)) {
            if (isClick) {
                playPlayback(position);
            }
            return;
        }
        final DeviceSdkClient client = DeviceSdkClient.getInstance();
        // In device playback mode a click always goes to the device recording, even when a cloud
        // clip exists; auto-play still uses the cloud clip.
        if (client.isDevicePlaybackMode() && isClick) {
            playPlayback(position);
        } else {
            String videoId = alarmAdapter.getData().get(position).getAlarmInfo().link_video_id;
            // A cached response replays at once without a request or loading indicator.
            if (urlCache.containsKey(videoId)) {
                showPlayer(urlCache.get(videoId));
            } else {
                showLoading();
                // The request asks for the event's video by its link_video_id, with url_type 2.
                QueryVideoUrlRequest request = new QueryVideoUrlRequest();
                request.event_id = videoId;
                request.url_type = 2;
                String sendCloudJsonStr = JSON.toJSONString(request);
                DebugLog.debug("getCloudFileDetail sendCloudJsonStr: " + sendCloudJsonStr);
                // The Handler is created on the calling thread, so handleMessage runs on that
                // thread's looper and may touch views directly.
                client.sendCloudRequest("1.0.2", "/oss/file/getevent", sendCloudJsonStr, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        hideLoading();
                        ResponseNewBaseDictionary response = (ResponseNewBaseDictionary) msg.obj;
                        if (response == null) {
                            DebugLog.debug("ResponseNewBaseDictionary is null!!");
                            return;
                        }
                        Object data = response.data;
                        if (data == null) {
                            DebugLog.debug("ResponseNewBaseDictionary.data is null!!");
                            return;
                        }
                        String json = data.toString();
                        try {
                            DebugLog.verbose("ResponseNewBaseDictionary.data:" + json);
                            QueryVideoUrlResponse fileResponse = JSON.parseObject(json, QueryVideoUrlResponse.class);
                            // The clip plays and is cached only when the code is 200, a file_url
                            // is present, file_type is 1 and file_code is 6; any other reply just
                            // hides the loading indicator, and a parse failure ends the handler
                            // without playing.
                            if (response.code == 200 && !TextUtils.isEmpty(fileResponse.file_url)) {
                                if (fileResponse.file_type == 1) {
                                    if (fileResponse.file_code == 6) {
                                        alarmAdapter.notifyDataSetChanged();
                                        urlCache.put(videoId, fileResponse);
                                        showPlayer(fileResponse);
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            }
        }
    }

    private void showPlayer(QueryVideoUrlResponse response) {
        // Does nothing before initData has set helper.
        if (helper == null) {
            return;
        }
        // The cloud player and the device playback layout share one spot, so showing one hides the
        // other.
        playLayout.setVisibility(View.GONE);
        player.setVisibility(View.VISIBLE);
        player.play(response.file_url);
    }

    /**
     * Maps a link_video_id to its accepted reply; entries are added only in playAlarm's handler,
     * so repeat plays of the same alarm skip the request.
     */
    public Map<String, QueryVideoUrlResponse> urlCache = new HashMap<>();

    /**
     * Page numbers start at 1 and each page asks for up to 200 alarms.
     */
    public int pageIndex = 1;
    public int pageSize = 200;

    private void onLoadMore(RefreshLayout refreshLayout) {
        // pageIndex is advanced before the request, so each load-more asks for the next block of
        // pageSize alarms. A failed request steps it back, so the next load-more asks again.
        pageIndex++;
        loadAlarmPage();
    }

    @SuppressLint("HandlerLeak")
    private void loadAlarmPage() {
        // Requests the page in pageIndex; both callbacks end the pull-to-refresh and load-more
        // animations, whichever started the request.
        AlarmApi.queryAlarmList(pageIndex, pageSize, new AsyncCallback.ResultCallback<List<AlarmInfo>, String>() {
            @Override
            public void onFailure(String s) {
                if (pageIndex > 1) {
                    pageIndex--;
                }
                // When the refresh layout is no longer bound (the view is gone), no view is
                // touched. On success, nothing is built then either.
                if (ts0723srl != null) {
                    ts0723srl.finishRefresh();
                    ts0723srl.finishLoadmore();
                    hideLoading();
                    showToast(R.string.get_alarm_ts0723_fail);
                }
            }

            @Override
            public void onSuccess(List<AlarmInfo> alarmInfos) {
                if (ts0723srl != null) {
                    ts0723srl.finishRefresh();
                    ts0723srl.finishLoadmore();
                    hideLoading();
                    // Built only while the view still exists, so a response after the view is gone
                    // changes neither alarms nor the adapter.
                    buildAlarmList(alarmInfos);
                }
            }
        });
    }

    private void buildAlarmList(List<AlarmInfo> alarmInfos) {
        // Devices come from the application; when it has none, no alarm is kept and the empty
        // branch below runs.
        List<Ac0723PlayNode> nodes = app.getDeviceList();
        if (alarms == null) {
            alarms = new ArrayList<>();
        }
        for (AlarmInfo alarmInfo : alarmInfos) {
            Ac0723AlarmBean alarmBean = new Ac0723AlarmBean();
            alarmBean.setAlarmInfo(alarmInfo);
            // Each event code picks a label from the string resources; any code not listed,
            // including unknown ones, gets the motion label.
            int alarmEvent = alarmInfo.alarm_event;
            if (alarmEvent == 3) {
                alarmBean.setAlarmType(getString(R.string.ts0723_alarminfo_video_cover));
            } else if (alarmEvent == 1) {
                alarmBean.setAlarmType(getString(R.string.ts0723_alarminfo_equipment));
            } else if (alarmEvent == 4) {
                alarmBean.setAlarmType(getString(R.string.ts0723_alarminfo_video_lose));
            } else if (alarmEvent == 5) {
                alarmBean.setAlarmType(getString(R.string.ts0723_alarminfo_probe));
            } else if (alarmEvent == 10) {
                alarmBean.setAlarmType(getString(R.string.ts0723_alarminfo_cross_line));
            } else if (alarmEvent == 11) {
                alarmBean.setAlarmType(getString(R.string.ts0723_alarminfo_area_intrusion));
            } else if (alarmEvent == 12) {
                alarmBean.setAlarmType(getString(R.string.alarminfo_area_ts0723_in));
            } else if (alarmEvent == 13) {
                alarmBean.setAlarmType(getString(R.string.alarminfo_area_ts0723_out));
            } else if (alarmEvent == 14) {
                alarmBean.setAlarmType(getString(R.string.ts0723_alarminfo_object_forget));
            } else if (alarmEvent == 15) {
                alarmBean.setAlarmType(getString(R.string.alarminfo_object_ts0723_pickup));
            } else if (alarmEvent == 17) {
                alarmBean.setAlarmType(getString(R.string.alarminfo_object_ts0723_face_recoginition));
            } else if (alarmEvent == 30) {
                alarmBean.setAlarmType(getString(R.string.alarminfo_object_ts0723_person_alert));
            } else if (alarmEvent == 26) {
                alarmBean.setAlarmType(getString(R.string.alarminfo_object_ts0723_temperature));
            } else if (alarmEvent == 38) {
                alarmBean.setAlarmType(getString(R.string.alarminfo_object_ts0723_uvlight));
            } else if (alarmEvent == 49) {
                alarmBean.setAlarmType(getString(R.string.helmet_alarm));
            } else if (alarmEvent == 50) {
                //烟火
                alarmBean.setAlarmType(getString(R.string.flame_alarm));
            } else if (alarmEvent == 42) {
                //电瓶车
                alarmBean.setAlarmType(getString(R.string.ebike_alarm));
            } else if (alarmEvent == 32) {
                //通话
                alarmBean.setAlarmType(getString(R.string.alarminfo_object_ts0723_call_info));
            } else if (alarmEvent == 36) {
                //车辆
                alarmBean.setAlarmType(getString(R.string.alarminfo_object_ts0723_vehicle));
            } else {
                alarmBean.setAlarmType(getString(R.string.ts0723_alarminfo_move));
            }
            // Only alarms of known devices are listed
            if (nodes != null && nodes.size() > 0) {
                for (Ac0723PlayNode node : nodes) {
                    // The first device whose id equals the alarm's dev_id supplies the connection
                    // parameters, id and name used later for filtering and playback.
                    if (alarmBean.getAlarmInfo().dev_id.equals(node.getDevId())) {
                        alarmBean.setConnParms(node.getConnParams());
                        alarmBean.setDevIds(node.getDevId());
                        alarmBean.setName(node.getName());
                        alarms.add(alarmBean);
                        break;
                    }
                }
            }
        }
        // With at least one kept alarm, applyFilters is what fills the adapter and auto-plays,
        // using the current filters over the whole accumulated list.
        if (alarms.size() >= 1) {
            selectedAlarm = alarms.get(0);
            alarms.get(0).setSelect(true);
            applyFilters();
            // Thumbnails are requested only for alarms whose file_source_type is 1 and that have a
            // link_img_id, in one batch for the whole list.
            if (AppConfig.loadAlarmImages) {
                if (alarms.size() > 0) {
                    List<String> imgIds = new ArrayList<>();
                    for (Ac0723AlarmBean bean : alarms) {
                        if (bean.getAlarmInfo() != null &&
                                bean.getAlarmInfo().file_source_type == 1 && !TextUtils.isEmpty(bean.getAlarmInfo().link_img_id)) {
                            imgIds.add(bean.getAlarmInfo().link_img_id);
                        }
                    }
                    loadImages(imgIds, alarms);
                }
            }
            // Plays the first adapter entry after filtering, not necessarily alarms' first entry.
            playAlarm(0, false);
        } else {
            // A refresh without alarms of known devices empties the list it replaces.
            alarmAdapter.replaceData(alarms);
            showToast(R.string.no_ts0723_alarm_record);
        }
    }

    @SuppressLint("SimpleDateFormat")
    private void playPlayback(int position) {
        // Switches the shared spot to the device playback layout before searching, so it is
        // visible while loading.
        playLayout.setVisibility(View.VISIBLE);
        player.setVisibility(View.GONE);
        ArrayList<Ac0723PlayNode> alarmDevs = new ArrayList<>();
        String devIds = alarmAdapter.getData().get(position).getDevIds();
        // Looks up the alarm's device in the application list by id; with no match nothing is
        // searched and no loading indicator is shown.
        for (Ac0723PlayNode node : app.getDeviceList()) {
            if (node.getDevId().equals(devIds)) {
                alarmDevs.add(node);
                break;
            }
        }
        if (alarmDevs.size() > 0) {
            Calendar c = Calendar.getInstance();
            Ac0723AlarmBean alarmBean = alarmAdapter.getData().get(position);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                // alarm_time must be in "yyyy-MM-dd HH:mm:ss" form; any other form throws
                // ParseException, is printed, and nothing plays.
                Date oldDate = format.parse(alarmBean.getAlarmInfo().alarm_time);
                if (oldDate != null) {
                    // Seek to five seconds before the alarm
                    Date newDate = new Date(oldDate.getTime() - 5000);
                    c.setTime(newDate);
                    int alarmYear = c.get(Calendar.YEAR);
                    // Calendar months are zero-based, so 1 is added here and toMillis subtracts it
                    // again.
                    int alarmMonth = c.get(Calendar.MONTH) + 1;
                    int alarmDay = c.get(Calendar.DATE);
                    TDateTime dateTime = new TDateTime();
                    dateTime.iYear = (short) alarmYear;
                    dateTime.iMonth = (short) alarmMonth;
                    dateTime.iDay = (byte) alarmDay;
                    dateTime.iHour = c.get(Calendar.HOUR_OF_DAY);
                    dateTime.iMinute = c.get(Calendar.MINUTE);
                    dateTime.iSecond = c.get(Calendar.SECOND);
                    showLoading();
                    // Search the whole day of the alarm
                    TDateTime startTime = new TDateTime();
                    TDateTime endTime = new TDateTime();
                    endTime.iYear = dateTime.iYear;
                    endTime.iMonth = dateTime.iMonth;
                    endTime.iDay = dateTime.iDay;
                    endTime.iHour = 23;
                    endTime.iMinute = 59;
                    endTime.iSecond = 59;
                    startTime.iYear = dateTime.iYear;
                    startTime.iMonth = dateTime.iMonth;
                    startTime.iDay = dateTime.iDay;
                    // Loads only the alarm's device into the playback layout, one per page.
                    playLayout.initPlayNodes(requireActivity(), alarmDevs, false);
                    playLayout.setOnePageNum(1);
                    // The search day follows the shifted time: an alarm at 00:00:02 seeks to
                    // 23:59:57 and searches the previous day.
                    new RecordSearchThread(alarmDevs.get(0), startTime, endTime, dateTime).start();
                }
            } catch (ParseException exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Builds local-time millis from the fields, subtracting 1 from the month for Calendar; the
     * millisecond field keeps the current instant's value.
     */
    public long toMillis(TDateTime info) {
        Calendar settime = Calendar.getInstance();
        settime.set(info.iYear, info.iMonth - 1, info.iDay, info.iHour, info.iMinute, info.iSecond);
        return settime.getTime().getTime();
    }

    /**
     * Searches one device's recordings over startTime to endTime, then on the main thread plays
     * the file covering seekTime and seeks to it.
     */
    public class RecordSearchThread extends Thread {
        public TDateTime seekTime;
        public TDateTime startTime;
        public TDateTime endTime;
        public Ac0723PlayNode node;
        // Taken on the main thread when the search starts, since the bound view field is cleared
        // when the user leaves during the search.
        private final Ac0723PlayBackLayout layout = playLayout;

        public RecordSearchThread(Ac0723PlayNode node, TDateTime startTime, TDateTime endTime, TDateTime seekTime) {
            this.node = node;
            this.startTime = startTime;
            this.endTime = endTime;
            this.seekTime = seekTime;
        }

        @Override
        public void run() {
            // This runs off the main thread. Every UI step below is posted to the layout so that
            // it runs on the main thread.
            SearchSession helper = new SearchSession(requireActivity());
            List<TVideoFile> fileList = new ArrayList<>();
            Date_Time start = toDateTime(startTime);
            Date_Time end = toDateTime(endTime);
            // A positive ret means the search started; zero or less is reported as a failed search
            // with no files.
            long ret = helper.startSearch(node.getConnParams(), start, end, 0, 0, 0, 0);
            System.out.println("查找设备号：" + node.getConnParams() + "(" + start.toString() + "-" + end.toString() + "),ret=" + ret);
            if (ret > 0) {
                // Pulls files until nextFile returns null, then closes the search; the printed
                // lines are for debugging only.
                for (; ; ) {
                    TVideoFile data = helper.nextFile();
                    if (data == null) {
                        break;
                    }
                    fileList.add(data);
                    String s = (int) data.shour + ":" + (int) data.sminute + ":" + (int) data.ssecond;
                    String e = (int) data.ehour + ":" + (int) data.eminute + ":" + (int) data.esecond;
                    int time = getDurationSeconds(data);
                    System.out.println(s + "--" + e + "  时长：" + time + ";文件类型:" + data.iCreateMode + ";报警类型:" + data.iAlarmEvent);
                }
                System.out.println("查找结点结束:" + fileList.size());
                helper.stopSearch();
                if (fileList.size() == 0) {
                    layout.post(() -> showNoVideoToast());
                    return;
                }
            } else {
                layout.post(() -> onSearchFailed());
                return;
            }
            // Passes the whole list to onSearchResult, which picks the file to play.
            Ac0723VideoListResult result = new Ac0723VideoListResult();
            result.multiData = fileList;
            layout.post(() -> onSearchResult(result));
        }

        /**
         * Used when the search worked but found no files; the text is the same as for a failed
         * search.
         */
        private void showNoVideoToast() {
            hideLoading();
            ToastUtil.show(requireActivity(), R.string.no_video_ts0723_file);
        }

        /**
         * Runs on the main thread through layout.post. It shows a toast when no file spans the
         * seek time.
         */
        private void onSearchResult(Ac0723VideoListResult result) {
            hideLoading();
            TVideoFile focusFile = null;
            // The seek time is five seconds before the alarm, built from the same fields as the
            // search range.
            long seekTimeMillis = toMillis(seekTime);
            for (int i = 0; i < result.multiData.size(); i++) {
                TVideoFile file = result.multiData.get(i);
                long fileStartTimeMillis = startMillis(file);
                long fileEndTimeMillis = endMillis(file);
                // Play the file that contains the seek time
                if (fileStartTimeMillis <= seekTimeMillis) {
                    if (fileEndTimeMillis >= seekTimeMillis) {
                        focusFile = file;
                        AppLog.info("StartSearchRecorde", file.toString());
                        playLayout.stopCurrentPlay();
                        // Plays the whole searched day for the node and calls onPlayReady once
                        // playback reports its state, which then seeks; only the first covering
                        // file counts.
                        playLayout.startRecordPlay(node, startTime, endTime, null, null, state -> onPlayReady(state));
                        playLayout.setEndTimeToStop(15000);
                        break;
                    }
                }
            }
            if (focusFile == null) {
                ToastUtil.show(requireActivity(), R.string.no_video_ts0723_file);
            }
        }

        private void onSearchFailed() {
            hideLoading();
            ToastUtil.show(requireActivity(), R.string.no_video_ts0723_file);
        }

        /**
         * Seeks only after playback is ready, since the play request cannot seek by itself.
         */
        private void onPlayReady(PlayState state) {
            playLayout.seekTo(seekTime);
        }

        /**
         * Field differences in seconds, e.g. 10:59:50 to 11:00:10 on one day gives 3600 - 3540 -
         * 40 = 20; only the day of month is compared, not month or year.
         */
        public int getDurationSeconds(TVideoFile file) {
            return (file.eday - file.sday) * 24 * 3600 + (file.ehour - file.shour) * 3600
                    + (file.eminute - file.sminute) * 60 + (file.esecond - file.ssecond);
        }

        /**
         * Copies a TDateTime into the search SDK's date type, narrowing day and time fields to
         * byte, which holds their ranges.
         */
        public Date_Time toDateTime(TDateTime info) {
            Date_Time dateTime = new Date_Time();
            dateTime.year = (short) info.iYear;
            dateTime.month = (short) info.iMonth;
            dateTime.day = (byte) info.iDay;
            dateTime.hour = (byte) info.iHour;
            dateTime.minute = (byte) info.iMinute;
            dateTime.second = (byte) info.iSecond;
            return dateTime;
        }

        /**
         * End instant of a recording in local time, built like toMillis; used to test whether the
         * file covers the seek time.
         */
        public long endMillis(TVideoFile file) {
            Calendar settime = Calendar.getInstance();
            settime.set(file.eyear, file.emonth - 1, file.eday, file.ehour, file.eminute, file.esecond);
            return settime.getTime().getTime();
        }

        @SuppressLint("SimpleDateFormat")
        public long startMillis(TVideoFile file) {
            Calendar settime = Calendar.getInstance();
            settime.set(file.syear, file.smonth - 1, file.sday, file.shour, file.sminute, file.ssecond);
            return settime.getTime().getTime();
        }
    }

    @SuppressLint("HandlerLeak")
    public void loadImages(List<String> imgIds, List<Ac0723AlarmBean> alarms) {
        if (imgIds.size() > 0) {
            final DeviceSdkClient client = DeviceSdkClient.getInstance();
            QueryFileUrlRequest request = new QueryFileUrlRequest();
            // All image ids go in one request; the reply is matched back to alarms by id rather
            // than by order.
            request.file_ids = imgIds.toArray(new String[imgIds.size()]);
            String sendCloudJsonStr = JSON.toJSONString(request);
            DebugLog.debug("queryImgByIds sendCloudJsonStr: " + sendCloudJsonStr);
            client.sendCloudRequest("1.0.2", "/oss/file/get", sendCloudJsonStr, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    ResponseNewBaseDictionary response = (ResponseNewBaseDictionary) msg.obj;
                    // A missing or non-200 reply leaves the images unset without any message.
                    if (response == null || response.code != 200) {
                    } else {
                        if (alarms == null) {
                            return;
                        }
                        // The data is parsed as a JSON array of id and file_url pairs.
                        List<QueryFileUrlResponse> fileUrlResponses = JSON.parseArray(response.data.toString(), QueryFileUrlResponse.class);
                        for (int i = 0; i < fileUrlResponses.size(); i++) {
                            QueryFileUrlResponse urlResponse = fileUrlResponses.get(i);
                            // Each returned URL goes to the first alarm with that link_img_id;
                            // other alarms sharing the id keep no image.
                            for (Ac0723AlarmBean bean : alarms) {
                                if (bean.getAlarmInfo() != null &&
                                        bean.getAlarmInfo().link_img_id != null &&
                                        bean.getAlarmInfo().link_img_id.equals(urlResponse.id)) {
                                    bean.setImgUrl(urlResponse.file_url);
                                    break;
                                }
                            }
                        }
                        // One full redraw after all URLs are set, so the list picks up every new
                        // thumbnail.
                        alarmAdapter.notifyDataSetChanged();
                    }

                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723fragment_cloud;
    }
}
