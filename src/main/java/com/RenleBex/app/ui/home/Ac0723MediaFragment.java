/*
 * Scans the page's album root recursively for its file types, sorts the files by modification time
 * with the newest first, and turns them into adapter rows: a full-width date header each time the
 * day changes, followed by that day's files. The device and date filters are applied while the
 * rows are built, and the filter choices come from the same scan. Edit mode and selection are held
 * on the row beans, and each load builds new beans, so a selection does not outlast a reload. The
 * album fragment drives edit mode, select all, delete and share through the public methods. A load
 * runs on each resume, filter pick, edit-mode change and delete.
 */
package com.RenleBex.app.ui.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.RenleBex.app.adapter.Ac0723MediaAdapter;
import com.RenleBex.app.ui.play.Ac0723VideoPlayActivity;
import com.ZenvoBex.play.Ac0723MultiMediaBean;
import com.ts.tseye.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import app.ui.binding.MediaFragmentBinding;
import lib.common.util.PathUtils;

/**
 * A page of the album: the snapshots (or the recordings) that live view and playback wrote into
 * the album folders, newest first under a header per date, with a device and a date filter.
 */
public class Ac0723MediaFragment extends Fragment {
    /**
     * Fixed at construction: false for pictures, true for videos. It chooses both the root folder
     * and the file endings that are collected.
     */
    private final boolean videos;
    private final Ac0723MediaAdapter adapter = new Ac0723MediaAdapter(new ArrayList<>());
    /**
     * Locale.US keeps the date text the same on every device locale, so header dates and filter
     * values compare equal as strings.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private MediaFragmentBinding binding;
    /** The filters; null shows all. */
    private String device, day;
    /**
     * Copied onto each media bean in load, so a change takes effect only through a reload, as
     * setEditMode does.
     */
    private boolean editMode;

