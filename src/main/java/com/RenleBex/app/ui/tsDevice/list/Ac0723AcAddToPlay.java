/*
 * Lets the user pick channels for playback, then returns them with the time window chosen in the
 * hosted playback fragment. initData fills two adapters with the same channels, in the same order,
 * and binds only the one that fits the "isSingleSelect" extra. getChosen reads the multi-select
 * list in both modes and relies on that shared order. finishWith is the exit point: it refuses an
 * empty choice and otherwise packs the result extras and finishes.
 */
package com.RenleBex.app.ui.tsDevice.list;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.Player.Source.TDateTime;
import com.Player.Source.TVideoFile;
import com.RenleBex.app.Ac0723MyApplication;
import com.RenleBex.app.adapter.Ac0723MultipleSelectAdapter;
import com.RenleBex.app.adapter.Ac0723SingleSelectAdapter;
import com.RenleBex.app.bean.Ac0723MultipleSelectBean;
import com.RenleBex.app.bean.Ac0723SingleSelectBean;
import com.RenleBex.app.ui.Ac0723WithBackActivity;
import com.RenleBex.app.ui.home.Ac0723SelectPlaybackFragment;
import com.ZenvoBex.play.Ac0723PlayNode;
import com.ts.tseye.R;

import java.util.ArrayList;

import app.ui.binding.SelectChannelBinding;

/**
 * The channel-and-time picker of playback: the account's channels (one, with "isSingleSelect", or
 * several) above the time window, stream and recordings of Ac0723SelectPlaybackFragment. Returns the
 * choice as the extras that the playback screen reads.
 */
public class Ac0723AcAddToPlay extends Ac0723WithBackActivity {

    private final Ac0723SingleSelectAdapter single = new Ac0723SingleSelectAdapter(R.layout.lay_ts0723item_single_select);
    private final Ac0723MultipleSelectAdapter multiple = new Ac0723MultipleSelectAdapter(R.layout.lay_ts0723item_multiple_select);
    private boolean isSingleSelect;
    /**
     * This is the adapter position of the single-select pick, and -1 means nothing is picked yet.
     * In that state getChosen matches no index and returns an empty list.
     */
    private int chosen = -1;

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723activity_select_channel;
    }

    @Override
    public void initData() {
        super.initData();
        isSingleSelect = getIntent().getBooleanExtra("isSingleSelect", false);
        // Binds to the first child of the content frame, which is the layout inflated from
        // getLayoutId.
        SelectChannelBinding binding = SelectChannelBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        Ac0723MyApplication app = (Ac0723MyApplication) getApplication();
        // Each channel of each device is added to both adapters at the same index. That is why
        // getChosen can look up a single-select position in the multiple list.
        for (Ac0723PlayNode device : app.getDeviceList()) {
            for (Ac0723PlayNode channel : app.getDeviceChannels(device)) {
                single.getData().add(new Ac0723SingleSelectBean(channel));
                multiple.getData().add(new Ac0723MultipleSelectBean(channel));
            }
        }
        if (isSingleSelect) {
            single.bindToRecyclerView(binding.recyclerView);
            single.setOnItemClickListener((adapter, view, position) -> {
                chosen = position;
                // Only the row views attached at the moment are marked. The tapped position is
                // selected and every other visible row is cleared.
                for (int i = 0; i < binding.recyclerView.getChildCount(); i++) {
                    binding.recyclerView.getChildAt(i).setSelected(binding.recyclerView.getChildAdapterPosition(binding.recyclerView.getChildAt(i)) == position);
                }
            });
        } else {
            multiple.bindToRecyclerView(binding.recyclerView);
            multiple.setOnItemChildClickListener((adapter, view, position) -> {
                // Flips the checked flag, then redraws that one row so its checkbox follows.
                multiple.getData().get(position).setChecked(!multiple.getData().get(position).isChecked());
                multiple.notifyItemChanged(position);
            });
        }
        // The fragment needs a container with an id, so a frame with a generated id is added below
        // the list. Its height is 0 with weight 1, so it takes the remaining space.
        FrameLayout box = new FrameLayout(this);
        box.setId(View.generateViewId());
        binding.getRoot().addView(box, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        getSupportFragmentManager().beginTransaction().replace(box.getId(), new Ac0723SelectPlaybackFragment()).commit();
    }

    public boolean isSingleSelect() {
        return isSingleSelect;
    }

    /** The chosen channels, in the list's order. */
    public ArrayList<Ac0723PlayNode> getChosen() {
        ArrayList<Ac0723PlayNode> nodes = new ArrayList<>();
        for (int i = 0; i < multiple.getData().size(); i++) {
            // In single mode only index == chosen passes. For example, chosen = 2 yields just the
            // third channel. In multi mode every checked bean passes.
            if (isSingleSelect ? i == chosen : multiple.getData().get(i).isChecked()) {
                nodes.add(multiple.getData().get(i).node);
            }
        }
        return nodes;
    }

    /** Returns the choice: request 5 (single) gets "playNode", request 3 the nodes, stream and recordings. */
    public void finishWith(TDateTime start, TDateTime end, int streamType, ArrayList<TVideoFile> videoList) {
        ArrayList<Ac0723PlayNode> nodes = getChosen();
        // With no channel chosen, a toast is shown and the screen stays open with no result set.
        if (nodes.isEmpty()) {
            showToastRes(R.string.ts0723_playback_choose_channel);
            return;
        }
        // Both modes carry the start and end time. Single mode adds only the first node, while
        // multi mode adds all nodes, the stream type and the recording list.
        Intent result = new Intent().putExtra("startDateTime", start).putExtra("endTDateTime", end);
        if (isSingleSelect) {
            result.putExtra("playNode", nodes.get(0));
        } else {
            result.putExtra("playNodes", nodes).putExtra("tmpStreamType", streamType).putExtra("videoList", videoList);
        }
        setResult(RESULT_OK, result);
        finish();
    }
}
