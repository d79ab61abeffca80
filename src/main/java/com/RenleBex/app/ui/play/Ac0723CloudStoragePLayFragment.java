/*
 * Lists the clips linked to one device's cloud alarms inside a time window and plays a clip when
 * its row is tapped. playCloudFiles stores the node and window, redraws the day tabs, releases the
 * player and queries the alarm list. It keeps the alarms of this device that have a linked video
 * and a time inside the window, newest first. Picking a day tab calls playCloudFiles again for
 * that whole day. A tap asks the cloud for the clip's address and plays it if the answer succeeds.
 * Pausing pauses the player, and destroying the view releases it.
 */
package com.RenleBex.app.ui.play;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Player.Source.TDateTime;
import com.Player.web.response.AlarmInfo;
import com.Player.web.response.ResponseNewBaseDictionary;
import com.RenleBex.app.adapter.CloudFileAdapter;
import com.RenleBex.app.json.Ac0723QueryFileResult;
import com.RenleBex.app.widget.VideoLayout;
import com.ZenvoBex.play.Ac0723PlayNode;
import com.ZenvoBex.play.QueryVideoUrlRequest;
import com.ZenvoBex.play.QueryVideoUrlResponse;
import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ts.tseye.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import common.ui.net.AlarmApi;
import core.cloud.api.AsyncCallback;
import lib.device.client.core.DeviceSdkClient;

/**
 * Plays one device's cloud files of a day: the clips of its alarms in the cloud, listed with their
 * times; a tap fetches the clip's url and plays it. "No file" when the day has none.
 */
public class Ac0723CloudStoragePLayFragment extends Fragment {
    @BindView(R.id.id__player)
    VideoLayout player;
    @BindView(R.id.tab_date)
    CommonTabLayout tabDate;
    @BindView(R.id.tab_HorizontalScrollView)
    HorizontalScrollView tab_HorizontalScrollView;
    @BindView(R.id.ll_no_file)
    LinearLayout ll_no_file;
    @BindView(R.id.img_date_select)
    ImageView tv_date_select;
    @BindView(R.id.id__btn_audio)
    ImageButton btnAudio;
    @BindView(R.id.id__id__btn_record)
    ImageButton btnRecord;

    private Ac0723PlayNode node;
    private TDateTime start, end;
    /**
     * Created along with the fragment and bound to the recycler in onCreateView; each successful
     * or failed query replaces its rows.
     */
    private final CloudFileAdapter adapter = new CloudFileAdapter(R.layout.lay_ts0723item_cloud_file);
    /**
     * Filled by showDays and indexed by the position of the selected tab.
     */
    private final List<TDateTime> days = new ArrayList<>();
    /** The alarm events of R.array.alarms' names, in its order; the first, move, also names any other event. */
    private static final List<Integer> EVENTS = Arrays.asList(0, 3, 1, 4, 5, 10, 11, 12, 13, 14, 15, 17, 30, 26, 38, 49, 50, 42, 32, 36);