    public Ac0723MediaFragment(boolean videos) {
        this.videos = videos;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MediaFragmentBinding.inflate(inflater, container, false);
        GridLayoutManager grid = new GridLayoutManager(getContext(), 3);
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Date headers take all 3 columns, so each day starts on a new grid row; each
                // media cell takes one column.
                return adapter.getData().get(position).getItemType() == Ac0723MediaAdapter.TYPE_DATE_ALBUM ? 3 : 1;
            }
        });
        binding.ts0723Recycler.setLayoutManager(grid);
        adapter.bindToRecyclerView(binding.ts0723Recycler);
        adapter.setOnItemClickListener((a, v, position) -> open(adapter.getData().get(position)));
        adapter.setOnItemChildClickListener((a, v, position) -> toggle(adapter.getData().get(position)));
        binding.ts0723TvFilteDevice.setOnClickListener(v -> choose(true));
        binding.ts0723TvFilteTime.setOnClickListener(v -> choose(false));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    /** The page's files in the album folders, newest first. */
    private List<File> files() {
        List<File> all = new ArrayList<>();
        collect(new File(videos ? PathUtils.getRecordRoot() : PathUtils.getImageRoot()), all);
        // Sorting newest first puts files of the same day next to each other, which load relies on
        // to emit a single header per day.
        all.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return all;
    }

    private void collect(File dir, List<File> into) {
        File[] children = dir.listFiles();
        // listFiles returns null for a missing or unreadable folder, and the loop condition treats
        // that as an empty folder.
        for (int i = 0; children != null && i < children.length; i++) {
            String name = children[i].getName();
            if (children[i].isDirectory()) {
                collect(children[i], into);
            } else if (videos ? name.endsWith(".mjpeg") : name.endsWith(".jpg") || name.endsWith(".png")) {
                into.add(children[i]);
            }
        }
    }

    /** The device whose folder holds the file. */
    private String deviceOf(File file) {
        // The first path part under the root is taken as the device. For example, root "r" and
        // file "r/cam1/a.jpg" leave "cam1/a.jpg" after the prefix is removed, giving "cam1". A
        // file directly in the root gives its own name.
        String root = new File(videos ? PathUtils.getRecordRoot() : PathUtils.getImageRoot()).getPath() + "/";
        return file.getPath().substring(root.length()).split("/")[0];
    }

    public void load() {
        List<Ac0723MultiMediaBean> rows = new ArrayList<>();
        String last = null;
        for (File file : files()) {
            String date = dateFormat.format(new Date(file.lastModified()));
            // A null filter matches every file, so both filters start out showing everything.
            if ((device == null || device.equals(deviceOf(file))) && (day == null || day.equals(date))) {
                // last holds the date of the previous kept file, so a header is added only when
                // the day changes among kept files. For example, two files from one day and one
                // from the day before give header, file, file, header, file.
                if (!date.equals(last)) {
                    rows.add(new Ac0723MultiMediaBean(Ac0723MediaAdapter.TYPE_DATE_ALBUM, null, last = date));
                }
                Ac0723MultiMediaBean bean = new Ac0723MultiMediaBean(Ac0723MediaAdapter.TYPE_MEDIA, file, date);
                bean.setEditMode(editMode);
                rows.add(bean);
            }
        }
        adapter.replaceData(rows);
    }

    /** Offers the devices (or dates) that the page's files have, and "all". */
    private void choose(boolean byDevice) {
        // The LinkedHashSet drops repeats but keeps the order in which values are first seen.
        // Dates therefore come out newest first, and devices come out in the order of their newest
        // file.
        LinkedHashSet<String> values = new LinkedHashSet<>();
        // The "all" entry is always added first, so index 0 in the dialog means clearing the
        // filter.
        values.add(getString(byDevice ? R.string.all_ts0723_devices : R.string.filter_time_ts0723_no));
        for (File file : files()) {
            values.add(byDevice ? deviceOf(file) : dateFormat.format(new Date(file.lastModified())));
        }
        String[] items = values.toArray(new String[0]);
        new AlertDialog.Builder(requireContext()).setItems(items, (dialog, which) -> {
            (byDevice ? binding.ts0723TvFilteDevice : binding.ts0723TvFilteTime).setText(items[which]);
            if (byDevice) {
                device = which == 0 ? null : items[which];
            } else {
                day = which == 0 ? null : items[which];
            }
            load();
        }).show();
    }

    private void toggle(Ac0723MultiMediaBean bean) {
        bean.setSelected(!bean.isSelected());
        // The whole list is redrawn so that the row's selected state shows.
        adapter.notifyDataSetChanged();
    }

    /** In edit mode a tap selects; else a video opens in the player and a picture in a viewer. */
    private void open(Ac0723MultiMediaBean bean) {
        // Header rows ignore taps.
        if (bean.getItemType() == Ac0723MediaAdapter.TYPE_DATE_ALBUM) {
            return;
        }
        if (editMode) {
            toggle(bean);
        } else if (bean.isVideo()) {
            // The device folder name and the file path go to the player.
            Ac0723VideoPlayActivity.launch(requireContext(), deviceOf(new File(bean.getPath())), bean.getPath());
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri(new File(bean.getPath())), "image/*")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        }
    }

    public Uri uri(File file) {
        // The authority is the package name plus ".FileProvider". getUriForFile throws if no
        // provider with that authority covers the file.
        return FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".FileProvider", file);
    }

    public boolean isVideos() {
        return videos;
    }

    public void setEditMode(boolean on) {
        editMode = on;
        // The reload copies the new mode onto every media row.
        load();
    }

    public void selectAll() {
        for (Ac0723MultiMediaBean bean : adapter.getData()) {
            // Header rows are set to unselected, so only media rows end up selected.
            bean.setSelected(bean.getItemType() == Ac0723MediaAdapter.TYPE_MEDIA);
        }
        adapter.notifyDataSetChanged();
    }

    public List<File> selected() {
        List<File> files = new ArrayList<>();
        for (Ac0723MultiMediaBean bean : adapter.getData()) {
            if (bean.isSelected()) {
                files.add(new File(bean.getPath()));
            }
        }
        return files;
    }

    public void deleteSelected() {
        for (File file : selected()) {
            // The result of delete is ignored. load rescans the disk, so a file that could not be
            // deleted stays in the list.
            file.delete();
        }
        load();
    }
}
