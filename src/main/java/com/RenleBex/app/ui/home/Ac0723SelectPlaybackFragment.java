/*
 * Lets the user choose a time window, a stream and, optionally, the recordings found in that
 * window, then hands them to the hosting picker activity. Two checkboxes stay mutually exclusive
 * and decide whether the shared time picker edits the start or the end. The picker's listener
 * writes into the field whose box is checked. Pull-to-refresh searches on a background thread for
 * the first chosen channel and posts the result back to the list, which replaces the kept files.
 * The add button passes start, end, the stream number and the files (null when there are none) to
 * the picker.
 */
package com.RenleBex.app.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.Player.Source.TDateTime;
import com.Player.Source.TVideoFile;
import com.RenleBex.app.ui.play.Ac0723RemotePlayFragment;
import com.RenleBex.app.ui.tsDevice.list.Ac0723AcAddToPlay;
import com.RenleBex.app.widget.Ac0723SimpleSwipeRefreshLayout;
import com.RenleBex.app.widget.Ac0723TimePickerView;
import com.ZenvoBex.play.Ac0723PlayBackLayout;
import com.ZenvoBex.play.Ac0723PlayNode;
import com.ts.tseye.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import butterknife.ButterKnife;

/**
 * The time window (start and end, edited one at a time in the picker), the stream, and the
 * recordings that the first chosen channel has in the window (pull to search) of the playback picker.
 */
public class Ac0723SelectPlaybackFragment extends Fragment {
    Ac0723TimePickerView ts0723timePickerView;
    CheckBox ts0723cbox_time_start;
    CheckBox ts0723cbox_time_end;
    RadioGroup ts0723rg_stream_no;
    Ac0723SimpleSwipeRefreshLayout ts0723swipeLayout;
    ListView ts0723listView;
    Button ts0723btnAdd;
    RadioGroup ts0723rg_playback;
    View ts0723LayoutStream;

    private TDateTime start, end;
    private final ArrayList<TVideoFile> files = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lay_ts0723fragment_select_playback, container, false);
        ButterKnife.bind(this, view);
        // The cast needs the hosting activity to be the Ac0723AcAddToPlay picker; any other host
        // throws ClassCastException here.
        Ac0723AcAddToPlay picker = (Ac0723AcAddToPlay) requireActivity();
        end = Ac0723PlayBackLayout.toDateTime(System.currentTimeMillis() / 1000);
        start = Ac0723PlayBackLayout.toDateTime(System.currentTimeMillis() / 1000);
        // Both times start as now, in seconds. Only start is cut back to 00:00:00, so the default
        // window runs from the start of today to the current moment.
        start.iHour = start.iMinute = start.iSecond = 0;
        ts0723cbox_time_start.setOnCheckedChangeListener((box, checked) -> {
            // Checking one box unchecks the other. The two listeners call each other, but
            // setChecked fires a listener only when the state actually changes, so the exchange
            // stops after one round.
            ts0723cbox_time_end.setChecked(!checked);
            // Only this listener loads the picker. When end gets checked, start is unchecked, so
            // this runs with checked false and shows end.
            ts0723timePickerView.setTime(checked ? start : end);
        });
        ts0723cbox_time_end.setOnCheckedChangeListener((box, checked) -> ts0723cbox_time_start.setChecked(!checked));
        // Checking start at setup runs the listener above, so the picker first shows start and the
        // end box is unchecked.
        ts0723cbox_time_start.setChecked(true);
        ts0723timePickerView.setOnTimeChangedListener(time -> {
            if (ts0723cbox_time_start.isChecked()) {
                start = time;
            } else {
                end = time;
            }
        });
        // In single-select mode the stream row is hidden, and the radio group keeps whatever it
        // had checked.
        ts0723LayoutStream.setVisibility(picker.isSingleSelect() ? View.GONE : View.VISIBLE);
        ts0723swipeLayout.setOnRefreshListener(this::search);
        // The stream is 1 when the sub-stream button is checked and 0 otherwise. Files are passed
        // as null when no search has run or nothing was found.
        ts0723btnAdd.setOnClickListener(v -> picker.finishWith(start, end,
                ts0723rg_stream_no.getCheckedRadioButtonId() == R.id.ts0723_rb_sub_stream ? 1 : 0, files.isEmpty() ? null : files));
        return view;
    }

    /** Finds the first chosen channel's recordings in the window. */
    private void search() {
        List<Ac0723PlayNode> nodes = ((Ac0723AcAddToPlay) requireActivity()).getChosen();
        // With no chosen channel the spinner is stopped here, because nothing else would clear it.
        if (nodes.isEmpty()) {
            ts0723swipeLayout.setRefreshing(false);
            return;
        }
        new Thread(() -> {
            // Only the first chosen node is searched. The call runs off the main thread and reads
            // start and end as they are when it runs.
            List<TVideoFile> found = Ac0723RemotePlayFragment.findRecordings(requireActivity(), nodes.get(0).getConnParams(), start, end);
            // Posting to the list view runs showFiles on the UI thread, where the list and files
            // may be touched.
            ts0723listView.post(() -> showFiles(found));
        }).start();
    }

    private void showFiles(List<TVideoFile> found) {
        ts0723swipeLayout.setRefreshing(false);
        // Each search replaces the previous result instead of adding to it.
        files.clear();
        files.addAll(found);
        List<String> rows = new ArrayList<>();
        for (TVideoFile f : found) {
            // A row shows the start date and time, then only the end's clock time, so the end date
            // of a recording that crosses midnight is not shown.
            rows.add(String.format(Locale.US, "%04d-%02d-%02d %02d:%02d:%02d - %02d:%02d:%02d", f.syear, f.smonth, f.sday,
                    f.shour, f.sminute, f.ssecond, f.ehour, f.eminute, f.esecond));
        }
        ts0723listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, rows));
    }
}
