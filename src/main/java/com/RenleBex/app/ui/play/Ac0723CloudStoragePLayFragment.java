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
import com.ts.tseye.R;

import java.util.ArrayList;
import java.util.List;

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
    private final CloudFileAdapter adapter = new CloudFileAdapter(R.layout.lay_ts0723item_cloud_file);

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
        adapter.setOnItemClickListener((a, v, position) -> play(adapter.getData().get(position)));
        playCloudFiles(node, start, end);
        return view;
    }

    /** Lists the node's cloud files from start to end. */
    public void playCloudFiles(Ac0723PlayNode node, TDateTime start, TDateTime end) {
        this.node = node;
        this.start = start;
        this.end = end;
        player.release();
        AlarmApi.queryAlarmList(1, 200, new AsyncCallback.ResultCallback<List<AlarmInfo>, String>() {
            @Override
            public void onSuccess(List<AlarmInfo> alarms) {
                List<Ac0723QueryFileResult> files = new ArrayList<>();
                for (AlarmInfo alarm : alarms) {
                    if (alarm.dev_id.equals(node.getDevId()) && alarm.link_video_id != null && !alarm.link_video_id.isEmpty()
                            && alarm.alarm_time.compareTo(start.toString()) >= 0 && alarm.alarm_time.compareTo(end.toString()) <= 0) {
                        Ac0723QueryFileResult file = new Ac0723QueryFileResult();
                        file.start_time = file.end_time = alarm.alarm_time;
                        file.alarm_type = getString(R.string.ts0723_cloud_file_alarm);
                        file.file_id = alarm.link_video_id;
                        files.add(0, file);
                    }
                }
                adapter.replaceData(files);
                ll_no_file.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(String error) {
                adapter.replaceData(new ArrayList<>());
                ll_no_file.setVisibility(View.VISIBLE);
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private void play(Ac0723QueryFileResult file) {
        QueryVideoUrlRequest request = new QueryVideoUrlRequest();
        request.event_id = file.file_id;
        request.url_type = 2;
        DeviceSdkClient.getInstance().sendCloudRequest("1.0.2", "/oss/file/getevent", JSON.toJSONString(request), new Handler() {
            @Override
            public void handleMessage(Message msg) {
                ResponseNewBaseDictionary response = (ResponseNewBaseDictionary) msg.obj;
                if (response != null && response.code == 200) {
                    player.play(JSON.parseObject(response.data.toString(), QueryVideoUrlResponse.class).file_url);
                }
            }
        });
    }

    @OnClick({R.id.img_date_select, R.id.id__btn_audio, R.id.id__id__btn_record, R.id.id__id__btn_snap, R.id.id__btn_select_ch})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.id__btn_audio:
                btnAudio.setSelected(!btnAudio.isSelected());
                break;
            case R.id.id__id__btn_record:
                Toast.makeText(getContext(), R.string.ts0723_only_play_record, Toast.LENGTH_SHORT).show();
                break;
            case R.id.id__id__btn_snap:
                Toast.makeText(getContext(), R.string.ts0723_only_play_snap, Toast.LENGTH_SHORT).show();
                break;
            default:
                requireActivity().findViewById(R.id.ts0723_menu_btn1).performClick();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        player.pause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        player.release();
    }
}