    /**
     * The node and window given here are the first ones listed when the view is created.
     */
    public Ac0723CloudStoragePLayFragment(Ac0723PlayNode node, TDateTime start, TDateTime end) {
        this.node = node;
        this.start = start;
        this.end = end;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lay_ts0723fragment_cloud_storage_play, container, false);
        ButterKnife.bind(this, view);
        RecyclerView files = view.findViewById(R.id.ts0723_recycler);
        files.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.bindToRecyclerView(files);
        // The position indexes the adapter's current data, meaning the rows of the last query.
        adapter.setOnItemClickListener((a, v, position) -> play(adapter.getData().get(position)));
        tabDate.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                TDateTime day = days.get(position);
                // The day's tab position picks a date from days, and the window becomes that date
                // from 00:00:00 to 23:59:59.
                playCloudFiles(node, Ac0723RemotePlayFragment.dayTime(day, 0, 0, 0), Ac0723RemotePlayFragment.dayTime(day, 23, 59, 59));
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        playCloudFiles(node, start, end);
        return view;
    }

    /** Lists the node's cloud files from start to end. */
    public void playCloudFiles(Ac0723PlayNode node, TDateTime start, TDateTime end) {
        // The fields are replaced before the query so that later tab selections and the callback
        // use this window.
        this.node = node;
        this.start = start;
        this.end = end;
        Ac0723RemotePlayFragment.showDays(tabDate, days, start);
        // Released before the new query so that a clip from the previous window does not keep
        // playing over the new list.
        player.release();
        AlarmApi.queryAlarmList(1, 200, new AsyncCallback.ResultCallback<List<AlarmInfo>, String>() {
            @Override
            public void onSuccess(List<AlarmInfo> alarms) {
                List<Ac0723QueryFileResult> files = new ArrayList<>();
                for (AlarmInfo alarm : alarms) {
                    // Times are compared as strings. Both sides are zero-padded in the same order,
                    // year down to second, so text order matches time order. For example, a time
                    // ending 09:00:00 sorts after one ending 08:59:59 on the same date. Both ends
                    // of the window are inclusive.
                    if (alarm.dev_id.equals(node.getDevId()) && alarm.link_video_id != null && !alarm.link_video_id.isEmpty()
                            && alarm.alarm_time.compareTo(text(start)) >= 0 && alarm.alarm_time.compareTo(text(end)) <= 0) {
                        Ac0723QueryFileResult file = new Ac0723QueryFileResult();
                        file.start_time = alarm.alarm_time;
                        // indexOf returns -1 for an event missing from EVENTS, and Math.max turns
                        // that into 0, the first name. For example, event 2 gets index 0, while
                        // event 4 sits at index 3 and gets the fourth name.
                        file.alarm_type = getResources().getStringArray(R.array.alarms)[Math.max(0, EVENTS.indexOf(alarm.alarm_event))];
                        file.file_id = alarm.link_video_id;
                        // Inserting at index 0 reverses the query's order, so the alarm the query
                        // returned last is listed first.
                        files.add(0, file);
                    }
                }
                adapter.replaceData(files);
                // The "no file" hint shows exactly when no alarm passed the filter.
                ll_no_file.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(String error) {
                // On failure the list is cleared and the hint shown, so rows from an earlier
                // window do not remain.
                adapter.replaceData(new ArrayList<>());
                ll_no_file.setVisibility(View.VISIBLE);
            }
        });
    }

    /** The time's date fields as an alarm's time writes them ("yyyy-MM-dd HH:mm:ss"). */
    private static String text(TDateTime time) {
        // The zero padding is what keeps the string comparisons in playCloudFiles in time order.
        return String.format(Locale.US, "%04d-%02d-%02d %02d:%02d:%02d", time.iYear, time.iMonth, time.iDay, time.iHour, time.iMinute, time.iSecond);
    }

    @SuppressLint("HandlerLeak")
    private void play(Ac0723QueryFileResult file) {
        QueryVideoUrlRequest request = new QueryVideoUrlRequest();
        request.event_id = file.file_id;
        request.url_type = 2;
        // A Handler built without a Looper binds to the calling thread; play runs from a row click
        // on the main thread, so handleMessage can touch the player.
        DeviceSdkClient.getInstance().sendCloudRequest("1.0.2", "/oss/file/getevent", JSON.toJSONString(request), new Handler() {
            @Override
            public void handleMessage(Message msg) {
                ResponseNewBaseDictionary response = (ResponseNewBaseDictionary) msg.obj;
                // A null answer or any code other than 200 is ignored, and nothing plays.
                if (response != null && response.code == 200) {
                    // The response data is parsed as QueryVideoUrlResponse, and its file_url is
                    // handed to the player.
                    player.play(JSON.parseObject(response.data.toString(), QueryVideoUrlResponse.class).file_url);
                }
            }
        });
    }

    @OnClick({R.id.img_date_select, R.id.id__btn_audio, R.id.id__id__btn_record, R.id.id__id__btn_snap, R.id.id__btn_select_ch})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.id__btn_audio:
                // The audio button only flips its own selected state; record and snapshot only
                // show a toast.
                btnAudio.setSelected(!btnAudio.isSelected());
                break;
            case R.id.id__id__btn_record:
                Toast.makeText(getContext(), R.string.ts0723_only_play_record, Toast.LENGTH_SHORT).show();
                break;
            case R.id.id__id__btn_snap:
                Toast.makeText(getContext(), R.string.ts0723_only_play_snap, Toast.LENGTH_SHORT).show();
                break;
            // The date button and the channel button both land here, and each acts as the screen's
            // first menu button.
            default:
                // Straight to the screen's handler: a click passed on to its button would be
                // dropped by the click debouncing that both buttons share.
                Ac0723PlayBackActivity screen = (Ac0723PlayBackActivity) requireActivity();
                screen.Onclick(screen.findViewById(R.id.ts0723_menu_btn1));
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is only paused on leaving; it is released when the view is destroyed and
        // again before each new query.
        player.pause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        player.release();
    }
}
